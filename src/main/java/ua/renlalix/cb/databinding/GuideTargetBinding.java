/*
 * Holds the views of the guide target layout and declares a single binding variable, the theme
 * manager, which a concrete subclass must accept through setTm. The inflate and bind overloads all
 * pass the layout_guide_target id to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.DotView;
import ua.renlalix.cb.ui.guide_tour.SpotlightBlurView;
import ua.renlalix.cb.R;

/**
 * Base binding for layout layout_guide_target; GuideTourSpotlightBindingImpl binds it.
 */
public abstract class GuideTargetBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final SpotlightBlurView blurView;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final DotView dotIndicator;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialButton skipButton;
    @NonNull
    public final TextView messageText;

    /**
     * Has no getter here, so only subclasses read it, and it starts null.
     */
    @Nullable
    protected ThemeManager tm;

    /**
     * Views are matched by position; nextButton and skipButton share a type, so swapping them
     * still compiles.
     */
    protected GuideTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, SpotlightBlurView blurView, AppCompatImageButton closeButton, DotView dotIndicator, MaterialButton nextButton, MaterialButton skipButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.blurView = blurView;
        this.closeButton = closeButton;
        this.dotIndicator = dotIndicator;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.messageText = messageText;
    }

    /**
     * Subclasses store the value and schedule a rebind for it.
     */
    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static GuideTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GuideTargetBinding>inflateInternal(inflater, R.layout.layout_guide_target, root, attachToRoot, component);
    }

    @NonNull
    public static GuideTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null, false);
    }

    public static GuideTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GuideTargetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_guide_target.
        return (GuideTargetBinding) bind(component, view, R.layout.layout_guide_target);
    }

}
