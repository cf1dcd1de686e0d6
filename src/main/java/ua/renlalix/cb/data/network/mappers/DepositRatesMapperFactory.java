/*
 * Dagger factory that builds a new DepositRatesMapper on each get, pulling its type and rate
 * mappers from the two providers at that moment. Each returned mapper starts with no currency and
 * needs setCurrency before map will succeed.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositRatesMapperFactory implements Factory<DepositRatesMapper> {
	private final Provider<DepositTypeMapper> dealTypeMapperProvider;
	private final Provider<DepositRateMapper> rateMapperProvider;

	public DepositRatesMapperFactory(Provider<DepositTypeMapper> dealTypeMapperProvider,
			Provider<DepositRateMapper> rateMapperProvider) {
		this.dealTypeMapperProvider = dealTypeMapperProvider;
		this.rateMapperProvider = rateMapperProvider;
	}

	/**
	 * Static creator that does the same as the constructor.
	 */
	public static DepositRatesMapperFactory of(Provider<DepositTypeMapper> dealTypeMapperProvider,
			Provider<DepositRateMapper> rateMapperProvider) {
		return new DepositRatesMapperFactory(dealTypeMapperProvider, rateMapperProvider);
	}

	@Override
	public DepositRatesMapper get() {
		return new DepositRatesMapper(dealTypeMapperProvider.get(), rateMapperProvider.get());
	}
}
