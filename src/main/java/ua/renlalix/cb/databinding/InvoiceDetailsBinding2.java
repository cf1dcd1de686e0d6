/*
 * Tracks an invoice and a theme manager with a three-bit dirty mask over a 38-slot view table,
 * three slots of which are included layouts. Setters mark their bit and ask for a rebind.
 * executeBindings takes the mask, derives the recipient and supplier and the theme colours only
 * when their bits ask for it, and then pushes them into the rows and views. Because the rows are
 * contained bindings, pending-work checks, lifecycle owner changes and binding passes all fan out
 * from here to them.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

/**
 * Binds layout fragment_create_invoice_details: finds the views of CreateInvoiceDetailsBinding by their ids and keeps the variables the screen
 * sets, passing the invoice and the theme on to the included rows.
 */
public class InvoiceDetailsBinding2 extends CreateInvoiceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to 38, the same count passed to mapBindings, so every slot index below must stay
        // under 38.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The three arrays are parallel: the second entry says a layout_invoice_partner include
        // fills slot 21, the third says another fills slot 28. The leading 0 is the index of the
        // view that holds the includes.
        sIncludes.setIncludes(0,
            new String[] {"layout_invoice_members", "layout_invoice_partner", "layout_invoice_partner"},
            new int[] {12, 21, 28},
            new int[] {R.layout.layout_invoice_members, R.layout.layout_invoice_partner, R.layout.layout_invoice_partner});
        // Slot 0 is the root and 12, 21 and 28 are the included bindings, so these four indexes
        // are absent from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.amountHint, 3);
        sViewsWithIds.put(R.id.amountInput, 4);
        sViewsWithIds.put(R.id.amountLayout, 5);
        sViewsWithIds.put(R.id.detailsLayout, 6);
        sViewsWithIds.put(R.id.errorView, 7);
        sViewsWithIds.put(R.id.switchView, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.labelText, 10);
        sViewsWithIds.put(R.id.dividerView, 11);
        sViewsWithIds.put(R.id.captionText, 13);
        sViewsWithIds.put(R.id.cancelButton, 14);
        sViewsWithIds.put(R.id.descriptionInput, 15);
        sViewsWithIds.put(R.id.descriptionLayout, 16);
        sViewsWithIds.put(R.id.dateInput, 17);
        sViewsWithIds.put(R.id.dateLayout, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.confirmButton, 20);
        sViewsWithIds.put(R.id.feeHint, 22);
        sViewsWithIds.put(R.id.feeText, 23);
        sViewsWithIds.put(R.id.feeButton, 24);
        sViewsWithIds.put(R.id.totalHint, 25);
        sViewsWithIds.put(R.id.totalButton, 26);
        sViewsWithIds.put(R.id.scrollContainer, 27);
        sViewsWithIds.put(R.id.noteInput, 29);
        sViewsWithIds.put(R.id.noteLayout, 30);
        sViewsWithIds.put(R.id.referenceInput, 31);
        sViewsWithIds.put(R.id.referenceLayout, 32);
        sViewsWithIds.put(R.id.nameInput, 33);
        sViewsWithIds.put(R.id.nameLayout, 34);
        sViewsWithIds.put(R.id.titleView, 35);
        sViewsWithIds.put(R.id.startText, 36);
        sViewsWithIds.put(R.id.endText, 37);
    }

    public InvoiceDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass over root fills all 38 slots from ids, tags and the include table before the
        // typed constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private InvoiceDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects; if a view in the layout changes class,
        // construction fails here with a ClassCastException. The 0 means no observed fields, which
        // matches onFieldChange.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (HintContentView) bindings[3]
            , (TextInputEditText) bindings[4]
            , (CustomTextInputLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextViewError) bindings[7]
            , (SwitchCompat) bindings[8]
            , (Guideline) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (InvoiceDetailsBinding) bindings[12]
            , (TextView) bindings[13]
            , (MaterialButton) bindings[14]
            , (TextInputEditText) bindings[15]
            , (CustomTextInputLayout) bindings[16]
            , (TextInputEditText) bindings[17]
            , (CustomTextInputLayout) bindings[18]
            , (CircularProgressBar) bindings[19]
            , (MaterialButton) bindings[20]
            , (InvoiceCounterpartyBinding) bindings[21]
            , (HintContentView) bindings[22]
            , (TextView) bindings[23]
            , (MaterialButton) bindings[24]
            , (HintContentView) bindings[25]
            , (MaterialButton) bindings[26]
            , (ScrollView) bindings[27]
            , (InvoiceCounterpartyBinding) bindings[28]
            , (TextInputEditText) bindings[29]
            , (CustomTextInputLayout) bindings[30]
            , (TextInputEditText) bindings[31]
            , (CustomTextInputLayout) bindings[32]
            , (TextInputEditText) bindings[33]
            , (CustomTextInputLayout) bindings[34]
            , (TitleView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            );
        // Registering the three included bindings as contained routes their rebind requests
        // through this binding, so they update within its pass rather than on their own.
        setContainedBinding(this.contentRow);
        setContainedBinding(this.bottomRow);
        setContainedBinding(this.footerRow);
        setRootTag(root);
        // Replaces the all-ones mask with 0x4 and schedules a first pass, so the rows get null
        // invoice data and colours of 0 once even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops earlier 0x1 or 0x2 bits; 0x4 alone makes both branches in
            // executeBindings run.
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
        // The children are checked after the lock is released; any one child with work pending
        // makes the whole screen report pending.
        if (contentRow.hasPendingBindings()) {
            return true;
        }
        if (bottomRow.hasPendingBindings()) {
            return true;
        }
        if (footerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each match returns true at once; unknown ids return false and nothing is stored.
        if (BindingIds.invoice == variableId) {
            setInvoice((InvoiceDetailsEntity) variable);
            return true;
        }
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInvoice(@Nullable InvoiceDetailsEntity invoice) {
        this.invoice = invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.invoice);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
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
        // Both variables are read once into locals, so the whole pass uses one invoice and one
        // theme manager even if a setter runs meanwhile.
        InvoiceDetailsEntity invoice = this.invoice;
        ThemeManager tm = this.tm;
        ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity invoiceRecipient = null;
        ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity invoiceSupplier = null;
        // These defaults, null counterparties and colour 0, are what the views get when the
        // invoice, the theme manager or its colours are null.
        int tmColorsPrimaryTextColor = 0;
        int tmColorsAccentColor = 0;

        // Bit 0x1 is the invoice, 0x2 the theme, 0x4 a full rebind. The bottom row holds the
        // recipient and the footer row the supplier.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setInvoice(null) the mask is 0x1, both counterparties stay null, and
            // the two partner rows are handed null rather than keeping their previous objects.
            if (invoice != null) {
                invoiceRecipient = invoice.getRecipient();
                invoiceSupplier = invoice.getSupplier();
            }
        }
        // Example: after only setTm the mask is 0x2, so the 0x5 test gives 0 and the invoice is
        // not read again, while the 0x6 test is non-zero and the colours are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmColorsAccentColor = tmColors.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // contentRow gets the whole invoice, while each partner row gets only its own
            // counterparty.
            this.contentRow.setInvoiceDetails(invoice);
            this.bottomRow.setCounterparty(invoiceRecipient);
            this.footerRow.setCounterparty(invoiceSupplier);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The children receive the theme manager itself and resolve their own colours; only
            // the title and progress bar are coloured here.
            this.contentRow.setTm(tm);
            this.bottomRow.setTm(tm);
            this.footerRow.setTm(tm);
            this.titleView.setTextColor(tmColorsPrimaryTextColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmColorsAccentColor);
        }
        // Runs each child's pending bindings now, so the values handed over above reach the child
        // views in this same pass; this runs on every pass, even when neither branch above did.
        executeBindingsOn(contentRow);
        executeBindingsOn(bottomRow);
        executeBindingsOn(footerRow);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included row keeps its own lifecycle owner, so the owner is passed down to them
        // explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        contentRow.setLifecycleOwner(lifecycleOwner);
        bottomRow.setLifecycleOwner(lifecycleOwner);
        footerRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
