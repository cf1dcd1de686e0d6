/*
 * Binds the confirm dialog layout to a theme manager. The constructor collects the views, clears
 * their binding tags and marks the whole layout dirty; setTm stores the manager and sets its bit.
 * executeBindings, run after requestRebind, snapshots and clears the flags under the lock, reads
 * every color from the manager once and pushes them to the buttons, texts and background. The
 * theme is the only variable and no observable field is watched, so only setTm or invalidateAll
 * lead to a new bind.
 */
package ua.renlalix.cb.presentation.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class DialogConfirmBinding extends MessageDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These views carry no bound attributes and are found by id into slots 7 to 10; slots 0 to 6
    // are filled from the views whose layout tags mark them as bound. The slot count of 11 passed
    // to mapBindings must cover slot 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.icon, 7);
    sViewsWithIds.put(ViewIds.imageView, 8);
    sViewsWithIds.put(ViewIds.buttons_container, 9);
    sViewsWithIds.put(ViewIds.helpButton, 10);
  }

  public DialogConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the slot array that the private constructor
    // casts to typed views; a slot whose view type differs from its cast throws
    // ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogConfirmBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.flexbox.FlexboxLayout) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (TextView) bindings[3]);
    // The layout tags that let mapBindings find the bound views are dropped once the views sit in
    // fields, and setRootTag then ties the root view to this binding.
    this.closeButton.setTag(null);
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.retryButton.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // Makes the first bind apply every color even if setTm is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 alone means rebind everything, and the 0x3 mask in
        // executeBindings treats it the same as a theme change.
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
   * Returns true only for BindingIds.tm; any other id leaves state unchanged and returns false,
   * and a value that is not a ThemeManager throws ClassCastException from the cast.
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
    // Stored in the inherited field model, which executeBindings reads back.
    this.model = Tm;
    synchronized(this) {
        // OR keeps bit 0x2 if a full rebind is still pending.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was given 0 local fields, so nothing observable is registered and no
    // field change can start a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing inside the lock means a setTm that runs during this bind leaves its
      // bit set for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeManager tm = model;
    ColorStateList tmColorsButtonTintList = null;
    int tmColorsImageButtonTint = 0;
    int tmColorsButtonStrokeColor = 0;
    int tmColorsButtonTextColor = 0;
    int tmColorsBackgroundColor = 0;
    int tmColorsTextColor = 0;

    // Either bit leads to reading colors; a null manager or null colors leave every value at 0 or
    // null, and those are still applied below, so setTm(null) sets the text colors to 0, which
    // Android treats as fully transparent.
    if (((dirtyFlags & 0x3L) != 0)) {
        if (tm != null) {
          ThemeColors tmColors = tm.getColors();

          if (tmColors != null) {
            tmColorsBackgroundColor = tmColors.getBackgroundColor();
            tmColorsButtonTintList = tmColors.getButtonTintList();
            tmColorsImageButtonTint = tmColors.getImageButtonTint();
            tmColorsButtonTextColor = tmColors.getButtonTextColor();
            tmColorsButtonStrokeColor = tmColors.getButtonStrokeColor();
            tmColorsTextColor = tmColors.getTextColor();
          }
        }
    }
    // Example: setTm on a dialog that is already bound leaves flags at 0x1, and 0x1 & 0x3 = 1, so
    // all eight setters run again.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.setImageButtonTint(this.closeButton, tmColorsImageButtonTint);
      this.confirmButton.setTextColor(tmColorsButtonTextColor);
      this.cancelButton.setTextColor(tmColorsTextColor);
      ViewBindingAdapters.setStrokeColor(this.cancelButton, tmColorsButtonStrokeColor);
      ViewBindingAdapters.setBackgroundTintList(this.retryButton, tmColorsButtonTintList);
      // The last argument is 0 here, while LayoutFeaContractDetailsContragentBinding passes the
      // theme border color in that position.
      ViewBindingAdapters.setBackground(this.contentLayout, tmColorsBackgroundColor, 0);
      this.titleText.setTextColor(tmColorsTextColor);
      this.messageText.setTextColor(tmColorsTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): null
    flag mapping end*/
}
