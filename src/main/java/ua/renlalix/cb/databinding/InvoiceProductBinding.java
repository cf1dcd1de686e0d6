/*
 * Gives typed access to the widgets of one invoice product card. These are a close button, name,
 * quantity, price and amount inputs each paired with a CustomTextInputLayout, a description field,
 * a VAT layout, total and VAT texts, and a hint view. Data enters through setTm and
 * setInvoiceProduct, which take a ThemeManager and an InvoiceProductEntity and are left abstract
 * for a subclass. There is no inflate factory, and each view reference is fixed for the lifetime
 * of the instance.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.core.entity.InvoiceProductEntity;
import ua.renlalix.cb.presentation.core.textview.CustomEditText;
import ua.renlalix.cb.presentation.views.HintContentView;

public abstract class InvoiceProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomEditText descriptionEdit;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputEditText quantityEdit;

  @NonNull
  public final TextInputEditText priceEdit;

  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomTextInputLayout nameLayout;

  @NonNull
  public final CustomTextInputLayout quantityLayout;

  @NonNull
  public final CustomTextInputLayout priceLayout;

  @NonNull
  public final CustomTextInputLayout amountLayout;

  /**
   * Unlike the four layouts above it, vatLayout has no TextInputEditText field beside it. vatText
   * is the only other VAT-related view here.
   */
  @NonNull
  public final CustomTextInputLayout vatLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView vatText;

  @NonNull
  public final HintContentView hintView;

  protected ThemeManager tm;

  /**
   * Nullable entity field that defaults to null, so code reading it must cope with a product that
   * was never set.
   */
  protected InvoiceProductEntity invoiceProduct;

  /**
   * Sixteen views follow the three base arguments, and the constructor assigns them one to one.
   * Four of them share the TextInputEditText type and five share CustomTextInputLayout. Swapping
   * two of these arguments would still compile but would bind the wrong inputs.
   */
  protected InvoiceProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, CardView cardView, CustomEditText descriptionEdit,
      TextInputEditText nameEdit, TextInputEditText quantityEdit, TextInputEditText priceEdit,
      TextInputEditText amountEdit, FrameLayout container, CustomTextInputLayout nameLayout,
      CustomTextInputLayout quantityLayout, CustomTextInputLayout priceLayout,
      CustomTextInputLayout amountLayout, CustomTextInputLayout vatLayout, TextView totalText,
      TextView vatText, HintContentView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.cardView = cardView;
    this.descriptionEdit = descriptionEdit;
    this.nameEdit = nameEdit;
    this.quantityEdit = quantityEdit;
    this.priceEdit = priceEdit;
    this.amountEdit = amountEdit;
    this.container = container;
    this.nameLayout = nameLayout;
    this.quantityLayout = quantityLayout;
    this.priceLayout = priceLayout;
    this.amountLayout = amountLayout;
    this.vatLayout = vatLayout;
    this.totalText = totalText;
    this.vatText = vatText;
    this.hintView = hintView;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setInvoiceProduct(@Nullable InvoiceProductEntity invoiceProduct);
}
