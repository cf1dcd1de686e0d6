/*
 * Abstract binding base for a summary item: a label, a container layout, a value and a sub-value
 * text, plus a ThemeManager in mTm. Subclasses supply the views through the protected constructor
 * and implement setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ItemSummaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubValue;
    /**
     * The subclass reads this when applying colours; null is allowed.
     */
    protected ThemeManager mTm;
    public abstract void setTm(@Nullable ThemeManager Tm);
    /**
     * textValue and textSubValue are AppCompatTextView while textLabel is a plain TextView, so the
     * casts must match.
     */
    protected ItemSummaryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView textLabel, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutContainer, @NonNull androidx.appcompat.widget.AppCompatTextView textValue, @NonNull androidx.appcompat.widget.AppCompatTextView textSubValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.layoutContainer = layoutContainer;
        this.textValue = textValue;
        this.textSubValue = textSubValue;
    }

}
