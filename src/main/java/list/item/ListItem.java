/*
 * Lets list entries report an integer item type so different entries can be told apart.
 */
package list.item;

public interface ListItem {

    int getItemType();
}
