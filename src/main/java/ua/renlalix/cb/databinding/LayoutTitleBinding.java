/*
 * Binds a title bar to a TitleViewModel: the title text, plus two image buttons whose drawables,
 * visibility and clicks come from the view model. The title and both drawables are observable
 * fields registered as local fields 0, 1 and 2, and each change sets one bit in mDirtyFlags so
 * executeBindings refreshes only the affected views. Clicks go through two ClickListener instances
 * that call back into _internalCallbackOnClick with ids 1 and 2, which forward to whatever view
 * model is set at click time.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import adapters.ObservableString;
import app.binding.rates.ClickListener;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.title.TitleViewModel;

public class LayoutTitleBinding extends TitleBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_guideline_1, 4);
    sViewsWithIds.put(R.id.title_guideline_2, 5);
  }

  // views
  private final ConstraintLayout mRootLayout;
  // listeners
  private final View.OnClickListener mRightClickListener;
  private final View.OnClickListener mLeftClickListener;
  // bit 0: title, bit 1: right drawable, bit 2: left drawable, bit 3: view model, bit 4: invalidate all
  private long mDirtyFlags = -1L;

  public LayoutTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Local field 2 callback: field id 0 marks bit 2 so the left drawable and closeButton are
   * refreshed; other ids return false.
   */
  private boolean onLeftDrawableChanged(ObservableField<Drawable> observableDrawable,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field 1 callback: field id 0 marks bit 1 so the right drawable and backButton are
   * refreshed.
   */
  private boolean onRightDrawableChanged(ObservableField<Drawable> observableDrawable,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field 0 callback: field id 0 marks bit 0 so the title text is reset.
   */
  private boolean onTitleChanged(ObservableString observableString, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View sourceView) {
    // Id 2 comes from the listener on backButton and id 1 from the one on closeButton; the view
    // model is read at click time, so a click with no view model does nothing, and other ids are
    // ignored.
    if (callbackId != 1) {
      if (callbackId == 2) {
        TitleViewModel vm = this.titleViewModel;
        if (vm != null) {
          vm.onClickRightTitleDrawable();
        }
      }
    } else {
      TitleViewModel vm = this.titleViewModel;
      if (vm != null) {
        vm.onClickLeftTitleDrawable();
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    TitleViewModel vm = titleViewModel;
    String stringValue0 = null;
    int visibility = 0;
    int visibility0 = 0;
    Drawable fieldValue1 = null;
    Drawable fieldValue0 = null;
    // 0x1f is any of the five bits; inside, 0x19 covers title, view model and invalidate all, 0x1a
    // the right drawable plus those two, 0x1c the left drawable plus those two.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableString title = vm != null ? vm.getTitle() : null;
        // Moves the local field 0 listener to the current title; null clears it when there is no
        // view model.
        updateRegistration(0, title);
        stringValue0 = title != null ? title.get() : null;
      }
      long rightDirty = dirtyFlags & 0x1aL;
      if (rightDirty != 0) {
        ObservableField<Drawable> rightDrawable = vm != null ? vm.getRightTitleDrawable() : null;
        updateRegistration(1, rightDrawable);
        fieldValue0 = rightDrawable != null ? rightDrawable.get() : null;
        boolean noRightDrawable = fieldValue0 == null;
        if (rightDirty != 0) {
          dirtyFlags |= noRightDrawable ? 0x100L : 0x80L;
        }
        // A null drawable hides its button with GONE instead of showing an empty button.
        visibility = noRightDrawable ? View.GONE : View.VISIBLE;
      }
      // Mirrors the right side: local field 1 and backButton use the right drawable, local field 2
      // and closeButton the left one.
      long leftDirty = dirtyFlags & 0x1cL;
      if (leftDirty != 0) {
        ObservableField<Drawable> leftDrawable = vm != null ? vm.getLeftTitleDrawable() : null;
        updateRegistration(2, leftDrawable);
        fieldValue1 = leftDrawable != null ? leftDrawable.get() : null;
        boolean noLeftDrawable = fieldValue1 == null;
        if (leftDirty != 0) {
          dirtyFlags |= noLeftDrawable ? 0x40L : 0x20L;
        }
        visibility0 = noLeftDrawable ? View.GONE : View.VISIBLE;
      }
    }
    // Bit 4 is set only by invalidateAll, so listeners are attached on the first pass and after
    // each full invalidation, not on every change.
    if ((dirtyFlags & 0x10L) != 0) {
      this.backButton.setOnClickListener(mRightClickListener);
      this.closeButton.setOnClickListener(mLeftClickListener);
    }
    // With no drawable, backButton is GONE and setButtonDrawable is handed null.
    if ((dirtyFlags & 0x1aL) != 0) {
      backButton.setVisibility(visibility);
      ViewBindingAdapters.setButtonDrawable(backButton, fieldValue0);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.closeButton.setVisibility(visibility0);
      ViewBindingAdapters.setButtonDrawable(this.closeButton, fieldValue1);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // Null is passed when there is no view model or no title value.
      TextBindingAdapters.setText(this.titleText, stringValue0);
    }
  }

  /**
   * Bit 3 is in all three masks, so a new view model re-registers and redraws title and both
   * buttons; listeners need no change since they read titleViewModel at click time.
   */
  public void setViewModel(TitleViewModel viewModel) {
    this.titleViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration calls: 0 title, 1 right drawable, 2 left drawable.
    switch (localFieldId) {
      case 0:
        return onTitleChanged((ObservableString) object, fieldId);
      case 1:
        return onRightDrawableChanged((ObservableField<Drawable>) object, fieldId);
      case 2:
        return onLeftDrawableChanged((ObservableField<Drawable>) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 28, the view model, is accepted; anything else returns false.
    switch (variableId) {
      case 28:
        setViewModel((TitleViewModel) variable);
        return true;
    }
    return false;
  }

  private LayoutTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable local fields: the title and the two drawables.
    super(bindingComponent, root, 3
        , (AppCompatImageButton) bindings[2]
        , (AppCompatImageButton) bindings[1]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (TextView) bindings[3]
      );
    this.backButton.setTag(null);
    this.closeButton.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mRightClickListener = new ClickListener(this, 2);
    // Both listeners exist before invalidateAll schedules the first pass that attaches them; id 2
    // routes to the right-drawable handler and id 1 to the left.
    mLeftClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

}
