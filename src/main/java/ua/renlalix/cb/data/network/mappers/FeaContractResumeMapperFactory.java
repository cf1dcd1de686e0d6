/*
 * A Dagger factory that makes a new FeaContractResumeMapper on each get() with an
 * AmountFormatMapper from its provider; the new mapper has no impex type, so callers set one
 * before mapping.
 */
package ua.renlalix.cb.data.network.mappers;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeaContractResumeMapperFactory implements Factory<FeaContractResumeMapper> {
    private final Provider<AmountFormatMapper> amountFormatMapperProvider;

    public FeaContractResumeMapperFactory(Provider<AmountFormatMapper> amountFormatMapperProvider) {
        this.amountFormatMapperProvider = amountFormatMapperProvider;
    }

    /**
     * Only wraps the constructor.
     */
    public static FeaContractResumeMapperFactory create(Provider<AmountFormatMapper> amountFormatMapperProvider) {
        return new FeaContractResumeMapperFactory(amountFormatMapperProvider);
    }

    @Override
    public FeaContractResumeMapper get() {
        return new FeaContractResumeMapper(amountFormatMapperProvider.get());
    }
}
