package ua.renlalix.cb.ui.confirm.core;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import na.b_2;

import tf.ThemeManager;

import ua.renlalix.cb.core.entity.ConfirmEntity;

/**
 * Field injectors that assign the dependencies of BaseConfirmFragment. They must all run before
 * onCreateView, which reads formModel and the other injected fields.
 */
public final class ConfirmFragmentMembersInjector<VM extends ConfirmViewModel<T>, T extends ConfirmEntity> implements b_2<BaseConfirmFragment<VM, T>> {
    public static <VM extends ConfirmViewModel<T>, T extends ConfirmEntity> void injectErrorNotifier(BaseConfirmFragment<VM, T> baseConfirmFragment, ProfileAccountRouter profileAccountRouter) {
        baseConfirmFragment.errorNotifier = profileAccountRouter;
    }

    public static <VM extends ConfirmViewModel<T>, T extends ConfirmEntity> void injectFormModel(BaseConfirmFragment<VM, T> baseConfirmFragment, ThemeManager themeManager) {
        baseConfirmFragment.formModel = themeManager;
    }

    public static <VM extends ConfirmViewModel<T>, T extends ConfirmEntity> void injectViewModelFactory(BaseConfirmFragment<VM, T> baseConfirmFragment, ViewModelProvider.Factory factory) {
        baseConfirmFragment.viewModelFactory = factory;
    }
}
