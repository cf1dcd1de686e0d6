/*
 * Declares the abstract data-binding base for a layout holding a RecyclerView and a TitleView,
 * with a ThemeManager variable and static inflate helpers that build the concrete binding.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.company_select.SelectCompanyViewModel;

public abstract class FragmentJalvoTorBinding extends ViewDataBinding {

  protected ThemeManager tm;

  /**
   * This field is held for subclasses; unlike tm, this class declares no setter for it.
   */
  protected SelectCompanyViewModel viewModel;

  @NonNull
  public final RecyclerView companyList;

  @NonNull
  public final TitleView titleView;

  /**
   * The name the restrictions screen uses for the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentJalvoTorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView companyList, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyList = companyList;
    this.titleView = titleView;
    // recyclerView is the same object as companyList, so an adapter or scroll state set through
    // one name shows through the other.
    this.recyclerView = companyList;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static FragmentJalvoTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentJalvoTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding generated for that layout id.
    return ViewDataBinding.<FragmentJalvoTorBinding>inflateInternal(inflater, R.layout.fragment_company_restrict, root, attachToRoot, component);
  }
}
