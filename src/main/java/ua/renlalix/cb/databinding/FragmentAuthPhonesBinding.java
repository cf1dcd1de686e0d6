/*
 * Binds the auth phones screen's views to two variables: a view model, whose progress LiveData
 * drives the visibility of the content layout, and a theme manager, whose colors tint the title
 * and the empty text. Setters record which input changed as a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs are dirty. Progress updates reach onFieldChange only after a bind has
 * registered the view model's LiveData at local id 0, so the view model must be set and bound
 * first.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

public class FragmentAuthPhonesBinding extends AuthPhonesFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 4 to 6 of the array
     * built by mapBindings; slots 0 to 3 hold the bound views found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ua.renlalix.cb.R.id.ivSplashLogo, 4);
        sViewsWithIds.put(ua.renlalix.cb.R.id.recycler_view, 5);
        sViewsWithIds.put(ua.renlalix.cb.R.id.confirmButton, 6);
    }

    // bit 0: viewModel.progress, bit 1: viewModel, bit 2: tm, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public FragmentAuthPhonesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of size 7 covers every index from 0 to 6 that the private constructor reads; no
        // included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAuthPhonesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots this binding tracks, matching local id 0, which
        // onFieldChange uses for the progress LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views are now held in fields, so the tags by which mapBindings found them are
        // cleared.
        this.contentLayout.setTag(null);
        this.emptyText.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the full-rebind bit and schedules the
        // first bind, so every view gets a value even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 3 alone lies in both 0xb and 0xc, so the next
            // bind recomputes every group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Returns false for ids other than viewModel and tm, so the caller can tell the variable is
     * unknown to this layout; a value of the wrong type for a known id fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.auth.phones.AuthPhonesViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the progress LiveData registered in executeBindings; returning
                // true lets the base class request a rebind.
                return onChangeVmProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmProgress, int fieldId) {
        // Only field id 0 sets the progress bit; any other id is ignored and yields false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ua.renlalix.cb.ui.auth.phones.AuthPhonesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the property changed, and the rebind request later
        // applies bit 1 through mask 0xb.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(theme.ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // bind sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.progress
        androidx.lifecycle.LiveData<java.lang.Boolean> vmProgress = null;
        // viewModel.progress.getValue()
        java.lang.Boolean vmProgressGetValue = null;
        // tm
        theme.ThemeManager tm = this.tm;
        // viewModel
        ua.renlalix.cb.ui.auth.phones.AuthPhonesViewModel viewModel = this.viewModel;
        // tm.getColors()
        theme.ThemeColors tmColors = null;
        // viewModel.progress.getValue() ? View.VISIBLE : View.GONE
        int viewModelProgressViewVISIBLEViewGONE = 0;
        // tm.getColors().getAccentColor()
        int tmAccentColor = 0;
        // tm.getColors().getTextColor()
        int tmTextColor = 0;

        // Mask 0xb covers bits 0, 1 and 3, so a progress change, a new view model or a full rebind
        // recomputes visibility.
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.progress
            vmProgress = (viewModel != null) ? viewModel.getProgress() : null;
            // Moves the observer at local id 0 to the current LiveData and replaces any earlier
            // registration. With a null view model, a null LiveData or a null value, safeUnbox
            // yields false and the content is GONE; a value of true makes it VISIBLE.
            updateLiveDataRegistration(0, vmProgress);

            // read viewModel.progress.getValue()
            vmProgressGetValue = vmProgress != null ? vmProgress.getValue() : null;


            // read viewModel.progress.getValue() ? View.VISIBLE : View.GONE
            viewModelProgressViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmProgressGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc covers bits 2 and 3. When tm or its colors are null, both colors stay 0, which
        // as an ARGB int is fully transparent, and that 0 is still written.
        if ((dirtyFlags & 0xcL) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                    // read tm.getColors().getTextColor()
                    tmTextColor = tmColors.getTextColor();
                }
        }
        // Views are written only after every value is computed, and each write group is guarded by
        // the same mask as its computation.
        if ((dirtyFlags & 0xbL) != 0) {

            this.contentLayout.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.emptyText.setTextColor(tmTextColor);
            // The accent color is wrapped in a single-color ColorStateList because setTint takes a
            // state list.
            this.titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmAccentColor));
            this.titleView.setTextColor(tmTextColor);
        }
    }
}
