/*
 * Empty Cicerone Screen subclass that adds no fields or behaviour.
 */
package ua.renlalix.cb.ui.home;

import ru.terrakok.cicerone.Screen;

public class HomeRouter extends Screen {

}
