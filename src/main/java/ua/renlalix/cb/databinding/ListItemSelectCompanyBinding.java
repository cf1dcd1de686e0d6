/*
 * Binds a company list item to a CompanyViewModel and a ThemeManager. Seven LiveData values of the
 * view model are each observed through a numbered registration slot: name, allowSign, okpo,
 * signLevel, balances, balanceNetworkState and key. A value change comes back through
 * onFieldChange, which sets that value's dirty bit and returns true to ask for a rebind. Replacing
 * the view model or the theme manager sets its own bit. executeBindings reads only the sources
 * whose bits are set, re-registers their LiveData, then updates the texts, sign icon, colors and
 * visibility of the matching views.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.company.CompanyViewModel;

public class ListItemSelectCompanyBinding extends CompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 to 0x40 follow the seven LiveData values in the order name, allowSign, okpo,
     * signLevel, balances, balanceNetworkState, key. 0x80 marks the view model, 0x100 the theme
     * manager and 0x200 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public ListItemSelectCompanyBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // No views are looked up by id, so all eight slots come from the layout's binding tags,
        // with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListItemSelectCompanyBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 7 is the number of observed fields. It matches the local field ids 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (CircularProgressBar) bindings[6]
                , (RelativeLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.progressBar.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is part of every mask in executeBindings, so invalidation refreshes every
                // view and re-registers every LiveData.
                dirtyFlags = 0x200L;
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
        // Unknown variable ids return false and leave the binding unchanged.
        if (BindingIds.viewModel == variableId) {
            setViewModel((CompanyViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CompanyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x80, which every view-model mask also contains. All its
            // LiveData are then fetched and re-registered on the next pass.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            // The theme-manager bit 0x100 passes only the 0x300 masks, so a theme change recolors
            // views without touching view-model data.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    private boolean onChangeViewModelAllowSign(LiveData<Boolean> viewModelAllowSign, int fieldId) {
        // The LiveData listener reports a value change with field id 0. Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBalanceNetworkState(LiveData<ViewState> viewModelBalanceNetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBalances(LiveData<String> viewModelBalances, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelKey(LiveData<String> viewModelKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelName(LiveData<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelOkpo(LiveData<String> viewModelOkpo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSignLevel(LiveData<String> viewModelSignLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 name, 1 allowSign,
        // 2 okpo, 3 signLevel, 4 balances, 5 balanceNetworkState, 6 key. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAllowSign((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelOkpo((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSignLevel((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBalances((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelBalanceNetworkState((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelKey((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass marks bits for the next pass.
            this.dirtyFlags = 0;
        }
        CompanyViewModel viewModel = this.viewModel;
        ThemeManager tm = this.tm;
        java.lang.String viewModelNameValue = null;
        Drawable viewModelAllowSignDrawable = null;
        java.lang.String viewModelOkpoValue = null;
        java.lang.String viewModelSignLevelValue = null;
        java.lang.String viewModelBalancesValue = null;
        int balanceTextVisibility = 0;
        int progressBarVisibility = 0;
        java.lang.String viewModelKeyValue = null;
        int balanceLayoutVisibility = 0;
        int keyTextVisibility = 0;
        int tmIconTintColor = 0;
        int tmSecondaryTextColor = 0;
        int tmPrimaryTextColor = 0;

        // 0x2ff is every view-model bit plus invalidation, and each nested block then checks its
        // own source bit together with 0x280. Example: a change to balances alone gives 0x10,
        // which passes 0x2ff and 0x290 but no other nested mask. Only statusText's text is then
        // rewritten.
        if ((dirtyFlags & 0x2ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Registering even a null LiveData matters: it drops the observer on the previous
                // view model's value, so that old value can no longer trigger rebinds.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.value
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                LiveData<Boolean> viewModelAllowSign = null;
                if (viewModel != null) {
                    // read viewModel.allowSign
                    viewModelAllowSign = viewModel.isAllowSign();
                }
                // Slot 1 ties allowSign to onFieldChange case 1. That case sets bit 0x2, which
                // re-enters this block on the next pass.
                updateLiveDataRegistration(1, viewModelAllowSign);
                // read safeUnbox(viewModel.allowSign.value)
                boolean allowSign = ViewDataBinding.safeUnbox(viewModelAllowSign != null ? viewModelAllowSign.getValue() : null);
                if ((dirtyFlags & 0x282L) != 0) {
                    if (allowSign) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Both drawables are loaded with titleText's context.
                viewModelAllowSignDrawable = allowSign
                        ? AppCompatResources.getDrawable(titleText.getContext(), R.drawable.ic_sign_allow)
                        : AppCompatResources.getDrawable(titleText.getContext(), R.drawable.ic_sign_deny);
            }
            if ((dirtyFlags & 0x280L) != 0) {
                // balanceAccessDenied is a plain boolean, not LiveData, so its mask is only 0x280.
                // It is re-read when the view model is replaced or everything is invalidated,
                // never on a LiveData change.
                boolean viewModelBalanceAccessDenied = false;
                if (viewModel != null) {
                    // read viewModel.balanceAccessDenied
                    viewModelBalanceAccessDenied = viewModel.isBalanceAccessDenied();
                }
                if ((dirtyFlags & 0x280L) != 0) {
                    if (viewModelBalanceAccessDenied) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.balanceAccessDenied ? View.GONE : View.VISIBLE
                balanceLayoutVisibility = viewModelBalanceAccessDenied ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<String> viewModelOkpo = null;
                if (viewModel != null) {
                    // read viewModel.okpo
                    viewModelOkpo = viewModel.getOkpo();
                }
                updateLiveDataRegistration(2, viewModelOkpo);
                if (viewModelOkpo != null) {
                    // read viewModel.okpo.value
                    viewModelOkpoValue = viewModelOkpo.getValue();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                LiveData<String> viewModelSignLevel = null;
                if (viewModel != null) {
                    // read viewModel.signLevel
                    viewModelSignLevel = viewModel.getSignLevel();
                }
                updateLiveDataRegistration(3, viewModelSignLevel);
                if (viewModelSignLevel != null) {
                    // read viewModel.signLevel.value
                    viewModelSignLevelValue = viewModelSignLevel.getValue();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                LiveData<String> viewModelBalances = null;
                if (viewModel != null) {
                    // read viewModel.balances
                    viewModelBalances = viewModel.getBalances();
                }
                updateLiveDataRegistration(4, viewModelBalances);
                if (viewModelBalances != null) {
                    // read viewModel.balances.value
                    viewModelBalancesValue = viewModelBalances.getValue();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                LiveData<ViewState> viewModelBalanceNetworkState = null;
                if (viewModel != null) {
                    // read viewModel.balanceNetworkState
                    viewModelBalanceNetworkState = viewModel.getBalanceNetworkState();
                }
                // Slot 5 routes loading-state changes to bit 0x20, which reaches this block and
                // the visibility updates under 0x2a0.
                updateLiveDataRegistration(5, viewModelBalanceNetworkState);
                ViewState viewModelBalanceNetworkStateValue = null;
                if (viewModelBalanceNetworkState != null) {
                    // read viewModel.balanceNetworkState.value
                    viewModelBalanceNetworkStateValue = viewModelBalanceNetworkState.getValue();
                }
                // read viewModel.balanceNetworkState.value.status == ViewState.Status.RUNNING
                boolean balanceLoading = ViewDataBinding.safeUnbox(Boolean.valueOf((viewModelBalanceNetworkStateValue != null
                        ? viewModelBalanceNetworkStateValue.getStatus() : null) == ViewState.Status.RUNNING));
                if ((dirtyFlags & 0x2a0L) != 0) {
                    if (balanceLoading) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                balanceTextVisibility = balanceLoading ? View.GONE : View.VISIBLE;
                progressBarVisibility = balanceLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                LiveData<String> viewModelKey = null;
                if (viewModel != null) {
                    // read viewModel.key
                    viewModelKey = viewModel.getKey();
                }
                updateLiveDataRegistration(6, viewModelKey);
                if (viewModelKey != null) {
                    // read viewModel.key.value
                    viewModelKeyValue = viewModelKey.getValue();
                }
                // Only null hides dateText; an empty string still leaves it VISIBLE.
                boolean viewModelKeyValueMissing = viewModelKeyValue == null;
                if ((dirtyFlags & 0x2c0L) != 0) {
                    if (viewModelKeyValueMissing) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.key.value == null ? View.GONE : View.VISIBLE
                keyTextVisibility = viewModelKeyValueMissing ? View.GONE : View.VISIBLE;
            }
        }
        // No theme manager or no theme leaves all three colors at 0.
        if ((dirtyFlags & 0x300L) != 0) {
            ThemeColors theme = null;
            if (tm != null) {
                theme = tm.getTheme();
            }
            if (theme != null) {
                // read tm.theme.iconTintColor
                tmIconTintColor = theme.getIconTintColor();
                // read tm.theme.secondaryTextColor
                tmSecondaryTextColor = theme.getSecondaryTextColor();
                // read tm.theme.primaryTextColor
                tmPrimaryTextColor = theme.getPrimaryTextColor();
            }
        }
        // titleText carries bindings under three masks. Its icon follows allowSign, its text
        // follows signLevel, and its color and icon tint follow the theme.
        if ((dirtyFlags & 0x282L) != 0) {
            TextBindingAdapters.setCompoundDrawable(this.titleText, viewModelAllowSignDrawable);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextBindingAdapters.setText(this.titleText, viewModelSignLevelValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.titleText.setTextColor(tmPrimaryTextColor);
            ViewBindingAdapters.bindCompoundDrawableTint(this.titleText, ColorUtils.toColorStateList(tmIconTintColor));
            this.nameText.setTextColor(tmSecondaryTextColor);
            this.codeText.setTextColor(tmPrimaryTextColor);
            this.statusText.setTextColor(tmSecondaryTextColor);
            this.dateText.setTextColor(tmSecondaryTextColor);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.headerLayout.setVisibility(balanceLayoutVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextBindingAdapters.setText(this.statusText, viewModelBalancesValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // statusText and progressBar always get opposite visibility, so exactly one of them
            // shows after this step.
            this.statusText.setVisibility(balanceTextVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextBindingAdapters.setText(this.codeText, viewModelOkpoValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextBindingAdapters.setText(this.nameText, viewModelNameValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // dateText shows the key value and is hidden when that value is null.
            TextBindingAdapters.setText(this.dateText, viewModelKeyValue);
            this.dateText.setVisibility(keyTextVisibility);
        }
    }
}
