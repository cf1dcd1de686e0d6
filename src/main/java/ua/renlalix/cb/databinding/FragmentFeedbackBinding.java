/*
 * Tints the feedback screen's title with the theme manager's accent color. setTm stores the
 * manager, sets bit 0 and requests a rebind. executeBindings copies and clears the flags under the
 * lock and, when bit 0 or the full-rebind bit 1 is set, converts the accent color to a
 * ColorStateList for the title. The root and the recycler view are only passed to the base class.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

public class FragmentFeedbackBinding extends FeedbackFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only recyclerView is mapped by id, to slot 2; slots 0 and 1 are the root and the title,
        // found by their tags.
        sViewsWithIds.put(ua.renlalix.cb.R.id.recyclerView, 2);
    }

    // bit 0: tm, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this, so the title gets a tint before any variable arrives,
            // using color 0 if no tm is set by then.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so changes never arrive this way.
        return false;
    }


    @Override
    public void setTm(theme.ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            // Bit 0 lies in mask 0x3, so each new tm, including null, reapplies the title tint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // tm
        theme.ThemeManager tm = this.tm;
        // tm.getColors().getAccentColor()
        int tmAccentColor = 0;
        // tm.getColors()
        theme.ThemeColors tmColors = null;

        // Example: a null tm leaves tmColors null, so the title is tinted with color 0, which is
        // fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmAccentColor));
        }
    }
}
