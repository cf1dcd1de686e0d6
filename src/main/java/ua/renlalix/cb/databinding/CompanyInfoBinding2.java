/*
 * Shows a company card built from a CompanyViewModel and a ThemeManager. The view model supplies
 * plain getters (colors, restriction and access flags) plus seven LiveData values that the binding
 * observes under local ids 0 to 6. When one of those LiveData values changes, onFieldChange sets
 * its own bit, 0x1 to 0x40. setCompanyViewModel sets 0x80, setTm sets 0x100, and invalidateAll
 * sets 0x200. executeBindings snapshots these bits and recomputes only the values whose mask
 * overlaps them. It re-registers each LiveData it reads and writes to a view only when that view's
 * inputs are dirty.
 */
package ua.renlalix.cb.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import drawables.DrawableBindingAdapters;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public class CompanyInfoBinding2 extends CompanyBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ShadowLayout shadowLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the id used in updateLiveDataRegistration inside executeBindings, so
        // each case here maps to exactly one LiveData of the view model.
        switch (localFieldId) {
            case 0:
                return onNameChanged((LiveData<String>) object, fieldId);
            case 1:
                return onAllowSignChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onOkpoChanged((LiveData<String>) object, fieldId);
            case 3:
                return onSignLevelChanged((LiveData<String>) object, fieldId);
            case 4:
                return onBalancesChanged((LiveData<String>) object, fieldId);
            case 5:
                return onBalanceUAHChanged((LiveData<String>) object, fieldId);
            case 6:
                return onBalanceNetworkStateChanged((LiveData<ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(LiveData<String> Name, int fieldId) {
        // Only fieldId 0 marks the name bit 0x1 and reports a change; any other id returns false
        // and leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onAllowSignChanged(LiveData<Boolean> AllowSign, int fieldId) {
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

    private boolean onOkpoChanged(LiveData<String> Okpo, int fieldId) {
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

    private boolean onSignLevelChanged(LiveData<String> SignLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBalancesChanged(LiveData<String> Balances, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBalanceUAHChanged(LiveData<String> BalanceUAH, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBalanceNetworkStateChanged(LiveData<ViewState> BalanceNetworkState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    public CompanyInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: slots 0 and 1 are the root and shadow layouts kept by this class, and slots 2
        // to 11 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CompanyInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields, matching the onFieldChange cases 0 to 6.
        super(bindingComponent, root, 7
            , (VectorCompatTextView) bindings[6]
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[11]
            , (CircularProgressBar) bindings[9]
            , (AppCompatImageButton) bindings[10]
            , (AppCompatImageView) bindings[3]
            );
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.balanceText.setTag(null);
        this.currencyText.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.progressBar.setTag(null);
        this.closeButton.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings (0x2ff, 0x280, 0x300 and the
                // per-value masks), so it alone forces a full rebind.
                mDirtyFlags = 0x200L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 selects the view model and the tm id selects the theme; any other id
        // returns false.
        if (28 == variableId) {
            setCompanyViewModel((CompanyViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanyViewModel(@Nullable CompanyViewModel CompanyViewModel) {
        // Replacing the view model sets 0x80, which is part of every view-model mask, so all of
        // its LiveData values are re-read and re-registered against the new instance.
        this.companyViewModel = CompanyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works with one view model and one
        // theme even if a setter runs meanwhile.
        CompanyViewModel companyViewModel = this.companyViewModel;
        ThemeManager tm = this.tm;
        // Used for the balance views when access to the balance is denied.
        int balanceViewsGone = View.GONE;
        int companyViewModelCardStrokeColor;
        int companyViewModelCardColor;
        Drawable signDrawable;
        boolean companyViewModelIsBalanceAccessDenied;
        boolean balanceLoading;
        int progressBarVisibility;
        String companyViewModelSignLevelValue;
        int titleTextVisibility;
        String companyViewModelBalancesValue;
        String companyViewModelBalanceUAHValue;
        String companyViewModelNameValue;
        int logoImageVisibility;
        int companyViewModelTextColor;
        String companyViewModelOkpoValue;
        int companyViewModelIconColor;

        // 0x2ff is every bit except tm. When only the theme changed, this block is skipped and the
        // defaults in the final else are used, although none of them are written to views in that
        // case.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // 0x280 means the view model was replaced or everything is invalid. The card colors
            // and the restriction flag come from plain getters, not LiveData, so only these bits
            // refresh them.
            long viewModelDirty = dirtyFlags & 0x280L;
            if (viewModelDirty != 0) {
                boolean companyViewModelIsCustomerRestrict;
                if (companyViewModel != null) {
                    companyViewModelCardStrokeColor = companyViewModel.getCardStrokeColor();
                    companyViewModelCardColor = companyViewModel.getCardColor();
                    companyViewModelTextColor = companyViewModel.getTextColor();
                    companyViewModelIsCustomerRestrict = companyViewModel.isCustomerRestrict();
                } else {
                    companyViewModelCardStrokeColor = 0;
                    companyViewModelCardColor = 0;
                    companyViewModelTextColor = 0;
                    companyViewModelIsCustomerRestrict = false;
                }
                if (viewModelDirty != 0) {
                    dirtyFlags |= companyViewModelIsCustomerRestrict ? 0x200000L : 0x100000L;
                }
                if (companyViewModelIsCustomerRestrict) {
                    // A restricted customer hides the logo; otherwise it is VISIBLE.
                    logoImageVisibility = View.GONE;
                } else {
                    logoImageVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are never applied, because the views that use them are written
                // only under 0x280.
                companyViewModelCardStrokeColor = 0;
                companyViewModelCardColor = 0;
                logoImageVisibility = 0;
                companyViewModelTextColor = 0;
            }

            // 0x282 adds the allowSign LiveData bit. The icon color is read here as well, because
            // it tints the sign drawable below and the close button.
            long allowSignDirty = dirtyFlags & 0x282L;
            if (allowSignDirty != 0) {
                LiveData<Boolean> companyViewModelAllowSign;
                if (companyViewModel != null) {
                    companyViewModelIconColor = companyViewModel.getIconColor();
                    // read companyViewModel.allowSign
                    companyViewModelAllowSign = companyViewModel.isAllowSign();
                } else {
                    companyViewModelAllowSign = null;
                    companyViewModelIconColor = 0;
                }
                // Registers this LiveData under local id 1, so its later changes come back through
                // onFieldChange case 1 as bit 0x2.
                updateLiveDataRegistration(1, companyViewModelAllowSign);

                // read ViewDataBinding.safeUnbox(companyViewModel.allowSign.getValue())
                boolean companyViewModelAllowSignValue = ViewDataBinding.safeUnbox(
                        companyViewModelAllowSign != null ? companyViewModelAllowSign.getValue() : null);
                if (allowSignDirty != 0) {
                    dirtyFlags |= companyViewModelAllowSignValue ? 0x2000L : 0x1000L;
                }
                Context context;
                int imageId;
                // Example: a value of true picks ic_sign_allow; false or a null value picks
                // ic_sign_deny, because safeUnbox turns null into false.
                if (companyViewModelAllowSignValue) {
                    context = titleText.getContext();
                    imageId = R.drawable.ic_sign_allow;
                } else {
                    context = titleText.getContext();
                    imageId = R.drawable.ic_sign_deny;
                }
                signDrawable = AppCompatResources.getDrawable(context, imageId);
            } else {
                signDrawable = null;
                companyViewModelIconColor = 0;
            }

            // 0x281 adds the name bit. The same pattern follows for okpo (0x284), signLevel
            // (0x288), balances (0x290) and balanceUAH (0x2a0): fetch the LiveData, register it
            // under its id, then read its current value, which is null when the view model is
            // null.
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<String> companyViewModelName;
                if (companyViewModel != null) {
                    // read companyViewModel.name
                    companyViewModelName = companyViewModel.getName();
                } else {
                    companyViewModelName = null;
                }
                updateLiveDataRegistration(0, companyViewModelName);

                if (companyViewModelName != null) {
                    // read companyViewModel.name.getValue()
                    companyViewModelNameValue = companyViewModelName.getValue();
                } else {
                    companyViewModelNameValue = null;
                }
            } else {
                companyViewModelNameValue = null;
            }

            // 0x2c0 covers the network-state LiveData (0x40) and the view-model bits. The
            // access-denied flag is read in the same branch because the balance views' visibility
            // depends on both.
            long balanceNetworkStateDirty = dirtyFlags & 0x2c0L;
            if (balanceNetworkStateDirty != 0) {
                LiveData<ViewState> companyViewModelBalanceNetworkState;
                if (companyViewModel != null) {
                    // read companyViewModel.isBalanceAccessDenied()
                    companyViewModelIsBalanceAccessDenied = companyViewModel.isBalanceAccessDenied();
                    // read companyViewModel.balanceNetworkState
                    companyViewModelBalanceNetworkState = companyViewModel.getBalanceNetworkState();
                } else {
                    companyViewModelBalanceNetworkState = null;
                    companyViewModelIsBalanceAccessDenied = false;
                }
                updateLiveDataRegistration(6, companyViewModelBalanceNetworkState);
                if (balanceNetworkStateDirty != 0) {
                    // Bit 0x400 (access allowed) is read again further down, when choosing
                    // INVISIBLE or VISIBLE for the balance views.
                    if (companyViewModelIsBalanceAccessDenied) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                ViewState companyViewModelBalanceNetworkStateValue;
                if (companyViewModelBalanceNetworkState != null) {
                    // read companyViewModel.balanceNetworkState.getValue()
                    companyViewModelBalanceNetworkStateValue = companyViewModelBalanceNetworkState.getValue();
                } else {
                    companyViewModelBalanceNetworkStateValue = null;
                }
                // read companyViewModel.balanceNetworkState.getValue().getStatus() == RUNNING
                balanceLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(
                        (companyViewModelBalanceNetworkStateValue != null ? companyViewModelBalanceNetworkStateValue.getStatus() : null)
                                == ViewState.Status.RUNNING));
                if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= balanceLoading ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x2c0L) != 0) {
                    dirtyFlags |= balanceLoading ? 0x80000L : 0x40000L;
                }
                progressBarVisibility = balanceLoading ? View.VISIBLE : View.GONE;
            } else {
                // Under this mask nothing visibility-related is written below, so these zeros
                // never reach the views.
                balanceLoading = false;
                progressBarVisibility = 0;
                companyViewModelIsBalanceAccessDenied = false;
            }

            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<String> companyViewModelOkpo;
                if (companyViewModel != null) {
                    // read companyViewModel.okpo
                    companyViewModelOkpo = companyViewModel.getOkpo();
                } else {
                    companyViewModelOkpo = null;
                }
                updateLiveDataRegistration(2, companyViewModelOkpo);

                if (companyViewModelOkpo != null) {
                    // read companyViewModel.okpo.getValue()
                    companyViewModelOkpoValue = companyViewModelOkpo.getValue();
                } else {
                    companyViewModelOkpoValue = null;
                }
            } else {
                companyViewModelOkpoValue = null;
            }

            long signLevelDirty = dirtyFlags & 0x288L;
            if (signLevelDirty != 0) {
                LiveData<String> companyViewModelSignLevel;
                if (companyViewModel != null) {
                    // read companyViewModel.signLevel
                    companyViewModelSignLevel = companyViewModel.getSignLevel();
                } else {
                    companyViewModelSignLevel = null;
                }
                updateLiveDataRegistration(3, companyViewModelSignLevel);

                if (companyViewModelSignLevel != null) {
                    // read companyViewModel.signLevel.getValue()
                    companyViewModelSignLevelValue = companyViewModelSignLevel.getValue();
                } else {
                    companyViewModelSignLevelValue = null;
                }
                // Only a null sign-level value hides the title; any non-null value makes it
                // visible.
                boolean hasSignLevel = companyViewModelSignLevelValue != null;
                if (signLevelDirty != 0) {
                    dirtyFlags |= hasSignLevel ? 0x8000L : 0x4000L;
                }
                if (!hasSignLevel) {
                    // INVISIBLE, so the title keeps its space in the layout while it is hidden.
                    titleTextVisibility = View.INVISIBLE;
                } else {
                    titleTextVisibility = View.VISIBLE;
                }
            } else {
                companyViewModelSignLevelValue = null;
                titleTextVisibility = 0;
            }

            if ((dirtyFlags & 0x290L) != 0) {
                LiveData<String> companyViewModelBalances;
                if (companyViewModel != null) {
                    // read companyViewModel.balances
                    companyViewModelBalances = companyViewModel.getBalances();
                } else {
                    companyViewModelBalances = null;
                }
                updateLiveDataRegistration(4, companyViewModelBalances);

                if (companyViewModelBalances != null) {
                    // read companyViewModel.balances.getValue()
                    companyViewModelBalancesValue = companyViewModelBalances.getValue();
                } else {
                    companyViewModelBalancesValue = null;
                }
            } else {
                companyViewModelBalancesValue = null;
            }

            if ((dirtyFlags & 0x2a0L) != 0) {
                LiveData<String> companyViewModelBalanceUAH;
                if (companyViewModel != null) {
                    // read companyViewModel.balanceUAH
                    companyViewModelBalanceUAH = companyViewModel.getBalanceUAH();
                } else {
                    companyViewModelBalanceUAH = null;
                }
                updateLiveDataRegistration(5, companyViewModelBalanceUAH);

                if (companyViewModelBalanceUAH != null) {
                    // read companyViewModel.balanceUAH.getValue()
                    companyViewModelBalanceUAHValue = companyViewModelBalanceUAH.getValue();
                } else {
                    companyViewModelBalanceUAHValue = null;
                }
            } else {
                companyViewModelBalanceUAHValue = null;
            }
        } else {
            // Reached only when no view-model bit is dirty, which here means only the theme
            // changed.
            companyViewModelBalanceUAHValue = null;
            companyViewModelSignLevelValue = null;
            titleTextVisibility = 0;
            companyViewModelCardStrokeColor = 0;
            companyViewModelCardColor = 0;
            signDrawable = null;
            companyViewModelTextColor = 0;
            balanceLoading = false;
            progressBarVisibility = 0;
            companyViewModelIconColor = 0;
            companyViewModelBalancesValue = null;
            logoImageVisibility = 0;
            companyViewModelNameValue = null;
            companyViewModelOkpoValue = null;
            companyViewModelIsBalanceAccessDenied = false;
        }

        // 0x300 is tm or invalidate-all. A null theme or null colors give accent and shadow 0, and
        // those are still applied.
        long tmDirty = dirtyFlags & 0x300L;
        int tmColorsShadowColor;
        int tmColorsAccentColor;
        if (tmDirty != 0) {
            ThemeColors tmColors;
            if (tm != null) {
                // read tm.colors
                tmColors = tm.getColors();
            } else {
                tmColors = null;
            }
            if (tmColors != null) {
                tmColorsAccentColor = tmColors.getAccentColor();
                tmColorsShadowColor = tmColors.getShadowColor();
            } else {
                tmColorsAccentColor = 0;
                tmColorsShadowColor = 0;
            }
        } else {
            tmColorsAccentColor = 0;
            tmColorsShadowColor = 0;
        }

        // balance views are gone when access is denied and invisible while the balance is loading
        int balanceVisibleWhenAllowed = (dirtyFlags & 0x400L) != 0 && balanceLoading ? View.INVISIBLE : View.VISIBLE;
        // Example: access allowed and RUNNING gives INVISIBLE for the balance texts with the
        // progress bar VISIBLE. Access allowed and not running gives VISIBLE with the progress bar
        // GONE. Access denied gives GONE whatever the state is.
        long balanceViewsDirty = dirtyFlags & 0x2c0L;
        int balanceViewsVisibility;
        if (balanceViewsDirty != 0) {
            balanceViewsVisibility = !companyViewModelIsBalanceAccessDenied ? balanceVisibleWhenAllowed : balanceViewsGone;
        } else {
            balanceViewsVisibility = 0;
        }

        // Each write below is gated by the same mask that computed its value, so a view is touched
        // only when one of its inputs may have changed.
        if ((dirtyFlags & 0x288L) != 0) {
            TextBindingAdapters.setText(this.titleText, companyViewModelSignLevelValue);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.titleText.setTextColor(companyViewModelTextColor);
            this.nameText.setTextColor(companyViewModelTextColor);
            this.subtitleText.setTextColor(companyViewModelTextColor);
            ViewBindingAdapters.bindCardBackground(this.headerLayout, companyViewModelCardColor, companyViewModelCardStrokeColor);
            this.balanceText.setTextColor(companyViewModelTextColor);
            this.currencyText.setTextColor(companyViewModelTextColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, companyViewModelTextColor);
            // The icon color was computed under 0x282, which includes every 0x280 bit, so it is
            // always fresh here.
            ViewBindingAdapters.bindImageButtonTint(this.closeButton, companyViewModelIconColor);
            this.logoImage.setVisibility(logoImageVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            DrawableBindingAdapters.setTintedDrawable(this.titleText, signDrawable, companyViewModelIconColor);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            TextBindingAdapters.setText(this.nameText, companyViewModelBalanceUAHValue);
        }
        if (balanceViewsDirty != 0) {
            this.nameText.setVisibility(balanceViewsVisibility);
            this.subtitleText.setVisibility(balanceViewsVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextBindingAdapters.setText(this.subtitleText, companyViewModelBalancesValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextBindingAdapters.setText(this.balanceText, companyViewModelOkpoValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextBindingAdapters.setText(this.currencyText, companyViewModelNameValue);
        }
        if (tmDirty != 0) {
            this.actionButton.setTextColor(tmColorsAccentColor);
            // The accent color serves as both the text color and, converted to a ColorStateList,
            // the icon tint.
            this.actionButton.setIconTint(ColorUtils.toColorStateList(tmColorsAccentColor));
            this.shadowLayout.setShadowColor(tmColorsShadowColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
