/*
 * Binds a themed row of four views. Each pass reads colours from the ThemeManager in mTm, loads
 * the pen drawable, and pushes an icon tint and two text colours onto the views. setTm and
 * invalidateAll mark dirty bits under the instance lock and request a rebind. executeBindings
 * later takes and clears those bits in one step, and reapplies everything when either bit is set.
 * No observable fields are registered, so only those two calls ever schedule work.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import app.res.BindingIds;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

/**
 * Binding for a row with a pen icon and two texts; every view gets its color from tm and nothing
 * else is bound.
 */
public class VectorTextBindingImpl extends VectorTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: tm, bit 1: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No views are found by id; all four are reached through binding tags.
        sViewsWithIds = null;
    }

    public VectorTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a four-slot array from the binding tags. The
        // private constructor then hands those slots to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VectorTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields exist, which is why onFieldChange always returns
        // false. Slot 3 is the icon view, 1 the title, 0 the root layout and 2 the subtitle.
        super(bindingComponent, root, 0
                , (VectorCompatTextView) bindings[3]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // The tags used for mapping are cleared once the views are taken. setRootTag then links
        // the root back to this binding.
        this.vectorTextView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass. The initial -1 in mDirtyFlags is replaced here by the
        // full-rebind bit, so the unused high bits never matter.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setTm arriving mid-pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        ThemeColors colors = null;
        Drawable drawableObjIcPen = null;
        int colorIconTint = 0;
        int colorSecondaryText = 0;
        int colorPrimaryText = 0;

        // Bit 0 is tm and bit 1 a full rebind; either reloads colors and the icon.
        long dirtyFlags_2 = dirtyFlags & 3;
        if (dirtyFlags_2 != 0) {

                // A null tm or a null colors object leaves all three colours at 0, and those zeros
                // are still applied below. The drawable is loaded either way.
                if (tm != null) {
                    // read tm.getColors()
                    colors = tm.getColors();
                }

                if (colors != null) {
                    // read colors.getPrimaryText()
                    colorPrimaryText = colors.getPrimaryText();
                    // read colors.getSecondaryText()
                    colorSecondaryText = colors.getSecondaryText();
                    // read colors.getIconTint()
                    colorIconTint = colors.getIconTint();
                }

                // read @drawable/ic_pen
                drawableObjIcPen = AppCompatResources.getDrawable(this.vectorTextView.getContext(), R.drawable.ic_pen);
        }
        if ((dirtyFlags & 3) != 0) {
                // The drawable is reloaded from resources on every pass that reaches here, and is
                // handed with the icon colour to setLeftDrawableTint.
                ViewBindingAdapters.setLeftDrawableTint(this.vectorTextView, drawableObjIcPen, colorIconTint);
                // The title takes the secondary colour and the subtitle the primary one. For
                // example, with primary A and secondary B, titleText becomes B and subtitleText
                // becomes A.
                this.titleText.setTextColor(colorSecondaryText);
                this.subtitleText.setTextColor(colorPrimaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the full-rebind bit set by the constructor
        // before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit, which matches mask 3 and reapplies
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setTm(ThemeManager Tm) {
        // The field is written before the bit is set, so the pass that sees bit 0 reads this
        // manager.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the tm id is accepted. Any other id returns false and leaves the binding unchanged.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
