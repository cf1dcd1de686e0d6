/*
 * Immutable receipt record: a numeric id, title, file name, date text, two status flags and a text
 * body, all fixed by the constructor.
 */
package ua.renlalix.cb.core.entity;

public class ValviVelReceiptEntity {

	private final long id;
	private final String title;
	private final String fileName;
	/**
	 * Kept as the string passed in, with no date parsing, so its format is the caller's.
	 */
	private final String date;
	/**
	 * The two flags are independent, so any of the four combinations can be stored.
	 */
	private final boolean accepted;
	private final boolean decrypted;
	private final String text;

	public ValviVelReceiptEntity(long id, String title, String fileName, String date, boolean accepted,
			boolean decrypted, String text) {
		this.id = id;
		this.title = title;
		this.fileName = fileName;
		this.date = date;
		this.accepted = accepted;
		this.decrypted = decrypted;
		this.text = text;
	}

	public String getDate() {
		return date;
	}

	public String getFileName() {
		return fileName;
	}

	public long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public boolean isAccepted() {
		return accepted;
	}

	public boolean isDecrypted() {
		return decrypted;
	}
}
