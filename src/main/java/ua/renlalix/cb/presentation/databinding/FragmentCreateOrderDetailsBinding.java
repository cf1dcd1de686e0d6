/*
 * Themes the create-order details screen. The action button gets a tint list and a text color
 * state list, and the title view gets the text color and a tint made from the primary color. setTm
 * stores the manager in the inherited tm field, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, reads all four values from the manager's colors and pushes them to the views.
 * The recycler view and progress bar are mapped but not themed.
 */
package ua.renlalix.cb.presentation.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;

public class FragmentCreateOrderDetailsBinding extends OrderDetailsFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // The recycler view and the progress layout are the views found by id, at slots 3 and 4 of the
    // five-slot bindings array; slots 0 to 2 come from layout tags.
    viewsWithIds.put(ViewIds.recyclerView, 3);
    viewsWithIds.put(ViewIds.progress_layout, 4);
  }

  private long dirtyFlags = -1;

  /**
   * The root ConstraintLayout is kept only here, since the parent class has no field for it.
   */
  private final ConstraintLayout rootLayout;

  public FragmentCreateOrderDetailsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // The snapshot is taken and cleared under the lock, so a setTm during a pass re-dirties the
    // binding and leads to another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeManager tm = this.tm;
    int tmColorsColorPrimary = 0;
    ColorStateList tmColorsColorButtonAppCompatResoursesTm = null;
    ColorStateList tmColorsColorTextAppCompatResoursesTm = null;
    int tmColorsColorText = 0;
    ThemeColors tmColors = null;

    // With a null manager or null colors, the two ints stay 0 and both state lists stay null, and
    // these values are still passed to the views below.
    if ((dirtyFlags & 3) != 0) {
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        tmColorsColorPrimary = tmColors.getPrimaryColor();
        tmColorsColorText = tmColors.getTextColor();
        tmColorsColorTextAppCompatResoursesTm = tmColors.getTextColorStateList();
        tmColorsColorButtonAppCompatResoursesTm = tmColors.getButtonTintList();
      }
    }
    if ((dirtyFlags & 3) != 0) {

      ViewBindingAdapters.bindButtonTintList(this.actionButton, tmColorsColorButtonAppCompatResoursesTm);
      ViewBindingAdapters.bindTextColor(this.actionButton, tmColorsColorTextAppCompatResoursesTm);
      this.titleView.setTextColor(tmColorsColorText);
      // The primary color int is turned into a state list before it becomes the title's tint.
      this.titleView.setTint(ColorUtils.toColorStateList(tmColorsColorPrimary));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.tm = tm;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private FragmentCreateOrderDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives slot 4 (the progress layout, cast to CircularProgressBar), then slot
    // 3 (the recycler), slot 2 (the action button) and slot 1 (the title); slot 0, the root, is
    // kept in this class.
    super(bindingComponent, root, 0,
        (CircularProgressBar) bindings[4],
        (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[2],
        (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton.setTag(null);
    // Only views found by tag have their tags cleared; the recycler and progress bar, which are
    // found by id, keep theirs.
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets bit 2 so that the first executeBindings themes the views even if setTm is never called.
    invalidateAll();
  }
}
