/*
 * An empty Screen subclass: it overrides nothing, so it behaves exactly as Screen.
 */
package app.deposits2;

import ru.terrakok.cicerone.Screen;

public class DepositsBaseScreen extends Screen {}
