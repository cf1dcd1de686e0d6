/*
 * Colors a small card of three text views and its root layout from a theme.ThemeManager. setTm
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears both under the
 * object lock, and either bit repaints all four views. No LiveData is observed, so onFieldChange
 * always returns false.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res.BindingIds;

public class TextBlockBinding extends AccountInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // All four views are bound, so none is looked up by id.
        sViewsWithIds = null;
    }

    public TextBlockBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextBlockBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 goes to the base class, which exposes it as
        // rootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the only mask, 0x3, includes it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tm variable is accepted; any other id returns false.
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
        int tmSecondaryTextColor = 0;
        theme.ThemeManager tm = this.mTm;
        int tmCardBackgroundColor = 0;
        theme.ThemeColors tmColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tm or null colors leave both colors at 0, and they are still applied, so
                // the card gets a background color of 0.
                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }

                if (tmColors != null) {
                    // read tm.getColors().getCardBackgroundColor()
                    tmCardBackgroundColor = tmColors.getCardBackgroundColor();
                    // read tm.getColors().getSecondaryTextColor()
                    tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title and both text views share the secondary text color.
            this.titleText.setTextColor(tmSecondaryTextColor);
            // The card color is wrapped by Converters.convertColorToDrawable and set on the root
            // through ViewBindingAdapter.setBackground, not set as a color directly.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(tmCardBackgroundColor));
            this.textView1.setTextColor(tmSecondaryTextColor);
            this.textView2.setTextColor(tmSecondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
