/*
 * Applies colors from a ThemeManager to a card, its inner ConstraintLayout and two TextViews.
 * setTm stores the manager, sets a dirty bit and asks for a rebind. executeBindings later reads
 * the colors from tm.colors and paints all four views in one pass. mDirtyFlags holds bit 0x1 for
 * tm and 0x2 for a full invalidation, and after construction it is only read or written inside
 * synchronized(this). No observable fields are watched, so only setTm or invalidateAll causes a
 * repaint.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

public class CardBindingImpl extends TextPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds stays null because no view is located by id; every bound view is found through
     * its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array. Slot 0 is the CardView root, slot 1 is the
        // ConstraintLayout, and slots 2 and 3 are the TextViews passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to track, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.firstText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidateAll bit and schedules the first
        // pass, so colors are applied even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending tm bit is dropped. Bit 0x2 on its own
                // still passes the 0x3 test in executeBindings, so everything is repainted anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only tm is accepted here. Any other id changes nothing and returns false to tell the
        // caller the variable is unknown.
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that tm changed before the rebind runs.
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
            // Snapshot and clear under the lock. A setter running during this pass then sets fresh
            // bits that schedule the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tmJavaLangObjectNull = false;
        int tmColorsStrokeColor = 0;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsBackgroundColor = 0;
        int tmColorsHint = 0;
        theme.ThemeManager tm = mTm;
        boolean tmColorsJavaLangObjectNull = false;
        theme.ThemeColors tmColors = null;

        // 0x3 is tm (0x1) plus invalidateAll (0x2). If tm or tm.colors is null, all four colors
        // stay 0, which Android treats as fully transparent. For example, setTm(null) leaves both
        // texts and the card background transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                // read tm != null
                tmJavaLangObjectNull = (tm) != (null);
                if (tmJavaLangObjectNull) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                // read tm.colors != null
                tmColorsJavaLangObjectNull = (tmColors) != (null);
            if (tmColorsJavaLangObjectNull) {
                // read tm.colors.getStrokeColor()
                tmColorsStrokeColor = tmColors.getStrokeColor();
                // read tm.colors.getPrimaryTextColor()
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                // read tm.colors.getBackgroundColor()
                tmColorsBackgroundColor = tmColors.getBackgroundColor();
                // read tm.colors.getHint()
                tmColorsHint = tmColors.getHint();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // firstText takes the hint color and secondText the primary text color. The background
            // color goes to the card and, together with the stroke color, to the inner layout's
            // rounded background.
            this.firstText.setTextColor(tmColorsHint);
            this.mboundView0.setCardBackgroundColor(tmColorsBackgroundColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView1, tmColorsBackgroundColor, tmColorsStrokeColor);
            this.secondText.setTextColor(tmColorsPrimaryTextColor);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
