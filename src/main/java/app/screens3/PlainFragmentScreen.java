/*
 * Navigation destination that shows the feedback container fragment, created without arguments.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.feedback.ui.FeedbackContainerFragment;
import app.base.FragmentScreen;

public class PlainFragmentScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return FeedbackContainerFragment.newInstance();
    }
}
