package ua.renlalix.cb.ui.fea_requests;

import androidx.lifecycle.ViewModel;

import ua.renlalix.cb.presentation.di.ViewModelKey;

/**
 * Maps each view model class key to its concrete type so both can be looked up as ViewModel.
 */
public abstract class FeaRequestsUiModule {

    @ViewModelKey(FeaRequestsViewModel.class)
    abstract ViewModel bindViewModel(FeaRequestsViewModel viewModel);

    @ViewModelKey(FeaActionViewModel.class)
    abstract ViewModel bindFeaActionViewModel(FeaActionViewModel viewModel);
}
