/*
 * Binds ExchangeRatesViewModel into Dagger's map of ViewModel instances under its class key
 * (through ViewModelKey). Code that injects that map can then create it by class.
 */
package ua.renlalix.cb.ui.exchange_rates;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import ua.renlalix.cb.presentation.di.ViewModelKey;

@Module
public abstract class ExchangeRatesViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ExchangeRatesViewModel.class)
    abstract ViewModel bindExRatesViewModel(ExchangeRatesViewModel viewModel);
}
