/*
 * Describes a trading session. The open and extended flags are fixed at construction, while the
 * link texts and the five permission flags start unset and are filled in later through setters.
 */
package ua.renlalix.cb.core.entity;

public class FeaSessionState {

	/**
	 * These three strings stay null until their setters run.
	 */
	private String link;
	private String linkText;
	private String text;

	/**
	 * Each permission flag defaults to false, so a reader that runs before the matching setter
	 * sees the operation as not allowed.
	 */
	private boolean conversionPossibility;
	private boolean purchaseContractPossibility;
	private boolean purchaseNoContractPossibility;
	private boolean purchaseNoObligationsPossibility;
	private boolean salePossibility;

	/**
	 * Final, so changing either value means building a new FeaSessionState.
	 */
	private final boolean isTradeSessionOpen;
	private final boolean isTradeSessionExtended;

	/**
	 * Only the two session flags are taken here, and the rest of the state is left for the
	 * setters.
	 */
	public FeaSessionState(boolean isTradeSessionOpen, boolean isTradeSessionExtended) {
		this.isTradeSessionOpen = isTradeSessionOpen;
		this.isTradeSessionExtended = isTradeSessionExtended;
	}

	public String getLink() {
		return link;
	}

	public String getLinkText() {
		return linkText;
	}

	public String getText() {
		return text;
	}

	public boolean isConversionPossibility() {
		return conversionPossibility;
	}

	public boolean isPurchaseContractPossibility() {
		return purchaseContractPossibility;
	}

	public boolean isPurchaseNoContractPossibility() {
		return purchaseNoContractPossibility;
	}

	public boolean isPurchaseNoObligationsPossibility() {
		return purchaseNoObligationsPossibility;
	}

	public boolean isSalePossibility() {
		return salePossibility;
	}

	public boolean isTradeSessionExtended() {
		return isTradeSessionExtended;
	}

	public boolean isTradeSessionOpen() {
		return isTradeSessionOpen;
	}

	public void setConversionPossibility(boolean conversionPossibility) {
		this.conversionPossibility = conversionPossibility;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	public void setPurchaseContractPossibility(boolean purchaseContractPossibility) {
		this.purchaseContractPossibility = purchaseContractPossibility;
	}

	public void setPurchaseNoContractPossibility(boolean purchaseNoContractPossibility) {
		this.purchaseNoContractPossibility = purchaseNoContractPossibility;
	}

	public void setPurchaseNoObligationsPossibility(boolean purchaseNoObligationsPossibility) {
		this.purchaseNoObligationsPossibility = purchaseNoObligationsPossibility;
	}

	public void setSalePossibility(boolean salePossibility) {
		this.salePossibility = salePossibility;
	}

	public void setText(String text) {
		this.text = text;
	}
}
