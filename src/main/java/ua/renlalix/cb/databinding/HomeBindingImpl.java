/*
 * Colors the root RelativeLayout with the theme's root background. setTm stores the ThemeManager,
 * sets bit 0x2 and requests a rebind. executeBindings then reads tm.colors.getRootBackground() and
 * sets it on the root as a color drawable. A HomeViewModel can also be supplied, but it is only
 * stored: it sets no dirty bit and executeBindings never reads it. The FrameLayout and progress
 * view are found by id and passed to the superclass without being touched here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.home.HomeViewModel;

public class HomeBindingImpl extends HomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // frameLayout goes to slot 1 and progressView to slot 2 of the 3-slot bindings array. Slot
        // 0 holds the root, which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.progressView, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Only the root's tag is cleared, because the views in slots 1 and 2 were located by id.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit here is 0x4 and tm uses 0x2; bit 0x1 is not mapped.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The literal id 28 routes to setHomeModel and tm routes to setTm. Any other id returns
        // false.
        if (28 == variableId) {
            setHomeModel((HomeViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeModel(@Nullable HomeViewModel HomeModel) {
        // Stores the reference without setting a flag, notifying or requesting a rebind, so this
        // call on its own repaints nothing.
        this.mHomeModel = HomeModel;
    }
    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about tm before scheduling the pass.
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
            // Flags are copied and cleared atomically, so bits set during the pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tmJavaLangObjectNull = false;
        int tmColorsRootBackground = 0;
        theme.ThemeManager tm = mTm;
        boolean tmColorsJavaLangObjectNull = false;
        theme.ThemeColors tmColors = null;

        // 0x6 is tm (0x2) plus invalidateAll (0x4). With tm or its colors null, the color stays 0
        // and convertColorToDrawable gives a transparent drawable, so the root shows nothing
        // behind its children.
        if ((dirtyFlags & 0x6L) != 0) {



                // read tm != null
                tmJavaLangObjectNull = (tm) != (null);
                if (tmJavaLangObjectNull) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                // read tm.colors != null
                tmColorsJavaLangObjectNull = (tmColors) != (null);
            if (tmColorsJavaLangObjectNull) {
                // read tm.colors.getRootBackground()
                tmColorsRootBackground = tmColors.getRootBackground();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tmColorsRootBackground));
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): tm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
