/*
 * Hands the fragment's arguments to the injection graph: the corporate entity from KEY_CORPORATE,
 * and the customer list from KEY_CUSTOMERS wrapped in a Maybe.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import android.os.Bundle;

import app.util.Maybe;

import java.util.List;

import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class MelsaTraAddCardModule {

    CorporateEntity provideCorporateEntity(MelsaTraAddCardFragment fragment) {
        return (CorporateEntity) fragment.requireArguments().getSerializable(
                MelsaTraAddCardFragment.KEY_CORPORATE
        );
    }

    Maybe<List<CorporateCardCustomerEntity>> provideCustomers(MelsaTraAddCardFragment fragment) {
        final Bundle args = fragment.requireArguments();
        // newInstance stores customers only for a Serializable list, so a missing key yields
        // Maybe.empty and the view model keeps no customers.
        if (args.containsKey(MelsaTraAddCardFragment.KEY_CUSTOMERS)) {
            return Maybe.of(
                    (List<CorporateCardCustomerEntity>) args.getSerializable(
                            MelsaTraAddCardFragment.KEY_CUSTOMERS
                    )
            );
        } else {
            return Maybe.empty();
        }
    }
}
