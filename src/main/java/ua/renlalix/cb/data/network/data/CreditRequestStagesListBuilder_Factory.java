/*
 * Dagger factory for CreditRequestStagesListBuilder. get() asks the provider for a
 * CreditRequestDetailsData on every call and builds a new builder around it, so each call returns
 * a distinct instance. create wraps a provider, and newInstance builds directly from a dependency
 * that is already in hand.
 */
package ua.renlalix.cb.data.network.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditRequestStagesListBuilder_Factory implements Factory<CreditRequestStagesListBuilder> {
    private final Provider<CreditRequestDetailsData> creditRequestDetailsDataProvider;

    public CreditRequestStagesListBuilder_Factory(Provider<CreditRequestDetailsData> creditRequestDetailsDataProvider) {
        this.creditRequestDetailsDataProvider = creditRequestDetailsDataProvider;
    }

    @Override
    public CreditRequestStagesListBuilder get() {
        return newInstance(creditRequestDetailsDataProvider.get());
    }

    public static CreditRequestStagesListBuilder_Factory create(Provider<CreditRequestDetailsData>
            creditRequestDetailsDataProvider) {
        return new CreditRequestStagesListBuilder_Factory(creditRequestDetailsDataProvider);
    }

    public static CreditRequestStagesListBuilder newInstance(CreditRequestDetailsData creditRequestDetailsData) {
        return new CreditRequestStagesListBuilder(creditRequestDetailsData);
    }
}
