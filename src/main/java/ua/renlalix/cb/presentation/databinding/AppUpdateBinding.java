/*
 * Abstract view holder for the app update row. A subclass inflates the layout and passes each view
 * in, and this constructor keeps the views in public final fields. Four of those views are also
 * exposed under second names that refer to the same view objects. The theme manager and the
 * presenter sit in protected fields that subclasses read when they apply bindings, and only the
 * theme has an abstract setter here.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listitems.AppUpdateState;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;

public abstract class AppUpdateBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * The version line of the update row.
   */
  @NonNull
  public final TextView versionText;

  /**
   * The names the update row uses: the icon shown while idle (swapped with the progress bar), the
   * message, the update action and the reload button.
   */
  @NonNull
  public final AppCompatImageView idleView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final AppCompatImageButton reloadButton;

  /**
   * Held for subclasses; the executeBindings of ListItemActionUpdateAppBinding does not read it,
   * so changing it alone changes nothing on screen.
   */
  protected AppUpdateState mPresenter;

  protected ThemeManager mTm;

  protected AppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, Barrier barrier, AppCompatImageButton buttonClose,
      ConstraintLayout container, AppCompatImageView iconView, CircularProgressBar progressBar,
      TextView textView,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.barrier = barrier;
    this.buttonClose = buttonClose;
    this.container = container;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.versionText = versionText;
    // Each alias gets the same instance as its first name, so a change made through either name,
    // such as visibility or text, lands on one view and there is no second view to keep in sync.
    this.idleView = iconView;
    this.messageText = textView;
    this.updateButton = actionView;
    this.reloadButton = buttonClose;
  }

  /**
   * The shown implementation stores the manager, sets its theme dirty bit and schedules a rebind
   * that recolors the row.
   */
  public abstract void setTm(@Nullable ThemeManager tm);
}
