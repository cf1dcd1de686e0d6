/*
 * Binds a contracts info layout to a FeaRequestsViewModel and a ThemeManager, showing a progress
 * bar in place of the content while the view model's contracts-loading LiveData holds true, and
 * painting the bound views from the theme's colors. Setters and the LiveData callback only set
 * bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits in one locked step and touches only the views whose inputs changed. The
 * loading LiveData is the single observed field, registered as local field 0 on each pass that
 * involves the view model or a full invalidation.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel;

public class LayoutFeaInfoBinding extends FeaRequestsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression, mapped to their slots in the bindings array:
   * 17 and 18 of the 19 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_half, 17);
    sViewsWithIds.put(R.id.sessionStatus, 18);
  }

  // views
  private final TextView mSessionTitle;
  private final AppCompatImageView mSessionIcon;
  private final TextView mSessionSubtitle;
  private final AppCompatImageView mSessionArrow;
  private final ConstraintLayout mContractsContainer;
  private final ConstraintLayout mRootLayout;
  private final ShadowLayout mShadowLayout;
  // bit 0: contractsLoading, bit 1: vm, bit 2: tm, bit 3: invalidate all
  private long mDirtyFlags = -1L;

  public LayoutFeaInfoBinding(
      DataBindingComponent bindingComponent,
      View view) {
    // mapBindings walks the inflated tree into a 19-slot array; the private constructor then casts
    // each slot to its view type, so the slot order must match the layout.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
  }

  /**
   * Callback for local field 0: field id 0 sets bit 0 and returns true so the base binding
   * schedules a rebind, while any other id changes nothing and returns false.
   */
  private boolean onContractsLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear the flags in one locked step, so a setter that runs during this pass sets
    // its bit on the cleared value and triggers a later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FeaRequestsViewModel vm = feaRequestsViewModel;
    ThemeManager tm = this.tm;
    ThemeColors tmColors = null;
    int primaryTextColor = 0;
    // 0xb is bits 0, 1 and 3: the loading value is read again when the LiveData fires, when the
    // view model is replaced or when everything is invalidated.
    long loadingDirty = dirtyFlags & 0xbL;
    int progressBarVisibility;
    int layoutVisibility;
    if (loadingDirty != 0L) {
      LiveData<Boolean> contractsLoading;
      if (vm != null) {
        contractsLoading = vm.isContractsLoading();
      } else {
        contractsLoading = null;
      }
      // Moves the local field 0 observer onto the current LiveData; with no view model the
      // registration is given null.
      updateLiveDataRegistration(0, contractsLoading);
      // safeUnbox turns a missing view model, a null LiveData or a null value into false, so that
      // case shows the content: progress GONE, content VISIBLE.
      boolean contractsLoadingValue = ViewDataBinding.safeUnbox(
          contractsLoading != null ? contractsLoading.getValue() : null);
      if (loadingDirty != 0L) {
        if (contractsLoadingValue) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
      }
      // While loading, the content views stay INVISIBLE and keep their space.
      progressBarVisibility = contractsLoadingValue ? View.VISIBLE : View.GONE;
      layoutVisibility = contractsLoadingValue ? View.INVISIBLE : View.VISIBLE;
    } else {
      // Placeholders only; the visibility block below is gated by the same 0xb mask, so these
      // zeros are never written to views.
      layoutVisibility = 0;
      progressBarVisibility = 0;
    }
    // 0xc is bits 2 and 3: colors are re-read when the theme manager is replaced or on a full
    // invalidation.
    long themeDirty = 0xcL & dirtyFlags;
    int backgroundColor = 0;
    int strokeColor = 0;
    int accentColor = 0;
    int accentTextColor = 0;
    int shadowColor = 0;
    int secondaryTextColor = 0;
    if (themeDirty != 0L) {
      // A null tm or null colors leaves every color at 0, and those zeros are still applied below.
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        backgroundColor = tmColors.getBackgroundColor();
        strokeColor = tmColors.getStrokeColor();
        accentColor = tmColors.getAccentColor();
        accentTextColor = tmColors.getAccentTextColor();
        primaryTextColor = tmColors.getPrimaryTextColor();
        shadowColor = tmColors.getShadowColor();
        secondaryTextColor = tmColors.getSecondaryTextColor();
      }
    }
    if (themeDirty != 0L) {
      // Both primaryText and secondaryText take the primary text color; only labelText and
      // valueText take the secondary one.
      primaryText.setTextColor(primaryTextColor);
      secondaryText.setTextColor(primaryTextColor);
      amountText.setTextColor(accentTextColor);
      statusText.setTextColor(accentTextColor);
      ViewBindingAdapters.bindProgressColor(progressBar, accentColor);
      mShadowLayout.setShadowColor(shadowColor);
      mSessionTitle.setTextColor(primaryTextColor);
      ViewBindingAdapters.bindImageViewTint(mSessionIcon, accentColor);
      mSessionSubtitle.setTextColor(accentColor);
      ViewBindingAdapters.bindImageViewTint(mSessionArrow, accentColor);
      ViewBindingAdapters.bindRoundedBackgroundWithStroke(mContractsContainer, backgroundColor, strokeColor);
      labelText.setTextColor(secondaryTextColor);
      valueText.setTextColor(secondaryTextColor);
    }
    // Content, list and footer share one visibility value, so all three switch together, opposite
    // the progress bar.
    if ((dirtyFlags & 0xbL) != 0L) {
      contentLayout.setVisibility(layoutVisibility);
      progressBar.setVisibility(progressBarVisibility);
      listLayout.setVisibility(layoutVisibility);
      footerLayout.setVisibility(layoutVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including bits that setters added after the last pass.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags; bit 3 alone is enough because both masks in
      // executeBindings include it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the loading LiveData, is ever registered, so any other id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    return onContractsLoadingChanged((LiveData<Boolean>) object, fieldId);
  }

  @Override
  public void setTm(ThemeManager tm) {
    // The manager is stored before bit 2 is set, so the pass that reads the bit sees the new
    // value.
    this.tm = tm;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 28 is the view model and 24 the theme manager; any other id returns false so the
    // caller knows nothing was bound.
    if (28 == variableId) {
      setVm((FeaRequestsViewModel) variable);
    } else {
      if (24 != variableId) {
        return false;
      }
      setTm((ThemeManager) variable);
    }
    return true;
  }

  @Override
  public void setVm(FeaRequestsViewModel feaRequestsViewModel) {
    this.feaRequestsViewModel = feaRequestsViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(28);
    super.requestRebind();
  }

  private LayoutFeaInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observable local fields, matching the single loading registration.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (CircularProgressBar) bindings[16]
        , (Guideline) bindings[17]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[9]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[18]
      );
    // Each bound view's tag is reset to null once mapping is done.
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.amountText.setTag(null);
    this.statusText.setTag(null);
    this.contentLayout.setTag(null);
    this.progressBar.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mShadowLayout = (ShadowLayout) bindings[1];
    this.mShadowLayout.setTag(null);
    this.mSessionTitle = (TextView) bindings[11];
    this.mSessionTitle.setTag(null);
    this.mSessionIcon = (AppCompatImageView) bindings[12];
    this.mSessionIcon.setTag(null);
    this.mSessionSubtitle = (TextView) bindings[14];
    this.mSessionSubtitle.setTag(null);
    this.mSessionArrow = (AppCompatImageView) bindings[15];
    this.mSessionArrow.setTag(null);
    this.mContractsContainer = (ConstraintLayout) bindings[2];
    this.mContractsContainer.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.listLayout.setTag(null);
    this.footerLayout.setTag(null);
    setRootTag(root);
    // Overwrites the -1 start value with bit 3 alone and schedules the first full pass.
    invalidateAll();
  }

}
