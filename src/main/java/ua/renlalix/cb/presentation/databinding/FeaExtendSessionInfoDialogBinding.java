/*
 * Colors a dialog layout from a ThemeManager: the button's text and icon take the primary color,
 * the title and subtitle take the secondary color, and the root gets a top-rounded background in
 * the background color. The constructor resolves the views, clears their binding tags and calls
 * invalidateAll so a first bind is queued. setTm stores the theme, raises a dirty bit and requests
 * a rebind. executeBindings then takes and clears the bits under the object lock and pushes every
 * color in one pass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class FeaExtendSessionInfoDialogBinding extends ValidationException {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The content layout has an id but no binding expression, so it is found by id and stored at
    // slot 4; slots 0 to 3 hold the root, title, subtitle and button, found through binding tags.
    sViewsWithIds.put(ViewIds.content_layout, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView subtitle;

  /**
   * Bit 0x1 means tm changed and bit 0x2 means a full rebind; the -1 start value is replaced by
   * 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FeaExtendSessionInfoDialogBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FeaExtendSessionInfoDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (MaterialButton) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the binding tags the library placed on the tagged views during inflation; the
    // container was found by id and needs no clearing.
    this.button.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitle = (TextView) bindings[2];
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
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

  @Override
  public void setTm(@Nullable ThemeManager Tm) {
    this.tm = Tm;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll; for example setTm right after construction
      // leaves 0x3.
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
    // Copying and zeroing under the lock means a setTm that races with this bind sets a fresh bit
    // and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field tm
    ThemeManager tm = this.tm;
    int tmPrimaryColor = 0;
    ThemeColors tmColors = null;
    int tmSecondaryColor = 0;
    int tmBackgroundColor = 0;

    // Mask 0x3 matches either a theme change or a full invalidate; with a null tm or null colors
    // every color stays 0, which is fully transparent.
    if ((dirtyFlags & 0x3L) != 0) {
        if (tm != null) {
            // read tm.colors
            tmColors = tm.getColors();
        }

        if (tmColors != null) {
            // read tm.colors.primaryColor
            tmPrimaryColor = tmColors.getPrimaryColor();
            // read tm.colors.secondaryColor
            tmSecondaryColor = tmColors.getSecondaryColor();
            // read tm.colors.backgroundColor
            tmBackgroundColor = tmColors.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.button.setTextColor(tmPrimaryColor);
        this.button.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmPrimaryColor));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, tmBackgroundColor);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.subtitle.setTextColor(tmSecondaryColor);
        this.title.setTextColor(tmSecondaryColor);
    }
  }
}
