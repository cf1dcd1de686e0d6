/*
 * Base fragment whose view is an empty full-size frame that the subclass's router fills with
 * fragments. It resolves the router in onCreate, uses its container id for the frame, and on back
 * press defers to whichever fragment currently sits in that frame.
 */
package app.navigation3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.android.BaseFragment;

public abstract class ContainerFragment extends NavigationFragment {

    private NavigationContainer container;

    @Override
    protected abstract NavigationContainer getRouter();

    @Override
    public boolean onAllowBackPressed() {
        // The fragment shown inside this container decides first; only when it is not a
        // BaseFragment does the default answer apply.
        Fragment fragment = getRouter().getFragmentManager().findFragmentById(getRouter().getContainerId());
        if (fragment instanceof BaseFragment)
            return ((BaseFragment) fragment).onAllowBackPressed();
        return super.onAllowBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreateView needs the id before any navigation happens; the
        // inflater parameter named container shadows this field, hence this.container below.
        container = getRouter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        // -1 is MATCH_PARENT, so the frame fills its parent in both directions.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameLayout.setId(this.container.getContainerId());
        return frameLayout;
    }

}
