/*
 * Binds the payment budget destination layout to a ThemeManager. setTm marks a dirty bit and
 * requests a rebind, and executeBindings then reads the theme's colors and pushes them into the
 * text, shadow, panel and title views. The dirty flag field is shared between the setters and
 * executeBindings under the object lock. invalidateAll resets that field to the full-rebind bit,
 * and the constructor calls it last, after caching the panel and label views. The view model is
 * only stored and is never read here.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.BudgetEditTextInputLayout;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.payment_budget_destination.PaymentBudgetDestinationViewModel;

public class PaymentBudgetDestinationBindingImpl extends PaymentBudgetDestinationBinding {

    /**
     * No included layouts, so mapBindings gets null and only the ids below plus tagged views are
     * collected.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots 9 to 14 of the bindings array that mapBindings fills, for
     * views found by id rather than by a binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Dirty flag bits: 2 = tm, 4 = rebind everything.
    private long dirtyFlags;
    /**
     * Three views that are kept only in this class. The private constructor assigns them from
     * slots 3, 6 and 7, and executeBindings gives them the panel background, stroke and label
     * color.
     */
    private final LinearLayout leftPanel;
    private final LinearLayout rightPanel;
    private final TextView labelText;

    static {
        // Each put maps a view id to its slot in the bindings array; the private constructor casts
        // bindings[9] to bindings[13] on the strength of these slots.
        viewsWithIds.put(R.id.dynamicContainer, 9);
        viewsWithIds.put(R.id.destinationTextInputLayout, 10);
        viewsWithIds.put(R.id.space, 11);
        viewsWithIds.put(R.id.btnApply, 12);
        viewsWithIds.put(R.id.btnCancel, 13);
        // Slot 14 is the highest index in the table, so the bindings array needs at least 15
        // entries.
        viewsWithIds.put(R.id.budgetDestinationGroup, 14);
    }

    /**
     * Delegates to the private constructor with an array of 15 slots, indices 0 to 14, which
     * mapBindings fills from tagged views and from the id table above.
     */
    public PaymentBudgetDestinationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, one slot per view from 0 to 13; a new mapped view
        // needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(PaymentBudgetDestinationViewModel viewModel) {
        // The view model is stored but sets no dirty bit and requests no rebind, since
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setTm and invalidateAll use, so a half-finished
        // update is never seen.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so that a setter running during the
        // rebind marks fresh work instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The theme is read once into a local, so every color in this pass comes from one
        // ThemeManager even if setTm runs in the meantime.
        ThemeManager themeManager = this.theme;
        int paymentEditTextColor = 0;
        ThemeColors themeColors = null;
        int background = 0;
        int accentColor = 0;
        int strokeColor = 0;
        int paymentText = 0;
        int shadowColor = 0;
        // Mask 6 covers both the theme bit (2) and the full-rebind bit (4), so colors are read on
        // a theme change and on invalidateAll alike.
        if ((dirtyFlags & 6) != 0) {
            if (themeManager != null) {
                themeColors = themeManager.getColors();
            }
            // With no theme manager or no colors, every color stays 0 and the views below are
            // given 0 as their color.
            if (themeColors != null) {
                background = themeColors.getBackgroundColor();
                accentColor = themeColors.getAccentColor();
                strokeColor = themeColors.getStrokeColor();
                paymentText = themeColors.getTextColor();
                shadowColor = themeColors.getShadowColor();
                paymentEditTextColor = themeColors.getSecondaryTextColor();
            }
        }
        // The hint tint comes from a fixed resource, so only a full rebind (bit 4) applies it; a
        // theme change leaves it alone.
        if ((dirtyFlags & 4) != 0) {
            HintContentView.setDrawableTint(this.hintView, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintView, R.color.brownGrey)));
        }
        // Uses the same mask as the read block, so views only get colors that were just read. For
        // example, after setTm alone the flags are 2: 2 & 6 = 2 runs this block, while 2 & 4 = 0
        // skips the hint tint.
        if ((dirtyFlags & 6) != 0) {
            this.amountEditText.setTextColor(paymentText);
            this.firstShadowLayout.setShadowColor(shadowColor);
            this.secondShadowLayout.setShadowColor(shadowColor);
            // Both panels get the same rounded background and stroke color.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.leftPanel, background, strokeColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rightPanel, background, strokeColor);
            this.labelText.setTextColor(paymentEditTextColor);
            this.titleView.setTextColor(paymentText);
            this.titleView.setTint(ColorUtils.toColorStateList(accentColor));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to exactly 4, not ORing it in, is enough because bit 4 alone makes
            // every block in executeBindings run.
            this.dirtyFlags = 4;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 28 is the view model id and 24 the theme id; any other id returns false so the caller
        // knows this binding has no such variable.
        if (BindingIds.viewModel == variableId) {
            // A variable of the wrong type fails this cast with a ClassCastException.
            setViewModel((PaymentBudgetDestinationViewModel) variable);
        } else if (24 != variableId) {
            return false;
        } else {
            setTm((ThemeManager) variable);
        }
        return true;
    }

    @Override
    public void setTm(ThemeManager theme) {
        // The field is written before bit 2 is set, so the pass that sees the bit also reads the
        // new theme.
        this.theme = theme;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 24 is the same variable id that setVariable routes to setTm.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    private PaymentBudgetDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the mapped slots into the base class fields in its declared order: buttons from 12
        // and 13, hint view 4, amount edit text 8, input layout 10, shadow layouts 5 and 2,
        // container 9, root 0, space 11, title 1 and group 14. The 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0, (MaterialButton) bindings[12], (MaterialButton) bindings[13], (HintContentView) bindings[4], (AppCompatEditText) bindings[8], (BudgetEditTextInputLayout) bindings[10], (ShadowLayout) bindings[5], (LinearLayout) bindings[9], (ConstraintLayout) bindings[0], (ShadowLayout) bindings[2], (View) bindings[11], (TitleView) bindings[1], (android.widget.LinearLayout) bindings[14]);
        // All bits set until invalidateAll narrows them to 4, so nothing reads as clean before the
        // first bind.
        this.dirtyFlags = -1;
        // Layout binding tags are cleared once each bound view has been captured.
        this.hintView.setTag(null);
        this.amountEditText.setTag(null);
        this.firstShadowLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.secondShadowLayout.setTag(null);
        // Slots 3, 6 and 7 are not passed to the base constructor, so they are cast and stored
        // here after the super call.
        this.leftPanel = (LinearLayout) bindings[3];
        this.leftPanel.setTag(null);
        this.rightPanel = (LinearLayout) bindings[6];
        this.rightPanel.setTag(null);
        this.labelText = (TextView) bindings[7];
        this.labelText.setTag(null);
        this.titleView.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Must stay last, after every field is assigned, because the pass it requests writes to
        // leftPanel, rightPanel and labelText.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change can mark this binding
        // dirty.
        return false;
    }
}
