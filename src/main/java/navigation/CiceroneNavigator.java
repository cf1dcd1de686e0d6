/*
 * Fragment navigator that also reports each forward navigation: once the base class has performed
 * a Forward command, the command's target Screen goes to the injected CommandHandler. It keeps its
 * own copies of the fragment manager and container id so the NavigationContainer getters can
 * return them.
 */
package navigation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.FragmentNavigator;
import app.navigation3.NavigationContainer;

import ru.terrakok.cicerone.commands.Forward;

import ru.terrakok.cicerone.Screen;

public class CiceroneNavigator extends FragmentNavigator implements NavigationContainer {

  public CiceroneNavigator(FragmentActivity activity, FragmentManager fragmentManager,
      int containerId, CommandHandler commandHandler) {
    super(activity, fragmentManager, containerId);

    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
    this.commandHandler = commandHandler;
  }


  /**
   * Callback that receives the Screen of each forward command carrying one.
   */
  public interface CommandHandler {

    void handleCommand(Screen command);
  }

  private final int containerId;
  private final FragmentManager fragmentManager;
  private final CommandHandler commandHandler;

  @Override
  public int getContainerId() {
    return containerId;
  }

  @Override
  public FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  @Override
  protected void forwardFragment(Forward forwardCommand) {
    super.forwardFragment(forwardCommand);
    Screen command = forwardCommand.getScreen();
    // Forward commands without a screen skip the handler, and the handler only runs after the base
    // class has done the transition.
    if (command != null) {
      commandHandler.handleCommand(command);
    }
  }
}
