/*
 * Fills a corporate card list row from a CorporateCardEntity and colors its texts from a
 * ThemeManager. The card is a plain object with no registered observables, so onFieldChange always
 * declines and the row only refreshes when setCard or setTm is called again. Setters set a bit in
 * mDirtyFlags; executeBindings takes and clears the bits under lock, refills the texts when the
 * card or invalidate-all bit is set, and recolors when the theme or invalidate-all bit is set.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardEntity;

public class ListItemCorpCardBinding extends CorporateCardBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The icon and barrier have ids but no bindings; they sit in slots 7 and 8 of the 9 mapped.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivIcon, 7);
    sViewsWithIds.put(R.id.barrier, 8);
  }

  // bit 0: card, bit 1: tm, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  public ListItemCorpCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public void setCard(CorporateCardEntity card) {
    this.card = card;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CorporateCardEntity vm = card;
    ThemeManager tm = this.tm;
    int secondaryTextColor = 0;
    // 0x5 is the card bit plus invalidate all.
    long cardDirty = dirtyFlags & 0x5L;
    String cardAlias;
    String maskedNumber;
    String stringXFormatMValidity;
    int visibility;
    if (cardDirty != 0) {
      String expirationDateStr;
      if (vm != null) {
        cardAlias = vm.getCardAlias();
        expirationDateStr = vm.getExpirationDateStr();
        maskedNumber = vm.getMaskedNumber();
      } else {
        maskedNumber = null;
        cardAlias = null;
        expirationDateStr = null;
      }
      // Only a null alias hides the alias text; an empty alias stays VISIBLE.
      boolean hasAlias = cardAlias != null;
      // The validity resource string is formatted with the expiry string as its argument, which is
      // null when there is no card.
      stringXFormatMValidity = String.format(
          validityText.getResources().getString(R.string.validity), expirationDateStr);
      if (cardDirty != 0) {
        dirtyFlags |= hasAlias ? 0x10L : 0x8L;
      }
      visibility = hasAlias ? View.VISIBLE : View.GONE;
    } else {
      // Placeholders only; the text block below uses the same 0x5 mask, so they are never written.
      maskedNumber = null;
      stringXFormatMValidity = null;
      visibility = 0;
      cardAlias = null;
    }
    // 0x6 is the theme bit plus invalidate all; with no tm or no colors both text colors stay 0
    // and are still applied.
    long themeDirty = 0x6L & dirtyFlags;
    int primaryTextColor;
    if (themeDirty != 0) {
      ThemeColors tmColors = tm != null ? tm.getColors() : null;
      if (tmColors != null) {
        primaryTextColor = tmColors.getPrimaryTextColor();
        secondaryTextColor = tmColors.getSecondaryTextColor();
      } else {
        primaryTextColor = 0;
      }
    } else {
      primaryTextColor = 0;
    }
    // statusText, typeText and amountText get no text here, only colors in the theme block.
    if ((dirtyFlags & 0x5L) != 0) {
      TextBindingAdapters.setText(this.aliasText, cardAlias);
      this.aliasText.setVisibility(visibility);
      TextBindingAdapters.setText(this.numberText, maskedNumber);
      TextBindingAdapters.setText(this.validityText, stringXFormatMValidity);
    }
    if (themeDirty != 0) {
      this.aliasText.setTextColor(secondaryTextColor);
      this.statusText.setTextColor(primaryTextColor);
      this.typeText.setTextColor(primaryTextColor);
      this.numberText.setTextColor(primaryTextColor);
      this.validityText.setTextColor(secondaryTextColor);
      this.amountText.setTextColor(primaryTextColor);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.tm = tm;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 28 is the card and 24 the theme manager; other ids return false.
    if (28 == variableId) {
      setCard((CorporateCardEntity) variable);
    } else {
      if (24 != variableId) {
        return false;
      }
      setTm((ThemeManager) variable);
    }
    return true;
  }

  private ListItemCorpCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable local fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (Barrier) bindings[8]
        , (AppCompatImageView) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
      );
    this.rootLayout.setTag(null);
    this.aliasText.setTag(null);
    this.statusText.setTag(null);
    this.typeText.setTag(null);
    this.numberText.setTag(null);
    this.validityText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
