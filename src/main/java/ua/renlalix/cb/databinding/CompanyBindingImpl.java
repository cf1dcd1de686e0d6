/*
 * Binds a company card layout to a CompanyViewModel and a ThemeManager through one long bit set,
 * mDirtyFlags. Each of the model's nine LiveData values owns one low bit, the two variables own
 * 0x200 and 0x400, and 0x800 means rebind everything. Observers and setters only set bits and
 * request a rebind. executeBindings later takes and clears the bits, reads just the values those
 * bits cover, and writes them into the views. During that pass it sets higher branch bits so that
 * dependent values, such as the balance texts, are fetched only when the state they hang on calls
 * for them.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import app.res.BindingIds;

public class CompanyBindingImpl extends FragmentCompanyBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array;
     * generate_button gets slot 12, which the private constructor passes to the superclass as the
     * button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.renlalix.cb.R.id.generate_button, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout10;
    /**
     * Slot 1 of the bindings array; only its shadow color is bound, from the theme.
     */
    private final ua.renlalix.cb.presentation.views.ShadowLayout shadowLayout;

    public CompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 13-slot array, slots 0 to 12, using
        // the views' binding tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observer ids, matching the LiveData ids 0 to 8 that
        // executeBindings registers and onFieldChange handles.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[10]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[9]
            );
        // Once mapBindings has located each view through its tag, the tags are cleared on every
        // bound view.
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.balanceText.setTag(null);
        this.statusText.setTag(null);
        this.iconView.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.shadowLayout = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.progressBar.setTag(null);
        this.loadingBar.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first bind at once, so the views get values even before either setter
        // runs; until then both variables are null and the views receive defaults (null text, 0
        // colors).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask built from input bits (0xbff, 0xa01, 0xc00 and the
                // rest), so this one bit forces all of those branches. Assigning instead of OR-ing
                // drops pending bits, which 0x800 covers anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x800 left by the constructor before
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller the variable does not belong to this
        // layout.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.company.CompanyViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ua.renlalix.cb.ui.company.CompanyViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass that sees 0x200 reads the new
        // model. 0x200 is in every model mask, so every model-driven view re-reads from the new
        // instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(theme.ThemeManager Tm) {
        // 0x400 appears only in 0xc00, so a new theme manager re-applies colors without re-reading
        // any model value.
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings; each id
        // from 0 to 8 maps to one bit from 0x1 to 0x100, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAllowSign((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeOkpo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSignLevel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBalances((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBalanceUAH((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBalanceNetworkState((androidx.lifecycle.LiveData<ua.renlalix.cb.presentation.core.ViewState>) object, fieldId);
            case 8 :
                return onChangeKey((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelKeyLoading, int fieldId) {
        // Only field id 0 sets the bit. Returning true tells the base class a rebind is needed.
        // Bit 0x1 drives the visibility of loadingBar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        // Bit 0x2 drives the text of statusText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllowSign(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAllowSign, int fieldId) {
        // Bit 0x4 picks the end drawable of nameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOkpo(androidx.lifecycle.LiveData<java.lang.String> ViewModelOkpo, int fieldId) {
        // Bit 0x8 drives the text of balanceText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignLevel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSignLevel, int fieldId) {
        // Bit 0x10 drives the text of nameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalances(androidx.lifecycle.LiveData<java.lang.String> ViewModelBalances, int fieldId) {
        // Bit 0x20 is in 0xae0 as well as 0xaa0, so a new balances value also re-reads the network
        // state that decides whether the balances are shown at all.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalanceUAH(androidx.lifecycle.LiveData<java.lang.String> ViewModelBalanceUAH, int fieldId) {
        // Bit 0x40 is in 0xae0 and 0xac0, so the FAILED check is redone before the UAH text is
        // rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalanceNetworkState(androidx.lifecycle.LiveData<ua.renlalix.cb.presentation.core.ViewState> ViewModelBalanceNetworkState, int fieldId) {
        // Bit 0x80 feeds the access-denied check, the running and failed checks, both balance
        // texts and three visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKey(androidx.lifecycle.LiveData<java.lang.String> ViewModelKey, int fieldId) {
        // Bit 0x100 drives the text and visibility of dateText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once. A null viewModel or tm leaves every derived local at its
        // default of null, false or 0.
        ua.renlalix.cb.ui.company.CompanyViewModel viewModel = this.mViewModel;
        theme.ThemeManager tm = this.tm;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelKeyLoading = null;
        java.lang.Boolean viewModelKeyLoadingGetValue = null;
        boolean keyLoading = false;
        int keyLoadingVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllowSign = null;
        java.lang.Boolean viewModelAllowSignGetValue = null;
        boolean allowSign = false;
        android.graphics.drawable.Drawable signDrawable = null;
        boolean viewModelIsBalanceAccessDenied = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOkpo = null;
        java.lang.String viewModelOkpoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSignLevel = null;
        java.lang.String viewModelSignLevelGetValue = null;
        androidx.lifecycle.LiveData<ua.renlalix.cb.presentation.core.ViewState> viewModelBalanceNetworkState = null;
        ua.renlalix.cb.presentation.core.ViewState viewModelBalanceNetworkStateGetValue = null;
        ua.renlalix.cb.presentation.core.ViewState.Status viewModelBalanceNetworkStateGetValueStatus = null;
        boolean balanceFailed = false;
        boolean balanceRunning = false;
        int balanceRunningVisibility = 0;
        boolean viewModelIsShowKey = false;
        boolean hideKey = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKey = null;
        java.lang.String viewModelKeyGetValue = null;
        int keyVisibility = 0;
        int balanceLoadingVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBalances = null;
        java.lang.String viewModelBalancesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBalanceUAH = null;
        java.lang.String viewModelBalanceUAHGetValue = null;
        int balanceVisibility = 0;
        java.lang.String balanceUAHText = null;
        int keyTextVisibility = 0;
        java.lang.String balancesText = null;
        theme.ThemeColors tmColors = null;
        int tmColorsCardBackgroundColor = 0;
        int tmColorsAccentColor = 0;
        int tmColorsCardBorderColor = 0;
        int tmColorsPrimaryColor = 0;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsShadowColor = 0;

        // 0xbff is every input bit except 0x400, so a change of theme alone skips all model reads.
        if ((dirtyFlags & 0xbffL) != 0) {


                // The mask is 0x800, 0x200 and the keyLoading bit 0x1.
                if ((dirtyFlags & 0xa01L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.keyLoading
                            viewModelKeyLoading = viewModel.getKeyLoading();
                        }
                        // Re-points observer id 0 at the current LiveData, or at none when the
                        // model or its LiveData is null.
                        updateLiveDataRegistration(0, viewModelKeyLoading);


                        if (viewModelKeyLoading != null) {
                            // read ViewModel.keyLoading.getValue()
                            viewModelKeyLoadingGetValue = viewModelKeyLoading.getValue();
                        }


                        // safeUnbox turns a null value into false, so loadingBar stays GONE until
                        // true is posted.
                        keyLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKeyLoadingGetValue);
                        if(keyLoading) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }


                        // read ViewModel.keyLoading.getValue() ? View.VISIBLE : View.GONE
                        keyLoadingVisibility = ((keyLoading) ? (View.VISIBLE) : (View.GONE));
                }
                // The mask is 0x800, 0x200 and the name bit 0x2.
                if ((dirtyFlags & 0xa02L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.name
                            viewModelName = viewModel.getName();
                        }
                        updateLiveDataRegistration(1, viewModelName);


                        if (viewModelName != null) {
                            // read ViewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
                }
                // The mask is 0x800, 0x200 and the allowSign bit 0x4.
                if ((dirtyFlags & 0xa04L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.allowSign
                            viewModelAllowSign = viewModel.isAllowSign();
                        }
                        updateLiveDataRegistration(2, viewModelAllowSign);


                        if (viewModelAllowSign != null) {
                            // read ViewModel.allowSign.getValue()
                            viewModelAllowSignGetValue = viewModelAllowSign.getValue();
                        }


                        // A null allowSign value unboxes to false and selects ic_sign_deny. Both
                        // drawables are loaded with nameText's context because nameText is where
                        // they are shown.
                        allowSign = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllowSignGetValue);
                        if(allowSign) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }


                        // read ViewModel.allowSign.getValue() ? @drawable/ic_sign_allow : @drawable/ic_sign_deny
                        signDrawable = (allowSign) ? (AppCompatResources.getDrawable(this.nameText.getContext(), ua.renlalix.cb.R.drawable.ic_sign_allow)) : (AppCompatResources.getDrawable(this.nameText.getContext(), ua.renlalix.cb.R.drawable.ic_sign_deny));
                }

                // isBalanceAccessDenied is a plain getter, not LiveData, so it has no bit of its
                // own; it is re-read when the model is set or the network state (0x80) changes.
                if ((dirtyFlags & 0xa80L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isBalanceAccessDenied
                            viewModelIsBalanceAccessDenied = viewModel.isBalanceAccessDenied();
                        }
                        // 0x1000 means access is allowed; the RUNNING branch at the end of the
                        // method applies only under that bit.
                        if(viewModelIsBalanceAccessDenied) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                // The mask is 0x800, 0x200 and the okpo bit 0x8.
                if ((dirtyFlags & 0xa08L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.okpo
                            viewModelOkpo = viewModel.getOkpo();
                        }
                        updateLiveDataRegistration(3, viewModelOkpo);


                        if (viewModelOkpo != null) {
                            // read ViewModel.okpo.getValue()
                            viewModelOkpoGetValue = viewModelOkpo.getValue();
                        }
                }
                // The mask is 0x800, 0x200 and the signLevel bit 0x10.
                if ((dirtyFlags & 0xa10L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.signLevel
                            viewModelSignLevel = viewModel.getSignLevel();
                        }
                        updateLiveDataRegistration(4, viewModelSignLevel);


                        if (viewModelSignLevel != null) {
                            // read ViewModel.signLevel.getValue()
                            viewModelSignLevelGetValue = viewModelSignLevel.getValue();
                        }
                }

                // Both balance texts depend on whether the status is FAILED, so the status is
                // re-read whenever the state, balances or balanceUAH bit is set.
                if ((dirtyFlags & 0xae0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.balanceNetworkState
                            viewModelBalanceNetworkState = viewModel.getBalanceNetworkState();
                        }
                        updateLiveDataRegistration(7, viewModelBalanceNetworkState);


                        if (viewModelBalanceNetworkState != null) {
                            // read ViewModel.balanceNetworkState.getValue()
                            viewModelBalanceNetworkStateGetValue = viewModelBalanceNetworkState.getValue();
                        }


                        // A null ViewState leaves the status null, which equals neither FAILED nor
                        // RUNNING, so both checks come out false.
                        if (viewModelBalanceNetworkStateGetValue != null) {
                            // read ViewModel.balanceNetworkState.getValue().getStatus()
                            viewModelBalanceNetworkStateGetValueStatus = viewModelBalanceNetworkStateGetValue.getStatus();
                        }


                        // read ViewModel.balanceNetworkState.getValue().getStatus() == FAILED
                        balanceFailed = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelBalanceNetworkStateGetValueStatus == ua.renlalix.cb.presentation.core.ViewState.Status.FAILED));
                    // Branch bit for the UAH text: 0x40000 (not failed) is the only case in which
                    // balanceUAH is read and observed later in this pass.
                    if((dirtyFlags & 0xac0L) != 0) {
                        if(balanceFailed) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // Branch bit for the balances text: 0x10000000 (not failed) is the only case
                    // in which balances is read and observed.
                    if((dirtyFlags & 0xaa0L) != 0) {
                        if(balanceFailed) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    // RUNNING only affects visibilities, whose mask 0xa80 leaves out the two text
                    // bits.
                    if((dirtyFlags & 0xa80L) != 0) {

                            // read ViewModel.balanceNetworkState.getValue().getStatus() == RUNNING
                            balanceRunning = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelBalanceNetworkStateGetValueStatus == ua.renlalix.cb.presentation.core.ViewState.Status.RUNNING));
                        if((dirtyFlags & 0x1000L) != 0) {
                            if(balanceRunning) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        if((dirtyFlags & 0xa80L) != 0) {
                            if(balanceRunning) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }


                            // progressBar is shown only while RUNNING; FAILED, a null state and
                            // any other status hide it with GONE.
                            balanceRunningVisibility = ((balanceRunning) ? (View.VISIBLE) : (View.GONE));
                    }
                }
                // The mask is 0x800, 0x200 and the key bit 0x100. isShowKey is another plain
                // getter without its own bit, so it is re-read only under this mask.
                if ((dirtyFlags & 0xb00L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isShowKey
                            viewModelIsShowKey = viewModel.isShowKey();
                            // read ViewModel.key
                            viewModelKey = viewModel.getKey();
                        }
                        updateLiveDataRegistration(8, viewModelKey);


                        // 0x1000000 (key shown) is the only case that checks the key value for
                        // null below.
                        hideKey = !viewModelIsShowKey;
                        if(hideKey) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }


                        // The value is read even when the key is hidden, because every 0xb00 pass
                        // sets dateText's text from it.
                        if (viewModelKey != null) {
                            // read ViewModel.key.getValue()
                            viewModelKeyGetValue = viewModelKey.getValue();
                        }
                }
        }
        // The mask is invalidate-all plus tm. A null tm or null colors leave every color at 0, and
        // those zeros are still applied to the views.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    tmColorsCardBackgroundColor = tmColors.getCardBackgroundColor();
                    tmColorsAccentColor = tmColors.getAccentColor();
                    tmColorsCardBorderColor = tmColors.getCardBorderColor();
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                    tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                    tmColorsShadowColor = tmColors.getShadowColor();
                }
        }
        // Runs only when the key is shown. A missing key keeps its space with INVISIBLE, a present
        // key is VISIBLE.
        if ((dirtyFlags & 0x1000000L) != 0) {

                boolean keyMissing = viewModelKeyGetValue == null;
                if(keyMissing) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }


                // read ViewModel.key.getValue() == null ? View.INVISIBLE : View.VISIBLE
                keyVisibility = ((keyMissing) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Needs both the access-allowed bit and RUNNING from this same pass; in any other case
        // balanceLoadingVisibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x1000L) != 0 && balanceRunning) {
                balanceLoadingVisibility = View.INVISIBLE;
        }
        // balances is read and observed under id 5 only when the status is not FAILED; on FAILED
        // the text is "" and the value is not needed.
        if ((dirtyFlags & 0x10000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.balances
                    viewModelBalances = viewModel.getBalances();
                }
                updateLiveDataRegistration(5, viewModelBalances);


                if (viewModelBalances != null) {
                    // read ViewModel.balances.getValue()
                    viewModelBalancesGetValue = viewModelBalances.getValue();
                }
        }
        // balanceUAH is read and observed under id 6 only when the status is not FAILED; on FAILED
        // the text is "-".
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.balanceUAH
                    viewModelBalanceUAH = viewModel.getBalanceUAH();
                }
                updateLiveDataRegistration(6, viewModelBalanceUAH);


                if (viewModelBalanceUAH != null) {
                    // read ViewModel.balanceUAH.getValue()
                    viewModelBalanceUAHGetValue = viewModelBalanceUAH.getValue();
                }
        }
        if ((dirtyFlags & 0xa80L) != 0) {
                // Example: access denied gives GONE; access allowed and RUNNING gives INVISIBLE;
                // access allowed with any other status gives VISIBLE.
                balanceVisibility = (viewModelIsBalanceAccessDenied) ? (View.GONE) : (balanceLoadingVisibility);
        }
        if ((dirtyFlags & 0xac0L) != 0) {
                // FAILED shows a dash; otherwise the text is the balanceUAH value, which may be
                // null.
                balanceUAHText = (balanceFailed) ? ("-") : (viewModelBalanceUAHGetValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
                // Example: isShowKey false gives GONE; shown with a null key gives INVISIBLE;
                // shown with a key gives VISIBLE.
                keyTextVisibility = (hideKey) ? (View.GONE) : (keyVisibility);
        }
        if ((dirtyFlags & 0xaa0L) != 0) {
                // FAILED empties the text; otherwise it is the balances value.
                balancesText = (balanceFailed) ? ("") : (viewModelBalancesGetValue);
        }
        // View writes start here, after every value is computed. Each write is guarded by the same
        // mask as the value it uses, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.nameText, signDrawable);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // The sign level is nameText's text, and the sign drawable set above sits at its end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelSignLevelGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // One theme pass recolors every themed view; the accent color tints nameText's
            // drawables.
            this.nameText.setTextColor(tmColorsSecondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setDrawableTint(this.nameText, androidx.databinding.adapters.Converters.convertColorToColorStateList(tmColorsAccentColor));
            this.codeText.setTextColor(tmColorsSecondaryTextColor);
            this.titleText.setTextColor(tmColorsSecondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setBackgroundColors(this.rootLayout, tmColorsCardBackgroundColor, tmColorsCardBorderColor);
            this.balanceText.setTextColor(tmColorsSecondaryTextColor);
            this.statusText.setTextColor(tmColorsSecondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setImageTint(this.iconView, tmColorsPrimaryColor);
            this.dateText.setTextColor(tmColorsSecondaryTextColor);
            this.shadowLayout.setShadowColor(tmColorsShadowColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setProgressColor(this.progressBar, tmColorsPrimaryColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setProgressColor(this.loadingBar, tmColorsPrimaryColor);
        }
        if ((dirtyFlags & 0xac0L) != 0) {

            // codeText shows the UAH balance text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, balanceUAHText);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // codeText and titleText share balanceVisibility, while progressBar follows RUNNING.
            // Example: access allowed and RUNNING makes the texts INVISIBLE and progressBar
            // VISIBLE.
            this.codeText.setVisibility(balanceVisibility);
            this.titleText.setVisibility(balanceVisibility);
            this.progressBar.setVisibility(balanceRunningVisibility);
        }
        if ((dirtyFlags & 0xaa0L) != 0) {

            // titleText shows the balances text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, balancesText);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // balanceText shows the okpo value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelOkpoGetValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // statusText shows the name value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            // dateText shows the key value and follows keyTextVisibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelKeyGetValue);
            this.dateText.setVisibility(keyTextVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // loadingBar follows the keyLoading value: VISIBLE on true, GONE on false or null.
            this.loadingBar.setVisibility(keyLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
