/*
 * Holds one contract row as plain text plus two typed values, a StatusColor and an ImpexEntity.
 * Every field is final and is set only by the constructor, so an instance never changes after it
 * is built. Callers read the data through getters, and no parsing or validation happens here.
 */
package ua.renlalix.cb.core.entity;

public class FeaContractEntity {

	private final String reference;
	private final String type;
	private final String date;
	private final String number;

	private final String country;
	private final String name;
	private final String amount;
	private final String currency;
	/**
	 * The raw impex text is stored next to impexEntity, and nothing in this class checks that the
	 * two agree.
	 */
	private final String impex;
	private final String status;
	private final StatusColor statusColor;
	private final ImpexEntity impexEntity;

	/**
	 * Arguments are stored in the order given, and any of them may be null. Passing two String
	 * arguments in swapped order compiles silently, because most parameters share the String type.
	 */
	public FeaContractEntity(String reference, String type, String date, String number, String country, String name,
			String amount, String currency, String impex, String status, StatusColor statusColor,
			ImpexEntity impexEntity) {
		this.reference = reference;
		this.type = type;
		this.date = date;
		this.number = number;
		this.country = country;
		this.name = name;
		this.amount = amount;
		this.currency = currency;
		this.impex = impex;
		this.status = status;
		this.statusColor = statusColor;
		this.impexEntity = impexEntity;
	}

	/**
	 * Returns the amount as the constructor received it, with no number parsing or rounding.
	 */
	public String getAmount() {
		return amount;
	}

	public String getCountry() {
		return country;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDate() {
		return date;
	}

	public String getImpex() {
		return impex;
	}

	public ImpexEntity getImpexEntity() {
		return impexEntity;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String getReference() {
		return reference;
	}

	public String getStatus() {
		return status;
	}

	public StatusColor getStatusColor() {
		return statusColor;
	}

	public String getType() {
		return type;
	}
}
