/*
 * Holds the views of the offline branches bottom sheet and inflates it. Each view is stored once
 * under its layout name and again under an alias, so backButton, branchesList and emptyView are
 * the same objects as iconImage, recyclerView and emptyStateView. The three-argument inflate adds
 * DataBindingUtil's default component, and both overloads go through
 * ViewDataBinding.inflateInternal with the bottom_sheet_offline_branches_info_dialog layout id;
 * the result is typed as this class.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TextViewEmpty;

public abstract class OfflineBranchesDialogBinding extends ViewDataBinding {

  public final AppCompatImageView iconImage;
  public final ConstraintLayout contentLayout;
  public final RecyclerView recyclerView;
  public final TextViewEmpty emptyStateView;
  public final TextView titleText;

  /**
   * The names the offline branches dialog uses: the header icon as its back button, the branch
   * list and the empty view.
   */
  public final AppCompatImageView backButton;

  public final RecyclerView branchesList;

  public final ua.renlalix.cb.presentation.views.TextViewEmpty emptyView;
  protected ThemeManager tm;

  /**
   * Arguments are matched by position, and the three aliases are filled from the same arguments
   * after the views, so passing a wrong view moves its alias too.
   */
  protected OfflineBranchesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout contentLayout,
      RecyclerView recyclerView, TextViewEmpty emptyStateView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyStateView = emptyStateView;
    this.titleText = titleText;
    this.backButton = iconImage;
    this.branchesList = recyclerView;
    this.emptyView = emptyStateView;
  }

  public abstract void setTm(ThemeManager tm);

  public static OfflineBranchesDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component,
    // which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  public static OfflineBranchesDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<OfflineBranchesDialogBinding>inflateInternal(inflater, LayoutIds.bottom_sheet_offline_branches_info_dialog, root, attachToRoot, component);
  }
}
