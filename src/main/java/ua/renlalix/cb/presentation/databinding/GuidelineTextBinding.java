/*
 * Applies one theme text color to three text views placed against a ConstraintLayout guideline.
 * mapBindings fills five slots, finding the guideline by its id and the other views by binding
 * tags, and the constructor passes them to the superclass. setTm sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears the bits under the lock before writing the color.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class GuidelineTextBinding extends TitleGuidelineBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The guideline goes into slot 4 by its view id rather than a binding tag, and its tag is
        // not cleared below.
        viewsWithIds.put(ViewIds.guideline_end, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public GuidelineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 3 the text views and 4 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private GuidelineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Last step, so the pass it schedules sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A set theme bit or refresh bit both count as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for every id except the theme id.
        if (BindingIds.model == variableId) {
            setTm((ThemeManager) variable);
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
            // ORing keeps a pending refresh bit; the lock matches the one in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this point wait for the next pass.
            mDirtyFlags = 0;
        }
        ThemeManager model = this.model;
        ThemeColors modelColors = null;
        int modelColorsTextColor = 0;

        // After invalidateAll only, 0x2 & 0x3 = 0x2, so the color is re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }

                // A missing theme or missing colors keeps the value at 0.
                if (modelColors != null) {
                    // read model.colors.textColor
                    modelColorsTextColor = modelColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views get the same color; with no theme that value is 0, which is fully
            // transparent.
            this.titleText.setTextColor(modelColorsTextColor);
            this.subtitleText.setTextColor(modelColorsTextColor);
            this.valueText.setTextColor(modelColorsTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
