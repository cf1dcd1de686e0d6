/*
 * Binds the deposit refill layout's views to a RefillDepositViewModel and a ThemeManager using
 * dirty bits. Setters and LiveData callbacks OR bits into mDirtyFlags under a lock and schedule a
 * rebind. executeBindings later copies and clears those bits, reads only the sources whose masks
 * match, and pushes colors, input length limits and visibilities onto the views. The two progress
 * LiveData objects are observed through local field slots 0 and 1, and onFieldChange routes
 * changes back to their handlers. The constructor must end with invalidateAll so that the first
 * pass applies every binding.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.ui.deposit_refill.RefillDepositViewModel;
import com.google.android.material.textfield.CustomTextInputLayout;

/**
 * Binds the deposit refill layout. Theme colors come from tm; the view model supplies the two
 * progress overlays and the input length limit.
 */
public class FragmentDepositRefillBindingImpl
        extends FragmentDepositRefillBinding

{
    /**
     * The superclass has no field for these eight views, so they are kept here for executeBindings
     * to color. Each is cast from its slot in the constructor, and the cast type must match the
     * view at that slot.
     */
    @NonNull
    private final LinearLayout paymentContentContainer;
    @NonNull
    private final TextView paymentContentTitle;
    @NonNull
    private final ConstraintLayout amountLayout;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout regularPaymentLayout;
    @NonNull
    private final TextView regularPaymentTitle;
    @NonNull
    private final LinearLayout paymentAmountLayout;
    @NonNull
    private final TextView paymentAmountTitle;
    /**
     * Null because this layout has no included layouts for mapBindings to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 26 to 30 of the 31-slot array are found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to an index in the bindings array. The super call reads the
        // same indices, so btnSend at 30 becomes bindings[30], and changing a number here means
        // changing the index there too.
        sViewsWithIds.put(R.id.payment_content_layout, 26);
        sViewsWithIds.put(R.id.amountTextInputLayout, 27);
        sViewsWithIds.put(R.id.scRegularPayment, 28);
        sViewsWithIds.put(R.id.paymentAmountTextInputLayout, 29);
        sViewsWithIds.put(R.id.btnSend, 30);
    }

    // bit 0: refillProgress, bit 1: initProgress, bit 2: viewModel, bit 3: tm, bit 4: full rebind
    private long mDirtyFlags = -1L;


    /**
     * mapBindings walks the views under root once and fills a 31-entry array. The private
     * constructor then casts each entry to its view type.
     */
    public FragmentDepositRefillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Field id 0 means the LiveData value itself changed. Only that case marks bit 0x2 and returns
     * true to request a rebind; other ids are ignored.
     */
    private boolean onInitProgressChange(LiveData<Boolean> initProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for refill progress, which marks bit 0x1.
     */
    private boolean onRefillProgressChange(LiveData<Boolean> refillProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * @param bindings views of the layout, indexed by binding position
     * @param root     the view on which these bindings are applied
     * @see FragmentDepositRefillBinding#setTm(ThemeManager)
     * @see FragmentDepositRefillBinding#setViewModel(RefillDepositViewModel)
     * @see FragmentDepositRefillBinding#setVariable(int,Object)
     */
    private FragmentDepositRefillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 reserves local field slots 0 (refill progress) and 1 (init progress). These must
        // match the cases in onFieldChange and the first argument of each
        // updateLiveDataRegistration call.
        super(
                bindingComponent,
                root,
                2,
                (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[11],
                (com.google.android.material.textfield.CustomTextInputLayout) bindings[27],
                (com.google.android.material.button.MaterialButton) bindings[30],
                (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[7],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[10],
                (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[3],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[14],
                (com.google.android.material.textfield.TextInputEditText) bindings[20],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.RelativeLayout) bindings[24],
                (com.google.android.material.textfield.CustomTextInputLayout) bindings[29],
                (android.widget.LinearLayout) bindings[26],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[21],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[22],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[23],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[19],
                (android.widget.RelativeLayout) bindings[25],
                (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[15],
                (androidx.appcompat.widget.SwitchCompat) bindings[28],
                (ua.renlalix.cb.presentation.views.TitleView) bindings[1],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18]
        );

        // The tags were needed only to locate views during mapBindings, so they are cleared here
        // and do not stay on the views.
        this.shadowAmount.setTag(null);
        this.shadowCard.setTag(null);
        this.hintView.setTag(null);
        this.shadowAccount.setTag(null);
        this.accountHint.setTag(null);
        this.amountEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Each private view is taken from its slot and has its mapping tag cleared in the same way
        // as the superclass views.
        this.paymentContentContainer = (LinearLayout) bindings[12];
        this.paymentContentContainer.setTag(null);
        this.paymentContentTitle = (TextView) bindings[13];
        this.paymentContentTitle.setTag(null);
        this.amountLayout = (ConstraintLayout) bindings[16];
        this.amountLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.regularPaymentLayout = (LinearLayout) bindings[4];
        this.regularPaymentLayout.setTag(null);
        this.regularPaymentTitle = (TextView) bindings[5];
        this.regularPaymentTitle.setTag(null);
        this.paymentAmountLayout = (LinearLayout) bindings[8];
        this.paymentAmountLayout.setTag(null);
        this.paymentAmountTitle = (TextView) bindings[9];
        this.paymentAmountTitle.setTag(null);
        this.hintFee.setTag(null);
        this.hintLimit.setTag(null);
        this.hintTerm.setTag(null);
        this.hintRate.setTag(null);
        this.footerLayout.setTag(null);
        this.shadowSwitch.setTag(null);
        this.titleView.setTag(null);
        this.infoText.setTag(null);
        this.statusText.setTag(null);

        // Stores this binding as the root's tag so it can be looked up from the view later.
        setRootTag(root);

        // The first pass runs with only the full-rebind bit 0x10, and every mask in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all flags with 0x10. That bit alone reapplies the fixed brownGrey hint
            // tints as well as everything else.
            mDirtyFlags = 0x10L;
        }
        // Schedules a pass instead of running executeBindings inline, so several invalidations in
        // a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet. This binding has no included layouts to ask.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 28 is the viewModel variable id and 24 is tm. Unknown ids return false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((RefillDepositViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            // Returning false tells the caller that this layout does not declare the variable.
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable RefillDepositViewModel viewModel) {
        // Bit 0x4 is in the 0x15, 0x14 and 0x16 masks. A new view model therefore re-reads both
        // progress values and the length limit, but not the colors.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding hear about the new view model, and requestRebind then
        // schedules the pass that consumes bit 0x4.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // Colors are read only inside executeBindings and the manager itself is not observed. A
        // change inside the same ThemeManager therefore shows only after setTm or invalidateAll
        // runs again.
        this.tm = tm;
        synchronized (this) {
            // Bit 0x8 reaches only the 0x18 color block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onRefillProgressChange((LiveData<Boolean>) object, fieldId);
            case 1:
                return onInitProgressChange((LiveData<Boolean>) object, fieldId);
        }
        // Any other slot reports no change, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. Each value is written to views only in a block with
        // the same mask as the block that read it, so a source that was skipped never pushes its
        // default.
        LiveData<Boolean> viewModelRefillProgress = null;
        LiveData<Boolean> viewModelInitProgress = null;
        RefillDepositViewModel viewModel = this.viewModel;
        ThemeManager tm = this.tm;
        int viewModelSumMaxLengthWithCurrencyCode = 0;
        boolean viewModelRefillProgressBoolean = false;
        boolean viewModelInitProgressBoolean = false;
        int viewModelRefillProgressViewVisibility = 0;
        int viewModelInitProgressViewVisibility = 0;
        int viewModelInitProgressContentVisibility = 0;
        ThemeColors tmColors = null;
        int shadowColor = 0;
        int backgroundColor = 0;
        int strokeColor = 0;
        int accentColor = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;

        // Mask guide: 0x15 covers refill progress, view model or full rebind. 0x16 covers init
        // progress, view model or full. 0x14 covers view model or full. 0x18 covers theme or full.
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: a refill LiveData change sets 0x1. Then 0x1 & 0x17 and 0x1 & 0x15 are
            // nonzero, while 0x1 & 0x14 and 0x1 & 0x16 are zero. Only refill progress is re-read,
            // and only footerLayout is updated at the end.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRefillProgress()
                    viewModelRefillProgress = viewModel.getRefillProgress();
                }
                // This runs even when the LiveData is null. Registering null drops the observer
                // left on a previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelRefillProgress);

                // A null LiveData or a null value unboxes to false. The refill overlay stays GONE
                // until the value is true.
                viewModelRefillProgressBoolean = ViewDataBinding.safeUnbox(viewModelRefillProgress != null ? viewModelRefillProgress.getValue() : null);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelRefillProgressBoolean) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // VISIBLE for true and GONE otherwise. The value is applied to footerLayout in the
                // last block.
                viewModelRefillProgressViewVisibility = viewModelRefillProgressBoolean ? View.VISIBLE : View.GONE;
            }
            // With no view model the limit stays 0, and it is still applied to both inputs below.
            if ((dirtyFlags & 0x14L) != 0) {
                // Example: setViewModel sets 0x4, which matches this block and both progress
                // blocks. The returned length then goes to amountEdit and to noteEdit.
                if (viewModel != null) {
                    // read viewModel.sumMaxLengthWithCurrencyCode()
                    viewModelSumMaxLengthWithCurrencyCode = viewModel.sumMaxLengthWithCurrencyCode();
                }
            }
            // Example: an init progress change sets 0x2. It matches 0x17 and 0x16 but not 0x15 or
            // 0x14, so only headerLayout and scrollView visibility change.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInitProgress()
                    viewModelInitProgress = viewModel.getInitProgress();
                }
                // Slot 1 must stay in step with case 1 of onFieldChange; null again drops the
                // previous observer.
                updateLiveDataRegistration(1, viewModelInitProgress);

                viewModelInitProgressBoolean = ViewDataBinding.safeUnbox(viewModelInitProgress != null ? viewModelInitProgress.getValue() : null);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelInitProgressBoolean) {
                        dirtyFlags |= 0x40L | 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x20L | 0x200L;
                    }
                }
                // Init progress toggles two views in opposite ways. True shows initProgressLayout
                // and hides scrollView; false, or a null value, does the reverse.
                viewModelInitProgressViewVisibility = viewModelInitProgressBoolean ? View.VISIBLE : View.GONE;
                viewModelInitProgressContentVisibility = viewModelInitProgressBoolean ? View.GONE : View.VISIBLE;
            }
        }
        // Example: setTm alone gives 0x8. That misses 0x17, so no view model data is read, and
        // matches 0x18, so only colors are reloaded and applied.
        if ((dirtyFlags & 0x18L) != 0) {
            if (tm != null) {
                // read tm.getColors()
                tmColors = tm.getColors();
            }
            // Without a theme manager or its colors, every color stays 0 and is still applied
            // below.
            if (tmColors != null) {
                // Each color is read once here and reused for every view in the apply block below.
                backgroundColor = tmColors.getBackgroundColor();
                accentColor = tmColors.getAccentColor();
                strokeColor = tmColors.getStrokeColor();
                primaryTextColor = tmColors.getPrimaryTextColor();
                shadowColor = tmColors.getShadowColor();
                secondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // All themed views are repainted together in this block. Secondary text color goes to
            // the section titles, infoText and filled hints, and primary text color goes to the
            // inputs, the hint views, titleView and statusText.
            this.shadowAmount.setShadowColor(shadowColor);
            this.shadowCard.setShadowColor(shadowColor);
            this.hintView.setTextColor(primaryTextColor);
            // The hint view's text uses the primary color, while its filled-hint color is the
            // secondary color wrapped as a ColorStateList.
            HintContentView.setFilledHintTextColor(this.hintView, ColorUtils.toColorStateList(secondaryTextColor));
            this.shadowAccount.setShadowColor(shadowColor);
            this.accountHint.setTextColor(primaryTextColor);
            HintContentView.setFilledHintTextColor(this.accountHint, ColorUtils.toColorStateList(secondaryTextColor));
            this.amountEdit.setTextColor(primaryTextColor);
            this.noteEdit.setTextColor(primaryTextColor);
            // Each of the four section containers gets a rounded background from the theme's
            // background and stroke colors. With no colors, both arguments are 0.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.paymentContentContainer, backgroundColor, strokeColor);
            this.paymentContentTitle.setTextColor(secondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.amountLayout, backgroundColor, strokeColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.regularPaymentLayout, backgroundColor, strokeColor);
            this.regularPaymentTitle.setTextColor(secondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.paymentAmountLayout, backgroundColor, strokeColor);
            this.paymentAmountTitle.setTextColor(secondaryTextColor);
            this.hintFee.setTextColor(primaryTextColor);
            this.hintLimit.setTextColor(primaryTextColor);
            this.hintTerm.setTextColor(primaryTextColor);
            this.hintRate.setTextColor(primaryTextColor);
            this.shadowSwitch.setShadowColor(shadowColor);
            this.titleView.setTextColor(primaryTextColor);
            // The accent color is used only for the title tint, wrapped as a ColorStateList.
            this.titleView.setTint(ColorUtils.toColorStateList(accentColor));
            this.infoText.setTextColor(secondaryTextColor);
            this.statusText.setTextColor(primaryTextColor);
        }
        // These tints come from a color resource rather than the theme, so a theme change alone
        // does not reapply them; only a full rebind does.
        if ((dirtyFlags & 0x10L) != 0) {
            // The color resource is resolved against each view's own context before it is wrapped
            // for the drawable tint of that hint view.
            HintContentView.setDrawableTint(this.hintView, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintView, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.accountHint, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.accountHint, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.hintFee, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintFee, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.hintLimit, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintLimit, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.hintTerm, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintTerm, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.hintRate, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintRate, R.color.brownGrey)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The same limit caps both edit fields, so noteEdit gets the amount-with-currency
            // length as well.
            TextBindingAdapters.setMaxLength(this.amountEdit, viewModelSumMaxLengthWithCurrencyCode);
            TextBindingAdapters.setMaxLength(this.noteEdit, viewModelSumMaxLengthWithCurrencyCode);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Both views are set in one block from the same boolean, so after a pass one is always
            // VISIBLE and the other GONE.
            this.headerLayout.setVisibility(viewModelInitProgressViewVisibility);
            this.scrollView.setVisibility(viewModelInitProgressContentVisibility);
        }
        // This toggles only the refill overlay. scrollView visibility follows init progress alone.
        if ((dirtyFlags & 0x15L) != 0) {
            this.footerLayout.setVisibility(viewModelRefillProgressViewVisibility);
        }
    }
}
