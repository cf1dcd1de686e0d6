/*
 * Static helpers that write injected dependencies directly into the protected fields of
 * BaseConfirmFragment, one field per method. Each helper only assigns its argument and checks
 * nothing, including null.
 */
package ua.renlalix.cb.ui.confirm.core;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.ConfirmEntity;

/**
 * Field injectors that assign the dependencies of BaseConfirmFragment. They must all run before
 * onCreateView, which reads themeManager and the other injected fields.
 */
public final class ConfirmFragmentMembersInjector<VM extends ConfirmViewModel<T>, T extends ConfirmEntity> implements MembersInjector<BaseConfirmFragment<VM, T>> {
    @Override
    public void injectMembers(BaseConfirmFragment<VM,T> instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * Sets the router that onThrowableChanged uses for warnings and error messages.
     */
    public static <VM extends ConfirmViewModel<T>, T extends ConfirmEntity> void injectErrorNotifier(BaseConfirmFragment<VM, T> baseConfirmFragment, ProfileAccountRouter profileAccountRouter) {
        baseConfirmFragment.errorNotifier = profileAccountRouter;
    }

    /**
     * Sets the theme manager that onCreateView and initBlocks read.
     */
    public static <VM extends ConfirmViewModel<T>, T extends ConfirmEntity> void injectThemeManager(BaseConfirmFragment<VM, T> baseConfirmFragment, ThemeManager themeManager) {
        baseConfirmFragment.themeManager = themeManager;
    }

    /**
     * Sets viewModelFactory, the ViewModelProvider.Factory held by the fragment.
     */
    public static <VM extends ConfirmViewModel<T>, T extends ConfirmEntity> void injectViewModelFactory(BaseConfirmFragment<VM, T> baseConfirmFragment, ViewModelProvider.Factory factory) {
        baseConfirmFragment.viewModelFactory = factory;
    }
}
