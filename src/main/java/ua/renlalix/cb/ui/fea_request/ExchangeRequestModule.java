/*
 * Rebuilds the details model for ExchangeRequestFragment from the fragment's argument Bundle. The
 * company and request come back as Parcelables, the two messages as optional strings and the nine
 * flags as booleans.
 */
package ua.renlalix.cb.ui.fea_request;

import android.os.Bundle;

import app.util.Maybe;

import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestModule {

    ExchangeRequestDetailsData provideExchangeRequestDetailsData(
            ExchangeRequestFragment fragment) {
        Bundle bundle = fragment.getArguments();

        // Returns null when the fragment has no arguments. A missing boolean key reads as false,
        // and a missing string reaches Maybe.ofNullable as null. Keys must match the ones the
        // sender put in the Bundle.
        return bundle == null ? null : new ExchangeRequestDetailsData(
                (Company) bundle.getParcelable("company"),
                (ExchangeRequest) bundle.getParcelable("request"),
                Maybe.ofNullable(bundle.getString("noticeMessage")),
                Maybe.ofNullable(bundle.getString("errorMessage")),
                bundle.getBoolean("sessionOpen"),
                bundle.getBoolean("sessionExtended"),
                bundle.getBoolean("canSend"),
                bundle.getBoolean("canRemove"),
                bundle.getBoolean("canEdit"),
                bundle.getBoolean("canSign"),
                bundle.getBoolean("canSendToSign"),
                bundle.getBoolean("canCopy"),
                bundle.getBoolean("canCancel")
        );
    }
}
