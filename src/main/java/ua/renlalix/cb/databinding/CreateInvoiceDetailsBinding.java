/*
 * Gives typed access to every view of the fragment_create_invoice_details layout: text inputs
 * paired with their CustomTextInputLayouts, hint views, buttons, a switch, a progress bar and a
 * ScrollView, plus three nested row bindings. Callers obtain an instance through inflate, which
 * resolves the default binding component and delegates to ViewDataBinding.inflateInternal with
 * this layout. The constructor then fills the final fields. Data reaches the layout through
 * setInvoice with an InvoiceDetailsEntity and setTm with a ThemeManager, both implemented by a
 * concrete subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class CreateInvoiceDetailsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final MaterialButton saveButton;
    public final HintContentView amountHint;
    public final TextInputEditText amountInput;
    public final CustomTextInputLayout amountLayout;
    public final LinearLayout detailsLayout;
    public final TextViewError errorView;
    public final SwitchCompat switchView;
    public final Guideline guideline;
    public final TextView labelText;
    public final View dividerView;
    /**
     * Nested binding for an included row; its views are reached through this object, not as direct
     * fields of this class.
     */
    public final InvoiceDetailsBinding contentRow;
    public final TextView captionText;
    public final MaterialButton cancelButton;
    public final TextInputEditText descriptionInput;
    public final CustomTextInputLayout descriptionLayout;
    public final TextInputEditText dateInput;
    public final CustomTextInputLayout dateLayout;
    public final CircularProgressBar progressBar;
    public final MaterialButton confirmButton;
    /**
     * bottomRow and footerRow share the InvoiceCounterpartyBinding type but are separate instances
     * passed in as separate arguments.
     */
    public final InvoiceCounterpartyBinding bottomRow;
    public final HintContentView feeHint;
    public final TextView feeText;
    public final MaterialButton feeButton;
    public final HintContentView totalHint;
    public final MaterialButton totalButton;
    public final ScrollView scrollContainer;
    public final InvoiceCounterpartyBinding footerRow;
    public final TextInputEditText noteInput;
    public final CustomTextInputLayout noteLayout;
    public final TextInputEditText referenceInput;
    public final CustomTextInputLayout referenceLayout;
    public final TextInputEditText nameInput;
    public final CustomTextInputLayout nameLayout;
    /**
     * The name the invoice details screen uses for nameLayout, the layout of the payment terms
     * field (nameInput).
     */
    public final CustomTextInputLayout termsLayout;
    public final TitleView titleView;
    public final TextView startText;
    public final TextView endText;
    /**
     * Protected backing field for the invoice variable; setInvoice is abstract, so whatever
     * assigns this field lives in the subclass.
     */
    protected InvoiceDetailsEntity invoice;
    protected ThemeManager tm;
    /**
     * Parameters must be supplied in exactly this order. Several neighbours share a type
     * (TextInputEditText, CustomTextInputLayout, MaterialButton, the two
     * InvoiceCounterpartyBinding rows), so a swapped argument still compiles but binds the wrong
     * view.
     */
    protected CreateInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, MaterialButton saveButton, HintContentView amountHint,
            TextInputEditText amountInput, CustomTextInputLayout amountLayout,
            LinearLayout detailsLayout, TextViewError errorView, SwitchCompat switchView,
            Guideline guideline, TextView labelText, View dividerView,
            InvoiceDetailsBinding contentRow, TextView captionText, MaterialButton cancelButton,
            TextInputEditText descriptionInput, CustomTextInputLayout descriptionLayout,
            TextInputEditText dateInput, CustomTextInputLayout dateLayout,
            CircularProgressBar progressBar, MaterialButton confirmButton,
            InvoiceCounterpartyBinding bottomRow, HintContentView feeHint, TextView feeText,
            MaterialButton feeButton, HintContentView totalHint, MaterialButton totalButton,
            ScrollView scrollContainer, InvoiceCounterpartyBinding footerRow,
            TextInputEditText noteInput, CustomTextInputLayout noteLayout,
            TextInputEditText referenceInput, CustomTextInputLayout referenceLayout,
            TextInputEditText nameInput, CustomTextInputLayout nameLayout, TitleView titleView,
            TextView startText, TextView endText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.amountHint = amountHint;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.detailsLayout = detailsLayout;
        this.errorView = errorView;
        this.switchView = switchView;
        this.guideline = guideline;
        this.labelText = labelText;
        this.dividerView = dividerView;
        this.contentRow = contentRow;
        this.captionText = captionText;
        this.cancelButton = cancelButton;
        this.descriptionInput = descriptionInput;
        this.descriptionLayout = descriptionLayout;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
        this.bottomRow = bottomRow;
        this.feeHint = feeHint;
        this.feeText = feeText;
        this.feeButton = feeButton;
        this.totalHint = totalHint;
        this.totalButton = totalButton;
        this.scrollContainer = scrollContainer;
        this.footerRow = footerRow;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.referenceInput = referenceInput;
        this.referenceLayout = referenceLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        // Same object as nameLayout, not a copy: styling, error text or visibility set through
        // either field shows on the one view.
        this.termsLayout = nameLayout;
        this.titleView = titleView;
        this.startText = startText;
        this.endText = endText;
    }

    /**
     * Setter for the InvoiceDetailsEntity that the layout expressions read; abstract here, so null
     * handling and refresh timing are up to the implementing subclass.
     */
    public abstract void setInvoice(InvoiceDetailsEntity invoice);

    public abstract void setTm(ThemeManager tm);

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false uses
     * root only for layout parameters. DataBindingUtil's default component is whatever was last
     * set there and is null if none was.
     */
    public static CreateInvoiceDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateInvoiceDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_create_invoice_details and returns its binding; the component
        // argument is used for binding adapters in this one inflation instead of the default.
        return (CreateInvoiceDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_invoice_details, root, attachToRoot, component);
    }
}
