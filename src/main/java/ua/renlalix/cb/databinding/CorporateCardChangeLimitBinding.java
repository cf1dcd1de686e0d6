/*
 * Binds the corporate card limit-change screen to its view model and theme, and tracks what needs
 * rebinding as bits in mDirtyFlags. Setters and observable callbacks set bits under a lock and
 * request a rebind. executeBindings then takes and clears the mask and rereads only the values
 * whose bits are set. It re-registers the three observables (period switch state, new limit text,
 * current limit text) and pushes them and the theme colors to the views. Edits in the amount field
 * flow back through an inverse listener into the new limit, and a click on the fourth shadow
 * layout toggles the period flag.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ObservableString;
import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.change_limit.CorporateCardChangeLimitViewModel;

public class CorporateCardChangeLimitBinding extends CardChangeLimitBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 29–34 for views that have an id but no binding
        // expression. Slots 0–28 are filled by mapBindings from the layout's binding tags, giving
        // 35 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 29);
        sViewsWithIds.put(R.id.textInputNewLimit, 30);
        sViewsWithIds.put(R.id.space, 31);
        sViewsWithIds.put(R.id.progressLayout, 32);
        sViewsWithIds.put(R.id.errorLayout, 33);
        sViewsWithIds.put(R.id.focusHolder, 34);
    }
    // views
    @NonNull
    private final TextView currentLimitValue;
    @NonNull
    private final TextView limitLabel;
    @NonNull
    private final ConstraintLayout limitLayout;
    @NonNull
    private final LinearLayout newLimitLayout;
    @NonNull
    private final TextView newLimitTitle;
    @NonNull
    private final TextView newLimitValue;
    @NonNull
    private final TextView periodTitle;
    @NonNull
    private final TextView periodValueView;
    @NonNull
    private final LinearLayout periodLayout;
    @NonNull
    private final CircularProgressBar progressBar;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final TextView tipTitle;
    @NonNull
    private final TextView tipView;
    @NonNull
    private final SwitchCompat periodSwitch;

    /**
     * Created with id 1. Its clicks land in _internalCallbackOnClick, which ignores the id.
     */
    private final View.OnClickListener clickListener;

    // Writes the edited amount back into the view model's new limit
    private InverseBindingListener onLimitTextChange = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the amount field's current text. If the view model or its new limit is null,
            // the edit is dropped.
            final String limitString = TextViewBindingAdapter.getTextString(amountInput);
            CorporateCardChangeLimitViewModel corporateCardChangeLimitViewModel = mCardChangeLimitViewModel;
            if ((corporateCardChangeLimitViewModel != null)) {

                ObservableString newLimit = corporateCardChangeLimitViewModel.getNewLimit();
                if ((newLimit != null)) {
                    // Setting newLimit fires onNewLimitChanged, which marks bit 0x2, so the next
                    // executeBindings passes the value back to amountInput through
                    // setTextIfChanged.
                    newLimit.set(limitString);
                }
            }
        }
    };

    // 0x1 periodChecked, 0x2 newLimit, 0x4 currentLimitString, 0x8 view model, 0x10 theme, 0x20 all
    private long mDirtyFlags = -1L;

    public CorporateCardChangeLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 35-slot array: tagged views by their tag
        // index, id-only views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private CorporateCardChangeLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 passed up is the number of observable slots that updateRegistration and
        // onFieldChange use: 0 for period checked, 1 for new limit, 2 for current limit string.
        super(bindingComponent, root, 3,
                (MaterialButton) bindings[25],
                (ShadowLayout) bindings[2],
                (LinearLayout) bindings[33],
                (TextViewError) bindings[27],
                (TextInputEditText) bindings[16],
                (ShadowLayout) bindings[13],
                (ShadowLayout) bindings[21],
                (ShadowLayout) bindings[17],
                (RelativeLayout) bindings[32],
                (MaterialButton) bindings[28],
                (ConstraintLayout) bindings[0],
                (ScrollView) bindings[29],
                (View) bindings[31],
                (CustomTextInputLayout) bindings[30],
                (TitleView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[24], (android.view.View) bindings[34]);

        // Clears the layout's binding tags now that each view is held in a field.
        confirmButton.setTag(null);
        shadowContainer.setTag(null);
        errorText.setTag(null);
        amountInput.setTag(null);
        periodValueView = (TextView) bindings[11];
        periodValueView.setTag(null);
        periodLayout = (LinearLayout) bindings[14];
        periodLayout.setTag(null);
        limitLabel = (TextView) bindings[15];
        limitLabel.setTag(null);
        limitLayout = (ConstraintLayout) bindings[18];
        limitLayout.setTag(null);
        periodTitle = (TextView) bindings[19];
        periodTitle.setTag(null);
        periodSwitch = (SwitchCompat) bindings[20];
        periodSwitch.setTag(null);
        newLimitLayout = (LinearLayout) bindings[22];
        newLimitLayout.setTag(null);
        newLimitValue = (TextView) bindings[23];
        newLimitValue.setTag(null);
        progressBar = (CircularProgressBar) bindings[26];
        progressBar.setTag(null);
        infoLayout = (LinearLayout) bindings[3];
        infoLayout.setTag(null);
        newLimitTitle = (TextView) bindings[4];
        newLimitTitle.setTag(null);
        tipTitle = (TextView) bindings[5];
        tipTitle.setTag(null);
        tipView = (TextView) bindings[7];
        tipView.setTag(null);
        currentLimitValue = (TextView) bindings[9];
        currentLimitValue.setTag(null);
        shadowSecond.setTag(null);
        shadowThird.setTag(null);
        shadowFourth.setTag(null);
        cancelButton.setTag(null);
        constraintContainer.setTag(null);
        titleView.setTag(null);
        labelFifth.setTag(null);
        labelSecond.setTag(null);
        labelThird.setTag(null);
        labelFirst.setTag(null);
        labelFourth.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the first full pass, which runs on bit 0x20, can attach
        // it to shadowFourth.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Flips the period flag through the view model's setter rather than the observable, so the
     * setter's own logic runs. For example, true becomes setPeriodChecked(false). Nothing happens
     * if the view model or its periodChecked is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CorporateCardChangeLimitViewModel corporateCardChangeLimitViewModel = mCardChangeLimitViewModel;
        if ((corporateCardChangeLimitViewModel != null)) {
            ObservableBoolean periodChecked = corporateCardChangeLimitViewModel.getPeriodChecked();
            if ((periodChecked != null)) {
                corporateCardChangeLimitViewModel.setPeriodChecked(!periodChecked.get());
            }
        }
    }

    /**
     * Bit 0x8 makes the next pass reread and re-register all three observables of the new model.
     * Id 28 is the one setVariable routes to this setter, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setCardChangeLimitViewModel(@Nullable CorporateCardChangeLimitViewModel cardChangeLimitViewModel) {
        this.mCardChangeLimitViewModel = cardChangeLimitViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit 0x10 only reapplies theme colors and leaves the view model values as they are.
     */
    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        this.mTm = themeManager;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id: 28 goes to the view model setter and BindingIds.tm to the theme.
     * Any other id returns false so the caller knows it wasn't handled, and a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (28 == variableId) {
            setCardChangeLimitViewModel((CorporateCardChangeLimitViewModel) value);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Any slot other than
     * 0, 1 or 2 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPeriodCheckedChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onNewLimitChanged((ObservableString) object, fieldId);
            case 2:
                return onCurrentLimitChanged((ObservableString) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the id an observable sends when its whole value changes, marks bit 0x1 and
     * returns true. Other ids change nothing.
     */
    private boolean onPeriodCheckedChanged(ObservableBoolean model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the new limit, marking bit 0x2.
     */
    private boolean onNewLimitChanged(ObservableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the current limit string, marking bit 0x4.
     */
    private boolean onCurrentLimitChanged(ObservableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it under the lock, so a change made while this pass runs sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentLimitValue1 = null;
        boolean periodCheckedGet = false;
        java.lang.String newLimitGet = null;
        CorporateCardChangeLimitViewModel cardChangeLimitViewModel = this.mCardChangeLimitViewModel;
        ObservableString newLimit = null;
        ObservableString currentLimitString = null;
        ObservableBoolean periodChecked = null;
        ThemeManager tm = this.mTm;
        ThemeColors themeColors = null;
        int cardColor = 0;
        int cardStrokeColor = 0;
        int shadowColor = 0;
        int secondaryTextColor = 0;
        int tertiaryTextColor = 0;
        int primaryTextColor = 0;
        int accentColor = 0;

        // Mask 0x29 means the period flag changed (0x1), the model was replaced (0x8) or a full
        // rebind is due (0x20). A null periodChecked drops the old listener on slot 0, and the
        // switch then binds false.
        if (((dirtyFlags & 0x29L) != 0)) {
            if (cardChangeLimitViewModel != null) {
                periodChecked = cardChangeLimitViewModel.getPeriodChecked();
            }
            updateRegistration(0, periodChecked);
            if (periodChecked != null) {
                periodCheckedGet = periodChecked.get();
            }
        }
        // Mask 0x2a covers a new limit change (0x2), a model change or a full rebind. With no
        // model, newLimitGet stays null.
        if (((dirtyFlags & 0x2aL) != 0)) {
            if (cardChangeLimitViewModel != null) {
                newLimit = cardChangeLimitViewModel.getNewLimit();
            }
            updateRegistration(1, newLimit);
            if (newLimit != null) {
                newLimitGet = newLimit.get();
            }
        }
        // Mask 0x2c covers a current limit string change (0x4), a model change or a full rebind.
        if (((dirtyFlags & 0x2cL) != 0)) {
            if (cardChangeLimitViewModel != null) {
                currentLimitString = cardChangeLimitViewModel.getCurrentLimitString();
            }
            updateRegistration(2, currentLimitString);
            if (currentLimitString != null) {
                currentLimitValue1 = currentLimitString.get();
            }
        }

        // Mask 0x30 covers a theme change (0x10) or a full rebind. For example, setTm alone leaves
        // 0x10, so this block and the color block run while the three view model blocks skip.
        // Without a theme manager or colors, every color stays 0, which is fully transparent.
        if ((dirtyFlags & 0x30L) != 0L) {
            if (tm != null) {
                themeColors = tm.getColors();
            }
            if (themeColors != null) {
                cardColor = themeColors.getCardColor();
                accentColor = themeColors.getAccentColor();
                cardStrokeColor = themeColors.getCardStrokeColor();
                primaryTextColor = themeColors.getPrimaryTextColor();
                shadowColor = themeColors.getShadowColor();
                secondaryTextColor = themeColors.getSecondaryTextColor();
                tertiaryTextColor = themeColors.getTertiaryTextColor();
            }
        }
        // Accent goes to buttons, progress and tints, and card and stroke colors go to the four
        // rounded panels. The shadow color goes to the four shadow layouts, and each label gets
        // the primary, secondary or tertiary text color.
        if (((dirtyFlags & 0x30) != 0)) {
            ViewBindingAdapters.bindButtonTintColor(this.confirmButton, accentColor);
            this.shadowContainer.setShadowColor(shadowColor);
            this.errorText.setTextColor(secondaryTextColor);
            this.amountInput.setTextColor(primaryTextColor);
            this.periodValueView.setTextColor(tertiaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.periodLayout, cardColor, cardStrokeColor);
            this.limitLabel.setTextColor(secondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.limitLayout, cardColor, cardStrokeColor);
            this.periodTitle.setTextColor(primaryTextColor);
            this.periodSwitch.setTextColor(primaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.newLimitLayout, cardColor, cardStrokeColor);
            this.newLimitValue.setTextColor(primaryTextColor);
            // The compound drawable tint needs a ColorStateList, so the accent int is wrapped
            // first.
            ViewBindingAdapters.bindCompoundDrawableTint(this.newLimitValue, Converters.convertColorToColorStateList(accentColor));
            ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.infoLayout, cardColor, cardStrokeColor);
            this.newLimitTitle.setTextColor(secondaryTextColor);
            this.tipTitle.setTextColor(tertiaryTextColor);
            this.tipView.setTextColor(tertiaryTextColor);
            this.currentLimitValue.setTextColor(tertiaryTextColor);
            this.shadowSecond.setShadowColor(shadowColor);
            this.shadowThird.setShadowColor(shadowColor);
            this.shadowFourth.setShadowColor(shadowColor);
            this.cancelButton.setTextColor(accentColor);
            this.titleView.setTextColor(primaryTextColor);
            this.titleView.setTint(Converters.convertColorToColorStateList(accentColor));
            this.labelFifth.setTextColor(primaryTextColor);
            this.labelSecond.setTextColor(primaryTextColor);
            this.labelThird.setTextColor(primaryTextColor);
            this.labelFirst.setTextColor(primaryTextColor);
            this.labelFourth.setTextColor(secondaryTextColor);
        }

        if (((dirtyFlags & 0x2aL) != 0)) {
            // This is the path by which the value written by onLimitTextChange returns to
            // amountInput.
            adapters.ViewBindingAdapters.setTextIfChanged(this.amountInput, newLimitGet);
        }
        // Only a full rebind installs the text watcher and click listener. Both read the view
        // model when the event happens, so a later model swap needs no reinstall.
        if (((dirtyFlags & 0x20L) != 0)) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, onLimitTextChange);
            this.shadowFourth.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0x29L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.periodSwitch, periodCheckedGet);
        }
        if (((dirtyFlags & 0x2cL) != 0)) {
            // labelFirst shows the current limit text. Without a model or string it receives null.
            TextViewBindingAdapter.setText(this.labelFirst, currentLimitValue1);
        }
    }

    /**
     * Replaces the mask with 0x20 rather than adding to it. Since every mask in executeBindings
     * includes 0x20, no pending work is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
