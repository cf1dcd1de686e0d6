/*
 * Abstract data-binding base for a ConstraintLayout with three TextViews. The constructor hands
 * the binding component, root and local field count to ViewDataBinding and keeps each view as a
 * public final reference. The protected model slot holds a ThemeManager for subclasses, which
 * implement setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ConstraintTextsBinding extends ViewDataBinding {
    public final ConstraintLayout constraintRoot;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    protected ThemeManager model;

    protected ConstraintTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintRoot
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    public abstract void setTm(ThemeManager Tm);
}
