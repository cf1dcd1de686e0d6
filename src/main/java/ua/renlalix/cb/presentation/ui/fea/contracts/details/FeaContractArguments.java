/*
 * Packs a FeaContractEntity into a Bundle so it can become FeaContractDetailsFragment arguments
 * and be read back by FeaContractArgsReader.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import android.os.Bundle;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.StatusColor;

public class FeaContractArguments {

    /**
     * Ten text fields go in as strings, while the status color and impex entity go in with
     * putSerializable, which only accepts Serializable values.
     */
    private static Bundle buildArguments(
            String reference,
            String type,
            String date,
            String number,
            String country,
            String name,
            String amount,
            String currency,
            String impex,
            String status,
            StatusColor statusColor,
            ImpexEntity impexEntity
    ) {
        Bundle args = new Bundle();
        // These key names must match FeaContractArgsReader exactly; renaming one side alone makes
        // that field read back as null.
        args.putString("reference", reference);
        args.putString("type", type);
        args.putString("date", date);
        args.putString("number", number);
        args.putString("country", country);
        args.putString("name", name);
        args.putString("amount", amount);
        args.putString("currency", currency);
        args.putString("impex", impex);
        args.putString("status", status);
        args.putSerializable("status_color", statusColor);
        args.putSerializable("impex_entity", impexEntity);
        return args;
    }

    public static Bundle toArguments(FeaContractEntity entity) {
        // Arguments must follow buildArguments' parameter order; since ten are strings, swapping
        // two still compiles but stores values under the wrong keys.
        return buildArguments(
                entity.getReference(),
                entity.getType(),
                entity.getDate(),
                entity.getNumber(),
                entity.getCountry(),
                entity.getName(),
                entity.getAmount(),
                entity.getCurrency(),
                entity.getImpex(),
                entity.getStatus(),
                entity.getStatusColor(),
                entity.getImpexEntity()
        );
    }
}
