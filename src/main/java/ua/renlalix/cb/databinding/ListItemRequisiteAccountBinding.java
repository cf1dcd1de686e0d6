/*
 * Paints theme colors onto a list row of ten text views, a tinted view and a root layout. Setting
 * the theme through setTm or setVariable records a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock and, when the theme bit or
 * the full-invalidate bit is set, reads the colors and applies them to every view. The row
 * observes no fields, so only those setters or invalidateAll cause work.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemRequisiteAccountBinding extends BaseRowsBinding {

    /**
     * Both stay null, so mapBindings gets no include table and no id table for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a theme change and 0x2 a full invalidate; every read and write happens under
     * synchronized(this).
     */
    private long dirtyFlags;

    private final View tintedView;

    private final ConstraintLayout rootLayout;

    public ListItemRequisiteAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: index 0 is the root ConstraintLayout, 1 to 10 the
        // text views and 11 the tinted view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private ListItemRequisiteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Starts with every bit set; invalidateAll right after narrows this to 0x2, which still
        // passes the 0x3 test in executeBindings.
        this.dirtyFlags = -1L;
        this.secondValueText.setTag(null);
        this.secondLabelText.setTag(null);
        this.fourthValueText.setTag(null);
        this.fourthLabelText.setTag(null);
        this.thirdValueText.setTag(null);
        this.thirdLabelText.setTag(null);
        this.fifthValueText.setTag(null);
        this.fifthLabelText.setTag(null);
        this.firstValueText.setTag(null);
        this.firstLabelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tintedView = (View) bindings[11];
        this.tintedView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 rather than OR-ing loses nothing, because every block in
            // executeBindings tests the combined 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the theme variable belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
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
        // Writes the inherited tm field before setting the bit, so the next executeBindings reads
        // the new value.
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding sets
            // a fresh bit and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tmTextColor = 0;
        int tmCAccent = 0;
        int tmDividerColor = 0;
        ThemeManager tm = this.tm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no theme manager or no colors, all three colors stay 0, so the views get a
                // fully transparent color rather than being skipped.
                if (tm != null) {
                    // read tm.getColors()
                    ThemeColors tmF = tm.getColors();


                    if (tmF != null) {
                        // read tm.getColors().getTextColor()
                        tmTextColor = tmF.getTextColor();
                        // read tm.getColors().getAccentColor()
                        tmCAccent = tmF.getAccentColor();
                        // read tm.getColors().getDividerColor()
                        tmDividerColor = tmF.getDividerColor();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values take the text color, labels the accent color, and the tinted view gets a
            // background drawable made from the divider color.
            this.secondValueText.setTextColor(tmTextColor);
            this.secondLabelText.setTextColor(tmCAccent);
            this.fourthValueText.setTextColor(tmTextColor);
            this.fourthLabelText.setTextColor(tmCAccent);
            this.thirdValueText.setTextColor(tmTextColor);
            this.thirdLabelText.setTextColor(tmCAccent);
            this.fifthValueText.setTextColor(tmTextColor);
            this.fifthLabelText.setTextColor(tmCAccent);
            this.firstValueText.setTextColor(tmTextColor);
            this.firstLabelText.setTextColor(tmCAccent);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tintedView, androidx.databinding.adapters.Converters.convertColorToDrawable(tmDividerColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
