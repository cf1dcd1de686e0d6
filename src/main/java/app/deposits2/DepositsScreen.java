/*
 * Abstract Screen whose subclasses must each name the DepositsType they show.
 */
package app.deposits2;

import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.core.entity.DepositsType;

public abstract class DepositsScreen extends Screen {

    public abstract DepositsType getDepositsType();
}
