/*
 * Holds the views of a guide-tour spotlight layout in a binding whose only variable is a theme
 * manager. No view takes a value from an expression: executeBindings only clears the pending bits,
 * onFieldChange reports no change for every field, and setTm stores the manager without setting a
 * bit or requesting a rebind. The views reach the base binding through the constructor, so the
 * rest of the program works with them directly.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.DotView;
import ua.renlalix.cb.ui.guide_tour.SpotlightBlurView;

public class GuideTourSpotlightBindingImpl extends GuideTargetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id into slots 1 to 6. Slot 0 is the tagged root, the blur view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 1);
        sViewsWithIds.put(R.id.tvHeader, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.next_target, 4);
        sViewsWithIds.put(R.id.prev_target, 5);
        sViewsWithIds.put(R.id.dot_view, 6);
    }
    // list of invalidations
    private long dirtyFlags = -1L;

    public GuideTourSpotlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuideTourSpotlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (SpotlightBlurView) bindings[0]
            , (AppCompatImageButton) bindings[3]
            , (DotView) bindings[6]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[2]
            );
        this.blurView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used, and hasPendingBindings reports true until
                // executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tm variable is accepted; any other id returns false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
