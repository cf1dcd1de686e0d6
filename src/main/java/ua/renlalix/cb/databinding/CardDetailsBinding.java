/*
 * Gives the card, header, list, scroll area, content, divider, title and three text views of a
 * card-details layout as final typed fields, plus an abstract setter for a ThemeManager. It has no
 * static inflate method, so instances must come from elsewhere, such as DataBindingUtil. Views
 * only change through the concrete subclass's setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class CardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Defaults to null until assigned. It is protected so that the subclass implementing setTm can
   * reach it.
   */
  protected ThemeManager tm;

  /**
   * After the base constructor records the root view and local field count, each argument is
   * stored in the field of the same name. The three TextViews share a type, so only their argument
   * order tells firstText, secondText and thirdText apart.
   */
  protected CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, MaterialButton button, RelativeLayout header, RecyclerView list,
      ConstraintLayout content, NestedScrollView scrollView, View divider, TitleView titleView,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.button = button;
    this.header = header;
    this.list = list;
    this.content = content;
    this.scrollView = scrollView;
    this.divider = divider;
    this.titleView = titleView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}
