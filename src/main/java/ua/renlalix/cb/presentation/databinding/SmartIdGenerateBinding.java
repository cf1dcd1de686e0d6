/*
 * Abstract binding for a layout with a scroll view, a group, a container, several text views, a
 * button, and a text input with its layout. It stores these views and holds a SmartIdResources
 * view model and a theme. Both setters are abstract; LayoutSmartIdGenerateBinding implements them
 * and binds the view model's hint and error text along with the theme colors.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import app.labels.SmartIdResources;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.CustomCompatEditText;

public abstract class SmartIdGenerateBinding extends ViewDataBinding {

  public final NestedScrollView scrollView;

  public final Group group;

  public final TextView title;

  public final MaterialButton button;

  public final TextView subtitle;

  public final ConstraintLayout container;

  public final TextView hintText;

  public final TextView label;

  public final CustomCompatEditText inputField;

  public final TextView errorText;

  public final CustomTextInputLayout inputLayout;

  /**
   * The subclass reads this for the input layout's hint and the error text.
   */
  protected SmartIdResources viewModel;

  protected ThemeManager theme;

  protected SmartIdGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, Group group, TextView title, MaterialButton button,
      TextView subtitle, ConstraintLayout container, TextView hintText, TextView label,
      CustomCompatEditText inputField, TextView errorText, CustomTextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.group = group;
    this.title = title;
    this.button = button;
    this.subtitle = subtitle;
    this.container = container;
    this.hintText = hintText;
    this.label = label;
    this.inputField = inputField;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
  }

  public abstract void setViewModel(SmartIdResources viewModel);

  public abstract void setTm(ThemeManager theme);
}
