/*
 * Applies theme colors to a list screen's error text, retry button, pull-to-refresh spinner and
 * empty text, with no click handling and no bindings driven by the view model. setTm marks bit 0x2
 * and requests a rebind, and invalidateAll, called at the end of construction, leaves only bit
 * 0x4. executeBindings takes and clears the bits under the lock and reapplies colors when either
 * bit is set.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.corp_cards.operations.OperationsViewModel;
import theme.ThemeColors;
import theme.ThemeManager;

public class ErrorListBinding extends CorpOperationsFragmentBinding  {
  private static final IncludedLayouts includedLayouts = null;

  /**
   * Places the recycler view at slot 5 and the error layout at slot 6 of the 7 slots mapBindings
   * fills.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.recyclerView, 5);
    viewsWithIds.put(R.id.errorLayout, 6);
  }
  /**
   * Starts at -1 until the constructor's invalidateAll sets it to exactly 0x4.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout rootLayout;

  public ErrorListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  /**
   * Casts each found slot to the view type the parent constructor expects, then clears the tags on
   * the views bound here and tags the root.
   */
  private ErrorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (TextViewError) bindings[2]
        , (RecyclerView) bindings[5]
        , (MaterialButton) bindings[3]
        , (SwipeRefreshLayout) bindings[1]
        , (TextViewEmpty) bindings[4]
        );
    this.errorView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.retryButton.setTag(null);
    this.swipeRefresh.setTag(null);
    this.emptyView.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((OperationsViewModel) variable);
    }
    else if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(OperationsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Override
  public void setTm(ThemeManager Tm) {
    this.mTm = Tm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    int tmColorAccent = 0;
    ThemeColors getColors = null;
    int tmColorText = 0;
    ThemeManager tm = this.mTm;
    int tmColorProgress = 0;

    // Example: invalidateAll leaves 0x4 and a later setTm adds 0x2, giving 0x6; any nonzero result
    // of this mask reruns the color reads below.
    if ((dirtyFlags & 0x6L) != 0) {

        // A null theme manager or null colors leaves every color at 0, fully transparent as an
        // ARGB int.
        if (tm != null) {
            // read tm.getColors()
            getColors = tm.getColors();
        }

        if (getColors != null) {
            // read tm.getColors().getProgressColor()
            tmColorProgress = getColors.getProgressColor();
            // read tm.getColors().getAccentColor()
            tmColorAccent = getColors.getAccentColor();
            // read tm.getColors().getTextColor()
            tmColorText = getColors.getTextColor();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The plain text color serves both the error and the empty text, and accent serves the
        // retry button and the spinner scheme.
        this.errorView.setTextColor(tmColorText);
        this.retryButton.setTextColor(tmColorAccent);
        SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, tmColorProgress);
        SwipeRefreshLayout.applyColorScheme(this.swipeRefresh, tmColorAccent);
        this.emptyView.setTextColor(tmColorText);
    }
  }

  /* flag mapping
      flag 1 (0x2L): tm
      flag 2 (0x4L): null
    flag mapping end*/
}
