package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;

/**
 * A retry row: a message and an action button inside a container. The theme manager is its only
 * variable, and the subclass decides which of these views it colours.
 */
public abstract class ListItemRetryBinding extends ViewDataBinding {

  public final LinearLayout container;
  public final TextView messageText;
  public final MaterialButton actionButton;

  /**
   * The name the list adapters use for the action button of a failed page.
   */
  public final MaterialButton retryButton;

  /**
   * The name the error row uses for the message.
   */
  public final TextView errorText;
  protected ThemeManager tm;

  protected ListItemRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView messageText,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.retryButton = actionButton;
    this.errorText = messageText;
  }

  public abstract void setTm(ThemeManager tm);
}
