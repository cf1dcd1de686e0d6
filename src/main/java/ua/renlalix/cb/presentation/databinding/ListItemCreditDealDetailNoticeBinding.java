/*
 * Binds a notice block, a LinearLayout with a title, to a theme manager. Both views come from
 * tagged slots: the root container in slot 0 and the title in slot 1, with no lookup by id. Each
 * bind pass gives the container the secondary background color and the title the text color, using
 * the same flag scheme as the other bindings: 0x1 for the theme and 0x2 for a full rebind.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ListItemCreditDealDetailNoticeBinding extends TitledContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view here is found through its binding tag, not by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ListItemCreditDealDetailNoticeBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 is the root LinearLayout and 1 is the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemCreditDealDetailNoticeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (TextView) bindings[1]);
    this.container.setTag(null);
    this.titleText.setTag(null);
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
   * Only BindingIds.tm is accepted; other ids return false.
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
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a concurrent setTm is kept for the next pass.
      mDirtyFlags = 0;
    }
    int tmColorsSecondaryBackgroundColor = 0;
    int tmColorsTextColor = 0;
    ThemeManager tm = mTm;
    ThemeColors tmColors = null;

    // A null manager or null colors leave both values at 0, and they are still applied.
    if (((dirtyFlags & 0x3L) != 0)) {
        if (tm != null) {
          tmColors = tm.getColors();
        }

        if (tmColors != null) {
          tmColorsTextColor = tmColors.getTextColor();
          tmColorsSecondaryBackgroundColor = tmColors.getSecondaryBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // 0 is passed for the second color, while the contract details binding passes a border color
      // there.
      ViewBindingAdapters.setBackground(this.container, tmColorsSecondaryBackgroundColor, 0);
      this.titleText.setTextColor(tmColorsTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): null
    flag mapping end*/
}
