/*
 * Keeps the transfer form's views in step with a CorporateTransferBetweenAccountsViewModel and a
 * ThemeManager. setViewModel, setTm and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the amount and details ObservableFields and the
 * theme colors, and writes only the view groups whose bits are set. Typing flows the other way:
 * amountListener copies textInputEditText into amount, and detailsListener copies amountEditText
 * into details. Each such change fires onFieldChange and a pass that writes the same text back
 * only if it differs. The constructor ends with invalidateAll, so the first pass binds everything
 * and attaches both listeners.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.transfer_between_accounts.CorporateTransferBetweenAccountsViewModel;

/**
 * Data-binding implementation for the corporate transfer form: two-way binds amount and details to
 * the view model and applies theme colours.
 */
public class CorporateTransferBindingImpl extends CorporateTransferBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expressions; they sit in the slots from 29 to 36 so
        // the base class can still reach them.
        sViewsWithIds.put(ua.renlalix.cb.R.id.scrollView, 29);
        sViewsWithIds.put(ua.renlalix.cb.R.id.senderModeGroup, 30);
        sViewsWithIds.put(ua.renlalix.cb.R.id.receiverModeGroup, 31);
        sViewsWithIds.put(ua.renlalix.cb.R.id.sumTextInputLayout, 32);
        sViewsWithIds.put(ua.renlalix.cb.R.id.destinationTextInputLayout, 33);
        sViewsWithIds.put(ua.renlalix.cb.R.id.space, 34);
        sViewsWithIds.put(ua.renlalix.cb.R.id.errorLayout, 35);
        sViewsWithIds.put(ua.renlalix.cb.R.id.progressLayout, 36);
        // The form's container, shown and hidden apart from the error in slot 35.
        sViewsWithIds.put(ua.renlalix.cb.R.id.contentLayout, 37);
    }

    // writes the typed amount back into the view model
    private InverseBindingListener amountListener = new InverseBindingListener (){
        @Override
        public void onChange(){
            // The amount value round-trips through textInputEditText: this listener reads it, and
            // the 0x16 block in executeBindings writes amount back into it. A null view model or
            // null amount field drops the typed text.
            String listenerGetText = TextBindingAdapters.getText(textInputEditText);
            CorporateTransferBetweenAccountsViewModel viewModel = CorporateTransferBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;

            if (viewModelNotNull) {
                ObservableField<String> amount = viewModel.getAmount();
                boolean amountNotNull = amount != null;
                if (amountNotNull) {
                    amount.set(listenerGetText);
                }
            }
        }
    };
    // writes the typed details back into the view model
    private InverseBindingListener detailsListener = new InverseBindingListener (){
        @Override
        public void onChange(){
            // The details value round-trips through amountEditText: this listener reads it, and
            // the 0x15 block at the end of executeBindings writes details back into it. A null
            // view model or null details field drops the edit.
            String listenerGetText = TextBindingAdapters.getText(amountEditText);
            CorporateTransferBetweenAccountsViewModel viewModel = CorporateTransferBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;

            if (viewModelNotNull) {
                ObservableField<String> details = viewModel.getDetails();
                boolean detailsNotNull = details != null;
                if (detailsNotNull) {
                    details.set(listenerGetText);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.details
        flag 1 (0x2L): viewModel.amount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): theme
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * These views are not exposed by the base class; after the constructor they are used only in
     * the 0x18 block of executeBindings, which recolors them.
     */
    private final LinearLayout receiverLayout;
    private final TextView receiverLabel;
    private final LinearLayout infoLayout;
    private final TextView infoLabel;
    private final CircularProgressBar progressBar;
    private final LinearLayout senderLayout;
    private final TextView senderLabel;
    private final LinearLayout withSumLayout;
    private final TextView withSumLabel;

    public CorporateTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 38 slots, indices 0 to 37, covering the bound views and the id-only views mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private CorporateTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers: details in slot 0, amount
        // in slot 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[23]
            , (MaterialButton) bindings[25]
            , (ShadowLayout) bindings[2]
            , (HintContentView) bindings[5]
            , (AppCompatEditText) bindings[24]
            , (CustomTextInputLayout) bindings[33]
            , (LinearLayout) bindings[37]
            , (TextViewError) bindings[26]
            , (ShadowLayout) bindings[20]
            , (RelativeLayout) bindings[36]
            , (HintContentView) bindings[18]
            , (HintContentView) bindings[19]
            , (ShadowLayout) bindings[13]
            , (RadioGroup) bindings[31]
            , (MaterialButton) bindings[27]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[29]
            , (HintContentView) bindings[11]
            , (HintContentView) bindings[12]
            , (ShadowLayout) bindings[6]
            , (RadioGroup) bindings[30]
            , (View) bindings[34]
            , (CustomTextInputLayout) bindings[32]
            , (TitleView) bindings[1]
            , (AppCompatRadioButton) bindings[10]
            , (AppCompatRadioButton) bindings[9]
            , (AppCompatRadioButton) bindings[17]
            , (AppCompatRadioButton) bindings[16]
            , (LinearLayout) bindings[35]
            );
        // Clears the binding tags that mapBindings used to find each view in the layout.
        this.amountEditText.setTag(null);
        this.submitButton.setTag(null);
        this.nextButton.setTag(null);
        this.textInputEditText.setTag(null);
        this.errorText.setTag(null);
        this.firstHintView.setTag(null);
        this.secondHintView.setTag(null);
        this.thirdHintView.setTag(null);
        this.fourthHintView.setTag(null);
        this.fifthHintView.setTag(null);
        // These views are cast from their slots here because the superclass constructor takes no
        // parameters for them.
        this.infoLabel = (TextView) bindings[22];
        this.infoLabel.setTag(null);
        this.infoLayout = (LinearLayout) bindings[21];
        this.infoLayout.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[28];
        this.progressBar.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.fourthRadioButton.setTag(null);
        this.receiverLabel = (TextView) bindings[15];
        this.receiverLabel.setTag(null);
        this.receiverLayout = (LinearLayout) bindings[14];
        this.receiverLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.senderLabel = (TextView) bindings[4];
        this.senderLabel.setTag(null);
        this.senderLayout = (LinearLayout) bindings[3];
        this.senderLayout.setTag(null);
        this.firstShadowLayout.setTag(null);
        this.secondShadowLayout.setTag(null);
        this.thirdShadowLayout.setTag(null);
        this.fourthShadowLayout.setTag(null);
        this.titleView.setTag(null);
        this.withSumLabel = (TextView) bindings[8];
        this.withSumLabel.setTag(null);
        this.withSumLayout = (LinearLayout) bindings[7];
        this.withSumLayout.setTag(null);
        // setRootTag stores this binding on root, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x10 is set, but every group mask in executeBindings includes 0x10, so
                // the full rebind still covers the text, theme and listener work.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so a burst of
        // setter calls is handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The 0x10 bit left by invalidateAll counts as pending until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 is the id of the view model variable and 24 the id of the theme variable; ids are
        // matched exactly.
        if (BindingIds.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not this view model type.
            setViewModel((CorporateTransferBetweenAccountsViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            // An unknown id returns false and leaves both variables and the dirty flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CorporateTransferBetweenAccountsViewModel ViewModel) {
        // The old view model's fields are not unregistered here; that happens in executeBindings,
        // when slots 0 and 1 are registered again with the new fields or with null.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is part of both the 0x15 and 0x16 masks, so a new view model reloads both
            // fields and moves their observer registrations to the new fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(ThemeManager tm) {
        // The theme is stored in the field theme, which executeBindings reads. Only 0x8 is set,
        // and 0x8 is in no mask except 0x18, so just the color block runs again.
        this.theme = tm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for details, 1 for amount.
        switch (localFieldId) {
            // These casts hold because executeBindings registers both slots only with
            // ObservableField<String> values.
            case 0 :
                return onDetailsChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onAmountChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAmountChanged(ObservableField<java.lang.String> Amount, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField.set reports;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in 0x16 but not 0x15. Example: typing an amount gives dirtyFlags 0x2,
                    // which passes 0x17 and 0x16 but fails 0x15, 0x18 and 0x10, so only the amount
                    // is re-read and rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsChanged(ObservableField<java.lang.String> Details, int fieldId) {
        // 0x1 is in 0x15 but not 0x16, so a details change re-reads and rewrites only the details
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag snapshot is taken and cleared under the lock, so a change during this pass
        // schedules another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CorporateTransferBetweenAccountsViewModel viewModel = this.viewModel;
        ThemeManager theme = this.theme;
        // These defaults stay null or 0 when their block is skipped. Each value is applied only
        // under the same mask that computes it, so a default never overwrites a live value.
        java.lang.String viewModelAmountGet = null;
        java.lang.String viewModelDetailsGet = null;
        ThemeColors theme0Colors = null;
        int textTheme0Colors1 = 0;
        int tintTheme0Colors2 = 0;
        int fillTheme0Colors = 0;
        int strokeTheme0Colors2 = 0;
        int shadowTintResTheme0Colors = 0;
        int hintTextTheme0Colors = 0;

        // 0x17 combines details, amount, view model and full invalidate; the two inner masks split
        // this so only a changed field is re-read.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                    ObservableField<java.lang.String> viewModelDetails = null;
                    if (viewModel != null) {
                        // read viewModel.getDetails()
                        viewModelDetails = viewModel.getDetails();
                    }
                    // Called even with null, so a replaced or missing view model stops listening
                    // to the old details field.
                    updateRegistration(0, viewModelDetails);
                    // A null details field leaves viewModelDetailsGet null, and that null is still
                    // passed to setTextIfChanged at the end.
                    if (viewModelDetails != null) {
                        viewModelDetailsGet = viewModelDetails.get();
                    }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                    ObservableField<java.lang.String> viewModelAmount = null;
                    if (viewModel != null) {
                        // read viewModel.getAmount()
                        viewModelAmount = viewModel.getAmount();
                    }
                    // Amount is tracked in slot 1; calling this with null removes the old
                    // registration.
                    updateRegistration(1, viewModelAmount);
                    if (viewModelAmount != null) {
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
        }
        // With no theme, or a theme whose colors are null, every color below stays 0 and is still
        // applied to the views.
        if ((dirtyFlags & 0x18L) != 0) {

                if (theme != null) {
                    // read theme.colors
                    theme0Colors = theme.getColors();
                }
                if (theme0Colors != null) {
                    fillTheme0Colors = theme0Colors.getFillColor();
                    // getTintRes() supplies the one value used for the submit button, the progress
                    // bar, the next button text and the title tint.
                    tintTheme0Colors2 = theme0Colors.getTintRes();
                    strokeTheme0Colors2 = theme0Colors.getStrokeColor();
                    textTheme0Colors1 = theme0Colors.getTextColor();
                    shadowTintResTheme0Colors = theme0Colors.getShadowColor();
                    hintTextTheme0Colors = theme0Colors.getHintColor();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Writes only when the text differs, so echoing the value set by amountListener does
            // not move the cursor or loop the listener.
            adapters.ViewBindingAdapters.setTextIfChanged(this.textInputEditText, viewModelAmountGet);
        }
        // Example: setTm alone gives dirtyFlags 0x8, so only the color read above and this block
        // run, and both text fields keep their content.
        if ((dirtyFlags & 0x18L) != 0) {
                this.amountEditText.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindMaterialButtonColor(this.submitButton, tintTheme0Colors2);
                this.firstShadowLayout.setShadowColor(shadowTintResTheme0Colors);
                HintContentView.setFilledHintTextColor(this.firstHintView, ColorUtils.toColorStateList(hintTextTheme0Colors));
                this.textInputEditText.setTextColor(textTheme0Colors1);
                this.errorText.setTextColor(hintTextTheme0Colors);
                // The receiver, info, sender and with-sum rows share one fill and stroke pair, so
                // they always recolor together.
                ViewBindingAdapters.bindRippleBackgroundColor(this.receiverLayout, fillTheme0Colors, strokeTheme0Colors2);
                this.receiverLabel.setTextColor(hintTextTheme0Colors);
                ViewBindingAdapters.bindRippleBackgroundColor(this.infoLayout, fillTheme0Colors, strokeTheme0Colors2);
                this.infoLabel.setTextColor(hintTextTheme0Colors);
                ViewBindingAdapters.bindProgressColor(this.progressBar, tintTheme0Colors2);
                ViewBindingAdapters.bindRippleBackgroundColor(this.senderLayout, fillTheme0Colors, strokeTheme0Colors2);
                this.senderLabel.setTextColor(hintTextTheme0Colors);
                ViewBindingAdapters.bindRippleBackgroundColor(this.withSumLayout, fillTheme0Colors, strokeTheme0Colors2);
                this.withSumLabel.setTextColor(hintTextTheme0Colors);
                this.fourthShadowLayout.setShadowColor(shadowTintResTheme0Colors);
                HintContentView.setFilledHintTextColor(this.fourthHintView, ColorUtils.toColorStateList(hintTextTheme0Colors));
                HintContentView.setFilledHintTextColor(this.fifthHintView, ColorUtils.toColorStateList(hintTextTheme0Colors));
                this.thirdShadowLayout.setShadowColor(shadowTintResTheme0Colors);
                this.nextButton.setTextColor(tintTheme0Colors2);
                HintContentView.setFilledHintTextColor(this.secondHintView, ColorUtils.toColorStateList(hintTextTheme0Colors));
                HintContentView.setFilledHintTextColor(this.thirdHintView, ColorUtils.toColorStateList(hintTextTheme0Colors));
                this.secondShadowLayout.setShadowColor(shadowTintResTheme0Colors);
                this.titleView.setTextColor(textTheme0Colors1);
                this.titleView.setTint(ColorUtils.toColorStateList(tintTheme0Colors2));
                this.firstRadioButton.setTextColor(textTheme0Colors1);
                this.secondRadioButton.setTextColor(textTheme0Colors1);
                this.thirdRadioButton.setTextColor(textTheme0Colors1);
                this.fourthRadioButton.setTextColor(textTheme0Colors1);
        }
        // Runs only on a full invalidate, so each text listener is attached once and the fixed
        // brownGrey hint tints are applied once.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindingAdapters.addTextChangedListener(this.textInputEditText, null, null, null, amountListener);
            // brownGrey is read from resources through each hint view rather than from the theme,
            // so a later theme change does not retint these drawables.
            HintContentView.setDrawableTint(this.firstHintView, ColorUtils.toColorStateList(getColorFromResource(this.firstHintView, ua.renlalix.cb.R.color.brownGrey)));
            TextBindingAdapters.addTextChangedListener(this.amountEditText, null, null, null, detailsListener);
            HintContentView.setDrawableTint(this.fourthHintView, ColorUtils.toColorStateList(getColorFromResource(this.fourthHintView, ua.renlalix.cb.R.color.brownGrey)));
            HintContentView.setDrawableTint(this.fifthHintView, ColorUtils.toColorStateList(getColorFromResource(this.fifthHintView, ua.renlalix.cb.R.color.brownGrey)));
            HintContentView.setDrawableTint(this.secondHintView, ColorUtils.toColorStateList(getColorFromResource(this.secondHintView, ua.renlalix.cb.R.color.brownGrey)));
            HintContentView.setDrawableTint(this.thirdHintView, ColorUtils.toColorStateList(getColorFromResource(this.thirdHintView, ua.renlalix.cb.R.color.brownGrey)));
        }
        // Example: a details edit gives dirtyFlags 0x1, which passes this 0x15 test but not the
        // 0x16 one, so only amountEditText is written.
        if ((dirtyFlags & 0x15L) != 0) {
            // Details is written after the listeners are attached, with the same skip-if-unchanged
            // rule as amount.
            adapters.ViewBindingAdapters.setTextIfChanged(this.amountEditText, viewModelDetailsGet);
        }
    }
}
