/*
 * Binds a new-deposit screen layout to a NewDepositViewModel and a ThemeManager, pushing
 * view-model state and theme colors into its views. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views whose inputs are marked. The three LiveData slots
 * (capitalize percents, progress, init progress) are registered again whenever the view model
 * changes or a full rebind is marked, so their later changes come back through onFieldChange.
 * Theme colors are reapplied when the theme manager changes or everything is invalidated.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindings.CheckedBindings;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.deposit_new.NewDepositViewModel;

public class NewDepositFragmentBinding extends NewDepositBinding {

    /**
     * There are no included layouts, so the view lookup relies only on the tags and the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. These slots, 36 to 44, follow the 0 to 35 used
     * by the other views, so mapBindings is asked for 45 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payment_content_layout, 36);
        sViewsWithIds.put(R.id.guideline, 37);
        sViewsWithIds.put(R.id.barrier, 38);
        sViewsWithIds.put(R.id.capitalizePercentsGroup, 39);
        sViewsWithIds.put(R.id.sumTextInputLayout, 40);
        sViewsWithIds.put(R.id.scRegularPayment, 41);
        sViewsWithIds.put(R.id.paymentSumTextInputLayout, 42);
        sViewsWithIds.put(R.id.btnCheckout, 43);
        sViewsWithIds.put(R.id.rateLabel, 44);
    }

    
    /**
     * Held here rather than passed to the superclass constructor; filled from slot 8 and given the
     * rounded stroked background in executeBindings.
     */
    private final ConstraintLayout containerLayout;

    /**
     * Filled from slot 4 and given the same rounded stroked background as containerLayout.
     */
    @Nullable
    private final LinearLayout linearLayout;
    /**
     * Filled from slot 25; the third container that gets the rounded stroked background.
     */
    @Nullable
    private final ConstraintLayout contentLayout2;
    /**
     * Filled from slot 2; it is hidden exactly when init progress is true, opposite to
     * contentLayout.
     */
    private final ScrollView scrollView;
    // 0x1 capitalizePercents, 0x2 progress, 0x4 initProgress, 0x8 view model, 0x10 theme manager, 0x20 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 45 view slots from the inflated root, then hands the array to the private
     * constructor.
     */
    public NewDepositFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, includes, sViewsWithIds));
    }

    /**
     * The 3 tells the superclass how many observed LiveData slots exist, indices 0 to 2 as used by
     * updateLiveDataRegistration and onFieldChange. Each array slot is cast to the view type at
     * the matching position of the superclass constructor.
     */
    private NewDepositFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ShadowLayout) bindings[3]
                , (HintContentView) bindings[6]
                , (Barrier) bindings[38]
                , (MaterialButton) bindings[43]
                , (AppCompatRadioButton) bindings[21]
                , (RadioGroup) bindings[39]
                , (AppCompatRadioButton) bindings[20]
                , (HintContentView) bindings[18]
                , (ConstraintLayout) bindings[0]
                , (TextInputEditText) bindings[29]
                , (TextInputEditText) bindings[23]
                , (Guideline) bindings[37]
                , (RelativeLayout) bindings[34]
                , (CardView) bindings[33]
                , (LinearLayout) bindings[36]
                , (HintContentView) bindings[30]
                , (HintContentView) bindings[31]
                , (HintContentView) bindings[32]
                , (CustomTextInputLayout) bindings[42]
                , (HintContentView) bindings[28]
                , (RelativeLayout) bindings[35]
                , (ShadowLayout) bindings[24]
                , (SwitchCompat) bindings[41]
                , (HintContentView) bindings[22]
                , (CustomTextInputLayout) bindings[40]
                , (ShadowLayout) bindings[7]
                , (TitleView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[9]
                , (android.widget.TextView) bindings[44]
                );
        // Clears the tag on each mapped view now that the view is held in a field.
        this.amountInput.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[8];
        this.containerLayout.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindings[25];
        this.contentLayout2.setTag(null);
        this.hintFirst.setTag(null);
        this.hintFourth.setTag(null);
        this.hintFifth.setTag(null);
        this.hintSeventh.setTag(null);
        this.hintSecond.setTag(null);
        this.hintSixth.setTag(null);
        this.hintThird.setTag(null);
        this.label1.setTag(null);
        this.label10.setTag(null);
        this.label11.setTag(null);
        this.label12.setTag(null);
        this.label13.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.linearLayout = (LinearLayout) bindings[4];
        this.linearLayout.setTag(null);
        this.nameInput.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.secondaryLayout.setTag(null);
        this.shadowBottom.setTag(null);
        this.shadowFooter.setTag(null);
        this.shadowTop.setTag(null);
        this.titleView.setTag(null);
        // Links the root to this binding. invalidateAll then replaces the all-ones start value
        // with the single full-rebind bit 0x20 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20. The full-rebind bit is part of every mask tested in
     * executeBindings (0x2f, 0x29, 0x2a, 0x28, 0x2c, 0x30 and 0x20), so any partial bits set
     * before are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, between a setter or LiveData change and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable by its BindingIds key to the typed setter. It returns false
     * for any other id, so callers can tell whether the value was taken. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewDepositViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which every view-model mask contains, so the capitalize, progress, max-length
     * and init-progress blocks all rerun and the LiveData slots are registered again. It then
     * notifies listeners of this binding's viewModel property and schedules a rebind. With null,
     * executeBindings falls back to false and 0 values.
     */
    @Override
    public void setViewModel(@Nullable NewDepositViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    /**
     * Stores the manager in itemState and sets bit 0x10. Only the theme mask 0x30 tests this bit,
     * so only the colors are reapplied.
     */
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.itemState = tm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Routes a change from observed slot 0, 1 or 2 to its handler; the numbers match the first
     * argument of updateLiveDataRegistration. Any other slot is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCapitalizePercents((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmInitProgress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the LiveData value itself changed. It sets 0x1, so only the radio buttons
     * are rebound, and returns true to request a rebind.
     */
    private boolean onChangeVmCapitalizePercents(LiveData<Boolean> VmCapitalizePercents, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2, which reruns only the secondaryLayout visibility block (mask 0x2a).
     */
    private boolean onChangeVmProgress(LiveData<Boolean> VmProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, which reruns only the contentLayout and scrollView visibility block (mask 0x2c).
     */
    private boolean onChangeVmInitProgress(LiveData<Boolean> VmInitProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each block below is gated by a mask that joins its own bit with 0x8 (view model replaced)
     * and 0x20 (full rebind). Example: if only capitalizePercents changed, dirtyFlags is 0x1. Then
     * 0x2f and 0x29 match, but 0x2a, 0x28, 0x2c and 0x30 do not, so only the two radio buttons are
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the bits in one locked step. A change that arrives while views are
        // being updated lands in a fresh set and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads both variables once, so the whole pass uses one pair even if a setter runs
        // meanwhile.
        NewDepositViewModel vm = viewModel;
        ThemeManager tm = itemState;
        ThemeColors themeColors = null;
        boolean vmCapitalizePercents;
        boolean notVmCapitalizePercents;
        int sumMaxLength;
        int contentLayoutVisibility;
        int secondaryLayoutVisibility;
        int scrollViewVisibility;

        // 0x2f covers every view-model input. When none is set, the else branch zeroes the locals,
        // and none of them is applied because their own masks fail too.
        if ((dirtyFlags & 0x2fL) != 0L) {

                if ((dirtyFlags & 0x29L) != 0L) {
                        LiveData<Boolean> capitalizePercents;
                        if (vm != null) {
                            capitalizePercents = vm.getCapitalizePercents();
                        } else {
                            capitalizePercents = null;
                        }
                        // Points slot 0 at the current LiveData, so a replaced view model stops
                        // feeding changes from the old one. A null LiveData leaves the slot
                        // unobserved.
                        updateLiveDataRegistration(0, capitalizePercents);
                        // safeUnbox turns a null LiveData or null value into false. With no view
                        // model, radioFirst ends up unchecked and radioSecond checked.
                        vmCapitalizePercents = ViewDataBinding.safeUnbox(capitalizePercents != null ? capitalizePercents.getValue() : null);
                        notVmCapitalizePercents = !vmCapitalizePercents;
                } else {
                        vmCapitalizePercents = false;
                        notVmCapitalizePercents = false;
                }
                // Progress is read again on 0x2 (its value changed), 0x8 or 0x20.
                long progressFlags = dirtyFlags & 0x2aL;
                if (progressFlags != 0L) {
                        LiveData<Boolean> progress;
                        if (vm != null) {
                            progress = vm.getProgress();
                        } else {
                            progress = null;
                        }
                        updateLiveDataRegistration(1, progress);
                        // True shows secondaryLayout; false or a missing value hides it with
                        // View.GONE.
                        boolean vmProgress = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
                    if (progressFlags != 0L) {
                        if (vmProgress) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // vm.progress ? View.VISIBLE : View.GONE
                        secondaryLayoutVisibility = vmProgress ? View.VISIBLE : View.GONE;
                } else {
                        // A placeholder only: with these bits clear, the 0x2a block at the end
                        // does not run, so this 0 is never applied.
                        secondaryLayoutVisibility = 0;
                }
                // Max length depends on the view model object, not on a LiveData. It is computed
                // again only on 0x8 or 0x20 and is 0 when there is no view model.
                if ((dirtyFlags & 0x28L) != 0L && vm != null) {
                        sumMaxLength = vm.sumMaxLengthWithCurrencyCode();
                } else {
                        sumMaxLength = 0;
                }
                // Init progress is read again on 0x4, 0x8 or 0x20.
                long initProgressFlags = dirtyFlags & 0x2cL;
                if (initProgressFlags != 0L) {
                        LiveData<Boolean> initProgress;
                        if (vm != null) {
                            initProgress = vm.getInitProgress();
                        } else {
                            initProgress = null;
                        }
                        updateLiveDataRegistration(2, initProgress);
                        // True shows contentLayout and hides scrollView; false or unset does the
                        // reverse, so exactly one of the two is visible.
                        boolean vmInitProgress = ViewDataBinding.safeUnbox(initProgress != null ? initProgress.getValue() : null);
                    if (initProgressFlags != 0L) {
                        if (vmInitProgress) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // vm.initProgress ? View.VISIBLE : View.GONE
                        contentLayoutVisibility = vmInitProgress ? View.VISIBLE : View.GONE;
                        // vm.initProgress ? View.GONE : View.VISIBLE
                        scrollViewVisibility = vmInitProgress ? View.GONE : View.VISIBLE;
                } else {
                        scrollViewVisibility = 0;
                        contentLayoutVisibility = 0;
                }
        } else {
                scrollViewVisibility = 0;
                vmCapitalizePercents = false;
                notVmCapitalizePercents = false;
                secondaryLayoutVisibility = 0;
                sumMaxLength = 0;
                contentLayoutVisibility = 0;
        }

        // Colors reload when the manager is replaced (0x10) or on a full rebind (0x20). With a
        // null manager or a null color set, every color stays 0, the fully transparent ARGB value,
        // and is still applied below.
        long themeFlags = dirtyFlags & 0x30L;
        int cardBackground = 0;
        int strokeColor = 0;
        int shadowColor = 0;
        int textColor = 0;
        int cardColor = 0;
        int hintColor = 0;
        int secondaryTextColor = 0;
        int tint = 0;
        if (themeFlags != 0L) {
                if (tm != null) {
                        themeColors = tm.getThemeColors();
                }
                if (themeColors != null) {
                        cardBackground = themeColors.getCardBackground();
                        tint = themeColors.getTint();
                        strokeColor = themeColors.getStrokeColor();
                        textColor = themeColors.getTextColor();
                        shadowColor = themeColors.getShadowColor();
                        cardColor = themeColors.getCardColor();
                        hintColor = themeColors.getHintColor();
                        secondaryTextColor = themeColors.getSecondaryTextColor();
                }
        }
        // textColor goes to inputs, radios, the hint views and the even labels 4 to 10 and label
        // 13. hintColor goes to labels 1, 2 and 12 and to the filled hint of the first and third
        // hint views. secondaryTextColor goes to labels 3, 5, 7, 9 and 11.
        if (themeFlags != 0L) {
                this.shadowTop.setShadowColor(shadowColor);
                this.hintFirst.setTextColor(textColor);
                HintContentView.setFilledHintTextColor(this.hintFirst, ColorUtils.colorStateList(hintColor));
                this.radioFirst.setTextColor(textColor);
                this.radioSecond.setTextColor(textColor);
                this.hintSecond.setTextColor(textColor);
                this.amountInput.setTextColor(textColor);
                this.nameInput.setTextColor(textColor);
                this.cardView.setCardBackgroundColor(cardColor);
                // The three containers share cardBackground with strokeColor as their border.
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentLayout2, cardBackground, strokeColor);
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.linearLayout, cardBackground, strokeColor);
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.containerLayout, cardBackground, strokeColor);
                this.hintFifth.setTextColor(textColor);
                this.hintSixth.setTextColor(textColor);
                this.hintSeventh.setTextColor(textColor);
                this.hintFourth.setTextColor(textColor);
                this.shadowFooter.setShadowColor(shadowColor);
                this.hintThird.setTextColor(textColor);
                HintContentView.setFilledHintTextColor(this.hintThird, ColorUtils.colorStateList(hintColor));
                this.shadowBottom.setShadowColor(shadowColor);
                this.titleView.setTextColor(textColor);
                this.titleView.setTint(ColorUtils.colorStateList(tint));
                this.label1.setTextColor(hintColor);
                this.label11.setTextColor(secondaryTextColor);
                this.label4.setTextColor(textColor);
                this.label3.setTextColor(secondaryTextColor);
                this.label10.setTextColor(textColor);
                this.label9.setTextColor(secondaryTextColor);
                this.label6.setTextColor(textColor);
                this.label5.setTextColor(secondaryTextColor);
                this.label8.setTextColor(textColor);
                this.label7.setTextColor(secondaryTextColor);
                this.label12.setTextColor(hintColor);
                this.label13.setTextColor(textColor);
                this.label2.setTextColor(hintColor);
        }
        // The drawable tints come from the fixed brownGrey resource, not from the theme. They are
        // set only on a full rebind and are left as they are when the theme manager changes.
        if ((dirtyFlags & 0x20L) != 0L) {
                HintContentView.setDrawableTint(this.hintFirst,
                        ColorUtils.colorStateList(ViewDataBinding.getColorFromResource(this.hintFirst, R.color.brownGrey)));
                HintContentView.setDrawableTint(this.hintSecond,
                        ColorUtils.colorStateList(ViewDataBinding.getColorFromResource(this.hintSecond, R.color.brownGrey)));
                HintContentView.setDrawableTint(this.hintFifth,
                        ColorUtils.colorStateList(ViewDataBinding.getColorFromResource(this.hintFifth, R.color.brownGrey)));
                HintContentView.setDrawableTint(this.hintSixth,
                        ColorUtils.colorStateList(ViewDataBinding.getColorFromResource(this.hintSixth, R.color.brownGrey)));
                HintContentView.setDrawableTint(this.hintSeventh,
                        ColorUtils.colorStateList(ViewDataBinding.getColorFromResource(this.hintSeventh, R.color.brownGrey)));
                HintContentView.setDrawableTint(this.hintFourth,
                        ColorUtils.colorStateList(ViewDataBinding.getColorFromResource(this.hintFourth, R.color.brownGrey)));
                HintContentView.setDrawableTint(this.hintThird,
                        ColorUtils.colorStateList(ViewDataBinding.getColorFromResource(this.hintThird, R.color.brownGrey)));
        }
        // Same mask that computed the two booleans, so their false defaults are never written by
        // mistake.
        if ((dirtyFlags & 0x29L) != 0L) {
                CheckedBindings.setChecked(this.radioFirst, vmCapitalizePercents);
                CheckedBindings.setChecked(this.radioSecond, notVmCapitalizePercents);
        }
        // Both inputs get the same limit from the view model.
        if ((dirtyFlags & 0x28L) != 0L) {
                TextBindingAdapters.setMaxLength(this.amountInput, sumMaxLength);
                TextBindingAdapters.setMaxLength(this.nameInput, sumMaxLength);
        }
        // Written together so the two views never show the same state.
        if ((dirtyFlags & 0x2cL) != 0L) {
                this.contentLayout.setVisibility(contentLayoutVisibility);
                this.scrollView.setVisibility(scrollViewVisibility);
        }
        // Applied only when the progress value, the view model or a full rebind is marked.
        if ((dirtyFlags & 0x2aL) != 0L) {
                this.secondaryLayout.setVisibility(secondaryLayoutVisibility);
        }
    }

}
