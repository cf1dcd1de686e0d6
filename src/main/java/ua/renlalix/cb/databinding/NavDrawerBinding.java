/*
 * Binds a drawer screen whose header is an included layout with its own binding. That header
 * binding is registered as a contained binding and observed as local field 0, and invalidation,
 * pending checks, the lifecycle owner and every binding pass are all forwarded to it. On each pass
 * where the theme manager changed or everything was invalidated, the header container gets the
 * background color and the header binding gets the theme manager. The header's own pending
 * bindings then run.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.DrawerHeaderBinding;
import ua.renlalix.cb.presentation.views.BottomNavigationWidget;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class NavDrawerBinding extends ContainerFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  static {
    // Slot 2 includes layout_company_drawer_header, and its binding is stored at slot 3 of the 9
    // slots.
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(2, 
      new String[] {"layout_company_drawer_header"},
      new int[] {3},
      new int[] {R.layout.layout_company_drawer_header});
  }

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.container_fragment, 4);
    viewsWithIds.put(R.id.containerView, 5);
    viewsWithIds.put(R.id.bottomWidget, 6);
    viewsWithIds.put(R.id.navigation_view, 7);
    viewsWithIds.put(R.id.menu_rv, 8);
  }
  private long mDirtyFlags = -1L;
  // views
  private final View headerView;
  private final ConstraintLayout rootLayout3;

  public NavDrawerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  private NavDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the included header binding id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (BottomNavigationWidget) bindings[6]
        , (ConstraintLayout) bindings[4]
        , (ViewPager2) bindings[5]
        , (DrawerLayout) bindings[0]
        , (DrawerHeaderBinding) bindings[3]
        , (RecyclerView) bindings[8]
        , (NavigationView) bindings[7]
        );
    this.drawerLayout.setTag(null);
    this.headerView = (View) bindings[1];
    this.headerView.setTag(null);
    setContainedBinding(this.navigationHeader);
    this.rootLayout3 = (ConstraintLayout) bindings[2];
    this.rootLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets this binding to bit 0x4 and also invalidates the header, so both rebind in full.
        mDirtyFlags = 0x4L;
    }
    navigationHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here, even when this binding's own bits are
    // clear.
    if (navigationHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BindingIds.tm == variableId) {
        setTm((ThemeManager) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setTm(ThemeManager Tm) {
    this.mTm = Tm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included header observes with the same lifecycle owner as this binding.
    navigationHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((DrawerHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderChanged(DrawerHeaderBinding Header, int fieldId) {
    switch (fieldId) {
      // Only field id 0 from the header sets bit 0x1 and returns true; any other id is ignored.
      // Bit 0x1 is not tested in executeBindings, whose call into the header runs on every pass
      // anyway.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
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
    ThemeManager tm = this.mTm;
    int tmColorBackground = 0;
    ThemeColors getColors = null;

    // Example: a setTm after the first pass leaves 0x2, and 0x2 & 0x6 is nonzero; a pass caused
    // only by the header's 0x1 bit skips this theme work.
    if ((dirtyFlags & 0x6L) != 0) {

        if (tm != null) {
            // read tm.getColors()
            getColors = tm.getColors();
        }

        // With no theme manager or no colors, the background stays 0, fully transparent as an ARGB
        // int.
        if (getColors != null) {
            // read tm.getColors().getBackgroundColor()
            tmColorBackground = getColors.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewAdapters.setBackground(this.headerView, ColorUtils.toDrawable(tmColorBackground));
        // The header receives the theme manager itself, even when it is null.
        this.navigationHeader.setTm(tm);
    }
    // Runs on every pass and after setTm, so the header's pending bindings run in the same pass in
    // which it received the theme manager.
    executeBindingsOn(navigationHeader);
  }

}
