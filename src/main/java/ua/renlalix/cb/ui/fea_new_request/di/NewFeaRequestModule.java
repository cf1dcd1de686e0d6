/*
 * Supplies the form's inputs from the fragment's arguments. It reads the optional existing request
 * and the request kind, then builds the matching form data through
 * NewFeaRequestDetailsDataFactory. The generated factory classes call these methods and reject
 * null results.
 */
package ua.renlalix.cb.ui.fea_new_request.di;

import app.util.Maybe;

import app.context.AppContextProvider;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsDataFactory;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_new_request.fragments.NewFeaRequestFragment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class NewFeaRequestModule {
    @NewFeaRequestScope
    Maybe<ExchangeRequest> provideExchangeRequest(NewFeaRequestFragment fragment) {
        // A missing ExchangeRequest becomes an empty Maybe, which means a new request rather than
        // an edit. The fragment must have an arguments bundle, because getArguments can return
        // null.
        return Maybe.ofNullable(fragment.getArguments().getParcelable(ExchangeRequest.TAG));
    }

    @NewFeaRequestScope
    NewFeaRequestType provideNewFeaRequestType(NewFeaRequestFragment fragment) {
        // If the key is absent this returns null, and the generated factory then fails with its
        // not-null check.
        return (NewFeaRequestType) fragment.getArguments().getSerializable(NewFeaRequestType.TAG);
    }

    @NewFeaRequestScope
    NewFeaRequestDetailsData provideNewFeaRequestSaleData(AppContextProvider app,
                                                          NewFeaRequestType newFeaRequestType,
                                                          Maybe<ExchangeRequest> exchangeRequestOptional) {
        return new NewFeaRequestDetailsDataFactory(app, newFeaRequestType, exchangeRequestOptional).build();
    }

}
