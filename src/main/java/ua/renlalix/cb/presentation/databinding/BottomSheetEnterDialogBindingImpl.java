/*
 * Colours the enter dialog sheet from a ThemeManager. setTm stores the manager and sets bit 0,
 * while invalidateAll replaces the bits with bit 1, and both then ask for a rebind.
 * executeBindings takes and clears the bits and, when either is set, reads one ThemeColors object
 * and writes its colours to all five views. No observable fields are registered, so nothing else
 * marks the binding dirty.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.CustomCompatEditText;
import bindingadapters.ColorUtils;

/**
 * Applies theme colours from tm to the confirm button, input field, input layout, message text and
 * rounded container of the enter dialog sheet.
 */
public class BottomSheetEnterDialogBindingImpl extends BottomSheetEnterDialogBinding {

    /**
     * Both tables are null because there are no included layouts and no views found only by id, so
     * all five views are reached through binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: tm variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    private final LinearLayout containerLayout;

    public BottomSheetEnterDialogBindingImpl(DataBindingComponent component,
                                          View root) {
        // Five views are mapped. Index 0 is the container; indices 4 down to 1 go to the base
        // class as button, edit, input layout and message.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomSheetEnterDialogBindingImpl(DataBindingComponent component,
                                           View root,
                                           Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false.
        super(component, root, 0,
                (MaterialButton) bindings[4],
                (CustomCompatEditText) bindings[3],
                (CustomTextInputLayout) bindings[2],
                (TextView) bindings[1]);
        // Each mapped view has its binding tag cleared after mapping. setRootTag then links the
        // root to this binding.
        this.confirmButton.setTag(null);
        this.inputEdit.setTag(null);
        // The base class does not expose the container, so this class keeps its own reference for
        // the background binding.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, which replaces the initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 1 only, replacing any pending bits; executeBindings handles
            // it like a tm change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the field under the same lock the setters and executeBindings use.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            // Ids other than tm are rejected with false.
            result = false;
        }
        return result;
    }

    @Override
    public void setTm(ThemeManager tm) {
        // Assigned before the dirty bit so the next pass reads this manager.
        this.mViewModel = tm;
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
            // Snapshot and clear under the lock; a concurrent setTm marks the next pass instead of
            // being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The manager that setTm stored in mViewModel is read once here, after the snapshot.
        ThemeManager viewModel = this.mViewModel;
        int bgSheetStrokeColor = 0;
        int inputLineInactive = 0;
        int inputTextColor = 0;
        int inputHintColor = 0;
        int bgSheetRaised2 = 0;
        ThemeColors colors = null;
        // Mask 0x3 joins the tm bit and the full-rebind bit, so either one reapplies every colour.
        long dirtyBits = dirtyFlags & 0x3L;
        if (dirtyBits != 0) {
            if (viewModel != null) {
                colors = viewModel.getColors();
            }

            // With no manager or no colors, every colour stays 0 and is still pushed to the views
            // below.
            if (colors != null) {
                // read colors
                bgSheetStrokeColor = colors.getAccentColor();
                inputLineInactive = colors.getInactiveLineColor();
                inputTextColor = colors.getPrimaryTextColor();
                // The secondary text colour is reused for the hint, the counter text and the
                // message text.
                inputHintColor = colors.getSecondaryTextColor();
                // The sheet background colour goes only to the container's top-rounded background.
                bgSheetRaised2 = colors.getSheetBackgroundColor();
            }
        }
        // Same mask as above. The views are written only after every colour has been read.
        if (dirtyBits != 0) {
            ViewBindingAdapters.bindButtonTintColor(this.confirmButton, bgSheetStrokeColor);
            this.inputEdit.setTextColor(inputTextColor);
            this.inputEdit.setHintTextColor(inputHintColor);
            this.inputEdit.setActiveLineColor(bgSheetStrokeColor);
            this.inputEdit.setInactiveLineColor(inputLineInactive);
            ViewBindingAdapters.bindTopRoundedBackground(this.containerLayout, bgSheetRaised2);
            // Hint and counter colours take a ColorStateList built from the single colour.
            ViewBindingAdapters.bindHintTextColors(this.inputLayout, ColorUtils.toColorStateList(inputHintColor));
            this.inputLayout.setCounterTextColor(ColorUtils.toColorStateList(inputHintColor));
            this.messageText.setTextColor(inputHintColor);
        }
    }
}
