/*
 * Translates integer VAT codes from the network into invoice VAT constants and back. Codes 7, 14,
 * 20, 901, 902 and 903 map one to one. Any other code, and null, become VAT_OFF. VAT_OFF and null
 * map back to 0.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceVatEntity;

public class InvoiceVatMapper extends Converter<Integer, InvoiceVatEntity> {
    @Override
    public InvoiceVatEntity map(Integer code) {
        // This check must come before the switch, because unboxing a null Integer in a switch
        // throws NullPointerException.
        if (code == null) {
            return InvoiceVatEntity.VAT_OFF;
        }
        switch (code) {
            case 7:
                return InvoiceVatEntity.VAT_7;
            case 14:
                return InvoiceVatEntity.VAT_14;
            case 20:
                return InvoiceVatEntity.VAT_20;
            case 901:
                return InvoiceVatEntity.VAT_901;
            case 902:
                return InvoiceVatEntity.VAT_902;
            case 903:
                return InvoiceVatEntity.VAT_903;
            // For example, 0 or 21 land here, so map(reverseMap(VAT_OFF)) gives VAT_OFF again.
            default:
                return InvoiceVatEntity.VAT_OFF;
        }
    }

    @Override
    public Integer reverseMap(InvoiceVatEntity vatEntity) {
        // A switch on a null enum throws NullPointerException, so null is handled first.
        if (vatEntity == null) {
            return 0;
        }
        switch (vatEntity) {
            case VAT_7:
                return 7;
            case VAT_14:
                return 14;
            case VAT_20:
                return 20;
            case VAT_901:
                return 901;
            case VAT_902:
                return 902;
            case VAT_903:
                return 903;
            // Any constant not listed above, such as VAT_OFF, becomes 0.
            default:
                return 0;
        }
    }
}
