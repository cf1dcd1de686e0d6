/*
 * Decodes the one-letter deposit order status code from the network into the status enum; the
 * reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositOrderEntity;

public class DepositStatusMapper extends Converter<String, DepositOrderEntity.Status> {

    @Override
    public DepositOrderEntity.Status map(String status) {
        if (status != null){
            // A switch on a String compares with equals, so it is case-sensitive: "D" does not
            // match "d" and ends up as ON_PROCESSING.
            switch (status){
                case "d":
                    return DepositOrderEntity.Status.FOR_SIGNATURE;
                case "u":
                    return DepositOrderEntity.Status.SIGNED;
                case "x":
                    return DepositOrderEntity.Status.PAYMENT_ERROR;
                // Both "e" and "i" map to the same ERROR status.
                case "e":
                case "i":
                    return DepositOrderEntity.Status.ERROR;
                case "o":
                    return DepositOrderEntity.Status.COMPLETE;
                case "z":
                    return DepositOrderEntity.Status.DOCUMENT_WORKING_IN_THE_BANK;
                case "s":
                    return DepositOrderEntity.Status.PAYMENT_IN_PROCESSING;
                case "t":
                    return DepositOrderEntity.Status.EXPIRED;
                // Any unknown code, including "", gives ON_PROCESSING, as null does below, so this
                // method never returns null.
                default:
                    return DepositOrderEntity.Status.ON_PROCESSING;
            }
        } else
            return DepositOrderEntity.Status.ON_PROCESSING;
    }

    @Override
    public String reverseMap(DepositOrderEntity.Status value) {
        throw new UnsupportedOperationException();
    }

}
