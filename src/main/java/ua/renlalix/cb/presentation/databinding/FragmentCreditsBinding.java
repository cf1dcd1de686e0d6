/*
 * Concrete credits-fragment binding. It maps the layout's views, including an included
 * access-denied layout, and pushes onto them the theme colors, the handler's title and fixed
 * access-denied strings. Setters set a bit in mDirtyFlags under the instance lock and request a
 * rebind; executeBindings takes and clears the mask and uses it to pick which groups of views to
 * refresh. The included binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one, so the two stay in step.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.labels.ButtonHandler;
import app.res.BindingIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class FragmentCreditsBinding extends CreditsFragmentBinding  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsIndex;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    // The include sits under the view in slot 0 (the content layout), and its binding takes slot 4
    // of the nine-slot array.
    includedLayouts.setIncludes(0,
        new String[] {"layout_access_denied"},
        new int[] {4},
        new int[] {LayoutIds.layout_access_denied});
    viewsIndex = new SparseIntArray();
    viewsIndex.put(ViewIds.header, 5);
    viewsIndex.put(ViewIds.tab_layout, 6);
    viewsIndex.put(ViewIds.container, 7);
    // Id-mapped views fill slots 5 to 8; slots 0 to 3 come from binding tags on the content
    // layout, title view, divider and create button.
    viewsIndex.put(ua.renlalix.cb.R.id.focusView, 8);
  }

  public FragmentCreditsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.<Object[]>mapBindings(bindingComponent, root, 9, includedLayouts, viewsIndex));
  }
  private FragmentCreditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local-field count 1: the included binding is watched as local field 0, which onFieldChange
    // routes to onAccessDeniedChanged.
    super(bindingComponent, root, 1
        , (ua.renlalix.cb.presentation.databinding.LinearLayoutBinding) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ua.renlalix.cb.presentation.core.tab.AppTabLayout) bindings[6]
        , (ua.renlalix.cb.presentation.views.ServiceTitleView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[8]
        );
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.accessDenied);
    this.createButton.setTag(null);
    this.contentLayout.setTag(null);
    this.titleView.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit and lies in the 0xa, 0xc and 0x8 masks, so the next pass
        // refreshes every group.
        mDirtyFlags = 0x8L;
    }
    // The included layout is invalidated too, so its bindings rerun when executeBindingsOn reaches
    // it.
    accessDenied.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here, because this binding is what
    // runs it.
    if (accessDenied.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.theme == variableId) {
        setTm((ThemeManager) variable);
    }
    else if (BindingIds.viewModel == variableId) {
        setViewModel((ButtonHandler) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(ButtonHandler ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 on its own matches only the 0xc mask: 0x4 & 0xa = 0 and 0x4 & 0xc = 4, so only
        // the title text is rebound.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }
  @Override
  public void setTm(ThemeManager tm) {
    this.theme = tm;
    synchronized(this) {
        // Bit 0x2 matches only the 0xa mask, which refreshes the colors and the included layout's
        // theme.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.theme);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout observes with the same lifecycle.
    accessDenied.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAccessDeniedChanged((ua.renlalix.cb.presentation.databinding.LinearLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onAccessDeniedChanged(ua.renlalix.cb.presentation.databinding.LinearLayoutBinding object, int fieldId) {
    // Bit 0x1 is in none of the masks in executeBindings, so returning true here only leads to a
    // pass whose visible effect is executeBindingsOn for the included layout.
    if (fieldId == BindingIds.accessDenied) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    int themeSecondaryColor = 0;
    int themeButtonColor = 0;
    int themeColorPrimary = 0;
    int themeDividerColor = 0;
    ThemeManager theme = this.theme;
    ButtonHandler viewModel = this.viewModel;
    ThemeColors themeColors = null;

    if ((dirtyFlags & 0xaL) != 0) {

        // A null theme or null colors leave all four ints at 0; they are still applied below, and
        // the null theme is handed to the included layout.
        if (theme != null) {
          // read theme.colors
          themeColors = theme.getColors();
        }

        if (themeColors != null) {
          // read theme.colors.dividerColor
          themeDividerColor = themeColors.getDividerColor();
          // read theme.colors.primaryColor
          themeSecondaryColor = themeColors.getPrimaryColor();
          // read theme.colors.buttonColor
          themeButtonColor = themeColors.getButtonColor();
          // read theme.colors.textColor
          themeColorPrimary = themeColors.getTextColor();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read viewModel.creditsMenuTitle (getTitle is the repayment screen's title)
          viewModelTitle = viewModel.getCreditsMenuTitle();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The access-denied strings are fixed resources, so they are set only on invalidate-all
      // (0x8), not on theme or view-model changes.
      this.accessDenied.setSubtitle(getRoot().getResources().getString(StringIds.credit_access_denied_notice));
      this.accessDenied.setTitle(getRoot().getResources().getString(StringIds.credit_access_denied));
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.accessDenied.setTm(theme);
      ViewBindingAdapters.bindExtendedFabTint(this.createButton, themeButtonColor);
      this.titleView.setTextColor(themeColorPrimary);
      this.titleView.setTint(ColorUtils.getColorStateList(themeSecondaryColor));
        ViewAdapters.setBackgroundTint(this.divider, ColorUtils.getColorStateList(themeDividerColor));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.titleView.setText(viewModelTitle);
    }
    // Runs the included layout's pending bindings last, after this pass has handed it the title,
    // subtitle and theme.
    executeBindingsOn(accessDenied);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): accessDenied
      flag 1 (0x2L): theme
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
