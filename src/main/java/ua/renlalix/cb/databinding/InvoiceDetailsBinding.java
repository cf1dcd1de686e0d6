/*
 * Exposes four text input fields, each a TextInputEditText paired with a CustomTextInputLayout,
 * plus an InvoiceDetailsEntity and a theme manager set through abstract setters. The constructor
 * takes the pairs edit first, then layout, from first to fourth. It also publishes the third
 * layout under a second field name, so that one view can be reached two ways.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;

public abstract class InvoiceDetailsBinding extends ViewDataBinding {
  public final TextInputEditText firstEdit;

  public final CustomTextInputLayout firstLayout;

  public final TextInputEditText secondEdit;

  public final CustomTextInputLayout secondLayout;

  public final TextInputEditText thirdEdit;

  public final CustomTextInputLayout thirdLayout;

  public final TextInputEditText fourthEdit;

  public final CustomTextInputLayout fourthLayout;

  /**
   * The name the invoice details screen uses for the supplier name layout (thirdLayout,
   * members_supplier_name_input_layout).
   */
  public final CustomTextInputLayout fromSupplierInput;

  protected InvoiceDetailsEntity mInvoiceDetails;

  protected ThemeManager mToolbarManager;

  /**
   * Edits and layouts alternate, and same-typed arguments can be swapped without a compile error,
   * so the order must stay first to fourth.
   */
  protected InvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstEdit, CustomTextInputLayout firstLayout,
      TextInputEditText secondEdit, CustomTextInputLayout secondLayout, TextInputEditText thirdEdit,
      CustomTextInputLayout thirdLayout, TextInputEditText fourthEdit,
      CustomTextInputLayout fourthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.firstLayout = firstLayout;
    this.secondEdit = secondEdit;
    this.secondLayout = secondLayout;
    this.thirdEdit = thirdEdit;
    this.thirdLayout = thirdLayout;
    this.fourthEdit = fourthEdit;
    this.fourthLayout = fourthLayout;
    // fromSupplierInput gets the same reference as thirdLayout, not a new view, so an error, hint
    // or visibility change made through either name shows on the one layout.
    this.fromSupplierInput = thirdLayout;
  }

  public abstract void setInvoiceDetails(InvoiceDetailsEntity invoiceDetails);

  public abstract void setTm(ThemeManager tm);
}
