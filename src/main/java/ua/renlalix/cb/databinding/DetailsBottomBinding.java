/*
 * Abstract binding shared by two layouts shown under a bottom view model. Each constructor fills
 * one group of text views and sets every field of the other group to null. Code that reads a field
 * must therefore know which constructor built the instance, or check for null. The theme and the
 * DetailsBottomViewModel sit in protected fields that a subclass fills through the abstract
 * setters, and setModel forwards to setBottomViewModel.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;

public abstract class DetailsBottomBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView leftText;
    public final TextView rightText;
    /**
     * The nine fields from accountNumberText to nameLabel are null when the four-view constructor
     * built the binding.
     */
    public final TextView accountNumberText;
    public final TextView recipientLabel;
    public final TextView bankNameText;
    public final TextView bankNameLabel;
    public final TextView headerText;
    public final TextView passportText;
    public final TextView passportLabel;
    public final TextView nameText;
    public final TextView nameLabel;

    protected ThemeManager mTheme;

    protected DetailsBottomViewModel mBottomViewModel;

    /**
     * Four-view constructor: it fills titleText through rightText and nulls the nine recipient
     * fields. All thirteen fields are final, so each must be assigned exactly once in every
     * constructor.
     */
    protected DetailsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText, TextView subtitleText, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.accountNumberText = null;
        this.recipientLabel = null;
        this.bankNameText = null;
        this.bankNameLabel = null;
        this.headerText = null;
        this.passportText = null;
        this.passportLabel = null;
        this.nameText = null;
        this.nameLabel = null;
    }

    /**
     * For the recipient card layout (layout_details_bottom): its nine rows instead of the four
     * above, which stay null there.
     */
    protected DetailsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView accountNumberText, TextView recipientLabel, TextView bankNameText,
                                   TextView bankNameLabel, TextView headerText, TextView passportText,
                                   TextView passportLabel, TextView nameText, TextView nameLabel) {
        // The mirror case: titleText through rightText become null here. A caller of the recipient
        // layout that touches them gets a NullPointerException.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = null;
        this.subtitleText = null;
        this.leftText = null;
        this.rightText = null;
        this.accountNumberText = accountNumberText;
        this.recipientLabel = recipientLabel;
        this.bankNameText = bankNameText;
        this.bankNameLabel = bankNameLabel;
        this.headerText = headerText;
        this.passportText = passportText;
        this.passportLabel = passportLabel;
        this.nameText = nameText;
        this.nameLabel = nameLabel;
    }

    public abstract void setTm(ThemeManager theme);

    public abstract void setBottomViewModel(DetailsBottomViewModel bottomViewModel);

    /**
     * The name the statement screen uses for setBottomViewModel.
     */
    public void setModel(DetailsBottomViewModel model) {
        setBottomViewModel(model);
    }
}
