/*
 * Registers ExchangeRequestViewModel in the view-model map under its class key, exposed as the
 * ViewModel base type.
 */
package ua.renlalix.cb.ui.fea_request;

import androidx.lifecycle.ViewModel;

import ua.renlalix.cb.presentation.di.ViewModelKey;

public abstract class ExchangeRequestUiModule {

    @ViewModelKey(ExchangeRequestViewModel.class)
    abstract ViewModel bindExchangeRequestViewModel(ExchangeRequestViewModel viewModel);
}
