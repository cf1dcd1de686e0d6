/*
 * Colors a requisites block of ten text views arranged as label and value pairs, plus two
 * dividers, from the theme. setTm sets bit 1 and invalidateAll sets bit 2. executeBindings takes
 * and clears the mask and, when either bit is present, gives the odd-numbered views the label
 * color and the even-numbered ones the primary text color. No text content is bound here, only
 * colors.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemRequisiteInnerBinding extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two dividers are found by id into slots 11 and 12, so the constructor does not clear
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.renlalix.cb.R.id.first_divider, 11);
        sViewsWithIds.put(ua.renlalix.cb.R.id.second_divider, 12);
    }
    /**
     * Every bit is set until the constructor's invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ListItemRequisiteInnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root, ten text views and two dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.theme = tm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces older bits, and 2 still passes the mask 3 test below.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock keeps a concurrent setTm for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeManager tm = this.theme;
        ThemeColors colorsGetColors = null;
        int colorTextPrimary = 0;
        int colorLabel = 0;
        // A null theme or null colors leaves both colors at 0, which are still applied.
        if ((3 & dirtyFlags) != 0) {
            if (tm != null) {
                colorsGetColors = tm.getColors();
            }
            if (colorsGetColors != null) {
                colorTextPrimary = colorsGetColors.getPrimaryTextColor();
                colorLabel = colorsGetColors.getLabelTextColor();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // Each odd view is a label and the following even view its value: textView1 pairs with
            // textView2, and so on up to textView10. For example, a setTm call gives mask 1, and 1
            // & 3 = 1, so all ten colors are reapplied together.
            this.textView1.setTextColor(colorLabel);
            this.textView2.setTextColor(colorTextPrimary);
            this.textView3.setTextColor(colorLabel);
            this.textView4.setTextColor(colorTextPrimary);
            this.textView5.setTextColor(colorLabel);
            this.textView6.setTextColor(colorTextPrimary);
            this.textView7.setTextColor(colorLabel);
            this.textView8.setTextColor(colorTextPrimary);
            this.textView9.setTextColor(colorLabel);
            this.textView10.setTextColor(colorTextPrimary);
        }
    }

    private ListItemRequisiteInnerBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots reach the base constructor in the order 5, 6, 7, 8, 3, 4, 9, 10, 1, 2, followed by
        // the dividers 11 and 12; a change to the layout must keep these positions aligned with
        // the base fields.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (TextView) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (TextView) bindings[10], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[11], (View) bindings[12]);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mRootLayout.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        // A full initial bind colors all ten views.
        invalidateAll();
    }
}
