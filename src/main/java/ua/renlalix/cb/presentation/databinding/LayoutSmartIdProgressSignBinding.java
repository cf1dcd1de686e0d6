/*
 * Concrete binding for a layout with a Lottie animation and a message; it colors the message with
 * the theme's secondary color. The animation view is found by id and the message through its
 * binding tag. setTm queues a rebind, and executeBindings reads the theme only when the theme bit
 * or the full-invalidate bit is set. The smartIdResources variable is stored, but executeBindings
 * does not read it.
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

import com.airbnb.lottie.LottieAnimationView;

import app.labels.SmartIdResources;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class LayoutSmartIdProgressSignBinding extends SmartIdProgressSignBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.image, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Here bit 0x1 is tm and bit 0x4 is a full invalidate, so invalidateAll sets 0x4 and not 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutSmartIdProgressSignBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutSmartIdProgressSignBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the id-mapped animation and slot 1 is the tagged message.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.message.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    else if (BindingIds.smartIdResources == variableId) {
      // This is the second variable the layout accepts; any other id returns false.
      setSmartIdResources((SmartIdResources) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public void setSmartIdResources(@Nullable SmartIdResources SmartIdResources) {
    // Only stores the value: unlike setTm it sets no dirty bit, sends no property change and
    // requests no rebind.
    this.smartIdResources = SmartIdResources;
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
      mDirtyFlags = 0;
    }
    // field tm
    ThemeManager tm = this.tm;
    int tmSecondaryColor = 0;
    ThemeColors tmColors = null;

    // Mask 0x5 is tm plus full invalidate; right after construction the flags are 0x4, so the
    // message gets color 0 until a theme arrives and sets 0x1.
    if ((dirtyFlags & 0x5L) != 0) {
        if (tm != null) {
            // read tm.colors
            tmColors = tm.getColors();
        }

        if (tmColors != null) {
            // read tm.colors.secondaryColor
            tmSecondaryColor = tmColors.getSecondaryColor();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.message.setTextColor(tmSecondaryColor);
    }
  }
}
