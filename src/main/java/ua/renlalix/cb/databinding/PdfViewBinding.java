/*
 * Tints a document screen's confirm button and title view with the theme's accent color; the pdf
 * view is only found by id and gets no binding. setTm marks bit 0x2 and requests a rebind, and
 * invalidateAll leaves only 0x4. executeBindings takes and clears the bits under the lock and
 * recolors when either bit is set. The view model is stored but no binding reads it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.res.BindingIds;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.add_cards_doc.MelsaTraAddCardsDocViewModel;
import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;

public class PdfViewBinding extends AddCardsDocFragmentBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // The pdf view, found by its id, fills slot 3 of the 4 slots.
    viewsWithIds.put(R.id.pdfView, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout rootLayout;

  public PdfViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private PdfViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PDFView) bindings[3]
        , (MaterialButton) bindings[2]
        , (TitleView) bindings[1]
        );
    // Only the views bound here and the root have their tags cleared; the pdf view is left
    // untouched.
    this.confirmButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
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
      setViewModel((MelsaTraAddCardsDocViewModel) variable);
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
  public void setViewModel(MelsaTraAddCardsDocViewModel ViewModel) {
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
    ThemeColors getColors = null;
    int tmColorAccent = 0;
    ThemeManager tm = this.mTm;

    // Example: the first pass sees 0x4 and a later setTm pass sees 0x2; both pass the 0x6 test, so
    // the accent color is read again.
    if ((dirtyFlags & 0x6L) != 0) {

        // With no theme manager or no colors, the accent stays 0, fully transparent as an ARGB
        // int, and both views are tinted with that value.
        if (tm != null) {
            // read tm.getColors()
            getColors = tm.getColors();
        }

        if (getColors != null) {
            // read tm.getColors().getAccentColor()
            tmColorAccent = getColors.getAccentColor();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindingAdapters.bindButtonTintColor(this.confirmButton, tmColorAccent);
        // The title view takes its tint as a ColorStateList built from the single accent color.
        this.titleView.setTint(ColorUtils.toColorStateList(tmColorAccent));
    }
  }

  /* flag mapping
      flag 1 (0x2L): tm
      flag 2 (0x4L): null
    flag mapping end*/
}
