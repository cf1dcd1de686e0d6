/*
 * Declares an abstract binding that exposes AppViewModelFactory as the ViewModelProvider.Factory
 * type.
 */
package ua.renlalix.cb.presentation.di;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelModule {

    public abstract ViewModelProvider.Factory bindViewModelFactory(AppViewModelFactory viewModelFactory);
}
