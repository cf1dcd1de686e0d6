/*
 * Declares typed references to the views of a details header block, plus two bindable variables, a
 * ThemeManager and a DetailsTopViewModel, whose setters a concrete subclass implements. No inflate
 * factory is declared, so instances come only from that subclass. Two fields are second names for
 * views already held under another field.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

public abstract class DetailsTopBinding2 extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView amountText;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final TextView noteText;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final TextView footerText;
    /**
     * A ConstraintLayout Group switches the visibility of all the views it references together.
     */
    public final Group group;

    /**
     * The name the card payment screen uses for the value line, the write-off card number.
     */
    public final TextView numberText;

    /**
     * The name the template screen uses for the divider under the block.
     */
    public final View bottomDivider;

    /**
     * Shown by the template screen for a template not yet uploaded.
     */
    public final TextView localLabel;
    // variables
    protected ThemeManager itemState;
    protected DetailsTopViewModel viewModel;

    protected DetailsTopBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView valueText, TextView amountText, LinearLayout contentLayout, View dividerView, TextView noteText, AppCompatImageView iconStart, AppCompatImageView iconEnd, TextView footerText, Group group, TextView localLabel) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.noteText = noteText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.footerText = footerText;
        this.group = group;
        // numberText and bottomDivider have no parameters of their own. They take the valueText
        // and dividerView arguments, so each pair is one view object, and a change made through
        // either name shows on the same view.
        this.numberText = valueText;
        this.bottomDivider = dividerView;
        this.localLabel = localLabel;
    }

    public abstract void setViewModel(@Nullable DetailsTopViewModel viewModel);

    /**
     * The name the statement screen uses for setViewModel.
     */
    public void setModel(@Nullable DetailsTopViewModel model) {
        // Pure delegation, so both setters behave the same, including when null is passed.
        setViewModel(model);
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}
