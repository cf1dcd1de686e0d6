/*
 * Colors four text views of a summary row from a ThemeManager: title, amount and date take the
 * primary text color, and the subtitle takes the secondary one. setTm stores the theme and marks
 * bit 0x1, and invalidateAll marks 0x2. executeBindings clears both under the lock and repaints
 * when either was set. Nothing is observed, so colors change only through setTm or invalidateAll.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class SummaryTextBinding extends AmountInfoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    private long dirtyFlags = -1L;

    public SummaryTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private SummaryTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. All five views are found through binding tags, with index 0 being
        // the root ConstraintLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 0x1 and requests a rebind; the text colors update only when executeBindings runs.
     */
    @Override
    public void setTm(ThemeManager tm) {
        this.mModel = tm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager model = mModel;
        int modelColorsSecondaryTextColor = 0;
        ThemeColors modelColors = null;
        int modelColorsPrimaryTextColor = 0;

        // A null theme or null colors leaves both colors at 0, and these zeros are still applied
        // to the text views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.colors
                modelColors = model.getColors();
            }

            if (modelColors != null) {
                // read model.colors.primaryTextColor
                modelColorsPrimaryTextColor = modelColors.getPrimaryTextColor();
                // read model.colors.secondaryTextColor
                modelColorsSecondaryTextColor = modelColors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(modelColorsPrimaryTextColor);
            this.subtitleText.setTextColor(modelColorsSecondaryTextColor);
            this.amountText.setTextColor(modelColorsPrimaryTextColor);
            this.dateText.setTextColor(modelColorsPrimaryTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks only 0x2, which the single mask 0x3 in executeBindings covers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only BindingIds.tm is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
