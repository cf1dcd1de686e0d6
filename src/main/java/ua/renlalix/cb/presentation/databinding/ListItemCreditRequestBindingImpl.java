/*
 * Recolours the four text views of a list row from the ThemeManager in mTm. The constructor maps
 * the row's views into an array, assigns them and calls invalidateAll. setTm and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings reads and clears the bits under this
 * object's lock before setting text colours. Bit 0x1 marks a theme change and bit 0x2 a full
 * refresh.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemCreditRequestBindingImpl extends ListItemCreditRequestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * guideline_end and status_color take slots 5 and 6 by id, after the root and four tagged text
     * views in slots 0 to 4, so mapBindings is sized 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline_end, 5);
        sViewsWithIds.put(ViewIds.status_color, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemCreditRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemCreditRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: name 1, numberDate 2, amount 3, status 4, guidelineEnd 5, statusColor 6.
        // name, numberDate and status are all TextView, so a swapped index compiles and misassigns
        // a field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // The tagged views have their tags cleared; guidelineEnd and statusColor were found by id
        // and keep theirs.
        this.amount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.numberDate.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class names the flag field mDirtyFlags; assigning 0x2 drops a pending 0x1
                // but still passes the 0x3 mask.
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
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Adding 0x1 guarantees the next executeBindings passes its mask even if no full
            // refresh is pending.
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
        // Copying and zeroing under the lock means a setTm during the colour pass leaves a bit for
        // one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors colors = null;
        ThemeManager tm = mTm;
        int textColor = 0;
        int secondaryTextColor = 0;

        // Example: flags 0x3 after setTm give 0x3 & 0x3 nonzero, so the colours are read. A null
        // mTm or null colours leave both at 0, fully transparent as an ARGB int.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    colors = tm.getColors();
                }

                if (colors != null) {
                    // read tm.getColors().getTextColor()
                    textColor = colors.getTextColor();
                    // read tm.getColors().getSecondaryTextColor()
                    secondaryTextColor = colors.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // amount, name and numberDate take the main text colour and status the secondary one;
            // statusColor and guidelineEnd are never touched here.
            this.amount.setTextColor(textColor);
            this.name.setTextColor(textColor);
            this.numberDate.setTextColor(textColor);
            this.status.setTextColor(secondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
