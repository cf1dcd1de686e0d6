package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;

/**
 * Navigator that shows FragmentScreens in one container and mirrors the fragment back stack in
 * screenKeys, one key per back-stack entry, so back and back-to targets can be found without
 * asking the FragmentManager.
 */
public class FragmentNavigator implements Navigator {

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    /**
     * Rebuilt from the FragmentManager at the start of every applyCommands call, so it is null
     * until the first batch of commands arrives.
     */
    private LinkedList<String> screenKeys;

    public FragmentNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public FragmentNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Empties both the fragment back stack and screenKeys together so the two stay the same
     * length.
     */
    private void resetStack() {
        fragmentManager.popBackStack(null, 1);
        screenKeys.clear();
    }

    /**
     * Launches the intent only when some activity can handle it; otherwise the case goes to
     * onActivityMissing and nothing starts.
     */
    private void startScreenActivity(
            FragmentScreen screen,
            Intent activityIntent,
            Bundle activityOptions) {
        if (activityIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(activityIntent, activityOptions);
        } else {
            onActivityMissing(screen, activityIntent);
        }
    }

    /**
     * Override this method if you want to handle missing activity
     *
     * @param screen         screen which is not supported
     * @param activityIntent intent which has no target activity
     */
    protected void onActivityMissing(FragmentScreen screen, Intent activityIntent) {
    }

    /**
     * Options passed to startActivity for this command; null by default, which means no options.
     */
    protected Bundle getActivityOptions(Command command, Intent activityIntent) {
        return null;
    }

    /**
     * Sync fragment backstack with screenKeys list
     */
    private void syncScreenKeys() {
        // A fresh list is built each time so entries popped outside this navigator, for example by
        // the system back button, are not kept.
        screenKeys = new LinkedList<>();
        for (int i = 0, size = fragmentManager.getBackStackEntryCount();
             i < size; i++) {
            screenKeys.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
    }

    /**
     * Performs {@link NavigationCommand}. Control your fragments here.
     *
     * @param commands Navigation commands to apply.
     */
    @Override
    public void applyCommands(Command[] commands) {
        // Runs pending transactions first so the back-stack count read below matches what is
        // really on the stack.
        fragmentManager.executePendingTransactions();
        syncScreenKeys();
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    /**
     * Performs {@link ForwardCommand} transition.
     *
     * @param command Forward command to apply.
     */
    protected void forwardScreen(Forward command) {
        // The cast assumes every screen given to this navigator is a FragmentScreen; any other
        // Screen throws ClassCastException.
        FragmentScreen screen = (FragmentScreen) command.getScreen();
        Intent activityIntent = screen.getActivityIntent(activity);

        // A non-null intent means the screen is an activity, so no fragment is added and
        // screenKeys is left unchanged.
        if (activityIntent != null) {
            startScreenActivity(screen, activityIntent, getActivityOptions(command, activityIntent));
        } else {
            forwardFragment(command);
        }
    }

    /**
     * Performs {@link ReplaceCommand} transition.
     * (Opens an activity if passed the appropriate screen)
     *
     * @param command Replace command to apply.
     */
    protected void replaceScreen(Replace command) {
        FragmentScreen screen = (FragmentScreen) command.getScreen();
        Intent activityIntent = screen.getActivityIntent(activity);

        if (activityIntent != null) {
            startScreenActivity(
                    screen,
                    activityIntent,
                    getActivityOptions(command, activityIntent)
            );
            // Finishes the current activity even when startScreenActivity found no target and
            // started nothing.
            activity.finish();
        } else {
            replaceFragment(command);
        }
    }

    /**
     * Apply local command
     *
     * @param command Local command to apply.
     */
    protected void applyCommand(Command command) {
        // Any command type not matched here is silently ignored.
        if (command instanceof Forward) {
            forwardScreen((Forward) command);
        } else if (command instanceof BackTo) {
            backToScreen((BackTo) command);
        } else if (command instanceof Replace) {
            replaceScreen((Replace) command);
        } else if (command instanceof Back) {
            goBack();
        }
    }

    /**
     * Performs {@link BackToCommand} command transition
     *
     * @param command BackTo command to apply.
     */
    protected void backToScreen(BackTo command) {
        // A null screen means "back to root": the whole stack is cleared.
        if (command.getScreen() == null) {
            resetStack(); // screenKey is root screen, so clear backstack by root fragment
            return;
        }

        String screenKey = command.getScreen().getScreenKey();
        int localIndex = screenKeys.indexOf(screenKey);
        int size = screenKeys.size();
        if (localIndex != -1) {
            // Removes every key above the target and keeps the target itself. Example: keys
            // [A,B,C,D] with target B give index 1 and size 4, so 2 keys are removed, leaving
            // [A,B].
            for (int i = 1; i < size - localIndex; i++) {
                screenKeys.removeLast();
            }
            // Flag 0 pops the entries above the one named screenKey and keeps that entry, which
            // matches the removal loop above.
            fragmentManager.popBackStack(screenKey, 0);
        } else {
            onBackToMissingScreen((FragmentScreen) command.getScreen());
        }
    }

    protected void onBackToMissingScreen(FragmentScreen screen) {
        // When the target screen is not on the stack, the default is to go all the way back to
        // root.
        resetStack();
    }

    /**
     * Override this method to setup fragment {@link FragmentTransaction} animations.
     *
     * @param command             current navigation command. Will be only {@link ForwardCommand} or {@link ReplaceCommand}
     * @param currentFragment     current fragment in container
     * @param nextFragment        next screen fragment
     * @param fragmentTransaction fragment transaction
     */
    protected void prepareTransaction(
            Command command,
            Fragment currentFragment,
            Fragment nextFragment,
            FragmentTransaction fragmentTransaction) {
    }

    /**
     * Override this method if you want to handle creation of fragments yourself.
     *
     * @param screen screen
     * @return fragment associated with passed screen
     */
    protected Fragment createFragment(FragmentScreen screen) {
        Fragment fragment = screen.getFragment();
        // A null from getFragment ends up in throwScreenNotCreated, which by default throws, so
        // the caller never receives null.
        if (fragment == null) {
            throwScreenNotCreated(screen);
        }
        return fragment;
    }

    /**
     * Override this method to change reaction on case when you cannot create fragment from given screen.
     * Called from default implementation of {@link #createFragment(FragmentScreen)}.
     *
     * @param screen screen which caused a problem
     */
    protected void throwScreenNotCreated(FragmentScreen screen) {
        throw new RuntimeException("Can't create a screen: " + screen.getScreenKey());
    }

    /**
     * Called when Back command is applied.
     * Override this method if you want to control forwarding it to the Activity.
     */
    protected void goBack() {
        // An empty screenKeys means only the root fragment is left, so Back closes the activity.
        if (screenKeys.size() > 0) {
            fragmentManager.popBackStack();
            screenKeys.removeLast();
        } else {
            finishActivity();
        }
    }

    /**
     * Override this method if you want to control forwarding it to the Activity.
     */
    protected void finishActivity() {
        activity.finish();
    }

    /**
     * Performs {@link ForwardCommand} transition.
     *
     * @param command Forward command to apply.
     */
    protected void forwardFragment(Forward command) {
        FragmentScreen screen = (FragmentScreen) command.getScreen();

        Fragment fragment = createFragment(screen);
        // The current fragment in the container is read before the transaction is committed, so
        // prepareTransaction sees the outgoing fragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        prepareTransaction(
                command,
                fragmentManager.findFragmentById(containerId),
                fragment,
                transaction
        );

        transaction
                .replace(containerId, fragment)
                .addToBackStack(screen.getScreenKey())
                .commit();

        // The key is added right after the transaction is queued, so screenKeys stays in step even
        // though the commit runs asynchronously.
        screenKeys.add(screen.getScreenKey());
    }

    protected void replaceFragment(Replace command) {
        FragmentScreen screen = (FragmentScreen) command.getScreen();

        Fragment fragment = createFragment(screen);
        // With a non-empty stack the top entry is popped and the new screen is pushed in its
        // place, so the depth stays the same.
        if (screenKeys.size() > 0) {
            fragmentManager.popBackStack();
            screenKeys.removeLast();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            prepareTransaction(
                    command,
                    fragmentManager.findFragmentById(containerId),
                    fragment,
                    transaction
            );

            transaction
                    .replace(containerId, fragment)
                    .addToBackStack(screen.getScreenKey())
                    .commit();

            screenKeys.add(screen.getScreenKey());
        } else {
            // At the root there is no back-stack entry to replace, so the fragment is swapped
            // without adding to the stack and screenKeys is unchanged.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            prepareTransaction(
                    command,
                    fragmentManager.findFragmentById(containerId),
                    fragment,
                    transaction
            );

            transaction
                    .replace(containerId, fragment)
                    .commit();
        }
    }
}
