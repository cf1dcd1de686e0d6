/*
 * Declares an AppViewModel subclass that adds no fields or methods of its own.
 */
package ua.renlalix.cb.ui.channels;

import ua.renlalix.cb.presentation.core.AppViewModel;

public class ChannelsViewModel extends AppViewModel {


}
