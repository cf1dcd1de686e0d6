/*
 * Binds an account balance row to an AccountViewModel: the balance LiveData fills the status text,
 * and the network-state LiveData switches between a progress spinner and that text. Setters and
 * LiveData callbacks only raise bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, re-reads only the values whose bits are set, re-registers the
 * two observed LiveData slots and writes to the views. Slot 0 is the balance and slot 1 the
 * network state, matching the cases in onFieldChange.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.ui.accounts.AccountViewModel;

public class AccountBalanceBinding extends BalanceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the account-number view to index 3 of the array filled by mapBindings; the other three
     * views are located through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.accountNumber, 3);
    }

    /**
     * Bit 0x1 means the balance changed, 0x2 the network state changed, 0x4 the view model was
     * replaced and 0x10 a full rebind. It starts as all ones, so a pending binding is reported
     * before the first pass; the constructor then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public AccountBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the container, 1 the status text, 2 the progress bar and 3
        // the account number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The 2 passed here is the number of LiveData slots this binding observes.
                super(bindingComponent, root, 2, (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (CircularProgressBar) bindings[2]
                , (TextView) bindings[1]
                );
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning instead of OR-ing drops earlier bits, which is harmless because
                    // 0x10 alone passes every mask in executeBindings.
                    mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A known id with a value of the wrong type throws ClassCastException; an unknown id
        // leaves variableSet false and returns false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        // Sets 0x4, which is part of both 0x15 and 0x16, so the next pass re-reads both LiveData
        // objects from the new model and moves the observers to them.
        this.accountViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public void setTm(@Nullable ThemeManager Tm) {
        // Only stores the theme; no bit is raised, and executeBindings here does not read it.
        this.theme = Tm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits; localFieldId is the slot given to
        // updateLiveDataRegistration, and returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onBalanceChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onNetworkStateChanged((LiveData<ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onBalanceChanged(LiveData<String> ViewModelBalance, int fieldId) {
        // Any field id other than _all is ignored, so only whole-value changes mark the balance
        // dirty.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNetworkStateChanged(LiveData<ViewState> ViewModelNetworkState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowBalanceProgress = 0;
        int viewModelShowBalanceViewInt4 = 0;
        String viewModelBalance = null;
        ViewState viewModelNetworkState = null;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel viewModel = this.accountViewModel;
        LiveData<String> viewModelBalance1 = null;
        LiveData<ViewState> viewModelNetworkState1 = null;
        boolean viewModelShowBalanceProgress1 = false;

        // 0x17 covers every bit that a setter, callback or invalidateAll can raise.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getBalance()
                            viewModelBalance1 = viewModel.getBalance();
                        }
                        // Points slot 0 at the current balance LiveData, or drops the registration
                        // when it is null, so later emissions reach onBalanceChanged.
                        updateLiveDataRegistration(0, viewModelBalance1);

                        if (viewModelBalance1 != null) {
                            // read viewModel.getBalance().getValue()
                            viewModelBalance = viewModelBalance1.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNetworkState()
                            viewModelNetworkState1 = viewModel.getNetworkState();
                        }
                        updateLiveDataRegistration(1, viewModelNetworkState1);

                        if (viewModelNetworkState1 != null) {
                            // read viewModel.getNetworkState().getValue()
                            viewModelNetworkState = viewModelNetworkState1.getValue();
                        }

                        // A null model, null LiveData or null state all compare unequal to
                        // RUNNING, so in those cases the spinner is GONE and the text VISIBLE.
                        viewModelShowBalanceProgress1 = (viewModelNetworkState) == (ViewState.RUNNING);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelShowBalanceProgress1) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // progress shown while running, balance text kept in place but hidden
                    viewModelShowBalanceProgress = ((viewModelShowBalanceProgress1) ? (View.VISIBLE) : (View.GONE));
                    viewModelShowBalanceViewInt4 = ((viewModelShowBalanceProgress1) ? (View.INVISIBLE) : (View.VISIBLE));
                }
        }
        // Visibility is written only for the network-state, model or full-rebind bits, so a
        // balance-only change leaves it as it was.
        if ((dirtyFlags & 0x16L) != 0) {
            this.progressBar.setVisibility(viewModelShowBalanceProgress);
            this.status.setVisibility(viewModelShowBalanceViewInt4);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs for the balance, model or full-rebind bits; with no model the text receives
            // null.
            TextBindingAdapters.setText(this.status, viewModelBalance);
        }
    }
}
