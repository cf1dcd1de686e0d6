/*
 * Account requisites for a company, implementing RequisiteEntity: company name, address, account
 * number, bank name and bank SWIFT code, all changeable through setters.
 */
package ua.renlalix.cb.core.entity;

public class RequisiteAccountEntity implements RequisiteEntity{

	private String bankName;
	private String compannyAddress;
	private String companyName;
	private String accountNubmer;
	private String bankSwiftCode;

	/**
	 * Bank name and SWIFT code stay null until their setters are called.
	 */
	public RequisiteAccountEntity(String companyName, String compannyAddress, String accountNubmer) {
		this.companyName = companyName;
		this.compannyAddress = compannyAddress;
		this.accountNubmer = accountNubmer;
	}

	public String getAccountNubmer() {
		return accountNubmer;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankSwiftCode() {
		return bankSwiftCode;
	}

	public String getCompannyAddress() {
		return compannyAddress;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setAccountNubmer(String accountNubmer) {
		this.accountNubmer = accountNubmer;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankSwiftCode(String bankSwiftCode) {
		this.bankSwiftCode = bankSwiftCode;
	}

	public void setCompannyAddress(String compannyAddress) {
		this.compannyAddress = compannyAddress;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Only the company name is set; address, account number and both bank fields start null.
	 */
	public RequisiteAccountEntity(String companyName) {
		this.companyName = companyName;
	}
}
