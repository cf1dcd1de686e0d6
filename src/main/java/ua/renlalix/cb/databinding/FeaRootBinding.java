/*
 * Binds the fragment_fea_root layout's ChipGroup, ViewPager2 and ServiceTitleView, plus a
 * ThemeManager variable whose setter a subclass implements. Instances come from inflate, which
 * forwards DataBindingUtil's default component to ViewDataBinding.inflateInternal with
 * R.layout.fragment_fea_root and casts the result.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.ServiceTitleView;

public abstract class FeaRootBinding extends ViewDataBinding {
    public final ChipGroup chipGroup;
    /**
     * The pager is exposed only as a view. Nothing in this class gives it an adapter or links it
     * to chipGroup, so the code holding the binding does that wiring.
     */
    public final ViewPager2 pager;
    public final ServiceTitleView titleView;
    protected ThemeManager tm;
    protected FeaRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup chipGroup, ViewPager2 pager, ServiceTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.pager = pager;
        this.titleView = titleView;
    }

    public abstract void setTm(ThemeManager tm);

    public static FeaRootBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeaRootBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (FeaRootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fea_root, root, attachToRoot, component);
    }
}
