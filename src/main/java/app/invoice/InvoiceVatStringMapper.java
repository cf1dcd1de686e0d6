/*
 * One-way converter from VAT entity to display text: null gives an empty string, VAT_OFF a
 * localized label, three codes their literal digits, and every other constant its numeric value as
 * a string. reverseMap always throws.
 */
package app.invoice;

import app.context.AppContextProvider;

import app.util.Converter;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.InvoiceVatEntity;

public class InvoiceVatStringMapper extends Converter<InvoiceVatEntity, String> {

    private final AppContextProvider resourceProvider;

    public InvoiceVatStringMapper(AppContextProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public String map(InvoiceVatEntity value) {
        if (value == null) {
            return "";
        }
        switch (value) {
            case VAT_OFF:
                return resourceProvider.getContext().getString(R.string.without_nds);
            case VAT_901:
                return "901";
            case VAT_902:
                return "902";
            case VAT_903:
                return "903";
            // Remaining constants fall back to getValue, so a new constant whose label is its
            // number needs no case here.
            default:
                return String.valueOf(value.getValue());
        }
    }

    @Override
    public InvoiceVatEntity reverseMap(String value) {
        throw new UnsupportedOperationException();
    }
}
