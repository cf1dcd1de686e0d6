/*
 * Fragment that only inflates the auth splash layout and hands it the injected theme manager,
 * which must be set before onCreateView.
 */
package fragments.tm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FragmentAuthSplashBinding;

public class TmFragment extends BaseFragment {

    ThemeManager tm;

    public static TmFragment newInstance() {
        return new TmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentAuthSplashBinding binding = FragmentAuthSplashBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    /**
     * Returns the insets as received and does nothing with them, in place of the base fragment's
     * handling.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return insets;
    }
}
