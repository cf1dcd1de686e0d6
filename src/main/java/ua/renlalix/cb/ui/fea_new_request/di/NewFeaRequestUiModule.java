/*
 * Declares the view-model bindings for the request screens, keying each one by its class through
 * ViewModelKey.
 */
package ua.renlalix.cb.ui.fea_new_request.di;

import androidx.lifecycle.ViewModel;

import ua.renlalix.cb.presentation.di.ViewModelKey;
import ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel;
import ua.renlalix.cb.ui.fea_new_request.accounts.NewFeaRequestAccountsViewModel;

public interface NewFeaRequestUiModule {

    /**
     * Each method maps one concrete view model to the ViewModel type under its class key, so a
     * lookup by class finds it.
     */
    @ViewModelKey(NewFeaRequestViewModel.class)
    ViewModel bindNewFeaRequestViewModel(NewFeaRequestViewModel viewModel);

    @ViewModelKey(NewFeaRequestAccountsViewModel.class)
    ViewModel bindNewFeaRequestAccountsViewModel(NewFeaRequestAccountsViewModel newFeaRequestAccountsViewModel);

}
