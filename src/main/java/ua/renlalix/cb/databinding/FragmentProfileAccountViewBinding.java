/*
 * Binds the profile account screen to a ProfileAccountViewModel and a ThemeManager. It maps twelve
 * view slots from the inflated root and records each input change as a bit in mDirtyFlags.
 * executeBindings then reapplies only the affected views. A new tm recolours the three buttons,
 * both inputs and the title, while a new view model or a change in its progress LiveData shows or
 * hides the progress overlay. Setters and the LiveData callback only set bits and request a
 * rebind, so views change later, when executeBindings snapshots and clears the mask under the same
 * lock.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import com.google.android.material.textfield.CustomTextInputLayout;

public class FragmentProfileAccountViewBinding extends ProfileAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array, so
     * mapBindings puts scrollView, both text input layouts and buttonsLayout at indexes 8 to 11,
     * where the constructor casts them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.oldPasswordTextInputLayout, 9);
        sViewsWithIds.put(R.id.newPasswordTextInputLayout, 10);
        sViewsWithIds.put(R.id.buttonsLayout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;
    /**
     * Overlay whose visibility follows the view model's progress value; it is set only in
     * executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout progressLayout;
    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 12-slot array, indexes 0 to 11, with the tagged views
     * and the id-only views listed above; the private constructor unpacks it by index.
     */
    public FragmentProfileAccountViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProfileAccountViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, slot 0, which
        // executeBindings fills with the progress LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[10]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.clearButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[7];
        this.progressLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies theme colours and overlay visibility
        // even while both variables are still null.
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 for a progress LiveData change, 0x2 for a new view model, 0x4 for a new
     * theme manager and 0x8 for full invalidation; 0x8 alone is enough because both masks in
     * executeBindings, 0xc and 0xb, contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, so the binding reports pending work from creation until the
        // first executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than viewModel or tm, so the caller learns the variable was
     * not taken; a known id with an object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.profile_account.ProfileAccountViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ua.renlalix.cb.ui.profile_account.ProfileAccountViewModel ViewModel) {
        // Stored before bit 0x2 is set so the next pass reads the new instance and moves the
        // LiveData registration to its progress.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // The theme manager is kept in mModel; bit 0x4 triggers only the colour branch, not the
        // progress branch.
        this.mModel = tm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progress LiveData registered in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and returning true tells the base class the change needs a
        // rebind.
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        boolean viewModelProgressGetValue = false;
        ua.renlalix.cb.ui.profile_account.ProfileAccountViewModel viewModel = this.mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE = 0;
        ThemeManager model = this.mModel;
        android.content.res.ColorStateList modelColorsButtonTintList = null;
        int modelColorsTintColor = 0;
        android.content.res.ColorStateList modelColorsTextTintList = null;
        int modelColorsTextColor = 0;
        ThemeColors modelColors = null;

        // Colours are read only when tm changed or everything is invalid; a null manager or null
        // colors leaves the tint lists null and the ints at 0.
        if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }

                if (modelColors != null) {
                    // read model.colors.buttonTintList
                    modelColorsButtonTintList = modelColors.getButtonTintList();
                    // read model.colors.tintColor
                    modelColorsTintColor = modelColors.getTintColor();
                    // read model.colors.textColor
                    modelColorsTextColor = modelColors.getTextColor();
                    // read model.colors.textTintList
                    modelColorsTextTintList = modelColors.getTextTintList();
                }
        }
        // For example, after setViewModel the flags are 0x2, and 0x2 & 0xb = 0x2, so this branch
        // runs; a theme change alone gives 0x4 & 0xb = 0, so the LiveData registration is left
        // alone.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Runs even when viewModelProgress is null, so the observer leaves any earlier
                // view model's LiveData; later value changes come back through onFieldChange slot
                // 0.
                updateLiveDataRegistration(0, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = ViewDataBinding.safeUnbox(viewModelProgress.getValue());
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelProgressGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewModel.progress.getValue() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE = ((viewModelProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0xc mask as the read above, so these setters only receive values computed
        // in this pass; with no theme manager the text colour becomes 0 and the tint lists are
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintList(this.confirmButton, modelColorsButtonTintList);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTextColor(this.confirmButton, modelColorsTextTintList);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintList(this.cancelButton, modelColorsButtonTintList);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTextColor(this.cancelButton, modelColorsTextTintList);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintList(this.clearButton, modelColorsButtonTintList);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTextColor(this.clearButton, modelColorsTextTintList);
            this.firstInput.setTextColor(modelColorsTextColor);
            this.secondInput.setTextColor(modelColorsTextColor);
            // The title takes a single tint colour, turned into a state list by ColorUtils.
            this.titleView.setTint(ColorUtils.toTintStateList(modelColorsTintColor));
        }
        // A progress value of true gives VISIBLE; false or null gives GONE.
        if ((dirtyFlags & 0xbL) != 0) {
            this.progressLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE);
        }
    }
}
