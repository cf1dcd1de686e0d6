/*
 * Applies a theme manager's card and primary text colours to a container holding three text views.
 * No views are looked up by id, because all four are tagged in the layout. setTm sets dirty bit
 * 0x1 and the constructor sets 0x2. executeBindings consumes the bits and recolours every view in
 * one pass.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class TextPairBinding2 extends SimpleTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is located by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The two inner text views are held only here and are not passed to the superclass
     * constructor.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    // 0x1: tm changed, 0x2: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TextPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 and 2 are the private text views, and 3 is the
        // superclass textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass applies colours even if setTm is never called.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTm during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cardColor = 0;
        int textColor = 0;
        theme.ThemeManager tm = this.tm;
        theme.ThemeColors tmColors = null;

        // With no manager or no colours, cardColor and textColor stay 0 and are still written
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    textColor = tmColors.getPrimaryTextColor();
                    cardColor = tmColors.getCardColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.container, cardColor, 0);
            // All three text views share the primary text colour.
            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.textView.setTextColor(textColor);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false, and a value of the wrong type fails the cast with
        // ClassCastException.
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
