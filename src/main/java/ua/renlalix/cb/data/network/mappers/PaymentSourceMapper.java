/*
 * Normalises a payment source response into an entity of a system code and a creation kind number.
 * The system codes v3, acr, docs, ccp and tpm pass through and any other falls back to v3;
 * creation kinds 5, 6, 8 and 9 pass through and any other becomes 0, so ("xyz", 7) maps to ("v3",
 * 0). Converting back is not supported.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.data.network.response.PaymentSourceResponse;

import app.util.Converter;

public class PaymentSourceMapper extends Converter<PaymentSourceResponse, PaymentSourceEntity> {
    @Override
    public PaymentSourceEntity map(PaymentSourceResponse value) {
        String system;
        int how;
        // A null system source throws NullPointerException from the string switch.
        switch (value.getSystemSource()) {
            case "v3":
                system = "v3";
                break;
            case "acr":
                system = "acr";
                break;
            case "docs":
                system = "docs";
                break;
            case "ccp":
                system = "ccp";
                break;
            case "tpm":
                system = "tpm";
                break;
            default:
                system = "v3";
                break;
        }
        switch (value.getHowCreate()) {
            case 5:
                how = 5;
                break;
            case 6:
                how = 6;
                break;
            case 9:
                how = 9;
                break;
            case 8:
                how = 8;
                break;
            default:
                how = 0;
                break;
        }
        return new PaymentSourceEntity(system, how);
    }

    @Override
    public PaymentSourceResponse reverseMap(PaymentSourceEntity o) {
        throw new UnsupportedOperationException("need impl");
    }
}
