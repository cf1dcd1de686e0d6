/*
 * Maps CreditRequestsViewModel to the ViewModel type under its own class key.
 */
package ua.renlalix.cb.presentation.ui.credits.requests;

import androidx.lifecycle.ViewModel;

import ua.renlalix.cb.presentation.di.ViewModelKey;

public interface CreditRequestsUiModule {
    @ViewModelKey(CreditRequestsViewModel.class)
    ViewModel bindCreditRequestsViewModel(CreditRequestsViewModel viewModel);

}
