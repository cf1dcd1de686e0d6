/*
 * Themes three text lines inside a ConstraintLayout. titleText takes the primary text colour,
 * while subtitleText and amountText share the secondary text colour. The ThemeManager lives in the
 * inherited tm field. setTm raises dirty bit 0x1 and invalidateAll raises bit 0x2, each requesting
 * a rebind. executeBindings snapshots and clears the flags under the lock before applying the
 * colours when either bit is set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ThreeTextBinding2 extends PaymentViewModel2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings locates all four views by binding tag alone.
        sViewsWithIds = null;
    }

    public ThreeTextBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count for indexes 0 to 3. Slot 0 is the root, which is also passed on as
        // rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Every slot was found by tag, so all four tags are cleared, the root's included.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1 without loss, because both bits pass the same 0x3
            // test.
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
        // Other ids return false. A value that is not a ThemeManager throws ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setTm during the pass gets its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFColortextColor = 0;
        int modelFColorsecondaryTextColor = 0;
        ThemeManager model = this.tm;
        ThemeColors tmColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no theme or colours, all three texts get colour 0, which is fully
                // transparent as ARGB.
                if (model != null) {
                    tmColors = model.getColors();
                }


                if (tmColors != null) {
                    modelFColortextColor = tmColors.getTextColor();
                    modelFColorsecondaryTextColor = tmColors.getSecondaryTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(modelFColortextColor);
            this.subtitleText.setTextColor(modelFColorsecondaryTextColor);
            this.amountText.setTextColor(modelFColorsecondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
