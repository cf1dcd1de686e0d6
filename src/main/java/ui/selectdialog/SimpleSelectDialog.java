/*
 * Concrete dialog for any RegularType, since the base dialog is abstract.
 */
package ui.selectdialog;

public class SimpleSelectDialog extends ListSelectDialog<RegularType<?>> {

}
