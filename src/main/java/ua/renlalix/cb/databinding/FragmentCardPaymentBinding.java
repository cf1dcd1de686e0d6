/*
 * Declares the abstract binding for the card payment layout: the constructor stores sixteen views
 * under their layout names, then points a second set of final fields at the same objects under the
 * names the payment screen uses, so both names reach one view. It also keeps the bottom and top
 * details view models and a theme manager, with abstract setters for the subclass, plain getters,
 * and setViewModel as a forward to setTopViewModel. The static inflate and bind factories resolve
 * R.layout.fragment_card_payment through the default binding component when none is passed.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;
import ua.renlalix.cb.R;

/**
 * Base binding for layout fragment_card_payment; DetailsScreenBinding binds it.
 */
public abstract class FragmentCardPaymentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout commentsButton;
    @NonNull
    public final ShadowLayout shadowTop;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShadowLayout shadowBottom;
    @NonNull
    public final AppCompatImageButton extButton;
    @NonNull
    public final AppCompatImageButton homeButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout titleView;
    /**
     * This is an included layout's binding rather than a view; writeOffBlock refers to the same
     * object.
     */
    @NonNull
    public final DetailsTopBinding2 topBinding;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;

    /**
     * The names the card payment screen uses: the back button, the write-off block, the enrolment
     * lines in layout order, and the comments block with its header, arrow and text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    @NonNull
    public final DetailsTopBinding2 writeOffBlock;

    @NonNull
    public final android.widget.TextView enrollmentLabel;

    @NonNull
    public final android.widget.TextView corpNameText;

    @NonNull
    public final android.widget.TextView enrollmentNameText;

    @NonNull
    public final android.widget.TextView recipientLabel;

    @NonNull
    public final android.widget.TextView enrollmentNumberText;

    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout commentsLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commentsHeader;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView commentsArrow;

    @NonNull
    public final android.widget.TextView commentsText;

    /**
     * Filled by the subclass's setters; the getters below return these fields directly, so they
     * are null until a setter has stored a value.
     */
    @Nullable
    protected DetailsBottomViewModel bottomModel;
    @Nullable
    protected DetailsTopViewModel topModel;
    @Nullable
    protected ThemeManager theme;

    /**
     * All sixteen parameters are final views taken in a fixed order; many share TextView, so a
     * misordered argument compiles and also misdirects the alias assigned from it.
     */
    protected FragmentCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, ConstraintLayout commentsButton, ShadowLayout shadowTop, LinearLayout contentLayout, ShadowLayout shadowBottom, AppCompatImageButton extButton, AppCompatImageButton homeButton, AppCompatTextView titleText, ConstraintLayout titleView, DetailsTopBinding2 topBinding, TextView labelText, TextView valueText, TextView titleText2, TextView noteText, TextView hintText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.commentsButton = commentsButton;
        this.shadowTop = shadowTop;
        this.contentLayout = contentLayout;
        this.shadowBottom = shadowBottom;
        this.extButton = extButton;
        this.homeButton = homeButton;
        this.titleText = titleText;
        this.titleView = titleView;
        this.topBinding = topBinding;
        this.labelText = labelText;
        this.valueText = valueText;
        this.titleText2 = titleText2;
        this.noteText = noteText;
        this.hintText = hintText;
        this.footerText = footerText;
        // The alias assignments run after the originals so each pair holds one reference:
        // backButton is homeButton, writeOffBlock is topBinding, enrollmentLabel is noteText,
        // corpNameText is hintText, enrollmentNameText is footerText, recipientLabel is
        // titleText2, enrollmentNumberText is valueText, commentsLayout is shadowTop,
        // commentsHeader is commentsButton, commentsArrow is iconView, and commentsText is
        // labelText, so styling through either name changes the same view.
        this.backButton = homeButton;
        this.writeOffBlock = topBinding;
        this.enrollmentLabel = noteText;
        this.corpNameText = hintText;
        this.enrollmentNameText = footerText;
        this.recipientLabel = titleText2;
        this.enrollmentNumberText = valueText;
        this.commentsLayout = shadowTop;
        this.commentsHeader = commentsButton;
        this.commentsArrow = iconView;
        this.commentsText = labelText;
    }

    public abstract void setBottomViewModel(@Nullable DetailsBottomViewModel bottomViewModel);

    public abstract void setTopViewModel(@Nullable DetailsTopViewModel topViewModel);

    /**
     * The name the card payment screen uses for setTopViewModel.
     */
    public void setViewModel(@Nullable DetailsTopViewModel viewModel) {
        setTopViewModel(viewModel);
    }

    public abstract void setTm(@Nullable ThemeManager theme);

    @Nullable
    public DetailsBottomViewModel getBottomViewModel() {
        // Returns the stored field, not the last argument to setBottomViewModel; the two match
        // only if the subclass stores into bottomModel.
        return bottomModel;
    }

    @Nullable
    public DetailsTopViewModel getTopViewModel() {
        return topModel;
    }

    @NonNull
    public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id fixes the concrete subclass the library builds; the result is typed to
        // this base class.
        return ViewDataBinding.<FragmentCardPaymentBinding>inflateInternal(inflater, R.layout.fragment_card_payment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated detached.
        return inflate(inflater, null, false);
    }

    public static FragmentCardPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_card_payment.
     */
    public static FragmentCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCardPaymentBinding) bind(component, view, R.layout.fragment_card_payment);
    }

}
