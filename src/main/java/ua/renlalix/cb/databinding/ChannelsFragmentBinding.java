/*
 * Holds typed references to the views of the fragment_channels layout and inflates that layout
 * through the data binding runtime. A generated subclass supplies the views through the protected
 * constructor. Callers get an instance from inflate and hand a ThemeManager to setTm, whose
 * concrete binding work is left to that subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.R;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.MaterialBadgeTextView;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class ChannelsFragmentBinding extends ViewDataBinding {

    // views
    public final MaterialBadgeTextView badgeView;
    public final MaterialBadgeTextView badgeCountView;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconSecondary;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconAction;
    public final TitleView titleView;
    public final ConstraintLayout contentLayout;
    public final TextView captionText;
    public final TextView subtitleText;
    // variables
    protected ThemeManager itemState;

    /**
     * Java requires the super call first; ViewDataBinding keeps the root view and sizes its table
     * of observed fields from localFieldCount. The view arguments are positional, so a subclass
     * that passes them in another order binds the wrong views to these names without any compile
     * error whenever the swapped types match.
     */
    protected ChannelsFragmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialBadgeTextView badgeView, MaterialBadgeTextView badgeCountView, AppCompatImageView iconStart, AppCompatImageView iconEnd, AppCompatImageView iconSecondary, ConstraintLayout rootLayout, AppCompatImageView iconAction, TitleView titleView, ConstraintLayout contentLayout, TextView captionText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);

        this.badgeView = badgeView;
        this.badgeCountView = badgeCountView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconSecondary = iconSecondary;
        this.rootLayout = rootLayout;
        this.iconAction = iconAction;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, which is null when none has been
     * registered.
     */
    public static ChannelsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_channels into root and attaches it only when
        // attachToRoot is true. The cast expects that layout to be bound to this class or a
        // subclass of it.
        return ((ChannelsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_channels, root, attachToRoot, component));
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}
