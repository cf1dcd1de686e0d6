/*
 * Binds a security settings screen, made of a title view and two included switch rows, to a view
 * model and a theme manager. Setters and LiveData callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, pushes
 * only the affected values into the views, and then runs the rows' own bindings. The constructor
 * maps the views from the root, registers both rows as contained bindings and calls invalidateAll,
 * so the first pass fills every view.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsViewModel;

public class FragmentSecuritySettingsBinding extends SecuritySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 5 bound slots. Slot 2, the LinearLayout, hosts two includes of the switch
        // row layout, mapped into slots 3 and 4, which the private constructor casts into the left
        // and right buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[]{"list_item_setting_switch", "list_item_setting_switch"},
                new int[]{3, 4}, new int[]{R.layout.list_item_setting_switch, R.layout.list_item_setting_switch});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Pending-change bits: 0x1 renewal LiveData, 0x2 and 0x4 the included rows, 0x8 view model,
     * 0x10 theme manager, 0x20 full refresh. The field starts at -1, but the constructor's
     * invalidateAll call replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentSecuritySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSecuritySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field ids, matching the three cases that onFieldChange handles.
        super(bindingComponent, root, 3
                , (SwitchItemBinding) bindings[3]
                , (SwitchItemBinding) bindings[4]
                , (TitleView) bindings[1]
        );
        setContainedBinding(this.leftButton);
        setContainedBinding(this.rightButton);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets 0x20, which is in both masks of executeBindings, so the first pass writes the icons
        // and titles as well as the theme and renewal values.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any change flagged while the body runs for the
        // next pass, rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SecuritySettingsViewModel viewModel = securitySettingsViewModel;
        ThemeManager tm = this.tm;
        int tmAccentColor = 0;
        ThemeColors tmColors = null;
        // 0x29 is 0x20|0x8|0x1, so the value is re-read after a full refresh, a new view model or
        // a LiveData change. For example, after setSecuritySettingsViewModel, 0x8 & 0x29 = 0x8,
        // which is nonzero.
        long renewalSessionFlags = dirtyFlags & 0x29L;
        Boolean viewModelRenewalSessionValue;
        if (renewalSessionFlags != 0L) {
            LiveData<Boolean> viewModelRenewalSessionLiveData = (viewModel != null) ? viewModel.getRenewalSessionLiveData() : null;
            // Observing this LiveData as local field 0 routes its later changes to
            // onRenewalSessionChanged.
            updateLiveDataRegistration(0, viewModelRenewalSessionLiveData);
            viewModelRenewalSessionValue = (viewModelRenewalSessionLiveData != null) ? viewModelRenewalSessionLiveData.getValue() : null;
        } else {
            viewModelRenewalSessionValue = null;
        }
        // 0x30 is 0x20|0x10. With a null manager or null colors the accent stays 0, and the title
        // tint is built from color 0.
        long themeFlags = dirtyFlags & 0x30L;
        if (themeFlags != 0L) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmAccentColor = tmColors.getAccentColor();
            }
        }
        // Icons and titles are constant, so they are written only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.leftButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_fingerprint_24dp));
            this.leftButton.setTitle(getRoot().getResources().getString(R.string.biometric));
            this.rightButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_auto));
            this.rightButton.setTitle(getRoot().getResources().getString(R.string.session_renewal));
        }
        if (themeFlags != 0L) {
            this.leftButton.setTm(tm);
            this.rightButton.setTm(tm);
            this.titleView.setTint(Converters.convertColorToColorStateList(tmAccentColor));
        }
        if (renewalSessionFlags != 0L) {
            // Receives null when the view model or its LiveData is null.
            this.rightButton.setFlag(viewModelRenewalSessionValue);
        }
        // The rows run their own pending bindings only after they have received the new values
        // above.
        ViewDataBinding.executeBindingsOn(this.leftButton);
        ViewDataBinding.executeBindingsOn(this.rightButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending while this binding or either included row still holds
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x20 already covers every value that
            // executeBindings refreshes.
            mDirtyFlags = 0x20L;
        }
        leftButton.invalidateAll();
        rightButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSecuritySettingsViewModel(@Nullable SecuritySettingsViewModel SecuritySettingsViewModel) {
        this.securitySettingsViewModel = SecuritySettingsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the change; requestRebind then schedules executeBindings rather
        // than running it at once.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the renewal LiveData, and 1 and 2 are the included rows. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onRenewalSessionChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onSecondItemChanged((SwitchItemBinding) object, fieldId);
            case 2:
                return onFirstItemChanged((SwitchItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onRenewalSessionChanged(LiveData<Boolean> RenewalSession, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the value as dirty; returning true signals that a rebind is
            // needed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondItemChanged(SwitchItemBinding SecondItemBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstItemChanged(SwitchItemBinding FirstItemBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows get the same owner so that their own LiveData observation follows this screen.
        leftButton.setLifecycleOwner(lifecycleOwner);
        rightButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // 0x10 falls within the 0x30 mask, so the next pass re-applies the manager to both
            // rows and re-tints the title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 selects the view model and BindingIds.tm the theme manager. Any other id leaves
        // everything unchanged and returns false.
        if (28 == variableId) {
            setSecuritySettingsViewModel((SecuritySettingsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
