/*
 * Immutable menu selection: an int id plus the MenuEntrySource it came from, both fixed by the
 * constructor.
 */
package ua.renlalix.cb.core.entity;

public class MenuEntity {

	private final int id;
	private final MenuEntrySource entrySource;

	public MenuEntity(int id, MenuEntrySource entrySource) {
		this.id = id;
		this.entrySource = entrySource;
	}

	public MenuEntrySource getEntrySource() {
		return entrySource;
	}

	public int getId() {
		return id;
	}
}
