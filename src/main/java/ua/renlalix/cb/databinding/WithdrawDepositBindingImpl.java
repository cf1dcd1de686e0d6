/*
 * Binds the deposit withdrawal form to a WithdrawDepositViewModel and a ThemeManager. setViewModel
 * and setTm store their argument and OR a dirty bit. The two progress LiveData objects are
 * observed through slots 0 and 1, and their emissions reach onFieldChange and add their own bits.
 * executeBindings snapshots the bits and reads only the values whose masks match. It re-registers
 * the observers when the view model or a progress value changed, then writes theme colours, the
 * amount length limit and three visibilities. Each setter ends with requestRebind, so the writes
 * happen in a later pass, never inside the setter.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;

/**
 * Data-binding class for the deposit withdrawal form. Dirty bits: 0x1 is the initProgress value,
 * 0x2 is the withdrawProgress value, 0x4 is the view model, 0x8 is the theme and 0x10 is a full
 * rebind. Bits 0x20 to 0x400 are set only on the local copy during executeBindings.
 */
public class WithdrawDepositBindingImpl extends WithdrawDepositBinding  {

    /**
     * No included layouts are bound in this form.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only slots 21 and 22 are pure ID lookups. Slots 0 to 20 carry binding expressions,
        // giving an array size of 23.
        viewsWithIds.put(R.id.amountTextInputLayout, 21);
        viewsWithIds.put(R.id.btnSend, 22);
    }
    // views
    private final LinearLayout errorBlock;
    /**
     * These views come from slots the base class does not take. The colour block in
     * executeBindings writes to each of them.
     */
    private final LinearLayout infoBlock;
    private final TextView infoText;
    private final LinearLayout hintBlock;
    private final TextView hintText;
    private final LinearLayout noteBlock;
    private final TextView noteText;
    private final ScrollView progressScroll;
    private final TextView errorText;

    /**
     * Starts as -1, but the constructor's invalidateAll overwrites it with 0x10 before any pass.
     * The unused high bits therefore never count.
     */
    private long dirtyFlags = -1;
    public WithdrawDepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 23 slots from the binding tags plus the two id lookups above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }
    private WithdrawDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the LiveData registration slots
        // 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2
            , (ShadowLayout) bindings[11]
            , (CustomTextInputLayout) bindings[21]
            , (MaterialButton) bindings[22]
            , (ShadowLayout) bindings[7]
            , (HintContentView) bindings[10]
            , (ShadowLayout) bindings[3]
            , (HintContentView) bindings[6]
            , (TextInputEditText) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[20]
            , (ShadowLayout) bindings[15]
            , (HintContentView) bindings[18]
            , (TitleView) bindings[1]
            );
        // Tags used for mapping are cleared once the views are taken. setRootTag then associates
        // the root with this binding.
        this.amountShadow.setTag(null);
        this.feeShadow.setTag(null);
        this.feeHint.setTag(null);
        this.accountShadow.setTag(null);
        this.accountHint.setTag(null);
        this.amountEdit.setTag(null);
        this.formLayout.setTag(null);
        this.cardLayout.setTag(null);
        // The private views are assigned from slots 12, 13, 16, 17, 2, 4, 5, 8 and 9, which the
        // super call above does not consume.
        this.errorBlock = (LinearLayout) bindings[12];
        this.errorBlock.setTag(null);
        this.errorText = (TextView) bindings[13];
        this.errorText.setTag(null);
        this.infoBlock = (LinearLayout) bindings[16];
        this.infoBlock.setTag(null);
        this.infoText = (TextView) bindings[17];
        this.infoText.setTag(null);
        this.progressScroll = (ScrollView) bindings[2];
        this.progressScroll.setTag(null);
        this.hintBlock = (LinearLayout) bindings[4];
        this.hintBlock.setTag(null);
        this.hintText = (TextView) bindings[5];
        this.hintText.setTag(null);
        this.noteBlock = (LinearLayout) bindings[8];
        this.noteBlock.setTag(null);
        this.noteText = (TextView) bindings[9];
        this.noteText.setTag(null);
        this.accountLayout.setTag(null);
        this.commissionShadow.setTag(null);
        this.commissionHint.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is a full rebind. It is included in every mask in executeBindings, and
                // on its own it also triggers the one-time brownGrey drawable tint.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left by a setter or a LiveData emission counts as pending, including the
        // constructor's 0x10 before the first pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false and change nothing. A matching id goes through the typed setter
        // so its dirty bit is set.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.deposit_withdraw.WithdrawDepositViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ua.renlalix.cb.ui.deposit_withdraw.WithdrawDepositViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 means a new view model. The 0x15 and 0x16 masks include it, so both LiveData
            // registrations are moved to the new instance's fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(theme.ThemeManager Tm) {
        // The manager is kept in mToolbarManager, which executeBindings reads as Tm. Bit 0x8 is
        // only in the 0x18 masks, so a theme change recolours views but leaves visibilities, the
        // length limit and the LiveData registrations untouched.
        this.mToolbarManager = Tm;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BindingIds.tm);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits. localFieldId is the slot passed to
        // updateLiveDataRegistration, so 0 is initProgress and 1 is withdrawProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInitProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWithdrawProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slots other than 0 and 1 are never registered, so they fall through to false and
        // schedule nothing.
        return false;
    }
    private boolean onChangeViewModelInitProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInitProgress, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true schedules a rebind
        // limited to that field's bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWithdrawProgress, int fieldId) {
        // Same rule as the init progress handler, marking bit 0x2 for the withdraw progress
        // LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. The extra bits ORed into the copy
        // later never reach the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults hold when a mask does not match or a source is null. Each visibility
        // local is written to a view only inside the same mask that computes it.
        java.lang.Boolean ViewModelInitProgressGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInitProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWithdrawProgress = null;
        boolean inProgress = false;
        // Both variables are read once after the snapshot, so a setter running during this pass
        // only affects the next one.
        theme.ThemeManager Tm = mToolbarManager;
        int ViewModelSumMaxLengthWithCurrencyCode = 0;
        theme.ThemeColors tmColors = null;
        java.lang.Boolean ViewModelWithdrawProgressGet = null;
        ua.renlalix.cb.ui.deposit_withdraw.WithdrawDepositViewModel ViewModel = mViewModel;
        int ViewModelWithdrawProgressViewModelWithdrawProgressGetViewVISIBLEViewGONE = 0;
        int ViewModelInitProgressViewModelInitProgressGetViewGONEViewVISIBLE = 0;
        int ViewModelInitProgressViewModelInitProgressGetViewVISIBLEViewGONE = 0;
        int tmPanelColor = 0;
        int tmAccentColor = 0;
        int tmPanelAccentColor = 0;
        int tmTextColor = 0;
        int tmShadowColor = 0;
        int tmSecondaryTextColor = 0;

        // 0x17 is the view-model, both LiveData bits and the full rebind. Theme-only changes (0x8)
        // skip this block entirely.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x14 is the view model or a full rebind. With a null view model the limit stays 0,
            // and that 0 is still applied below.
            if ((dirtyFlags & 0x14L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.sumMaxLengthWithCurrencyCode()
                    ViewModelSumMaxLengthWithCurrencyCode = ViewModel.sumMaxLengthWithCurrencyCode();
                }
            }
            // 0x15 covers the init progress emission, a view-model change and a full rebind. For
            // example, a null view model gives a null LiveData, a null value and safeUnbox false,
            // so cardLayout becomes GONE and progressScroll VISIBLE.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read ViewModel.getInitProgress()
                    ViewModelInitProgress = ViewModel != null ? ViewModel.getInitProgress() : null;
                    // Re-registering on each pass detaches the observer from the previous view
                    // model's LiveData, which a null argument also does. The pass then attaches
                    // the observer to the current one.
                    updateLiveDataRegistration(0, ViewModelInitProgress);


                    // read ViewModel.getInitProgress().getValue()
                    ViewModelInitProgressGet = ViewModelInitProgress != null ? ViewModelInitProgress.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getInitProgress().getValue())
                    inProgress = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelInitProgressGet);
                if((dirtyFlags & 0x15L) != 0) {
                    if(inProgress) {
                            // Bits 0x80 to 0x400 are set only on the local copy and are never
                            // tested, so they have no effect on what is applied below.
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // The two visibilities are opposites. With inProgress true, cardLayout is
                    // VISIBLE and progressScroll is GONE. With it false, the reverse holds.
                    ViewModelInitProgressViewModelInitProgressGetViewGONEViewVISIBLE = ((inProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    ViewModelInitProgressViewModelInitProgressGetViewVISIBLEViewGONE = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // inProgress is reused for the withdraw value. The init visibilities were already
            // derived from it above, so overwriting it here does not change them.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read ViewModel.getWithdrawProgress()
                    ViewModelWithdrawProgress = ViewModel != null ? ViewModel.getWithdrawProgress() : null;
                    // Slot 1 must stay in step with the case 1 branch in onFieldChange, or
                    // emissions would mark the wrong bit.
                    updateLiveDataRegistration(1, ViewModelWithdrawProgress);


                    // read ViewModel.getWithdrawProgress().getValue()
                    ViewModelWithdrawProgressGet = ViewModelWithdrawProgress != null ? ViewModelWithdrawProgress.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getWithdrawProgress().getValue())
                    inProgress = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelWithdrawProgressGet);
                if((dirtyFlags & 0x16L) != 0) {
                    if(inProgress) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // A null value unboxes to false, so accountLayout stays GONE until withdraw
                    // progress is true.
                    ViewModelWithdrawProgressViewModelWithdrawProgressGetViewVISIBLEViewGONE = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x18 is a theme change or a full rebind. A view-model or progress change alone leaves
        // every colour as it was.
        if ((dirtyFlags & 0x18L) != 0) {
            // If the ThemeManager or its colors is null, every color is 0. That 0 is still applied
            // to the shadows, text and panels in the next block.
            tmColors = Tm == null ? null : Tm.getColors();

            if (tmColors != null) {
                tmPanelColor = tmColors.getPanelColor();

                tmAccentColor = tmColors.getAccentColor();

                tmPanelAccentColor = tmColors.getPanelAccentColor();

                tmTextColor = tmColors.getTextColor();

                tmShadowColor = tmColors.getShadowColor();

                tmSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Shadows take the shadow colour and main texts the text colour. Hints take the
            // secondary text colour wrapped in a single-colour ColorStateList.
            this.amountShadow.setShadowColor(tmShadowColor);
            this.feeShadow.setShadowColor(tmShadowColor);
            this.feeHint.setTextColor(tmTextColor);
            HintContentView.setFilledHintTextColor(this.feeHint, Converters.convertColorToColorStateList(tmSecondaryTextColor));
            this.accountShadow.setShadowColor(tmShadowColor);
            this.accountHint.setTextColor(tmTextColor);
            HintContentView.setFilledHintTextColor(this.accountHint, Converters.convertColorToColorStateList(tmSecondaryTextColor));
            this.amountEdit.setTextColor(tmTextColor);
            // All four panels (error, info, hint and note) share the same panel and accent color
            // pair.
            ViewBindingAdapters.bindPanelColors(this.errorBlock, tmPanelColor, tmPanelAccentColor);
            this.errorText.setTextColor(tmSecondaryTextColor);
            ViewBindingAdapters.bindPanelColors(this.infoBlock, tmPanelColor, tmPanelAccentColor);
            this.infoText.setTextColor(tmSecondaryTextColor);
            ViewBindingAdapters.bindPanelColors(this.hintBlock, tmPanelColor, tmPanelAccentColor);
            this.hintText.setTextColor(tmSecondaryTextColor);
            ViewBindingAdapters.bindPanelColors(this.noteBlock, tmPanelColor, tmPanelAccentColor);
            this.noteText.setTextColor(tmSecondaryTextColor);
            this.commissionShadow.setShadowColor(tmShadowColor);
            this.commissionHint.setTextColor(tmTextColor);
            HintContentView.setFilledHintTextColor(this.commissionHint, Converters.convertColorToColorStateList(tmSecondaryTextColor));
            // The title text uses the text colour, while its tint uses the accent colour.
            this.titleView.setTextColor(tmTextColor);
            this.titleView.setTint(Converters.convertColorToColorStateList(tmAccentColor));
        }
        // Runs only on a full rebind, because these tints come from a fixed color resource and do
        // not depend on any variable.
        if ((dirtyFlags & 0x10L) != 0) {
            HintContentView.setDrawableTint(this.feeHint, Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.feeHint, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.accountHint, Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.accountHint, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.commissionHint, Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.commissionHint, R.color.brownGrey)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The length limit updates only on view-model or full rebinds. It is read once per
            // view model and not observed.
            TextViewBindingAdapter.setMaxLength(this.amountEdit, ViewModelSumMaxLengthWithCurrencyCode);
        }
        // For example, a pass with only 0x2 set matches 0x17 and 0x16 but not 0x14 or 0x15, so
        // only accountLayout's visibility is written.
        if ((dirtyFlags & 0x15L) != 0) {
            this.cardLayout.setVisibility(ViewModelInitProgressViewModelInitProgressGetViewVISIBLEViewGONE);
            this.progressScroll.setVisibility(ViewModelInitProgressViewModelInitProgressGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // accountLayout follows withdraw progress alone. The init progress value never reaches
            // it.
            this.accountLayout.setVisibility(ViewModelWithdrawProgressViewModelWithdrawProgressGetViewVISIBLEViewGONE);
        }
    }
}
