/*
 * Abstract binding for an account balance item: it holds the five views of the layout plus the
 * view model and theme variables, which a subclass stores through the two abstract setters and
 * applies to the views.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.dialogs.select_account.AccountBalanceViewModel;

public abstract class AccountBalanceItemBinding extends ViewDataBinding {
    public final ConstraintLayout root;
  public final CircularProgressBar progressBar;
  public final TextView balanceText;
  public final TextView titleText;
  public final TextView statusText;
    /**
     * Null until setViewModel is called; subclasses read it when binding.
     */
    protected AccountBalanceViewModel viewModel;
  protected ThemeManager theme;

    /**
     * root1 is the layout's ConstraintLayout and is stored in the field root; the root parameter
     * is the view handed to the base class.
     */
    protected AccountBalanceItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root1, CircularProgressBar progressBar, TextView balanceText, TextView titleText, TextView statusText
    ) {
            super(bindingComponent, root, localFieldCount);
                        this.root = root1;
                    this.progressBar = progressBar;
                    this.balanceText = balanceText;
                    this.titleText = titleText;
                    this.statusText = statusText;
                }

    public abstract void setViewModel(@Nullable AccountBalanceViewModel viewModel);
  public abstract void setTm(@Nullable ThemeManager theme);
}
