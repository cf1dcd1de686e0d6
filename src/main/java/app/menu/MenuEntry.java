/*
 * Common contract for menu rows: an int id and a string key.
 */
package app.menu;

public interface MenuEntry {

  public int getId();

  public String getKey();
}
