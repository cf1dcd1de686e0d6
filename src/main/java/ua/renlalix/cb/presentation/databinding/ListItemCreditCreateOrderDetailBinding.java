/*
 * Concrete binding that themes a card item: card background, title text color, close-button icon
 * tint, and a close-button background chosen by the theme's dark flag from two round-shadow
 * drawables. Views come from a six-slot bindings array, with the content container and list found
 * by id and the rest by tags. setTm marks bit 0x1 and requests a rebind. executeBindings reads the
 * colors and the dark flag, loads one drawable from the close button's context and applies
 * everything together.
 */
package ua.renlalix.cb.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BindingIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemCreditCreateOrderDetailBinding extends BaseCardSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.content, 4);
    // Slots 4 and 5 are found by id and become the base's container and recyclerView.
    sViewsWithIds.put(ViewIds.recyclerView, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ListItemCreditCreateOrderDetailBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemCreditCreateOrderDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (AppCompatImageButton) bindings[3]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[5]
        , (CardView) bindings[1]
        );
    // Tags are cleared on the four tagged views only; the container and the list were found by id.
    this.closeButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.cardView.setTag(null);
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
      mDirtyFlags = 0;
    }
    // field tm
    ThemeManager tm = this.tm;
    Drawable tmDark = null;
    ThemeColors tmColors = null;
    int tmBackgroundColor = 0;
    int tmTextColor = 0;
    int tmPrimaryColor = 0;
    boolean tmIsDark = false;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so with no theme
    // the colors stay 0 and the background, title and icon tint come out transparent.
    if ((dirtyFlags & 0x3L) != 0) {
        if (tm != null) {
            // read tm.colors
            tmColors = tm.getColors();
            tmIsDark = tm.isDark();
        }
        // These bits go into the local copy only, 0x8 for dark and 0x4 for light. mDirtyFlags was
        // already cleared, so they queue no further rebind, and the checks below test only 0x3.
        dirtyFlags |= tmIsDark ? 0x8L : 0x4L;

        if (tmColors != null) {
            // read tm.colors.backgroundColor
            tmBackgroundColor = tmColors.getBackgroundColor();
            // read tm.colors.primaryColor
            tmPrimaryColor = tmColors.getPrimaryColor();
            // read tm.colors.textColor
            tmTextColor = tmColors.getTextColor();
        }

        // without a theme the light button shadow is used
        tmDark = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.closeButton.getContext(), tmIsDark ? DrawableIds.round_shadow_dark_button : DrawableIds.round_shadow_light_button);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The adapter replaces the whole background, so the shadow drawable overrides any
        // background the layout gave the button.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closeButton, tmDark);
        this.title.setTextColor(tmTextColor);
        this.cardView.setCardBackgroundColor(tmBackgroundColor);

        // ImageView.setImageTintList exists only from API 21, so on older devices the close icon
        // keeps its untinted colors.
        if(getBuildSdkInt() >= 21) {
            this.closeButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmPrimaryColor));
        }
    }
  }
}
