/*
 * Binds the new-account profile form to a view model and a ThemeManager. The view model's progress
 * LiveData shows or hides the overlay layout, and the theme colors tint the submit button, edit
 * texts and title. Setters and the LiveData callback each OR a bit into mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears those flags, then runs only
 * the blocks whose masks match. The progress LiveData is observed through local field slot 0 and
 * is re-registered whenever the progress, view model or full-rebind bit is set.
 */
package ua.renlalix.cb.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.profile_account_new.ProfileAccountNewViewModel;

/**
 * Binding for the new-account profile form; the progress overlay follows the view model's progress
 * LiveData and the form colors follow tm.
 */
public class ProfileAccountNewBindingImpl extends ProfileAccountNewBinding {

    /**
     * There are no included layouts. The id table maps three views that have no binding
     * expressions to slots 6 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0 and the overlay from slot 5. The overlay's visibility follows progress.
     */
    private final ConstraintLayout mboundView0;
    private final RelativeLayout mboundView5;
    // bit 0: progress, bit 1: view model, bit 2: tm, bit 3: full rebind; bits 4-5 record the progress branch
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.loginTextInputLayout, 7);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 8);
    }

    public ProfileAccountNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8, and 8 is the largest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileAccountNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up reserves one local field slot, used by the progress LiveData registered
        // under id 0.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[4]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (CustomTextInputLayout) bindings[7]
                , (CustomTextInputLayout) bindings[8]
                , (ScrollView) bindings[6]
                , (TitleView) bindings[1]
        );
        // Layout binding tags are cleared on each bound view once it has been captured.
        this.submitButton.setTag(null);
        this.nameEditText.setTag(null);
        this.phoneEditText.setTag(null);
        // The root and the overlay are not passed to the base constructor, so they are cast and
        // stored here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last, after all view fields are assigned, since the requested pass writes to
        // mboundView5 and the themed views.
        invalidateAll();
    }

    /**
     * Only fieldId 0 (the value itself changing) counts; any other field id is ignored and no
     * rebind is requested.
     */
    private boolean onChangeVmProgress(LiveData<Boolean> viewModelProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0 lies only in mask 11. For example, flags 1 give 1 & 11 = 1 and 1 & 12 = 0,
                // so only the overlay visibility is recomputed and the colors are left alone.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(ProfileAccountNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 also falls only in mask 11, so a new view model re-reads and re-registers
            // progress but does not recolor the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelProgress = null;
        boolean viewModelProgressGet = false;
        // The view model and theme are copied to locals once, so the whole pass uses the same
        // references.
        ProfileAccountNewViewModel viewModel = mViewModel;
        int colorPrimary = 0;
        ThemeManager tm = mTm;
        ThemeColors colors = null;
        int progressVisibility = 0;
        ColorStateList dialogColors = null;
        ColorStateList dialogTextColors = null;
        int colorPrimaryText = 0;

        // Mask 11 is progress (bit 0), view model (bit 1) or full rebind (bit 3); tm alone does
        // not touch progress.
        long dirtyFlags_2 = dirtyFlags & 11;
        if (dirtyFlags_2 != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgress()
                    viewModelProgress = viewModel.getProgress();
                }
                // Re-registers on each pass so a new view model's LiveData replaces the old one's
                // observer; a null LiveData removes it.
                updateLiveDataRegistration(0, viewModelProgress);

                // A missing view model, LiveData or value unboxes to false, so the overlay is
                // hidden by default.
                viewModelProgressGet = ViewDataBinding.safeUnbox((viewModelProgress != null) ? viewModelProgress.getValue() : null);
            // Bits 4-5 record the branch in the local copy only; nothing reads them afterwards.
            if (dirtyFlags_2 != 0) {
                if (viewModelProgressGet) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

                // True shows the overlay and false sets it to GONE. For example, a LiveData
                // holding null unboxes to false and hides the overlay.
                progressVisibility = ViewDataBinding.safeUnbox(viewModelProgressGet) ? View.VISIBLE : View.GONE;
        }
        // Mask 12 is tm (bit 2) or full rebind (bit 3); progress changes do not recompute colors.
        if ((dirtyFlags & 12) != 0) {

                // With no tm or no colors, the tint lists stay null and the ints stay 0, and these
                // values are still pushed to the views below.
                if (tm != null) {
                    // read tm.getColors()
                    colors = tm.getColors();
                }

                if (colors != null) {
                    // read colors.getDialogColors()
                    dialogColors = colors.getDialogColors();
                    // read colors.getPrimary()
                    colorPrimary = colors.getPrimary();
                    // read colors.getPrimaryText()
                    colorPrimaryText = colors.getPrimaryText();
                    // read colors.getDialogTextColors()
                    dialogTextColors = colors.getDialogTextColors();
                }
        }
        if ((dirtyFlags & 12) != 0) {
                ViewBindingAdapters.bindButtonTintList(this.submitButton, dialogColors);
                ViewBindingAdapters.bindTextColor(this.submitButton, dialogTextColors);
                this.nameEditText.setTextColor(colorPrimaryText);
                this.phoneEditText.setTextColor(colorPrimaryText);
                // The title tint is the primary color wrapped as a color state list.
                this.titleView.setTint(ColorUtils.toColorStateList(colorPrimary));
        }
        // Mask 11 matches the block that computed progressVisibility, so the overlay is never set
        // from an unfilled default of 0 (VISIBLE).
        if ((dirtyFlags & 11) != 0) {
                this.mboundView5.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before invalidateAll
            // replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in both masks, so a full rebind refreshes colors and the progress
                // overlay.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; other slots return false and cause no rebind.
        switch (localFieldId) {
            // The cast is unchecked: slot 0 is registered only with the progress LiveData, in
            // executeBindings.
            case 0 :
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setTm(ThemeManager Tm) {
        // Bit 2 lies only in mask 12, so a theme change recolors the views without re-reading
        // progress.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ProfileAccountNewViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            // Ids other than the view model and tm return false, telling the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

}
