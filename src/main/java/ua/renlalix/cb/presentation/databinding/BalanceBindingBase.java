/*
 * Abstract binding base that keeps four views of a balance layout (title, container, progress bar,
 * status) as public final fields, plus an account view model and a theme that subclasses fill and
 * bind. The constructor passes the binding component, root and local-field count to
 * ViewDataBinding and then stores the views it was handed.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.ui.accounts.AccountViewModel;
import theme.ThemeManager;

public abstract class BalanceBindingBase extends ViewDataBinding {

  public final TextView title;

  public final ConstraintLayout container;

  public final CircularProgressBar progressBar;

  public final TextView status;

  protected AccountViewModel accountViewModel;

  protected ThemeManager theme;

  protected BalanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ConstraintLayout container, CircularProgressBar progressBar, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.progressBar = progressBar;
    this.status = status;
  }
}
