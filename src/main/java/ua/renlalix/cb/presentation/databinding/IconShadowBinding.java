/*
 * Themes an icon card from one ThemeManager. The image button is tinted with the accent colour,
 * and the icon container gets a rounded background in the background colour. The caption and value
 * texts take the text colour, and the ShadowLayout takes the shadow colour. setTm raises dirty bit
 * 0x1 and invalidateAll raises bit 0x2, and each requests a rebind. executeBindings then snapshots
 * and clears the flags under the lock and, when either bit is set, reads ThemeColors once and
 * pushes all five values.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class IconShadowBinding extends WatsNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivIcon has no binding tag, so mapBindings finds it by id and puts it in slot 6; slots 0
        // to 5 hold the tagged views.
        sViewsWithIds.put(ViewIds.ivIcon, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ShadowLayout shadowLayout;

    /**
     * 7 is the slot count for the indexes 0 to 6 used in the private constructor.
     */
    public IconShadowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IconShadowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[4]
            );
        // Tags are cleared only on the views found by tag; ivIcon, found by id, keeps its tag.
        this.iconButton.setTag(null);
        this.iconLayout.setTag(null);
        this.captionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules a first themed pass even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops a pending 0x1, which loses nothing because
            // executeBindings treats both bits alike through the 0x3 mask.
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
        // Only the tm id is accepted and any other id returns false. A tm value that is not a
        // ThemeManager throws ClassCastException at the cast.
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
        this.model = Tm;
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
            // Snapshot and reset happen under the lock, so a setTm arriving mid-pass raises a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFShadowColor = 0;
        ThemeManager model = this.model;
        int modelFColorbuttonTint = 0;
        int modelFColorbackgroundColor = 0;
        int modelFColortextColor = 0;
        ThemeColors tmColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no theme or no colours, every value below stays 0, which as an ARGB colour
                // int is fully transparent.
                if (model != null) {
                    tmColors = model.getColors();
                }


                if (tmColors != null) {
                    modelFShadowColor = tmColors.getShadowColor();
                    modelFColorbuttonTint = tmColors.getAccentColor();
                    modelFColorbackgroundColor = tmColors.getBackgroundColor();
                    modelFColortextColor = tmColors.getTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindImageButtonTint(this.iconButton, modelFColorbuttonTint);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.iconLayout, modelFColorbackgroundColor, 0);
            this.captionText.setTextColor(modelFColortextColor);
            this.shadowLayout.setShadowColor(modelFShadowColor);
            this.valueText.setTextColor(modelFColortextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
