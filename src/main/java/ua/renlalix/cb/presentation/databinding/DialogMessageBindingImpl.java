/*
 * Wires the message dialog's root layout and four child views to the binding and colours the
 * header, message and cancel button from the ThemeManager. setTm and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and, when either
 * bit is set, reads ThemeColors and writes the three text colours in the same block.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Colours the message dialog from the theme: the header in the primary text colour, the message
 * in the secondary one and the cancel button in the accent colour.
 */
public class DialogMessageBindingImpl extends DialogMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the animation is looked up by id. mapBindings fills the root slot and the header,
        // message and cancel button slots from layout tags, which is why the constructor clears
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 0x1 is a tm change, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root in slot 0 and four child views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]);
        // The root LinearLayout is kept privately because the base class has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.header.setTag(null);
        this.message.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Returns true while any bit is set; bits are cleared only at the start of
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // Storing the theme before marking bit 0x1 means a pass that sees the bit reads the new
        // value.
        this.mTm = tm;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        ThemeColors tmColors = null;
        int primaryText = 0;
        int secondaryText = 0;
        int accent = 0;

        // Mask 0x3 covers both the tm bit and the full-rebind bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the colours are applied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                primaryText = tmColors.getPrimaryTextColor();
                secondaryText = tmColors.getSecondaryTextColor();
                accent = tmColors.getAccentColor();
            }
            // When tm or its colours are null, the three colours stay 0 and are still written to
            // the views.
            this.header.setTextColor(primaryText);
            this.message.setTextColor(secondaryText);
            this.cancelButton.setTextColor(accent);
        }
    }
}
