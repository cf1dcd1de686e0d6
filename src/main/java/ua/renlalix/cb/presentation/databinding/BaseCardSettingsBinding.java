/*
 * Abstract data-binding base for a card with a title, a close button, a content container and a
 * RecyclerView. It keeps final references to those views, which a concrete binding passes in
 * already resolved. It also holds a bindable theme variable, and each subclass implements setTm to
 * recolor the card.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

public abstract class BaseCardSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView cardView;

  @Bindable
  protected ThemeManager tm;

  protected BaseCardSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageButton closeButton, TextView title,
      RecyclerView recyclerView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
    this.title = title;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
  }

  /**
   * ListItemCreditCreateOrderDetailBinding implements this by storing the theme, raising dirty bit
   * 0x1 and requesting a rebind; null is accepted and leaves every color at 0.
   */
  public abstract void setTm(@Nullable ThemeManager tm);
}
