/*
 * Colors three TextViews in a ConstraintLayout root from the theme: the first two get the hint
 * color and the third the text color. setTm stores the theme and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the bits under the lock and, if either is set,
 * reads both colors and applies them.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class TripleTextBinding extends ConstraintTextsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    public TripleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the ConstraintLayout root and 1 to 3 the text views, all found by
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TripleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintRoot.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared and the root is tagged, so the first pass has every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Refresh bit; it alone satisfies the 0x3 mask below.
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
        // Only the theme id is handled; other ids return false.
        if (BindingIds.model == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.model = tm;
        synchronized(this) {
            // OR keeps a pending refresh; the lock guards the shared flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this snapshot, new setter calls wait for the next pass.
            mDirtyFlags = 0;
        }
        int modelColorsHintColor = 0;
        ThemeColors modelColors = null;
        ThemeManager model = this.model;
        int modelColorsTextColor = 0;

        // After setTm alone, 0x1 & 0x3 = 0x1, so both colors are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }

                // A null theme or null colors leaves both ints at 0, and they are still applied.
                if (modelColors != null) {
                    // read model.colors.textColor
                    modelColorsTextColor = modelColors.getTextColor();
                    // read model.colors.hintColor
                    modelColorsHintColor = modelColors.getHintColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The first two views share the hint color; the third takes the text color.
            this.firstText.setTextColor(modelColorsHintColor);
            this.secondText.setTextColor(modelColorsHintColor);
            this.thirdText.setTextColor(modelColorsTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
