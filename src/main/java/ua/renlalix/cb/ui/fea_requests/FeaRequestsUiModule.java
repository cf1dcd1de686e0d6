/*
 * Dagger module that puts FeaRequestsViewModel and FeaActionViewModel into a map of ViewModel
 * bindings keyed by class. Code that injects that map can then look up either view model by its
 * class.
 */
package ua.renlalix.cb.ui.fea_requests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import ua.renlalix.cb.presentation.di.ViewModelKey;

@Module
public abstract class FeaRequestsUiModule {

    @Binds
    @IntoMap
    @ViewModelKey(FeaRequestsViewModel.class)
    abstract ViewModel bindViewModel(FeaRequestsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FeaActionViewModel.class)
    abstract ViewModel bindFeaActionViewModel(FeaActionViewModel viewModel);
}
