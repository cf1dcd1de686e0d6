/*
 * Groups a session state with three String-keyed maps of FeaExchangeRate. The constructor and
 * getters pass the same map objects through, so changes a caller makes to a map show up here.
 */
package ua.renlalix.cb.core.entity;

import java.util.Map;

public class FeaExchangeRatesEntity {

	private final FeaSessionState feaSessionState;
	/**
	 * Key format is left to the caller, and each map may be empty or null because the constructor
	 * does no checks.
	 */
	private final Map<String, FeaExchangeRate> saleRates;
	private final Map<String, FeaExchangeRate> purchaseRates;
	private final Map<String, FeaExchangeRate> nbuRates;

	public FeaExchangeRatesEntity(FeaSessionState feaSessionState, Map<String, FeaExchangeRate> saleRates,
			Map<String, FeaExchangeRate> purchaseRates, Map<String, FeaExchangeRate> nbuRates) {
		this.feaSessionState = feaSessionState;
		this.saleRates = saleRates;
		this.purchaseRates = purchaseRates;
		this.nbuRates = nbuRates;
	}

	public FeaSessionState getFeaSessionState() {
		return feaSessionState;
	}

	public Map<String, FeaExchangeRate> getNbuRates() {
		return nbuRates;
	}

	public Map<String, FeaExchangeRate> getPurchaseRates() {
		return purchaseRates;
	}

	public Map<String, FeaExchangeRate> getSaleRates() {
		return saleRates;
	}
}
