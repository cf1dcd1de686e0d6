/*
 * Concrete binding for the layout that SmartIdGenerateBinding describes. It maps the views and
 * applies two groups of values: theme colors to the title, button, texts, input field and input
 * layout, and the SmartIdResources hint and error text. setTm and setViewModel each set their own
 * bit in mDirtyFlags under the instance lock and request a rebind. executeBindings takes and
 * clears the mask and refreshes only the groups whose bit, or the invalidate-all bit 0x4, is set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.labels.SmartIdResources;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import com.google.android.material.textfield.CustomTextInputLayout;

public class LayoutSmartIdGenerateBinding extends SmartIdGenerateBinding  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsIndex;
  static {
    viewsIndex = new SparseIntArray();
    viewsIndex.put(ViewIds.content, 9);
    viewsIndex.put(ViewIds.generate_layout, 10);
    // Slots 9 to 11 hold views found by id (scroll view, container, group); slots 0 to 8 come from
    // binding tags.
    viewsIndex.put(ViewIds.forgotPasswordGroup, 11);
  }
  /**
   * The root LinearLayout sits in slot 0 but has no field in the base class, so this class keeps
   * it itself.
   */
  private final android.widget.LinearLayout contentContainer;

  public LayoutSmartIdGenerateBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 12-slot array from one walk of the root's tree.
    this(bindingComponent, root, ViewDataBinding.<Object[]>mapBindings(bindingComponent, root, 12, includedLayouts, viewsIndex));
  }
  private LayoutSmartIdGenerateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (ua.renlalix.cb.presentation.views.CustomCompatEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.textfield.CustomTextInputLayout) bindings[2]
        );
    this.title.setTag(null);
    this.button.setTag(null);
    this.subtitle.setTag(null);
    this.hintText.setTag(null);
    this.label.setTag(null);
    this.contentContainer = (android.widget.LinearLayout) bindings[0];
    this.contentContainer.setTag(null);
    this.inputField.setTag(null);
    this.errorText.setTag(null);
    this.inputLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit and lies in both the 0x5 and 0x6 masks, so the next pass
        // refreshes both colors and texts.
        mDirtyFlags = 0x4L;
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.theme == variableId) {
        setTm((ThemeManager) variable);
    }
    else if (BindingIds.viewModel == variableId) {
        setViewModel((SmartIdResources) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(SmartIdResources ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 matches only the 0x6 mask: 0x2 & 0x5 = 0 and 0x2 & 0x6 = 2, so only the hint and
        // error text rebind.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }
  @Override
  public void setTm(ThemeManager tm) {
    this.theme = tm;
    synchronized(this) {
        // Bit 0x1 matches only the 0x5 mask, so a theme change repaints colors without rereading
        // the hint or error text.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.theme);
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
    int themeColorAccent = 0;
    java.lang.String viewModelHint = null;
    java.lang.String viewModelErrorText = null;
    int themeInactiveLineColor = 0;
    int themeTextColor = 0;
    int themeHintColor = 0;
    ThemeManager theme = this.theme;
    SmartIdResources viewModel = this.viewModel;
    ThemeColors themeColors = null;

    if ((dirtyFlags & 0x5L) != 0) {

        if (theme != null) {
          // read theme.colors
          themeColors = theme.getColors();
        }

        // With a null theme or null colors every color stays 0, and 0 is still applied below.
        if (themeColors != null) {
          // read theme.colors.primaryColor
          themeColorAccent = themeColors.getPrimaryColor();
          // read theme.colors.inactiveLineColor
          themeInactiveLineColor = themeColors.getInactiveLineColor();
          // read theme.colors.textColor
          themeTextColor = themeColors.getTextColor();
          // read theme.colors.hintColor
          themeHintColor = themeColors.getHintColor();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null view model leaves the hint and error text null, and those nulls are still passed
        // to the views below.
        if (viewModel != null) {
          // read viewModel.hint
          viewModelHint = viewModel.getHint();
          // read viewModel.errorText
          viewModelErrorText = viewModel.getErrorText();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.title.setTextColor(themeHintColor);
      ViewBindingAdapters.bindButtonTintColor(this.button, themeColorAccent);
      this.subtitle.setTextColor(themeColorAccent);
      // One primary color drives the button tint, the subtitle, the link color in hintText and the
      // input's active line.
      this.hintText.setLinkTextColor(themeColorAccent);
      this.hintText.setTextColor(themeTextColor);
      this.label.setTextColor(themeTextColor);
      this.inputField.setTextColor(themeTextColor);
      this.inputField.setHintTextColor(themeHintColor);
      this.inputField.setActiveLineColor(themeColorAccent);
      this.inputField.setInactiveLineColor(themeInactiveLineColor);
      this.errorText.setTextColor(themeHintColor);
      // The input layout takes a ColorStateList for its hint colors but a plain int for the end
      // icon tint.
      ViewBindingAdapters.bindHintTextColors(this.inputLayout, ColorUtils.getColorStateList(themeHintColor));
      ViewBindingAdapters.bindEndIconTint(this.inputLayout, themeHintColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextBindingAdapters.setText(this.errorText, viewModelErrorText);
      this.inputLayout.setHint(viewModelHint);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
