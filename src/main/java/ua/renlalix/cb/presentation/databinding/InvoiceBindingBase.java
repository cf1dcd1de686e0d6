/*
 * Abstract binding for the invoice info bottom sheet. It holds an icon, an included three-text
 * toolbar binding, a list and a title, and exposes the first three a second time under other
 * names. Its inflate methods build it from LayoutIds.bottom_sheet_invoice_info_dialog; the
 * three-argument form supplies DataBindingUtil's default component.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class InvoiceBindingBase extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final ThreeTextBinding toolbar;

  public final RecyclerView list;

  public final TextView title;

  /**
   * The names the invoice info screen uses: the icon that leads back to the list, the three-line
   * info item and the list.
   */
  public final AppCompatImageView infoContainer;

  public final ThreeTextBinding infoItem;

  public final RecyclerView itemsList;

  protected ThemeManager theme;

  protected InvoiceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ThreeTextBinding toolbar, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toolbar = toolbar;
    this.list = list;
    this.title = title;
    // Each alias is final and set to the same object as its twin, so infoContainer, infoItem and
    // itemsList always reach the same views as icon, toolbar and list; title has no alias.
    this.infoContainer = icon;
    this.infoItem = toolbar;
    this.itemsList = list;
  }

  public abstract void setTm(ThemeManager theme);

  public static InvoiceBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<InvoiceBindingBase>inflateInternal(inflater, LayoutIds.bottom_sheet_invoice_info_dialog, parent, attachToParent, component);
  }
}
