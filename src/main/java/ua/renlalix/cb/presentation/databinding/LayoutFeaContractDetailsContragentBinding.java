/*
 * Binds the contract details counterparty block to a theme manager by filling ContragentBinding's
 * seven labels. Slots 1 to 5 come from tagged text views and slots 6 and 7 (name and country) are
 * found by id. executeBindings snapshots the dirty bits, reads five theme colors in one pass and
 * sets the label text colors, plus the root's background and border.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import ua.renlalix.cb.R;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class LayoutFeaContractDetailsContragentBinding extends ContragentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nameText, 6);
    sViewsWithIds.put(R.id.countryText, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutFeaContractDetailsContragentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutFeaContractDetailsContragentBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots map in reverse: bindings[5] becomes firstText and bindings[1] becomes fifthText, while
    // nameText and countryText take the by-id slots 6 and 7.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[7]);
    // nameText and countryText are not cleared because they were found by id and carry no binding
    // tag.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    this.fifthText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone means rebind everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only BindingIds.tm is accepted; other ids return false and leave the state unchanged.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTm(@Nullable ThemeManager Tm) {
    this.mTm = Tm;
    synchronized(this) {
        // OR keeps a pending full-rebind bit.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, as in the other bindings.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every color starts at 0, so a null manager or null colors apply 0 to each label and to the
    // background.
    int tmColorsSecondaryTextColor = 0;
    int tmColorsTextColor = 0;
    int tmColorsBackgroundColor = 0;
    ThemeManager tm = mTm;
    int tmColorsBorderColor = 0;
    int tmColorsLabelTextColor = 0;
    ThemeColors tmColors = null;

    if (((dirtyFlags & 0x3L) != 0)) {
        if (tm != null) {
          tmColors = tm.getColors();
        }

        // One getColors call supplies all five values for this pass.
        if (tmColors != null) {
          tmColorsBackgroundColor = tmColors.getBackgroundColor();
          tmColorsBorderColor = tmColors.getBorderColor();
          tmColorsTextColor = tmColors.getTextColor();
          tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
          tmColorsLabelTextColor = tmColors.getLabelTextColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // First and third rows take the main text color, second and fourth the label color, and the
      // fifth the secondary color.
      this.firstText.setTextColor(tmColorsTextColor);
      this.secondText.setTextColor(tmColorsLabelTextColor);
      // The root layout gets its background and border color from one adapter call.
      ViewBindingAdapters.setBackground(this.mboundView0, tmColorsBackgroundColor, tmColorsBorderColor);
      this.thirdText.setTextColor(tmColorsTextColor);
      this.fourthText.setTextColor(tmColorsLabelTextColor);
      this.fifthText.setTextColor(tmColorsSecondaryTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): null
    flag mapping end*/
}
