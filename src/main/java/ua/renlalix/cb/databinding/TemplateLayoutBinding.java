/*
 * Abstract binding for a template action layout that holds two constraint barriers, two linear
 * layouts and a button, plus TemplatesActionViewModel and ThemeManager variable fields. It
 * declares no setters or inflate helpers, so a subclass decides how those fields are filled.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;

public abstract class TemplateLayoutBinding extends ViewDataBinding {

    /**
     * Barrier views that place other views in the layout; they are kept as fields like any other
     * view.
     */
    public final Barrier startBarrier;

    public final Barrier endBarrier;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

    public final MaterialButton actionButton;

    /**
     * Left null by this class; no setter is declared here.
     */
    protected TemplatesActionViewModel mViewModel;

    protected ThemeManager tm;


    protected TemplateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier startBarrier, Barrier endBarrier, LinearLayout topLayout, LinearLayout bottomLayout, MaterialButton actionButton) {
        // The local field count goes to ViewDataBinding; the views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.actionButton = actionButton;
    }
}
