/*
 * Binds the deposit details screen's colors to the theme and wires the save button to the view
 * model's retry event. setTm and the view model setter set bits in mDirtyFlags (0x2 theme, 0x1
 * model) and request a rebind, while invalidateAll sets 0x4 for a full pass. When the theme or
 * full bit is set, executeBindings clears the mask, reads the theme colors and applies them. The
 * click listener is attached only on a full pass. No observables are registered, so onFieldChange
 * never marks anything.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsViewModel;

public class DepositDetailsBindingImpl extends DepositDetailsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Created with id 1. Clicks go to _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;

    private long mDirtyFlags;

    static {
        // Slots 5–12 hold views found by id. Slots 0–4 come from binding tags, giving 13 in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.home_button, 6);
        sViewsWithIds.put(R.id.ext_button, 7);
        sViewsWithIds.put(R.id.sum, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    public DepositDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DepositDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[11],
                (TextViewError) bindings[3],
                (AppCompatImageButton) bindings[7],
                (AppCompatImageButton) bindings[6],
                (TextView) bindings[9],
                (CircularProgressBar) bindings[12],
                (MaterialButton) bindings[4],
                (TextView) bindings[8],
                (SwitchMultiButton) bindings[2],
                (ConstraintLayout) bindings[5],
                (ViewPager) bindings[10]);
        // Overwritten with 0x4 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.saveButton.setTag(null);
        this.switchButtons.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll so the first full pass can hand it to saveButton.
        clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Calls sendRetryEvent on the view model held when the click happens. With no model, the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AppViewModel depositDetailsViewModel = this.mDepositDetailsViewModel;
        if ((depositDetailsViewModel != null)) {
            depositDetailsViewModel.sendRetryEvent();
        }
    }

    /**
     * Sets bit 0x1, which executeBindings doesn't test, so a model change alone rebinds no view.
     * Clicks still reach the new model because the callback reads the field.
     */
    @Override
    public void setDepositDetailsViewModel(@Nullable DepositDetailsViewModel depositDetailsViewModel) {
        this.mDepositDetailsViewModel = depositDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        this.mTm = themeManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Id 28 goes to the view model and BindingIds.tm to the theme. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (28 == variableId) {
            setDepositDetailsViewModel((DepositDetailsViewModel) value);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the mask for zero under the lock so changes made during this pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.mTm;
        ThemeColors themeColors = null;
        int accentColor = 0;
        int secondaryTextColor = 0;
        int backgroundColor = 0;
        int inactiveColor = 0;

        // Mask 0x6 covers a theme change (0x2) or a full rebind (0x4). With no theme, all four
        // colors stay 0.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (tm != null) {
                themeColors = tm.getColors();
            }
            if (themeColors != null) {
                accentColor = themeColors.getAccentColor();
                backgroundColor = themeColors.getBackgroundColor();
                secondaryTextColor = themeColors.getSecondaryTextColor();
                inactiveColor = themeColors.getInactiveColor();
            }
        }
        if (((dirtyFlags & 0x6) != 0)) {
            ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, backgroundColor);
            this.errorText.setTextColor(secondaryTextColor);
            // The root gets a plain accent-colored drawable, while rootLayout gets a top-rounded
            // background in the background color.
            ViewBindingAdapter.setBackground(this.mRoot, Converters.convertColorToDrawable(accentColor));
            this.saveButton.setTextColor(accentColor);
            adapters.ViewBindingAdapters.setSwitchSelectedColor(this.switchButtons, accentColor);
            adapters.ViewBindingAdapters.setSwitchStrokeColor(this.switchButtons, inactiveColor);
            adapters.ViewBindingAdapters.setSwitchUnselectedTextColor(this.switchButtons, secondaryTextColor);
        }
        // Only a full rebind sets the click listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Sets only 0x4, which both masks in executeBindings include.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
