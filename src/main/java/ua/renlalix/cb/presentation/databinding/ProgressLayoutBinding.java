/*
 * Declares the typed handle for the progress row, which holds its single progress bar and the
 * theme variable. The static methods either inflate the layout or wrap a view already inflated
 * from it, and both return this type through the data binding library. The theme setter is left
 * abstract so the concrete binding can mark it dirty and schedule a rebind.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_progress; ProgressLayoutBindingImpl binds it.
 */
public abstract class ProgressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Theme last given to setTm, null until then; protected so the concrete binding can read it
     * when it colours the bar.
     */
    @Nullable
    protected ThemeManager mTm;

    protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this gives the same result as the four-argument form
        // when no component is needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated row.
        return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.list_item_progress, root, attachToRoot, component);
    }

    public static ProgressLayoutBinding bind(@NonNull View view) {
        return ((ProgressLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_progress));
    }
}
