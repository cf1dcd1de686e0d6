/*
 * Applies theme colors to a screen with a title, a text input and a send button. setTm stores the
 * ThemeManager and marks bit 0, and invalidateAll marks a full rebind. Each request leads to
 * executeBindings, which takes and clears the pending bits under the lock. If either bit is set,
 * it colors the input text and tints the title; the layout, text field and button get no values
 * here.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;

public class SendDetailsBinding extends FragmentFeedbackProposalsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: tm, bit 1: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expression fill slots 3 to 5, and slots 0 to 2 hold the
        // bound root, title and input.
        sViewsWithIds.put(R.id.tvDetails, 3);
        sViewsWithIds.put(R.id.textLayout, 4);
        sViewsWithIds.put(R.id.sendBtn, 5);
    }

    public SendDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SendDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (MaterialButton) bindings[5]
                , (CustomTextInputLayout) bindings[4]
                , (TitleView) bindings[1]
                , (TextView) bindings[3]
        );
        this.inputEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass reads the theme
        // even if setTm is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits as one step, so a setTm arriving during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int colorPrimaryText = 0;
        int colorPrimary = 0;
        ThemeManager tm = theme;
        ThemeColors colors = null;

        // Mask 3 means a new ThemeManager (bit 0) or a full rebind (bit 1); with no ThemeManager
        // or no colors, both values passed to the views stay 0.
        long dirtyFlags_2 = dirtyFlags & 3;
        if (dirtyFlags_2 != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    colors = tm.getColors();
                }

                if (colors != null) {
                    // read colors.getPrimary()
                    colorPrimary = colors.getPrimary();
                    // read colors.getPrimaryText()
                    colorPrimaryText = colors.getPrimaryText();
                }
        }
        // Views are updated under the same condition, so they change only when the colors were
        // recomputed.
        if (dirtyFlags_2 != 0) {
                this.inputEdit.setTextColor(colorPrimaryText);
                this.titleView.setTint(ColorUtils.toColorStateList(colorPrimary));
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setTm(ThemeManager Tm) {
        // Marks bit 0, informs listeners of the tm property and schedules a rebind that recolors
        // the input and title.
        this.theme = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

}
