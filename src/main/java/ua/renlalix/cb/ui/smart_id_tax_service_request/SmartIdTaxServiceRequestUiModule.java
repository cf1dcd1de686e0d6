/*
 * Declares an abstract binding that exposes SmartIdTaxServiceRequestViewModel as a ViewModel under
 * its own class key.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request;

import androidx.lifecycle.ViewModel;

import ua.renlalix.cb.presentation.di.ViewModelKey;

public abstract class SmartIdTaxServiceRequestUiModule {

    @ViewModelKey(SmartIdTaxServiceRequestViewModel.class)
    abstract ViewModel bindViewModel(SmartIdTaxServiceRequestViewModel viewModel);

}
