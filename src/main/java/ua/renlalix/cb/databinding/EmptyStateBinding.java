/*
 * Binds theme colors onto a list screen's error text, divider, retry button, pull-to-refresh
 * spinner, empty text and two date labels, and sends retry clicks to the view model. Each setter
 * records which input changed as a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the instance lock and redoes only the work they select. Colors
 * are reapplied when the theme manager changes or after invalidateAll, while the retry listener is
 * attached only after invalidateAll. The view model is not read during binding, only when retry is
 * clicked.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding.rates.ClickListener;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.deposit_details.statements.DepositStatementsViewModel;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class EmptyStateBinding extends DepositStatementsFragmentBinding implements ClickListener.ClickCallback  {
  private static final IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to slots in the array mapBindings returns, so the recycler view lands at index 8
   * and the error layout at index 9 of the 10 slots.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.recyclerView, 8);
    viewsWithIds.put(R.id.errorView, 9);
  }
  /**
   * Starts as -1, with every bit set, until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout rootLayout;
  /**
   * Created once with source id 1 and attached to the retry button on the first binding pass; its
   * clicks arrive in _internalCallbackOnClick.
   */
  private final View.OnClickListener retryClickListener;

  public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
    // Finds 10 view slots under the inflated root, then hands the array to the private
    // constructor, which casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextViewError) bindings[5]
        , (LinearLayout) bindings[9]
        , (View) bindings[3]
        , (RecyclerView) bindings[8]
        , (MaterialButton) bindings[6]
        , (SwipeRefreshLayout) bindings[4]
        , (TextViewEmpty) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the tags on the views this binding writes to, then tags the root with this binding.
    this.errorView.setTag(null);
    this.divider.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.retryButton.setTag(null);
    this.swipeRefresh.setTag(null);
    this.emptyView.setTag(null);
    this.startDateText.setTag(null);
    this.endDateText.setTag(null);
    setRootTag(root);
      // Built before invalidateAll, so the first executeBindings, which sees bit 0x4, has a
      // listener to attach.
      retryClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so only 0x4 remains; executeBindings tests both the 0x6 and 0x4
        // masks, so this bit alone triggers recoloring and listener attachment.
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
    // Returns false for ids this layout does not declare; a value of the wrong type fails the cast
    // with ClassCastException.
    if (BindingIds.viewModel == variableId) {
      setViewModel((DepositStatementsViewModel) variable);
    }
    else if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(DepositStatementsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 is never tested in executeBindings, so a new view model only causes a rebind
        // pass that changes nothing; the new model is used from the next click on.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared together under the lock, so a setter running at the same
      // time either lands in this pass or leaves its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors getColors = null;
    ThemeManager tm = this.mTm;
    int tmColorText = 0;
    int tmColorAccent = 0;
    int tmColorSecondaryText = 0;
    int tmColorProgress = 0;
    int tmColorBackground = 0;

    // 0x6 covers a new theme manager (0x2) or a full invalidation (0x4). Example: after only
    // setTm, dirtyFlags is 0x2, so 0x2 & 0x6 is nonzero and colors are reapplied, but 0x2 & 0x4 is
    // 0, so the listener is left alone.
    if ((dirtyFlags & 0x6L) != 0) {

        // With no theme manager or no colors, every color stays 0, which is fully transparent as
        // an ARGB int.
        if (tm != null) {
            // read tm.getColors()
            getColors = tm.getColors();
        }

        if (getColors != null) {
            // read tm.getColors().getProgressColor()
            tmColorProgress = getColors.getProgressColor();
            // read tm.getColors().getAccentColor()
            tmColorAccent = getColors.getAccentColor();
            // read tm.getColors().getSecondaryTextColor()
            tmColorSecondaryText = getColors.getSecondaryTextColor();
            // read tm.getColors().getTextColor()
            tmColorText = getColors.getTextColor();
            // read tm.getColors().getBackgroundColor()
            tmColorBackground = getColors.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Accent goes to the retry button, the spinner scheme and the start date, secondary text
        // goes to the empty view and the end date, and the divider gets the background color as a
        // drawable.
        this.errorView.setTextColor(tmColorText);
        ViewAdapters.setBackground(this.divider, ColorUtils.toDrawable(tmColorBackground));
        this.retryButton.setTextColor(tmColorAccent);
        SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, tmColorProgress);
        SwipeRefreshLayout.applyColorScheme(this.swipeRefresh, tmColorAccent);
        this.emptyView.setTextColor(tmColorSecondaryText);
        this.startDateText.setTextColor(tmColorAccent);
        this.endDateText.setTextColor(tmColorSecondaryText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.retryButton.setOnClickListener(this.retryClickListener);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    AppViewModel viewModel = this.mViewModel;


    // Clicks made before a view model is set are dropped; sourceId is not consulted.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.sendRetryEvent();
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): tm
      flag 2 (0x4L): null
    flag mapping end*/
}
