/*
 * Connects the invoice layout to two variables, a view model and a theme manager, through a bit
 * mask of pending changes. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings later takes the mask, recolours the action button and title when a theme change
 * or a full rebind is pending, and attaches the click listener only on a full rebind. A click goes
 * from the button through the ClickListener, created with this object as its callback, into
 * _internalCallbackOnClick, which reads whatever view model is current at that moment.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import app.binding.rates.ClickListener;
import app.res.BindingIds;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.invoice.InvoiceViewModel;

/**
 * Binds the invoice layout. The action button click calls onClickShare on the view model.
 */
public class InvoiceBindingImpl extends InvoiceBinding implements ClickListener.ClickCallback{

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only pdfView is found by id; the other three slots come from binding tags, which the
     * constructor clears, and pdfView is left out of that clearing.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // pdfView gets slot 3. The array size passed to mapBindings, 4, covers slots 0 to 3.
        sViewsWithIds.put(R.id.pdfView, 3);
    }

    /**
     * Slot 0, the layout root; it is held so its binding tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickCallback;
    // 0x1 view model, 0x2 theme manager, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public InvoiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private InvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed LiveData fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (PDFView) bindings[3]
                , (MaterialButton) bindings[2]
                , (TitleView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves them with no stale
        // binding tag.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        // setRootTag marks root as belonging to this binding, so looking up the binding from that
        // view returns this instance.
        setRootTag(root);
        // The listener is created once. Id 1 comes back as sourceId in _internalCallbackOnClick.
        clickCallback = new ClickListener(this, 1);
        // Replaces the initial all-ones mask with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2 bit, but 0x4 on its own
                // already makes both the theme branch and the listener step run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this binding does not know returns false and changes nothing; a known id paired
        // with an object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((InvoiceViewModel) variable);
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
    public void setViewModel(@Nullable InvoiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is set, but executeBindings reads the view model only at click time, so this
            // only schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // The theme manager is stored in itemState, which executeBindings reads back as tm.
        this.itemState = tm;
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
        long dirtyFlags;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int tmThemeColorsTint = 0;
        ThemeManager tm = itemState;
        ThemeColors themeColors = null;
        // Example: after only setViewModel the mask is 0x1, so themeFlags is 0 and neither the
        // tint nor the listener is touched; after setTm it is 0x2 and the tint is applied again.
        long themeFlags = dirtyFlags & 0x6L;

        if (themeFlags != 0L) {
                if (tm != null) {
                        themeColors = tm.getThemeColors();
                }
                if (themeColors != null) {
                        tmThemeColorsTint = themeColors.getTint();
                }
        }
        // The click listener does not depend on the variables, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
                this.actionButton.setOnClickListener(clickCallback);
        }
        if (themeFlags != 0L) {
                // A null ThemeManager or null colours give a tint of 0.
                ViewBindingAdapters.bindButtonTintColor(this.actionButton, tmThemeColorsTint);
                // The title gets a ColorStateList built from the same single tint the button uses.
                this.titleView.setTint(ColorUtils.colorStateList(tmThemeColorsTint));
        }
    }

    /**
     * sourceId is not read because this binding creates only one ClickListener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // copy to a local so the null check and the call see the same view model
        InvoiceViewModel viewModel = this.viewModel;
        // If no view model is set, the click does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickShare();
        }
    }
}
