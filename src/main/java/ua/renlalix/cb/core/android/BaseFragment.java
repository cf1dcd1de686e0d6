/*
 * Base for plain fragments that injects itself through Dagger on attach, hands out the injected
 * dispatching injector for child injection, and ties view-scoped resources to the view's lifetime.
 * Once the view is created, the fragment registers itself as that view's window-insets listener
 * and picks up any data binding already attached to it. When the view is destroyed, that binding
 * is unbound and the subscriptions added through unsubscribeOnDestoyView are cleared. The insets
 * handler pads the root view for the status and navigation bars, moving the status-bar top padding
 * onto a child tagged TitleView when one exists.
 */
package ua.renlalix.cb.core.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment implements HasAndroidInjector, OnApplyWindowInsetsListener {

    public BaseFragment() {
        super();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets already consumed are passed on unchanged, and no padding is touched.
        if (insets.isConsumed()) {
            return insets;
        }
        Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        View titleView = view instanceof ViewGroup ? ((ViewGroup) view).findViewWithTag("TitleView") : null;
        if (titleView != null) {
            titleView.setPadding(
                    titleView.getPaddingLeft(),
                    statusInsets.top,
                    titleView.getPaddingRight(),
                    titleView.getPaddingBottom()
            );
            titleView.requestLayout();
            // The top inset now sits on the title view, so zeroing it leaves the root without top
            // padding. For example, a 24px status bar pads TitleView by 24 and the root by 0.
            statusInsets = Insets.of(statusInsets.left, 0, statusInsets.right, statusInsets.bottom);
        }
        Insets bottomInsets;
        // With a visible navigation bar, its bottom inset becomes the root's bottom padding;
        // otherwise the bottom of the status-bar inset is used.
        if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
            bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), bottomInsets.bottom);
        } else {
            view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), statusInsets.bottom);
        }
        // Returning CONSUMED keeps the insets from being dispatched further down to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    private ViewDataBinding viewDataBinding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewDataBinding != null) {
            viewDataBinding.unbind();
            viewDataBinding = null;
        }
        compositeDisposable.clear();
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, this);
        // getBinding yields null when the view was not inflated through data binding, and
        // onDestroyView allows for that.
        viewDataBinding = DataBindingUtil.getBinding(view);
    }

    protected void unsubscribeOnDestoyView(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /***
     * @return true to proceed with backpress execution
     *         false to avoid backpress execution
     */
    public boolean onAllowBackPressed() {
        return true;
    }
}
