/*
 * Paints a theme object's text and hint colors onto a single AuthOtvView inside a ConstraintLayout
 * root. The constructors locate both views through mapBindings, then invalidateAll marks
 * everything dirty and schedules a first pass. Each setter records a change as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * object's lock and pushes the colors to the view. Bit 0x1 means the theme changed and 0x4 means a
 * full refresh, and both select the same color work.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import bindingadapters.ColorUtils;
import app.labels.SmartIdResources;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class AuthOtvViewBinding extends AuthOtvBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public AuthOtvViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the size of the bindings array: slot 0 holds the root ConstraintLayout and slot
        // 1 the AuthOtvView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private AuthOtvViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, now that the references are
        // held.
        this.constraintLayout.setTag(null);
        this.authOtvView.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll comes last so that the
        // scheduled pass finds every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; 0x4 alone still selects
                // the color binding below.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A matching id with an object of the wrong type throws
        // ClassCastException at the cast.
        if (BindingIds.model == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (BindingIds.authData == variableId) {
            setAuthData((SmartIdResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.model = tm;
        synchronized(this) {
            // OR keeps other pending bits. The lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }
    @Override
    public void setAuthData(SmartIdResources authData) {
        this.authData = authData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observable is watched and nothing here
        // can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called while views are being updated leaves
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        ThemeManager model = this.model;
        int modelColorsTextColor = 0;
        ThemeColors modelColors = null;
        int modelColorsHintColor = 0;

        // Mask 0x5 is the theme bit (0x1) plus the refresh bit (0x4). After setTm alone, 0x1 & 0x5
        // = 0x1, so the colors are read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }

                // With a null theme or null colors, both ints stay 0, a fully transparent ARGB
                // value, and that value is still applied below.
                if (modelColors != null) {
                    // read model.colors.textColor
                    modelColorsTextColor = modelColors.getTextColor();
                    // read model.colors.hintColor
                    modelColorsHintColor = modelColors.getHintColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.authOtvView.setTextColor(ColorUtils.toColorStateList(modelColorsTextColor));
            this.authOtvView.setTextColorHint(ColorUtils.toColorStateList(modelColorsHintColor));
            // The tint takes the hint color, not the text color.
            this.authOtvView.setTint(ColorUtils.toColorStateList(modelColorsHintColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
