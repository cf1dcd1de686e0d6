package ua.renlalix.cb.ui.exchange_rates;

import androidx.lifecycle.ViewModel;

import ua.renlalix.cb.presentation.di.ViewModelKey;

/**
 * Registers ExchangeRatesViewModel under its class key in the view model map.
 */
public abstract class ExchangeRatesViewModelModule {

    @ViewModelKey(ExchangeRatesViewModel.class)
    abstract ViewModel bindExRatesViewModel(ExchangeRatesViewModel viewModel);
}
