/*
 * Keeps an account balance row in step with a view model's state and a theme. The view model's
 * state LiveData drives the progress spinner, the status text and their visibility, and the theme
 * manager's colors drive the spinner and all three text colors. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, recomputes only the groups whose bits are set, and then writes to the
 * views. Each group falls back to defaults when its source is null.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.dialogs.select_account.AccountBalanceViewModel;

public class AccountBalanceBinding2 extends AccountBalanceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 means the state LiveData changed, 0x2 the view model was replaced, 0x4 the
     * theme was replaced, and 0x8 a full invalidation; the constructor resets this to 0x8 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AccountBalanceBinding2(DataBindingComponent bindingComponent,
                                  View root) {
        // mapBindings collects the 5 tagged views of the layout into an array, indexed as the
        // private constructor expects; with no id table, every view is found by its tag.
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 5,
                                sIncludes, sViewsWithIds));
    }

    private AccountBalanceBinding2(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // The 1 passed here is the number of observed local fields, and it matches the single
        // LiveData slot registered as id 0 in executeBindings.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0],
                (CircularProgressBar) bindings[4],
                (TextView) bindings[2]
                /* balance_text */,
                (TextView) bindings[1]
                /* title_text */, (TextView) bindings[3]
                /* status_text */);
        // Clearing the tags that mapBindings used to find these views keeps them from being
        // mistaken for binding tags later.
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.balanceText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 makes both groups run on the next pass, because 0x8 & 0xb and 0x8 &
            // 0xc are both nonzero.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, that is, from a setter or change callback until
            // executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than viewModel or theme, so the caller learns that the
        // variable does not belong to this layout.
        if (BindingIds.viewModel == variableId) {
            setViewModel((AccountBalanceViewModel) variable);
        } else if (BindingIds.theme == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AccountBalanceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls under the 0xb mask only, so swapping the view model rereads its state
            // without recomputing theme colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.theme = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.theme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state LiveData registered in executeBindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData<AccountBalanceViewModel.State>
                                                   ViewModelState, int fieldId) {
        // Only a whole-object change (_all) marks bit 0x1 and returns true, which asks the
        // framework to rebind; other field ids are ignored.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setter that runs during this
            // pass leaves fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStateIsProgressViewModelStateGetAmount = null;
        AccountBalanceViewModel ViewModel = this.viewModel;
        ThemeManager Tm = this.theme;
        LiveData<AccountBalanceViewModel.State> viewModelState = null;
        AccountBalanceViewModel.State viewModelStateValue = null;
        int viewModelStateGetAmountViewVISIBLEViewModelStateGetAmountViewGONE = 0;
        int viewModelStateIsProgressViewModelStateGetAmountViewVISIBLEViewModelStateIsProgressViewModelStateGetAmountViewGONE = 0;
        boolean viewModelStateIsProgress = false;
        int Tm_androidGraphicsColorValueOfAccentInt = 0;
        ThemeColors Tm_androidGraphicsColorValueOf = null;
        int Tm_androidGraphicsColorValueOfTextColorInt = 0;
        int Tm_androidGraphicsColorValueOfSecondaryTextColorInt = 0;

        // Mask 0xb covers bits 0x1, 0x2 and 0x8, that is, a state change, a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.state
                viewModelState = ViewModel != null ? ViewModel.getState() : null;
            // Registering on every pass moves the observer to the current view model's LiveData; a
            // null state drops the old observation.
            updateLiveDataRegistration(0, viewModelState)
            ;
            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateValue = viewModelState.getValue();
            }


            // With a null view model, state or value, isProgress stays false and amount stays
            // null.
            if (viewModelStateValue != null) {
                // read viewModel.state.isProgress
                viewModelStateIsProgress = viewModelStateValue.isProgress();
                // read viewModel.state.amount
                viewModelStateIsProgressViewModelStateGetAmount = viewModelStateValue.getAmount();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelStateIsProgress) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // In progress, the status text becomes INVISIBLE and keeps its space while the spinner
            // is VISIBLE; otherwise the text is VISIBLE and the spinner GONE. For example,
            // isProgress false with amount "120" shows "120" and hides the spinner.
            if(viewModelStateIsProgress) {
                    viewModelStateGetAmountViewVISIBLEViewModelStateGetAmountViewGONE = View.INVISIBLE;
            } else {
                    viewModelStateGetAmountViewVISIBLEViewModelStateGetAmountViewGONE = View.VISIBLE;
            }
            if(viewModelStateIsProgress) {
                    viewModelStateIsProgressViewModelStateGetAmountViewVISIBLEViewModelStateIsProgressViewModelStateGetAmountViewGONE = View.VISIBLE;
            } else {
                    viewModelStateIsProgressViewModelStateGetAmountViewVISIBLEViewModelStateIsProgressViewModelStateGetAmountViewGONE = View.GONE;
            }
        }

        // Mask 0xc covers bit 0x4 (theme set) and 0x8 (full invalidation); setTm alone gives 0x4 &
        // 0xb = 0, so the state group is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



            // A null theme or null colors leaves all three color ints at 0, which is a transparent
            // color int.
            if (Tm != null) {
                // read Tm.colors
                Tm_androidGraphicsColorValueOf = Tm.getColors();
            }


            if (Tm_androidGraphicsColorValueOf != null) {
                // read Tm.colors.accent
                Tm_androidGraphicsColorValueOfAccentInt = Tm_androidGraphicsColorValueOf.getAccent();
                // read Tm.colors.textColor
                Tm_androidGraphicsColorValueOfTextColorInt = Tm_androidGraphicsColorValueOf.getTextColor();
                // read Tm.colors.secondaryTextColor
                Tm_androidGraphicsColorValueOfSecondaryTextColorInt = Tm_androidGraphicsColorValueOf.getSecondaryTextColor();
            }
        }
        // The state-driven view writes share the 0xb mask of their computation, so the views are
        // only touched when the values were recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

            this.progressBar.setVisibility(viewModelStateIsProgressViewModelStateGetAmountViewVISIBLEViewModelStateIsProgressViewModelStateGetAmountViewGONE);
            TextViewBindingAdapter.setText(this.statusText, viewModelStateIsProgressViewModelStateGetAmount);
            this.statusText.setVisibility(viewModelStateGetAmountViewVISIBLEViewModelStateGetAmountViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.bindProgressColor(this.progressBar, Tm_androidGraphicsColorValueOfAccentInt);
            this.balanceText.setTextColor(Tm_androidGraphicsColorValueOfTextColorInt);
            this.statusText.setTextColor(Tm_androidGraphicsColorValueOfSecondaryTextColorInt);
            // The title and status text both take the secondary text color, while the balance text
            // takes the primary one.
            this.titleText.setTextColor(Tm_androidGraphicsColorValueOfSecondaryTextColorInt);
        }
    }
}
