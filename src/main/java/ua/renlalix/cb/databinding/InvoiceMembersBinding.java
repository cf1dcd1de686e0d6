/*
 * Binds four text fields both ways to an invoice's recipient and supplier name and position.
 * Setting the details object or the theme sets a dirty bit and requests a rebind; executeBindings
 * then copies the entity's four strings into the fields and applies the theme's primary text color
 * to them. On the first, full pass it also installs a text watcher on each field. Each watcher's
 * listener writes edits back into whichever details object is current, so updates from view to
 * entity never touch the dirty flags.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ViewBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import com.google.android.material.textfield.CustomTextInputLayout;

public class InvoiceMembersBinding extends ua.renlalix.cb.databinding.InvoiceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four input layouts are looked up by id, at slots 5 to 8; the container and the
        // four edit fields fill slots 0 to 4 from their binding tags, which the constructor clears
        // after capture.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.members_supplier_name_input_layout, 5);
        sViewsWithIds.put(R.id.members_supplier_position_input_layout, 6);
        sViewsWithIds.put(R.id.members_recipient_name_input_layout, 7);
        sViewsWithIds.put(R.id.members_recipient_position_input_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout membersContainer;

    public InvoiceMembersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InvoiceMembersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Edit fields and layouts are passed to the parent in pairs; the slot numbers interleave,
        // so each edit at slots 1 to 4 is paired with the layout four slots higher, for example
        // slot 3 with slot 7.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[6]
            );
        this.membersContainer = (android.widget.LinearLayout) bindings[0];
        this.membersContainer.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.fourthEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and no setter ever sets it, so the text watchers
                // below are attached only on passes that follow invalidateAll, such as the first
                // one scheduled by the constructor.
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
        boolean variableSet = true;
        // Details objects arrive under the literal id 17 and the theme under BindingIds.tm; any
        // other id is reported as not handled by returning false.
        if (17 == variableId) {
            setInvoiceDetails((ua.renlalix.cb.core.entity.InvoiceDetailsEntity) variable);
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
    public void setInvoiceDetails(@Nullable ua.renlalix.cb.core.entity.InvoiceDetailsEntity InvoiceDetails) {
        // Only the reference is stored; because onFieldChange reports no changes and nothing is
        // registered, later edits to the entity object itself appear only after this setter or
        // invalidateAll runs again.
        this.mInvoiceDetails = InvoiceDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mToolbarManager = tm;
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceDetailsGetMembersSupplierPosition = null;
        java.lang.String invoiceDetailsGetMembersSupplierName = null;
        int tmToolbarColorsTextPrimary = 0;
        java.lang.String invoiceDetailsGetMembersRecipientPosition = null;
        java.lang.String invoiceDetailsGetMembersRecipientName = null;
        InvoiceDetailsEntity invoiceDetails = mInvoiceDetails;
        ThemeManager tm = mToolbarManager;

        // Mask 0x5 covers the details bit and the full-refresh bit; with a null details object all
        // four strings stay null and are still passed to the fields.
        if ((dirtyFlags & 0x5L) != 0) {

            if (invoiceDetails != null) {
                    // read InvoiceDetails.getMembersSupplierPosition()
                    invoiceDetailsGetMembersSupplierPosition = invoiceDetails.getMembersSupplierPosition();
                    // read InvoiceDetails.getMembersRecipientPosition()
                    invoiceDetailsGetMembersRecipientPosition = invoiceDetails.getMembersRecipientPosition();
                    // read InvoiceDetails.getMembersSupplierName()
                    invoiceDetailsGetMembersSupplierName = invoiceDetails.getMembersSupplierName();
                    // read InvoiceDetails.getMembersRecipientName()
                    invoiceDetailsGetMembersRecipientName = invoiceDetails.getMembersRecipientName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // read tm.toolbarColors()
                    ThemeColors tmToolbarColors = tm != null ? tm.toolbarColors() : null;

                    // read tm.toolbarColors().TextPrimary()
                    if (tmToolbarColors != null) {
                        tmToolbarColorsTextPrimary = tmToolbarColors.TextPrimary();
                    }
        }
        // The mapping is fixed: firstEdit shows the recipient name, secondEdit the recipient
        // position, thirdEdit the supplier name and fourthEdit the supplier position, which
        // matches the four listeners that write back.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setTextIfChanged(this.firstEdit, invoiceDetailsGetMembersRecipientName);
            ViewBindingAdapters.setTextIfChanged(this.secondEdit, invoiceDetailsGetMembersRecipientPosition);
            ViewBindingAdapters.setTextIfChanged(this.thirdEdit, invoiceDetailsGetMembersSupplierName);
            ViewBindingAdapters.setTextIfChanged(this.fourthEdit, invoiceDetailsGetMembersSupplierPosition);
        }
        // A null theme or null colors leave the value at 0, a fully transparent ARGB color, on all
        // four fields.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstEdit.setTextColor(tmToolbarColorsTextPrimary);
            this.secondEdit.setTextColor(tmToolbarColorsTextPrimary);
            this.thirdEdit.setTextColor(tmToolbarColorsTextPrimary);
            this.fourthEdit.setTextColor(tmToolbarColorsTextPrimary);
        }
        // Each watcher calls its listener's onChange when the text changes. After
        // setInvoiceDetails alone the flags are 0x1, and 0x1 & 0x4 is 0, so the watchers are not
        // reinstalled and the ones from the first pass keep running.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, recipientNameListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, recipientPositionListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdEdit, null, null, null, supplierNameListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthEdit, null, null, null, supplierPositionListener);
        }
    }
    // inverse bindings: copy the edited text back into the entity
    private InverseBindingListener recipientNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String invoiceDetailsGetMembersRecipientName = TextViewBindingAdapter.getTextString(InvoiceMembersBinding.this.firstEdit);
            // InvoiceDetails != null
            boolean invoiceDetailsJavaLangObjectNull = false;
            // InvoiceDetails
            ua.renlalix.cb.core.entity.InvoiceDetailsEntity invoiceDetails = InvoiceMembersBinding.this.mInvoiceDetails;

            invoiceDetailsJavaLangObjectNull = (invoiceDetails) != (null);
            if (invoiceDetailsJavaLangObjectNull) {
                invoiceDetails.setMembersRecipientName((java.lang.String) invoiceDetailsGetMembersRecipientName);
            }
        }
    };
    /**
     * Works like the recipient-name listener, but copies secondEdit's text into the recipient
     * position.
     */
    private InverseBindingListener recipientPositionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String invoiceDetailsGetMembersRecipientPosition = TextViewBindingAdapter.getTextString(InvoiceMembersBinding.this.secondEdit);
            // InvoiceDetails
            ua.renlalix.cb.core.entity.InvoiceDetailsEntity invoiceDetails = InvoiceMembersBinding.this.mInvoiceDetails;
            // InvoiceDetails != null
            boolean invoiceDetailsJavaLangObjectNull = false;

            invoiceDetailsJavaLangObjectNull = (invoiceDetails) != (null);
            if (invoiceDetailsJavaLangObjectNull) {
                invoiceDetails.setMembersRecipientPosition((java.lang.String) invoiceDetailsGetMembersRecipientPosition);
            }
        }
    };
    /**
     * Copies thirdEdit's text into the supplier name when a details object is present.
     */
    private InverseBindingListener supplierNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String invoiceDetailsGetMembersSupplierName = TextViewBindingAdapter.getTextString(InvoiceMembersBinding.this.thirdEdit);
            // InvoiceDetails != null
            boolean invoiceDetailsJavaLangObjectNull = false;
            // InvoiceDetails
            ua.renlalix.cb.core.entity.InvoiceDetailsEntity invoiceDetails = InvoiceMembersBinding.this.mInvoiceDetails;

            invoiceDetailsJavaLangObjectNull = (invoiceDetails) != (null);
            if (invoiceDetailsJavaLangObjectNull) {
                invoiceDetails.setMembersSupplierName((java.lang.String) invoiceDetailsGetMembersSupplierName);
            }
        }
    };
    /**
     * Copies fourthEdit's text into the supplier position when a details object is present.
     */
    private InverseBindingListener supplierPositionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String invoiceDetailsGetMembersSupplierPosition = TextViewBindingAdapter.getTextString(InvoiceMembersBinding.this.fourthEdit);
            // InvoiceDetails != null
            boolean invoiceDetailsJavaLangObjectNull = false;
            // InvoiceDetails
            ua.renlalix.cb.core.entity.InvoiceDetailsEntity invoiceDetails = InvoiceMembersBinding.this.mInvoiceDetails;

            invoiceDetailsJavaLangObjectNull = (invoiceDetails) != (null);
            if (invoiceDetailsJavaLangObjectNull) {
                invoiceDetails.setMembersSupplierPosition((java.lang.String) invoiceDetailsGetMembersSupplierPosition);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InvoiceDetails
        flag 1 (0x2L): tm
        flag 2 (0x4L): null
    flag mapping end*/
}
