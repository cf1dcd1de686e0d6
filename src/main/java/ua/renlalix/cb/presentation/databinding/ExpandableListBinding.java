/*
 * Binds the select-dialog layout whose root is a CardView, painting the card background with the
 * theme's primary color. It reuses the view fields of SelectDialogBinding, filled from an array of
 * five views. setTm raises bit 0x1 and invalidateAll sets 0x2, and executeBindings applies the
 * color when either bit is set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ExpandableListBinding extends SelectDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id; only the card at index 0 is located through its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.expand, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.emptyView, 3);
        sViewsWithIds.put(ViewIds.emptyText, 4);
    }

    private final CardView card;

    private long mDirtyFlags = -1L;

    public ExpandableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExpandableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The base-class field order differs from the array order: title takes index 4
                // (emptyText), container index 3 (emptyView), closeButton index 1 (expand) and
                // list index 2 (recyclerView).
                super(bindingComponent, root, 0, (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[2]
                );
        this.card = (CardView) bindings[0];
        // Only the card is found by tag, so only its tag is cleared.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Overwrites any earlier bits; 0x2 alone passes the 0x3 mask.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setTm(@Nullable ThemeManager Tm) {
        // Writes the tm field declared in SelectDialogBinding.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        ThemeColors tmColors = null;
        // Stays 0, a transparent color, when the theme or its colors are null.
        int TmFH = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                        if (tm != null) {
                            // read tm.getColors()
                tmColors = tm.getColors();
                        }

                        if (tmColors != null) {
                            TmFH = tmColors.primaryColor();
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The color goes through CardView's own background setter.
            this.card.setCardBackgroundColor(TmFH);
        }
    }
}
