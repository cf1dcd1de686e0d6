/*
 * Binds the views of the MelsaTraAddCards screen: a card, header, scroll view, content layout,
 * card list, add and save buttons, an error text, and a nested SimpleTextBinding2 for the cards
 * panel. The ThemeManager and MelsaTraAddCardsViewModel arrive through abstract setters for a
 * subclass to implement. Unlike the other view fields, cardsPanel is marked nullable, so that
 * nested binding may be absent.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.add_cards.MelsaTraAddCardsViewModel;

public abstract class MelsaTraAddCardsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextViewError errorText;

  /**
   * Nullable nested binding, so callers must null-check it before reaching any of its views.
   */
  @Nullable
  public final SimpleTextBinding2 cardsPanel;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final TitleView titleView;

  protected ThemeManager tm;

  /**
   * Null until assigned. It is protected so the subclass implementing setViewModel can reach it.
   */
  protected MelsaTraAddCardsViewModel viewModel;

  /**
   * The base constructor runs first, and then the fields are set in declaration order. cardsPanel
   * is stored as given, even when it is null.
   */
  protected MelsaTraAddCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, MaterialButton saveButton, LinearLayout container,
      TextViewError errorText, SimpleTextBinding2 cardsPanel, RelativeLayout header,
      RecyclerView cardsList, MaterialButton addButton, ConstraintLayout content,
      ScrollView scrollView, View divider, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.saveButton = saveButton;
    this.container = container;
    this.errorText = errorText;
    this.cardsPanel = cardsPanel;
    this.header = header;
    this.cardsList = cardsList;
    this.addButton = addButton;
    this.content = content;
    this.scrollView = scrollView;
    this.divider = divider;
    this.titleView = titleView;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setViewModel(@Nullable MelsaTraAddCardsViewModel viewModel);
}
