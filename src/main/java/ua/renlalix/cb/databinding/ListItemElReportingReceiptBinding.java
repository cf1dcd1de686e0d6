/*
 * Colors a receipt list item from a ThemeManager, its only variable; nothing is observed. setTm
 * sets bit 0 and invalidateAll sets bit 1, and executeBindings applies the theme colors whenever
 * either bit was set, giving the card, its rounded stroked background, the icon tint and two texts
 * their colors.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ListItemElReportingReceiptBinding extends ImageTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The tvAccepted and tvDecrypted texts have ids but no bindings; they sit in slots 5 and 6 of
   * the 7 mapped and get no colors here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvAccepted, 5);
    sViewsWithIds.put(R.id.tvDecrypted, 6);
  }

  // views
  private final CardView mCardView;
  private final ConstraintLayout mRootLayout;
  // bit 0: tm, bit 1: invalidate all
  private long mDirtyFlags = -1L;

  public ListItemElReportingReceiptBinding(DataBindingComponent bindingComponent,
      View view) {
    // mapBindings fills 7 slots; the card is slot 0 and the root layout inside it slot 1.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ThemeColors tmColors = null;
    ThemeManager tm = this.tm;
    int iconTintColor = 0;
    // 0x3 covers both bits, so a new theme and a full invalidation take the same path.
    long themeDirty = dirtyFlags & 0x3L;
    int backgroundColor = 0;
    int strokeColor = 0;
    int primaryTextColor = 0;
    int secondaryTextColor = 0;
    if (themeDirty != 0) {
      // Without a tm or its colors, every color stays 0 and is still written to the views.
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        backgroundColor = tmColors.getBackgroundColor();
        strokeColor = tmColors.getStrokeColor();
        primaryTextColor = tmColors.getPrimaryTextColor();
        iconTintColor = tmColors.getIconTintColor();
        secondaryTextColor = tmColors.getSecondaryTextColor();
      }
    }
    if (themeDirty != 0) {
      ViewBindingAdapters.bindImageViewTint(this.iconImage, iconTintColor);
      // The card background and the layout's rounded background both use backgroundColor; the
      // stroke comes from strokeColor.
      this.mCardView.setCardBackgroundColor(backgroundColor);
      ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mRootLayout, backgroundColor, strokeColor);
      this.subtitleText.setTextColor(secondaryTextColor);
      this.dateText.setTextColor(primaryTextColor);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 alone, which the 0x3 mask picks up; it replaces the -1 start value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.tm = tm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only 24, the theme manager, is accepted; other ids return false.
    switch (variableId) {
      case 24:
        setTm((ThemeManager) variable);
        return true;
    }
    return false;
  }

  private ListItemElReportingReceiptBinding(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // 0 observable local fields, so onFieldChange always returns false.
    super(bindingComponent, view, 0
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
      );
    this.iconImage.setTag(null);
    this.mCardView = (CardView) bindings[0];
    this.mCardView.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[1];
    this.mRootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(view);
    // The first color pass is scheduled only after every view field is stored.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
