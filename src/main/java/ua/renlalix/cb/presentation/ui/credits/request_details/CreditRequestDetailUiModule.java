/*
 * Declares CreditRequestDetailsViewModel as a ViewModel binding, labelled by @ViewModelKey with
 * that class.
 */
package ua.renlalix.cb.presentation.ui.credits.request_details;

import androidx.lifecycle.ViewModel;

import ua.renlalix.cb.presentation.di.ViewModelKey;

public interface CreditRequestDetailUiModule {

    @ViewModelKey(CreditRequestDetailsViewModel.class)
    ViewModel bindCreditDealDetailsViewModel(CreditRequestDetailsViewModel viewModel);
}
