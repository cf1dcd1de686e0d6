/*
 * Colours a map screen's navigation chrome from a theme manager: the add FAB, the progress bar,
 * and the title's text and tint. Setting the manager marks bit 0x1 and requests a rebind, and the
 * constructor marks 0x2 so the first pass always runs. executeBindings takes and clears the bits
 * under lock, reads one ThemeColors and writes all four themed views.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class MapNavigationBinding extends MainNavigationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map container and bottom navigation are found by id in slots 4 and 5 and passed to the
     * superclass without theming.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.bottomNavigation, 5);
    }

    // 0x1: tm changed, 0x2: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots. Slot 0, the root ConstraintLayout, goes to the superclass as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.renlalix.cb.presentation.views.BottomNavigationWidget) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[3]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        // Clears the tags of the tagged views in slots 0 to 3.
        this.rootLayout.setTag(null);
        this.addFab.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so colours are applied once even if setTm
        // is never called.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setTm sets a bit for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleColor = 0;
        int progressColor = 0;
        theme.ThemeColors tmColors = null;
        int fabColor = 0;
        theme.ThemeManager tm = this.tm;
        int fabIconColor = 0;

        // Runs for 0x1, 0x2 or both. A null manager or null colours leave all four ints at 0, and
        // those zeros are still applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // The accent colour drives both the progress bar and the title tint below.
                    progressColor = tmColors.getAccentColor();
                    fabColor = tmColors.getFabColor();
                    fabIconColor = tmColors.getFabIconColor();
                    titleColor = tmColors.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindFabTint(this.addFab, fabColor);
            ViewBindingAdapters.bindFabColorFilter(this.addFab, fabIconColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, progressColor);
            this.titleView.setTextColor(titleColor);
            this.titleView.setTint(bindingadapters.ColorUtils.getTintColor(progressColor));
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 test, so overwriting a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the state untouched and return false.
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTm(theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
}
