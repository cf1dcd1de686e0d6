/*
 * Converts a deposit rates response into an entity. It decodes the Y flags and the interest payout
 * period, and maps the nested rates with DepositRateMapper. The currency is not taken from the
 * response: it must be set through setCurrency before map is called. The same value is then
 * attached to every entity built until it is changed.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Collections;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.data.network.response.DepositRatesResponse;

public class DepositRatesMapper extends Converter<DepositRatesResponse, DepositRatesEntity> {

	private final DepositTypeMapper dealTypeMapper;
	private final DepositRateMapper rateMapper;
	private CurrencyEntity currency;

	public DepositRatesMapper(DepositTypeMapper dealTypeMapper, DepositRateMapper rateMapper) {
		this.dealTypeMapper = dealTypeMapper;
		this.rateMapper = rateMapper;
	}

	@Override
	public DepositRatesEntity map(DepositRatesResponse source) throws Exception {
		// Mapping without a currency fails with IllegalArgumentException instead of building an
		// entity with a null currency.
		if (currency == null) {
			throw new IllegalArgumentException();
		}
		DepositTypeEntity dealType = dealTypeMapper.map(source.getDealType());
		// Only "Y", in either letter case, counts as true. Null or any other value is false.
		boolean refill = "Y".equalsIgnoreCase(source.getRefill());

		DepositRatesEntity.PayInterest payInterest = null;
		// Matching ignores case, so "MONTH" and "month" both give MONTH. A null or unknown value
		// leaves payInterest null.
		if ("month".equalsIgnoreCase(source.getPayInterest())) {
			payInterest = DepositRatesEntity.PayInterest.MONTH;
		} else if ("day".equalsIgnoreCase(source.getPayInterest())) {
			payInterest = DepositRatesEntity.PayInterest.DAY;
		} else if ("week".equalsIgnoreCase(source.getPayInterest())) {
			payInterest = DepositRatesEntity.PayInterest.WEEK;
		}

		boolean partWithdraw = "Y".equalsIgnoreCase(source.getPartWithdraw());
		// A null rate list becomes an empty list rather than null.
		List rates = source.getRates() != null ? rateMapper.mapList(source.getRates())
				: Collections.emptyList();

		return new DepositRatesEntity(dealType, refill, payInterest, partWithdraw, source.getMinAmt(), rates, currency);
	}

	@Override
	public DepositRatesResponse reverseMap(DepositRatesEntity source) {
		throw new UnsupportedOperationException("reverseMap unsupported");
	}

	/**
	 * This state is shared by all later map calls on the instance.
	 */
	public void setCurrency(CurrencyEntity currency) {
		this.currency = currency;
	}
}
