/*
 * Binds the Smart-ID settings screen. A root ConstraintLayout holds a content container with two
 * included rows (a switch row and a plain setting row), plus error text, a progress bar, a save
 * button and a title. All state lives in one bit mask, mDirtyFlags: the included bindings mark
 * bits 1 and 2 through onFieldChange, setTm marks 4, and invalidateAll sets 8. Each setter records
 * its bit under the object lock and asks for a rebind. executeBindings later takes and clears the
 * mask, applies theme colors and the fixed icons and texts, then runs the pending work of both
 * included bindings.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public class FragmentSmartIdSettingsBinding extends SmartIdSettingsFragmentBinding {

    /**
     * Tells mapBindings which included layouts sit inside which parent view so it can create their
     * bindings; the 10 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final LinearLayout mContentContainer;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both layouts are included inside slot 2, the content LinearLayout, and their bindings
        // land in slots 6 and 7, which the private constructor passes on as the switch row and the
        // setting row.
        sIncludes.setIncludes(2, new String[]{"list_item_setting_switch", "list_item_setting"}, new int[]{6, 7}, new int[]{R.layout.list_item_setting_switch, R.layout.list_item_setting});
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id rather than by binding tag; slot 8 is the
        // layoutContent scroll view and slot 9 the errorLayout view.
        sViewsWithIds.put(R.id.layoutContent, 8);
        sViewsWithIds.put(R.id.errorLayout, 9);
    }

    public FragmentSmartIdSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Records a change from the included switch row as bit 2; any other field id is ignored and
     * reported as unhandled.
     */
    private boolean onChangeSwitchItem(@Nullable SwitchItemBinding switchItem, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the included setting row, using bit 1; executeBindings never tests bits 1
     * or 2, but a non-zero mask keeps hasPendingBindings true.
     */
    private boolean onChangeSettingItem(@Nullable IconTextBinding2 settingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the setting row and 1 as the switch row; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSettingItem((IconTextBinding2) object, fieldId);
            case 1:
                return onChangeSwitchItem((SwitchItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mTm = tm;
        synchronized (this) {
            mDirtyFlags |= 4L;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 8 instead of OR-ing drops older bits. Bit 8 alone is enough for
        // executeBindings to redo both the theme block (mask 12) and the fixed icons and texts
        // (mask 8). Both included bindings are invalidated as well.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        item1.invalidateAll();
        item2.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter running during the bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeManager tm = this.mTm;
        int colorAccent = 0;
        int colorTextHint = 0;
        ThemeColors colorsGetColors = null;
        // Mask 12 covers bit 4 (setTm) and bit 8 (full refresh). With a null theme or null colors,
        // both colors stay 0, which is fully transparent, and are still applied below.
        if ((dirtyFlags & 12L) != 0) {
            if (tm != null) {
                colorsGetColors = tm.getColors();
            }
            if (colorsGetColors != null) {
                colorAccent = colorsGetColors.getAccentColor();
                colorTextHint = colorsGetColors.getSecondaryTextColor();
            }
        }
        // Icons and titles load only on a full refresh. For example, after setTm alone the mask is
        // 4, and 4 & 8 is 0, so these resources are not reloaded.
        if ((dirtyFlags & 8L) != 0) {
            this.item1.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_fingerprint_24dp));
            this.item1.setTitle(getRoot().getResources().getString(R.string.settings_biometric_qes));
            this.item2.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_p24_mobile_icons_smartid_fill));
            this.item2.setText(getRoot().getResources().getString(R.string.settings_generate_smart_id_text));
        }
        if ((12 & dirtyFlags) != 0) {
            this.errorView.setTextColor(colorTextHint);
            this.item1.setTm(tm);
            this.item2.setTm(tm);
            // The one accent color drives the progress bar, the save button text and the title
            // tint, so they always change together.
            ViewBindingAdapters.bindProgressColor(this.progressBar, colorAccent);
            this.saveButton.setTextColor(colorAccent);
            this.titleView.setTint(Converters.convertColorToColorStateList(colorAccent));
        }
        // Runs any pending work of both included rows on every pass, so the setTm, icon and text
        // calls above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.item1);
        ViewDataBinding.executeBindingsOn(this.item2);
    }

    private FragmentSmartIdSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange;
        // slot 4 is the error text, 3 the progress bar, 5 the save button and 1 the title.
        super(bindingComponent, root, 2, (LinearLayout) bindings[9], (TextViewError) bindings[4], (SwitchItemBinding) bindings[6], (IconTextBinding2) bindings[7], (ScrollView) bindings[8], (CircularProgressBar) bindings[3], (MaterialButton) bindings[5], (TitleView) bindings[1]);
        this.errorView.setTag(null);
        // Registers the included bindings as children of this one.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // setTag(null) clears the tag that mapBindings used to find each view, so the tag is free
        // for other use.
        this.mRootLayout.setTag(null);
        this.mContentContainer = (LinearLayout) bindings[2];
        this.mContentContainer.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Begins with a full bind of every view.
        invalidateAll();
    }
}
