/*
 * Binds an account row to two variables, a ThemeManager and an AccountViewModel, and pushes their
 * values into text views and an icon tint. Each setter stores its value, records a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose source changed. The public constructor locates the six
 * views in the inflated tree, and the private one passes them to the superclass and forces a first
 * full bind. setVariable routes generic variable ids to the two setters.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.statements_accounts.AccountViewModel;

public class AccountViewBinding extends AccountInfoBinding2  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to their index in the bindings array; center_guideline goes to index 5.
     */
    private static final SparseIntArray viewIndexById;
    /**
     * Starting at -1 sets every bit, so the first executeBindings treats both the theme and the
     * view model as changed and hasPendingBindings reports true until then.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.center_guideline, 5);
    }

    public AccountViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, indexes 0 to 5, which the private constructor
        // casts to concrete views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIndexById));
    }

    @Override
    public void setAccountViewModel(AccountViewModel accountViewModel) {
        // The field is inherited from the superclass and is read again in executeBindings, not
        // here.
        this.mAccountViewModel = accountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Id 27 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and resetting it under the lock means a setter that runs during
            // the bind sets fresh bits that trigger another pass, instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeManager tm = this.mTm;
        AccountViewModel accountViewModel = this.mAccountViewModel;
        String accountName = null;
        int sumColor = 0;
        // bit 1: theme changed, bit 2: view model changed, bit 4: everything invalidated
        long themeDirty = 5L & dirtyFlags;
        int iconColor;
        int accountNameColor;
        int cardNumberColor;
        // Example: after setTm alone, dirtyFlags is 1, so themeDirty is 1 and viewModelDirty (1 &
        // 6) is 0; only the three colors are reapplied and the texts are left untouched.
        if (themeDirty != 0L) {
            ThemeColors colors;
            if (tm != null) {
                colors = tm.getColors();
            } else {
                // A null manager, or a manager with null colors, leaves all three colors at 0, and
                // that 0 is still written to the views below.
                colors = null;
            }
            if (colors != null) {
                iconColor = colors.getIconColor();
                accountNameColor = colors.getPrimaryTextColor();
                cardNumberColor = colors.getSecondaryTextColor();
            } else {
                cardNumberColor = 0;
                iconColor = 0;
                accountNameColor = 0;
            }
        } else {
            // These zeros are never used, because the color writes at the end are guarded by the
            // same themeDirty test.
            cardNumberColor = 0;
            iconColor = 0;
            accountNameColor = 0;
        }
        long viewModelDirty = dirtyFlags & 6L;
        String accountNumber;
        String sum;
        // If the view model bit is set but the model is null, the texts become null and sumColor
        // stays 0, and these values still reach the views below.
        if (viewModelDirty != 0L && accountViewModel != null) {
            sumColor = accountViewModel.getSumColor();
            accountName = accountViewModel.getAccountName();
            accountNumber = accountViewModel.getAccountNumber();
            sum = accountViewModel.getSum();
        } else {
            accountNumber = null;
            sum = null;
        }
        if (viewModelDirty != 0L) {
            // The account name goes into balance, the account number into cardNumber and the sum
            // into label, with label also taking the sum color.
            TextBindingAdapters.setText(balance, accountName);
            TextBindingAdapters.setText(this.cardNumber, accountNumber);
            TextBindingAdapters.setText(label, sum);
            label.setTextColor(sumColor);
        }
        if (themeDirty != 0L) {
            balance.setTextColor(accountNameColor);
            this.cardNumber.setTextColor(cardNumberColor);
            ViewBindingAdapters.bindImageViewTint(icon, iconColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction and after any setter, until executeBindings clears the
            // bits.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 4 alone is enough: both masks, 5 and 6,
            // include it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.mTm = tm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // BindingIds.tm is the id that setVariable checks for the theme variable.
        this.notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller knows this layout has no such variable; a
        // value of the wrong type fails the cast with ClassCastException.
        if(BindingIds.tm == variableId) {
            this.setTm(((ThemeManager) variable));
            return true;
        }
        else if(27 == variableId) {
            this.setAccountViewModel(((AccountViewModel) variable));
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a local field count of
        // 0, so there are never field changes to react to.
        return false;
    }

    private AccountViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index is cast to the view type found there (0 ConstraintLayout, 1 image view,
        // 2 to 4 TextView, 5 Guideline); a layout that differs throws ClassCastException here.
        super(bindingComponent, root, 0, ((TextView) bindings[3]), ((TextView) bindings[4]), ((AppCompatImageView) bindings[1]), ((TextView) bindings[2]), ((Guideline) bindings[5]), ((ConstraintLayout) bindings[0]));
        // Clears the tag on each bound view, then attaches this binding to the root.
        this.balance.setTag(null);
        this.cardNumber.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        // Must come last, once every view reference is set, so the first executeBindings can fill
        // each view.
        this.invalidateAll();
    }
}
