/*
 * Records where a payment came from, as a system code string, and how it was created, as an int
 * code, both fixed at construction. The nested annotations only group the allowed constants and
 * have SOURCE retention, so they are dropped at compile time and nothing checks either value at
 * runtime.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaymentSourceEntity implements Serializable {

	public static final String TAG = PaymentSourceEntity.class.getCanonicalName();

	private final String systemSource;
	private final int howCreate;

	public PaymentSourceEntity(String systemSource) {
		// Falls back to HowCreate.DEFAULT, which is 0.
		this(systemSource, HowCreate.DEFAULT);
	}

	public PaymentSourceEntity(String systemSource, int howCreate) {
		this.systemSource = systemSource;
		this.howCreate = howCreate;
	}

	public String getSystemSource() {
		return systemSource;
	}

	public int howCreate() {
		return howCreate;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface HowCreate {
		int DEFAULT = 0;

		int CREATE_PAYMENT = 5;
		int CREATE_BUDGET_PAYMENT = 6;
		int CREATE_PAYMENT_FROM_ACTION = 8;
		int CREATE_BUDGET_PAYMENT_FROM_ACTION = 9;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface SystemSource {
		String PAYMENTS = "v3";
		String CORP_CARDS = "ccp";
		String TEMPLATES = "tpm";
		String DOCS = "docs";
		String CREDITS = "acr";
	}
}
