/*
 * Concrete binding that themes the tabbed list screen whose views its base class holds. Nineteen
 * views are gathered into a bindings array, eleven through binding tags and eight by id. Most go
 * to the base constructor, while the root, the title and the two period texts stay as private
 * fields. Construction ends in invalidateAll, so the first executeBindings applies colors even
 * before a theme is set. After that, each setTm marks bit 0x1 and schedules another pass that
 * rereads every color from the theme.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentTelteTorListBinding extends FragmentTelteTorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions are found by id into slots 11 to 18; the tagged views fill
    // slots 0 to 10.
    sViewsWithIds.put(ViewIds.tab_layout, 11);
    sViewsWithIds.put(ViewIds.tab_all, 12);
    sViewsWithIds.put(ViewIds.tab_export, 13);
    sViewsWithIds.put(ViewIds.tab_import, 14);
    sViewsWithIds.put(ViewIds.period_layout, 15);
    sViewsWithIds.put(ViewIds.recyclerView, 16);
    sViewsWithIds.put(ViewIds.errorLayout, 17);
    sViewsWithIds.put(ViewIds.accessDeniedLayout, 18);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final AppCompatTextView titleText;

  @NonNull
  private final TextView periodFromText;

  @NonNull
  private final TextView periodToText;

  /**
   * Bit 0x1 means tm changed and bit 0x2 means a full invalidate; the constructor replaces -1 with
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentTelteTorListBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentTelteTorListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed to the base by position; for example slot 1 becomes tabIndicator and slot 5
    // becomes refreshLayout, so any change to the slot numbers must be mirrored here.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[18]
        , (TextViewEmpty) bindings[10]
        , (LinearLayout) bindings[17]
        , (TextViewError) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[4]
        , (LinearLayout) bindings[15]
        , (RecyclerView) bindings[16]
        , (MaterialButton) bindings[7]
        , (SwipeRefreshLayout) bindings[5]
        , (TabItem) bindings[12]
        , (View) bindings[1]
        , (TabItem) bindings[13]
        , (TabItem) bindings[14]
        , (AppTabLayout) bindings[11]
        );
    // Tags are cleared only on the eleven tagged views; the tab layout, the tabs, the period
    // layout, the list and the error and access-denied layouts came by id.
    this.emptyView.setTag(null);
    this.errorView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (AppCompatTextView) bindings[2];
    this.titleText.setTag(null);
    this.periodFromText = (TextView) bindings[8];
    this.periodFromText.setTag(null);
    this.periodToText = (TextView) bindings[9];
    this.periodToText.setTag(null);
    this.headerText.setTag(null);
    this.headerDivider.setTag(null);
    this.actionButton.setTag(null);
    this.refreshLayout.setTag(null);
    this.tabIndicator.setTag(null);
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
      // Several setTm calls before the bind runs leave just bit 0x1 set, and executeBindings reads
      // whatever tm holds at that moment.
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
      // Snapshot and clear under the lock; a setTm arriving mid-bind sets a new bit and is handled
      // by a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field tm
    ThemeManager tm = this.tm;
    int tmPrimaryColor = 0;
    int tmProgressColor = 0;
    int tmTintColor = 0;
    ThemeColors tmColors = null;
    int tmTextColor = 0;
    int tmSecondaryColor = 0;

    // Example: right after setTm on a fresh binding the flags are 0x3, so the mask matches and
    // five colors are read; with tm null every color stays 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (tm != null) {
            // read tm.colors
            tmColors = tm.getColors();
        }

        if (tmColors != null) {
            // read tm.colors.primaryColor
            tmPrimaryColor = tmColors.getPrimaryColor();
            // read tm.colors.progressColor
            tmProgressColor = tmColors.getProgressColor();
            // read tm.colors.tintColor
            tmTintColor = tmColors.getTintColor();
            // read tm.colors.textColor
            tmTextColor = tmColors.getTextColor();
            // read tm.colors.secondaryColor
            tmSecondaryColor = tmColors.getSecondaryColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.emptyView.setTextColor(tmSecondaryColor);
        this.errorView.setTextColor(tmSecondaryColor);
        this.titleText.setTextColor(tmTextColor);
        this.periodFromText.setTextColor(tmTextColor);
        this.periodToText.setTextColor(tmSecondaryColor);
        this.headerText.setTextColor(tmPrimaryColor);
        // Background setters need a Drawable, so the tint color is first converted to a
        // ColorDrawable; the tab indicator below is painted the same way.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(tmTintColor));
        this.actionButton.setTextColor(tmPrimaryColor);
        // Project SwipeRefreshLayout helpers: the progress color goes to the spinner background
        // and the primary color is passed as the color scheme.
        ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmProgressColor);
        ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, tmPrimaryColor);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(tmTintColor));
    }
  }
}
