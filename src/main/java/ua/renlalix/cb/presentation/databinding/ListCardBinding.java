/*
 * Abstract binding for a card holding two RecyclerViews, an empty-state container, an action
 * button and a label, plus a theme that a subclass stores through setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

public abstract class ListCardBinding extends ViewDataBinding {
    public final RecyclerView itemList;
  public final LinearLayout emptyContainer;
  public final AppCompatImageButton actionButton;
  public final TextView label;
  public final RecyclerView detailList;
  public final CardView card;
    /**
     * Null until setTm is called.
     */
    protected ThemeManager theme;

    /**
     * Each view argument is stored in the field of the same name; the root view goes to the base
     * class.
     */
    protected ListCardBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView itemList, LinearLayout emptyContainer, AppCompatImageButton actionButton, TextView label, RecyclerView detailList, CardView card
    ) {
            super(bindingComponent, root, localFieldCount);
                        this.itemList = itemList;
                    this.emptyContainer = emptyContainer;
                    this.actionButton = actionButton;
                    this.label = label;
                    this.detailList = detailList;
                    this.card = card;
                }

    public abstract void setTm(@Nullable ThemeManager theme);
}
