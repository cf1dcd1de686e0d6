/*
 * Holds typed references to the views of the fragment_auth_phones layout and offers two inflate
 * factories that build it. Callers get an instance through inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal. A ThemeManager and an AuthPhonesViewModel then arrive through
 * abstract setters that a concrete subclass implements. The seven view fields are final, so each
 * stays tied to one inflated view tree once the constructor runs.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.auth.phones.AuthPhonesViewModel;

public abstract class AuthPhonesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView phonesList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView emptyText;

  protected ThemeManager tm;

  protected AuthPhonesViewModel viewModel;

  /**
   * Passes the binding component, root view and local field count straight to ViewDataBinding,
   * then stores each view in its field. Callers must pass the views in this exact parameter order,
   * since two of them share the RelativeLayout type.
   */
  protected AuthPhonesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, MaterialButton addButton, AppCompatImageView logoImage,
      RelativeLayout contentLayout, RecyclerView phonesList, TitleView titleView,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.addButton = addButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.phonesList = phonesList;
    this.titleView = titleView;
    this.emptyText = emptyText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setViewModel(@Nullable AuthPhonesViewModel viewModel);

  @NonNull
  public static AuthPhonesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was set app-wide, and
    // then delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthPhonesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added under root. With false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<AuthPhonesFragmentBinding>inflateInternal(inflater, R.layout.fragment_auth_phones, root, attachToRoot, component);
  }
}
