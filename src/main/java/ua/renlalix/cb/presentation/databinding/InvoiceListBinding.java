/*
 * Binds an invoice list panel: theme colors tint the icon, color the title and paint a top-rounded
 * background, and the same ThemeManager is passed on to an included three-text toolbar binding.
 * The included binding is tracked as observable slot 0, so its changes raise bit 0x1 here; setTm
 * raises 0x2 and invalidateAll sets 0x4. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the toolbar, so the outer and included bindings are refreshed
 * together.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BindingIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class InvoiceListBinding extends InvoiceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the layout_invoice_info include hangs off the view at index 0, and its
        // binding fills index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_invoice_info"}, new int[] {3}, new int[] {LayoutIds.layout_invoice_info});
        sViewsWithIds = new SparseIntArray();
        // Index 4; the container is index 0, the title 1 and the icon 2.
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }

    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public InvoiceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InvoiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The 1 is the single observable slot, used for the included toolbar binding.
                super(bindingComponent, root, 1, (AppCompatImageView) bindings[2]
                , (ThreeTextBinding) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                );
        this.icon.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange through
        // slot 0.
        setContainedBinding(this.toolbar);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x4L;
        }
        // Resets the included binding too, so a full refresh redraws the toolbar as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the toolbar has some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
        this.theme = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInvoiceInfoChanged((ThreeTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onInvoiceInfoChanged(ThreeTextBinding InvoiceInfo, int fieldId) {
        // Only _all marks the include dirty. Bit 0x1 lies outside the 0x6 mask, so on its own it
        // reaches only the toolbar step at the end of executeBindings.
        if (fieldId == BindingIds._all) {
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
        ThemeManager tm = this.theme;
        ThemeColors tmColors = null;
        int TmFC = 0;
        int TmFPD = 0;
        int TmFP = 0;

        // A null manager or null colors leave all three colors at 0, which is transparent.
        if ((dirtyFlags & 0x6L) != 0) {
                        if (tm != null) {
                            // read tm.getColors()
                tmColors = tm.getColors();
                        }

                        if (tmColors != null) {
                            TmFC = tmColors.primaryColor();
                            TmFP = tmColors.titleColor();
                            TmFPD = tmColors.panelBackground();
                        }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindImageViewTint(this.icon, TmFC);
            // The theme object itself, possibly null, is handed to the included binding, which
            // reads its own colors from it.
            this.toolbar.setTm(tm);
            ViewBindingAdapters.bindTopRoundedBackground(this.container, TmFPD);
            this.title.setTextColor(TmFP);
        }
        // Runs the included binding's pending work after setTm above, so the toolbar picks up the
        // new theme in this same pass.
        executeBindingsOn(toolbar);
    }
}
