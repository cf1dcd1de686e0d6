package navigation;

import ru.terrakok.cicerone.f_2;

/**
 * App-wide router type, so injection can target it by class.
 */
public class AppRouter extends f_2 {

}
