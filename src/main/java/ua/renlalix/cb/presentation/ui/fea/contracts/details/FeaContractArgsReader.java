/*
 * Rebuilds a FeaContractEntity from a details fragment's argument Bundle, reading the same twelve
 * keys FeaContractArguments writes; the entity provide factory calls it to obtain the contract for
 * the details view model.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import android.os.Bundle;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.StatusColor;

public class FeaContractArgsReader {

    /**
     * Throws IllegalStateException when no arguments were set; an absent key does not throw, since
     * Bundle getters return null for it, so that field is simply null.
     */
    FeaContractEntity readContract(FeaContractDetailsFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException(fragment.getClass().getSimpleName() + "arguments must be set");
        }
        return new FeaContractEntity(
                args.getString("reference"),
                args.getString("type"),
                args.getString("date"),
                args.getString("number"),
                args.getString("country"),
                args.getString("name"),
                args.getString("amount"),
                args.getString("currency"),
                args.getString("impex"),
                args.getString("status"),
                (StatusColor) args.getSerializable("status_color"),
                (ImpexEntity) args.getSerializable("impex_entity")
        );
    }
}
