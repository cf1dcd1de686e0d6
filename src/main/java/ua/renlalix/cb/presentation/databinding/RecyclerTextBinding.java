/*
 * Themes a titled list layout. The only bound value is the title's text colour, read from the
 * ThemeManager held in the inherited tm field. setTm raises dirty bit 0x1 and invalidateAll raises
 * bit 0x2, each requesting a rebind. executeBindings snapshots and clears the flags under the lock
 * and applies the colour when either bit is set. The RecyclerView is mapped by id and left
 * unthemed.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class RecyclerTextBinding extends BaseStatementsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recyclerView has no binding tag and is found by id in slot 2.
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public RecyclerTextBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count for indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tagged root and title are untagged; the RecyclerView came by id.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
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
        // The theme goes into tm rather than model, and executeBindings reads it from there.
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
        ThemeManager model = this.tm;
        ThemeColors tmColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no theme or colours, the title gets colour 0, which is fully transparent as
                // ARGB.
                if (model != null) {
                    tmColors = model.getColors();
                }


                if (tmColors != null) {
                    modelFColortextColor = tmColors.getTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.title.setTextColor(modelFColortextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
