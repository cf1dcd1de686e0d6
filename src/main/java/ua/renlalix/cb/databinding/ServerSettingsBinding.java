/*
 * Wires a server form (host, port, URL and token inputs, a save button and two switch rows) into
 * data binding. The constructor fills a 17-slot array from the inflated views, hands it to
 * DevSettingsBinding and adopts the two switch rows as child bindings. A theme set through
 * setVariable or setTm marks dirty bit 0x1 and asks for a rebind, while invalidateAll marks bit
 * 0x2. executeBindings reads and clears the flags under the lock and takes three colours from the
 * theme. It then passes the theme to both switch rows, tints and colours the save button, colours
 * the title, and finally runs the switch rows' own pending bindings.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import theme.ThemeManager;
import theme.ThemeColors;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;

/**
 * Binds layout fragment_dev_settings: finds the views of DevSettingsBinding by their ids and keeps the variables the screen
 * sets, and colours the form and its switch rows from the theme.
 */
public class ServerSettingsBinding extends DevSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 is the size of the bindings array: index 0 for the root and 1 to 16 for the views.
        // The include entry for the root places both list_item_setting_switch rows at indexes 9
        // and 10, which is why sViewsWithIds skips those two numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"list_item_setting_switch", "list_item_setting_switch"},
            new int[] {9, 10},
            new int[] {R.layout.list_item_setting_switch, R.layout.list_item_setting_switch});
        // Maps each view id to its slot in the bindings array; the constructor casts slot N to the
        // type of the matching DevSettingsBinding argument, so a changed index must change in both
        // places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveButton, 1);
        sViewsWithIds.put(R.id.hostInput, 2);
        sViewsWithIds.put(R.id.hostLayout, 3);
        sViewsWithIds.put(R.id.hostShadow, 4);
        sViewsWithIds.put(R.id.portInput, 5);
        sViewsWithIds.put(R.id.portLayout, 6);
        sViewsWithIds.put(R.id.urlInput, 7);
        sViewsWithIds.put(R.id.urlLayout, 8);
        sViewsWithIds.put(R.id.switchesLayout, 11);
        sViewsWithIds.put(R.id.toolsShadow, 12);
        sViewsWithIds.put(R.id.formLayout, 13);
        sViewsWithIds.put(R.id.tokenInput, 14);
        sViewsWithIds.put(R.id.tokenLayout, 15);
        sViewsWithIds.put(R.id.titleView, 16);
    }

    public ServerSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ServerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TextInputEditText) bindings[2]
            , (CustomTextInputLayout) bindings[3]
            , (ShadowLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (CustomTextInputLayout) bindings[6]
            , (TextInputEditText) bindings[7]
            , (CustomTextInputLayout) bindings[8]
            , (SwitchItemBinding) bindings[9]
            , (SwitchItemBinding) bindings[10]
            , (LinearLayout) bindings[11]
            , (ShadowLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextInputEditText) bindings[14]
            , (CustomTextInputLayout) bindings[15]
            , (TitleView) bindings[16]
            );
        // Registers both switch rows as child bindings of this one; executeBindings below also
        // runs them explicitly.
        setContainedBinding(this.firstSwitch);
        setContainedBinding(this.secondSwitch);
        // setRootTag stores this binding on the root view so it can be found from that view later;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: bit 0x2 alone stands for a full rebind and replaces a pending
            // 0x1, which is harmless because the 0x3 mask in executeBindings covers both bits.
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
        // Pending work in either switch row also makes this binding report true.
        if (firstSwitch.hasPendingBindings()) {
            return true;
        }
        if (secondSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // tm is the only variable of this layout; any other id returns false, so the caller knows
        // the variable was not accepted.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is written before the flag is set, so a pass that sees bit 0x1 reads the new
     * theme; requestRebind schedules executeBindings rather than running it at once.
     */
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so a field change never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setTm that arrives during this
        // pass sets a fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsAccentColor = 0;
        int tmColorsTextIsOnAccentColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmColorsAccentColor = tmColors.getAccentColor();
                tmColorsTextIsOnAccentColor = tmColors.getTextIsOnAccentColor();
            }
        }
        // Example: after setTm only bit 0x1 is set, and 0x1 & 0x3 is 1, so both switches get the
        // theme and the button and title are recoloured; a pass whose flags are 0 skips this
        // block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstSwitch.setTm(tm);
            this.secondSwitch.setTm(tm);
            ViewBindingAdapters.bindButtonTintColor(this.saveButton, tmColorsAccentColor);
            this.saveButton.setTextColor(tmColorsTextIsOnAccentColor);
            this.titleView.setTextColor(tmColorsPrimaryTextColor);
        }
        // Runs any pending bindings of the switch rows now, after they received the theme above,
        // so they are updated in this same pass.
        executeBindingsOn(firstSwitch);
        executeBindingsOn(secondSwitch);
    }

    /**
     * Passes the owner down to both switch rows so that their bindings use the same lifecycle
     * owner as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstSwitch.setLifecycleOwner(lifecycleOwner);
        secondSwitch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
