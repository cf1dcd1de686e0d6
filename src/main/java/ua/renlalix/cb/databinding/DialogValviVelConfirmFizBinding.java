/*
 * Applies ThemeManager colors to a dialog layout with a confirm button, an action button, a
 * content container and four text views. It binds no text, only text colors, the button tint and a
 * rounded background. setTm, called directly or through setVariable, records a dirty bit and
 * requests a rebind. executeBindings then reads the current theme and pushes its colors to every
 * view in one pass. The dirtyFlags field is the state shared between the setters and the binding
 * pass, and every access to it synchronizes on this.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class DialogValviVelConfirmFizBinding extends ValviVelConfirmFizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag go to fixed slots of the bindings array:
        // header to 7 and scrollView to 8. These slots match the casts passed to the superclass.
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
    }

    // views
    @NonNull
    private final android.widget.TextView tvPrimary;
    @NonNull
    private final android.widget.TextView tvQuaternary;
    @NonNull
    private final android.widget.TextView tvSecondary;
    @NonNull
    private final android.widget.TextView tvTertiary;

    /**
     * Bit 0x1 marks a new theme manager and bit 0x2 a full invalidation. The starting value of -1
     * sets every bit, so hasPendingBindings reports true even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DialogValviVelConfirmFizBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots hold the root at 0, the six tagged views at 1 to 6, and the two id-only views
        // at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogValviVelConfirmFizBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (ua.renlalix.cb.presentation.core.buttons.AppButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ScrollView) bindings[8]
        );
        // mapBindings used each bound view's binding tag to place it in the array; the tag is
        // cleared once the view is stored.
        this.confirmButton.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.tvPrimary = (android.widget.TextView) bindings[1];
        this.tvPrimary.setTag(null);
        this.tvQuaternary = (android.widget.TextView) bindings[4];
        this.tvQuaternary.setTag(null);
        this.tvSecondary = (android.widget.TextView) bindings[2];
        this.tvSecondary.setTag(null);
        this.tvTertiary = (android.widget.TextView) bindings[3];
        this.tvTertiary.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass colors every view even if setTm is
        // never called. With no theme manager, every color then resolves to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment drops any pending 0x1 bit. The rebind still happens because 0x2
                // alone passes the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            // Any id other than the theme manager's is reported as not handled, and the binding is
            // left unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // The flags are copied and cleared under the lock. A setTm that runs during this pass
            // therefore sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tmSecondaryTextColor = 0;
        int tmButtonTextColor = 0;
        int tmButtonBackgroundColor = 0;
        ThemeManager tm = this.tm;
        ThemeColors theme = null;
        int tmPrimaryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                theme = tm.getTheme();
            }
            if (theme != null) {
                // read tm.theme.buttonBackgroundColor
                tmButtonBackgroundColor = theme.getButtonBackgroundColor();
                // read tm.theme.buttonTextColor
                tmButtonTextColor = theme.getButtonTextColor();
                // read tm.theme.secondaryTextColor
                tmSecondaryTextColor = theme.getSecondaryTextColor();
                // read tm.theme.primaryTextColor
                tmPrimaryTextColor = theme.getPrimaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setTextColor(tmButtonTextColor);
            ViewBindingAdapters.bindButtonTintColor(this.actionButton, tmButtonTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentLayout, tmButtonBackgroundColor, 0);
            // tvPrimary takes the secondary text color, while the other three text views take the
            // primary one.
            this.tvPrimary.setTextColor(tmSecondaryTextColor);
            this.tvQuaternary.setTextColor(tmPrimaryTextColor);
            this.tvSecondary.setTextColor(tmPrimaryTextColor);
            this.tvTertiary.setTextColor(tmPrimaryTextColor);
        }
    }
}
