/*
 * Profile account with a fixed id and login and a state that can change through setState; the
 * nested enum lists the possible states.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class ProfileAccountEntity implements Serializable {

	private final int id;
	private final String login;
	private AccountState state;

	public ProfileAccountEntity(int id, String login, AccountState state) {
		this.id = id;
		this.login = login;
		this.state = state;
	}

	public int getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}

	public AccountState getState() {
		return state;
	}

	/**
	 * No transition rules are checked; any state, null included, can be set.
	 */
	public void setState(AccountState state) {
		this.state = state;
	}

	public enum AccountState {
		ACTIVE, BLOCKED_BY_USER, BLOCKED_BY_SYSTEM, DELETED_BY_USER, BLOCKED_BY_OPERATOR, UNLOCKING_NOT_SUBMIT, NEW_NOT_SUBMIT
	}
}
