/*
 * Applies a ThemeManager's colors to a dialog layout. Calling setTm (directly or through
 * setVariable) stores the manager, sets a dirty bit and requests a rebind. executeBindings later
 * reads the colors and gives the confirm button its tint list, the container its top-rounded
 * background, and the message its secondary text color. The dirty bits in mDirtyFlags are read and
 * written only while holding the binding's own lock: 0x1 means tm changed and 0x2 means everything
 * is invalid. The constructor ends with invalidateAll, so the first pass applies every color even
 * before any tm is set.
 */
package ua.renlalix.cb.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ActionButtonBinding extends DialogP24AuthConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that take part in no expression to their slots in the array that
     * mapBindings fills; slots 4 and 5 are then handed to the superclass as the logo and progress
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout containerLayout;

    /**
     * No observable fields are registered, so a field change never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_logo_p24, 4);
        sViewsWithIds.put(R.id.progressView, 5);
    }

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slots 0 to 3 come from the layout's bound views,
        // and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (MaterialButton) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            );
        // Each view found by mapBindings has its tag reset to null once it has been picked up.
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.message.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone passes executeBindings' 0x3 mask and
                // so refreshes every color.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than tm returns false, telling the caller that this binding has no such
        // variable.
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
        // The field is stored before the bit is set, so the rebind requested below reads the new
        // manager.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ColorStateList tmColorsButtonTintList = null;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmColorsTextColorSecondary = 0;
        int tmColorsBackgroundColor = 0;
        ThemeManager tm = mTm;
        ThemeColors tmColors = null;

        // Mask 0x3 is tm (0x1) or invalidate-all (0x2). If tm or its colors are null, the defaults
        // stay as they are: colors 0 and a null tint list, and these defaults are still applied
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.backgroundColor
                    tmColorsBackgroundColor = tmColors.getBackgroundColor();
                    // read tm.colors.textColorSecondary
                    tmColorsTextColorSecondary = tmColors.getTextColorSecondary();
                    // read tm.colors.buttonTintList
                    tmColorsButtonTintList = tmColors.getButtonTintList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindButtonTintList(this.confirmButton, tmColorsButtonTintList);
            ViewBindingAdapters.bindTopRoundedBackground(this.containerLayout, tmColorsBackgroundColor);
            this.message.setTextColor(tmColorsTextColorSecondary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
