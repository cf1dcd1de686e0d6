/*
 * Cicerone screen subclass with no overrides of its own.
 */
package qrcode.scanner;

import ru.terrakok.cicerone.Screen;

public class EmptyScreen extends Screen {
}
