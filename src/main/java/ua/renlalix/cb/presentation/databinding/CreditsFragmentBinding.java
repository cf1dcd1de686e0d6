/*
 * Abstract binding for the credits fragment layout. It exposes the layout's views as final fields
 * and declares setters for a ButtonHandler view model and a theme, which a concrete subclass such
 * as FragmentCreditsBinding implements. The static inflate methods build the binding from
 * LayoutIds.fragment_credits through ViewDataBinding.inflateInternal, which returns that concrete
 * class. The three-argument form calls the four-argument one with the default binding component.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.labels.ButtonHandler;
import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;

public abstract class CreditsFragmentBinding extends ViewDataBinding {

  /**
   * A nested binding for an included layout, not a plain view; the subclass sets its title,
   * subtitle and theme and runs its bindings during its own pass.
   */
  public final LinearLayoutBinding accessDenied;

  public final FrameLayout container;

  public final ExtendedFloatingActionCreateButton createButton;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final AppTabLayout tabLayout;

  public final ServiceTitleView titleView;

  public final View divider;

  /**
   * An empty focusable view that takes the focus (and so the keyboard) away when a tab is chosen.
   */
  public final View focusView;

  protected ButtonHandler viewModel;

  protected ThemeManager theme;

  protected CreditsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutBinding accessDenied, FrameLayout container,
      ExtendedFloatingActionCreateButton createButton, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, AppTabLayout tabLayout, ServiceTitleView titleView,
      View divider,
      View focusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessDenied = accessDenied;
    this.container = container;
    this.createButton = createButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.divider = divider;
    this.focusView = focusView;
  }

  /**
   * In FragmentCreditsBinding the handler supplies the title text, and setting it marks only that
   * text for rebinding.
   */
  public abstract void setViewModel(ButtonHandler viewModel);

  /**
   * The name the credits screen uses for setViewModel: the handler also gives the tab titles.
   */
  public void setTabTitles(ButtonHandler tabTitles) {
    setViewModel(tabTitles);
  }

  /**
   * The theme's colors tint the create button, title view, divider and access-denied layout in the
   * concrete binding.
   */
  public abstract void setTm(ThemeManager theme);

  public static CreditsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil's default component is null unless the app installs one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // With attachToParent true the inflated root is added to parent; the object returned is the
    // concrete subclass registered for this layout.
    return ViewDataBinding.<CreditsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_credits, parent, attachToParent, component);
  }
}
