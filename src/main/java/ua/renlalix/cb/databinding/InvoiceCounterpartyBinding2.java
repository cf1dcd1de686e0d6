/*
 * Edits an invoice counterparty through seven text inputs with two-way binding and colors them
 * from the theme. Text flows out in executeBindings: the counterparty's fields are pushed into the
 * inputs when bit 0x1 (setCounterparty) or 0x4 (invalidateAll) is pending, and theme colors are
 * applied when 0x2 (setTm) or 0x4 is pending. Text flows back through seven InverseBindingListener
 * fields. Text watchers attached on a full invalidate call them on each edit, and each one copies
 * its input's text into the matching setter of whatever counterparty is current. mCounterparty is
 * therefore shared between the binding pass and those listeners, and mDirtyFlags between the
 * setters and the pass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;

public class InvoiceCounterpartyBinding2 extends ua.renlalix.cb.databinding.InvoiceCounterpartyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 18 are found by id: the switch, the add-on layout and seven input layouts,
        // none of which this class binds.
        sViewsWithIds.put(ua.renlalix.cb.R.id.extendSwitch, 10);
        sViewsWithIds.put(ua.renlalix.cb.R.id.addonLayout, 11);
        sViewsWithIds.put(ua.renlalix.cb.R.id.itn_input_layout, 12);
        sViewsWithIds.put(ua.renlalix.cb.R.id.bank_input_layout, 13);
        sViewsWithIds.put(ua.renlalix.cb.R.id.phone_input_layout, 14);
        sViewsWithIds.put(ua.renlalix.cb.R.id.region_input_layout, 15);
        sViewsWithIds.put(ua.renlalix.cb.R.id.locality_input_layout, 16);
        sViewsWithIds.put(ua.renlalix.cb.R.id.street_input_layout, 17);
        sViewsWithIds.put(ua.renlalix.cb.R.id.postcode_input_layout, 18);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // two-way binding: copy edited text back into the counterparty
    private androidx.databinding.InverseBindingListener bankListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            // Reads the text at the moment of the change, then looks up mCounterparty through the
            // outer instance, so after setCounterparty the edits go to the new object.
            String bankValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bankInput);
            InvoiceCounterpartyEntity counterparty = InvoiceCounterpartyBinding2.this.mCounterparty;
            // When no counterparty is set the edit is dropped, and the text stays only in the
            // view.
            boolean counterpartyNotNull = (counterparty != null ) ? true : false;
            if (counterpartyNotNull) {

                // The listener writes to the entity but sets no dirty bit, so this edit does not
                // start a rebind by itself; the input already shows the text.
                counterparty.setBank(bankValue);
            }
        }
    };

    private androidx.databinding.InverseBindingListener itnListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            // Same lookup as the bank listener: the ITN text goes to the counterparty current at
            // edit time, or nowhere if there is none.
            String itnValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(itnInput);
            InvoiceCounterpartyEntity counterparty = InvoiceCounterpartyBinding2.this.mCounterparty;
            boolean counterpartyNotNull = (counterparty != null ) ? true : false;
            if (counterpartyNotNull) {

                counterparty.setItn(itnValue);
            }
        }
    };

    private androidx.databinding.InverseBindingListener localityListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            String localityValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(localityInput);
            InvoiceCounterpartyEntity counterparty = InvoiceCounterpartyBinding2.this.mCounterparty;
            boolean counterpartyNotNull = (counterparty != null ) ? true : false;
            if (counterpartyNotNull) {

                counterparty.setLocality(localityValue);
            }
        }
    };

    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            String phoneValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            InvoiceCounterpartyEntity counterparty = InvoiceCounterpartyBinding2.this.mCounterparty;
            boolean counterpartyNotNull = (counterparty != null ) ? true : false;
            if (counterpartyNotNull) {

                counterparty.setPhone(phoneValue);
            }
        }
    };

    private androidx.databinding.InverseBindingListener postCodeListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            String postCodeValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postCodeInput);
            InvoiceCounterpartyEntity counterparty = InvoiceCounterpartyBinding2.this.mCounterparty;
            boolean counterpartyNotNull = (counterparty != null ) ? true : false;
            if (counterpartyNotNull) {

                counterparty.setPostCode(postCodeValue);
            }
        }
    };

    private androidx.databinding.InverseBindingListener regionListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            String regionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regionInput);
            InvoiceCounterpartyEntity counterparty = InvoiceCounterpartyBinding2.this.mCounterparty;
            boolean counterpartyNotNull = (counterparty != null ) ? true : false;
            if (counterpartyNotNull) {

                counterparty.setRegion(regionValue);
            }
        }
    };

    private androidx.databinding.InverseBindingListener addressListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            // The street input feeds setAddress, and in the other direction the pass pushes
            // getAddress into streetInput, so street and address are one field of the entity.
            String addressValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetInput);
            InvoiceCounterpartyEntity counterparty = InvoiceCounterpartyBinding2.this.mCounterparty;
            boolean counterpartyNotNull = (counterparty != null ) ? true : false;
            if (counterpartyNotNull) {

                counterparty.setAddress(addressValue);
            }
        }
    };

    public InvoiceCounterpartyBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 19 slots: 0 is the root, 1 to 9 are the label, the hint view and the seven
        // inputs, and 10 to 18 come from the id table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private InvoiceCounterpartyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Inputs and their layouts are passed in pairs, for example slot 4 with 13 for the bank
        // and slot 2 with 12 for the ITN; each cast must match the view type in its slot.
        super(bindingComponent, root, 0
            , (ua.renlalix.cb.presentation.views.HintContentView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.CustomTextInputLayout) bindings[17]
            );
        this.hintContent.setTag(null);
        this.bankInput.setTag(null);
        this.labelText.setTag(null);
        this.itnInput.setTag(null);
        this.localityInput.setTag(null);
        // The root is the only view kept in a field of this class; the other views live in the
        // superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.postCodeInput.setTag(null);
        this.regionInput.setTag(null);
        this.streetInput.setTag(null);
        setRootTag(root);
        // Queues the first pass with 0x4, which attaches the watchers; until it runs, no watcher
        // from this class is on the inputs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // The 0x4 bit set here is the only bit that attaches the text watchers and sets the
            // hint tint, so it is what makes the inputs two-way.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The counterparty variable is matched by the literal id 17, while tm uses the BindingIds
        // constant.
        if (17 == variableId) {
            setCounterparty((ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterparty(@androidx.annotation.Nullable ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity Counterparty) {
        // The new object is what every listener reads on its next call, so edits made after this
        // line go to it even before the rebind runs.
        this.mCounterparty = Counterparty;
        synchronized(this) {
            // Marks only bit 0x1, so the next pass reloads the seven texts (0x1 & 0x5 = 1) without
            // touching colors (0x1 & 0x6 = 0) or reattaching watchers (0x1 & 0x4 = 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTm(@androidx.annotation.Nullable theme.ThemeManager Tm) {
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
            // Clearing under the lock lets a setter that runs during the pass queue another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String counterpartyLocality = null;
        java.lang.String counterpartyPhone = null;
        java.lang.String counterpartyAddress = null;
        ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity counterparty = mCounterparty;
        java.lang.String counterpartyRegion = null;
        theme.ThemeManager tm = mTm;
        java.lang.String counterpartyPostCode = null;
        theme.ThemeColors tmColors = null;
        java.lang.String counterpartyItn = null;
        java.lang.String counterpartyBank = null;
        int tmColorsPrimaryColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null counterparty leaves all seven strings null, and they are still pushed
                // into the inputs below.
                if (counterparty != null) {
                    // read counterparty.locality
                    counterpartyLocality = counterparty.getLocality();
                    // read counterparty.phone
                    counterpartyPhone = counterparty.getPhone();
                    // read counterparty.address
                    counterpartyAddress = counterparty.getAddress();
                    // read counterparty.region
                    counterpartyRegion = counterparty.getRegion();
                    // read counterparty.postCode
                    counterpartyPostCode = counterparty.getPostCode();
                    // read counterparty.itn
                    counterpartyItn = counterparty.getItn();
                    // read counterparty.bank
                    counterpartyBank = counterparty.getBank();
                }
        }
        // Theme values are read only when 0x2 or 0x4 is pending. Otherwise tmColorsPrimaryColor
        // stays 0, but it goes unused because the color block tests the same mask.
        if ((dirtyFlags & 0x6L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                // Only the primary color is used; with no theme or no colors it stays 0, which is
                // fully transparent as a text color.
                if (tmColors != null) {
                    // read tm.colors.primaryColor
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                }
        }
        // Watchers are attached before the texts are pushed. On a full pass, any text change the
        // push causes therefore already reaches the listeners, which write the same value back
        // into the current counterparty.
        if ((dirtyFlags & 0x4L) != 0) {

            // The hint view's drawable tint comes from a fixed resource color converted to a
            // ColorStateList and depends on no variable.
            ua.renlalix.cb.presentation.views.HintContentView.setDrawableTint(this.hintContent, androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.hintContent, R.color.brownGrey)));
            // Only the inverse listener is supplied; the three nulls leave the before, on and
            // after text callbacks unset, and the listener is called on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankInput, null, null, null, bankListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.itnInput, null, null, null, itnListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.localityInput, null, null, null, localityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postCodeInput, null, null, null, postCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regionInput, null, null, null, regionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, addressListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            adapters.ViewBindingAdapters.setTextIfChanged(this.bankInput, counterpartyBank);
            adapters.ViewBindingAdapters.setTextIfChanged(this.itnInput, counterpartyItn);
            adapters.ViewBindingAdapters.setTextIfChanged(this.localityInput, counterpartyLocality);
            adapters.ViewBindingAdapters.setTextIfChanged(this.phoneInput, counterpartyPhone);
            adapters.ViewBindingAdapters.setTextIfChanged(this.postCodeInput, counterpartyPostCode);
            adapters.ViewBindingAdapters.setTextIfChanged(this.regionInput, counterpartyRegion);
            adapters.ViewBindingAdapters.setTextIfChanged(this.streetInput, counterpartyAddress);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All seven inputs and the label share the primary color; the hint view is tinted only
            // from the fixed resource.
            this.bankInput.setTextColor(tmColorsPrimaryColor);
            this.labelText.setTextColor(tmColorsPrimaryColor);
            this.itnInput.setTextColor(tmColorsPrimaryColor);
            this.localityInput.setTextColor(tmColorsPrimaryColor);
            this.phoneInput.setTextColor(tmColorsPrimaryColor);
            this.postCodeInput.setTextColor(tmColorsPrimaryColor);
            this.regionInput.setTextColor(tmColorsPrimaryColor);
            this.streetInput.setTextColor(tmColorsPrimaryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): counterparty
        flag 1 (0x2L): tm
        flag 2 (0x4L): null
    flag mapping end*/
}
