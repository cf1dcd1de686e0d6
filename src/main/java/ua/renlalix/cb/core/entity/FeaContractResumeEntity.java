/*
 * Immutable trio of send, receive and saldo amounts, each kept as text exactly as the constructor
 * received it.
 */
package ua.renlalix.cb.core.entity;

public class FeaContractResumeEntity {

	private final String sendAmount;
	private final String receiveAmount;
	private final String saldoAmount;

	/**
	 * No arithmetic links the three values, so saldoAmount is whatever the caller passed.
	 */
	public FeaContractResumeEntity(String sendAmount, String receiveAmount, String saldoAmount) {
		this.sendAmount = sendAmount;
		this.receiveAmount = receiveAmount;
		this.saldoAmount = saldoAmount;
	}

	public String getReceiveAmount() {
		return receiveAmount;
	}

	public String getSaldoAmount() {
		return saldoAmount;
	}

	public String getSendAmount() {
		return sendAmount;
	}
}
