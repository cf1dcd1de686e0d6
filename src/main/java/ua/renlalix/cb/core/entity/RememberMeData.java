/*
 * Holds a cookie name and value, a login and an expiry time, all filled through setters, and tells
 * whether that expiry is still ahead.
 */
package ua.renlalix.cb.core.entity;

import java.util.Calendar;
import java.util.TimeZone;

public class RememberMeData {

	private String cookieName;
	private String cookieValue;
	private String login;

	private long expiresAt;

	public String getCookieName() {
		return cookieName;
	}

	public String getCookieValue() {
		return cookieValue;
	}

	public long getExpiresAt() {
		return expiresAt;
	}

	public String getLogin() {
		return login;
	}

	/**
	 * Compares current epoch milliseconds with expiresAt, so expiresAt must be in epoch
	 * milliseconds; the UTC calendar leaves that count unchanged. An unset expiresAt is 0, so this
	 * returns false.
	 */
	public boolean notExpired() {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		long currentTimeInMillis = calendar.getTimeInMillis();

		return currentTimeInMillis < getExpiresAt();
	}

	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
	}

	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}

	public void setExpiresAt(long expiresAt) {
		this.expiresAt = expiresAt;
	}

	public void setLogin(String login) {
		this.login = login;
	}
}
