package ua.renlalix.cb.data.network.mappers;

import qa.d_2;
import vc.a_2;

/**
 * Builds a DepositRatesMapper with fresh dependencies; callers still have to set the currency
 * before mapping.
 */
public final class DepositRatesMapperFactory implements d_2<DepositRatesMapper> {
	private final a_2<DepositTypeMapper> dealTypeMapperProvider;
	private final a_2<DepositRateMapper> rateMapperProvider;

	public DepositRatesMapperFactory(a_2<DepositTypeMapper> dealTypeMapperProvider,
			a_2<DepositRateMapper> rateMapperProvider) {
		this.dealTypeMapperProvider = dealTypeMapperProvider;
		this.rateMapperProvider = rateMapperProvider;
	}

	public static DepositRatesMapperFactory of(a_2<DepositTypeMapper> dealTypeMapperProvider,
			a_2<DepositRateMapper> rateMapperProvider) {
		return new DepositRatesMapperFactory(dealTypeMapperProvider, rateMapperProvider);
	}

	@Override
	public DepositRatesMapper get() {
		return new DepositRatesMapper(dealTypeMapperProvider.get(), rateMapperProvider.get());
	}
}
