/*
 * Shows MenuEntry lists in a RecyclerView with three row layouts and reports taps on NavItem rows
 * as an Observable. getItemViewType gives 2 for the logo, 1 for the home and services ids, and 0
 * otherwise. onCreateViewHolder turns that type into the matching holder, and onBindViewHolder
 * casts the entry to match. setItems replaces the whole list. Every holder binds the same
 * ThemeManager.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;
import subjects.SerializedPublishSubject;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.IconTextBinding3;
import ua.renlalix.cb.presentation.databinding.MenuItemBinding;
import ua.renlalix.cb.presentation.databinding.MenuServiceItemBinding;
import io.reactivex.Observable;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * setItems copies into this list, so later changes to the caller's list do not reach the
   * adapter.
   */
  private final List<MenuEntry> items = new ArrayList<>();
  /**
   * Both row kinds push into this one subject, so subscribers cannot tell which layout was tapped.
   */
  private final SerializedPublishSubject<NavItem> itemClicks = SerializedPublishSubject.create();
  private final ThemeManager themeManager;

  public MenuAdapter(ThemeManager themeManager) {
    this.themeManager = themeManager;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  private void onMenuItemClicked(NavItem item, View view) {
    itemClicks.onNext(item);
  }

  private void onServiceItemClicked(NavItem item, View view) {
    itemClicks.onNext(item);
  }

  @Override
  public int getItemViewType(int position) {

    // Order matters: the logo check runs first, and a NavItem with the home id gets type 1 like
    // services, so home uses the service layout.
    if (items.get(position) instanceof LogoItem) {
      return 2;
    } else if (items.get(position).getId() == ViewIds.menu_id_services) {
      return 1;
    } else if (items.get(position).getId() == ViewIds.menu_id_home) {
      return 1;
    }

    return 0;
  }

  public Observable<NavItem> getItemClicks() {
    // hide() returns a plain Observable, so subscribers cannot push events into the subject.
    return itemClicks.hide();
  }

  public void setItems(List<MenuEntry> items) {
    this.items.clear();
    this.items.addAll(items);
    // Full refresh with no diffing; every visible row rebinds.
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder class decides the cast, so any entry that is not a LogoItem must be a NavItem, or
    // the cast throws.
    if (holder instanceof LogoViewHolder) {
      ((LogoViewHolder) holder).bind((LogoItem) items.get(position));
    } else if (holder instanceof ItemViewHolder) {
      ItemViewHolder h = (ItemViewHolder) holder;
      NavItem item = (NavItem) items.get(position);
      h.bind(item);
      // Ordinary rows listen on the whole item view, while service rows listen only on
      // itemContainer inside their binding.
      holder.itemView.setOnClickListener(view -> onMenuItemClicked(item, view));
    } else if (holder instanceof ServiceViewHolder) {
      ServiceViewHolder h = (ServiceViewHolder) holder;
      NavItem item = (NavItem) items.get(position);
      h.bind(item);
      h.binding.itemContainer.setOnClickListener(view -> onServiceItemClicked(item, view));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      return new MenuAdapter.ItemViewHolder(parent);
    } else if (viewType == 1) {
      return new MenuAdapter.ServiceViewHolder(parent);
    } else if (viewType == 2) {
      return new MenuAdapter.LogoViewHolder(parent);
    }
    // Reached only for a type other than 0, 1 or 2, none of which getItemViewType returns.
    throw new IllegalArgumentException("unknown type");
  }

  class LogoViewHolder extends BaseBindingViewHolder<IconTextBinding3, LogoItem> {

    public LogoViewHolder(ViewGroup parent) {
      super(BaseBindingViewHolder.inflate(LayoutIds.list_item_menu_logo, parent));
    }

    @Override
    protected void onBind(LogoItem value) {
      binding.setTm(themeManager);
      binding.executePendingBindings();
    }
  }

  class ServiceViewHolder extends BaseBindingViewHolder<MenuServiceItemBinding, NavItem> {

    public ServiceViewHolder(ViewGroup parent) {
      super(BaseBindingViewHolder.inflate(LayoutIds.list_item_menu_service, parent));
    }

    @Override
    protected void onBind(NavItem value) {
      binding.setTm(themeManager);
      // Pending bindings run before the item is set, so the new item is applied on a later binding
      // pass.
      binding.executePendingBindings();
      binding.setItem(value);
    }
  }

  class ItemViewHolder extends BaseBindingViewHolder<MenuItemBinding, NavItem> {

    public ItemViewHolder(ViewGroup parent) {
      super(BaseBindingViewHolder.inflate(LayoutIds.list_item_menu, parent));
    }

    @Override
    protected void onBind(NavItem value) {
      binding.setTm(themeManager);
      binding.executePendingBindings();
      binding.setItem(value);
    }

  }


}
