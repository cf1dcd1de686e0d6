/*
 * Carries rates and order-sum bounds as BigDecimal, which keeps decimal digits exact. Only the
 * formatted rate can change after construction.
 */
package ua.renlalix.cb.core.entity;

import java.math.BigDecimal;

public class FeaExchangeRate {
	private final BigDecimal rate;
	private final BigDecimal nbuRate;
	private final BigDecimal minOrderSum;
	private final BigDecimal maxOrderSum;
	/**
	 * Stays null until setFormattedRate is called, because the constructor never sets it and
	 * nothing derives it from rate.
	 */
	private String formattedRate;

	public FeaExchangeRate(BigDecimal rate, BigDecimal nbuRate, BigDecimal minOrderSum, BigDecimal maxOrderSum) {
		this.rate = rate;
		this.nbuRate = nbuRate;
		this.minOrderSum = minOrderSum;
		this.maxOrderSum = maxOrderSum;
	}

	public String getFormattedRate() {
		return formattedRate;
	}

	public BigDecimal getMaxOrderSum() {
		return maxOrderSum;
	}

	public BigDecimal getMinOrderSum() {
		return minOrderSum;
	}

	public BigDecimal getNbuRate() {
		return nbuRate;
	}

	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * Any string is stored unchecked, so it can fall out of step with rate.
	 */
	public void setFormattedRate(String formattedRate) {
		this.formattedRate = formattedRate;
	}
}
