/*
 * Shows the one-time code entry screen and connects it to AuthOTPViewModel. onCreateView inflates
 * the layout, picks a background from the theme, and wires two streams: action button clicks go to
 * onAllowBackPressed, and each code entered in authOtvView hides the keyboard and then goes to
 * viewModel.sendOtp. The view model's blocks LiveData sets the layout of the code field.
 * showTerminalError reacts to AttemptsLeftException by either letting the user try again or
 * leaving the screen. The other methods read binding, so they depend on onCreateView having run.
 */
package ua.renlalix.cb.ui.auth.otp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import errors.AttemptsLeftException;
import app.core.BlockUtils;
import app.screens3.SnackMessageScreen;
import theme.GreenTheme;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.AuthOtvBinding;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmFragment;
import ua.renlalix.cb.utils.rest.models.Block;
import com.jakewharton.rxbinding3.view.RxView;

public class AuthOTPFragment extends AuthConfirmFragment<AuthOTPViewModel> {
    /**
     * Passed to ViewModelProviders in createViewModel, so it must be set before the view model is
     * created.
     */
    ViewModelProvider.Factory viewModelFactory;
    AuthOtvBinding binding;

    private void hideKeyboard(String temp) throws Exception {
        InputMethodManager imm = ContextCompat.getSystemService(requireContext(), InputMethodManager.class);
        // Uses the window token of the root view, so the keyboard is hidden whichever view in that
        // window has focus. If no InputMethodManager is available, nothing happens.
        if (imm != null) imm.hideSoftInputFromWindow(getView().getRootView().getWindowToken(), 0);
    }


    private void showBlocks(Block[] blocks) {
        binding.authOtvView.setBlocks(themeManager, BlockUtils.toRanges(blocks));
    }




    public static AuthOTPFragment newInstance() {

        Bundle args = new Bundle();

        AuthOTPFragment fragment = new AuthOTPFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void showTerminalError(Throwable throwable) {
        if (throwable instanceof AttemptsLeftException) {
            // Example: with 2 attempts left the user stays here with a cleared field marked as an
            // error. With 0 left, router.exit() is called first and then the exhausted-attempts
            // warning is requested.
            if (((AttemptsLeftException) throwable).getAttemptsLeft() > 0) {
                binding.authOtvView.clearInput();
                binding.authOtvView.showError();
                router.navigateTo(new SnackMessageScreen(getString(R.string.auth_otp_error_text), SnackMessageScreen.SnackType.WARNING));
            } else {
                router.exit();
                router.navigateTo(new SnackMessageScreen(getString(R.string.the_number_attempts_exhausted), SnackMessageScreen.SnackType.WARNING));
            }
        } else {
            super.showTerminalError(throwable);
        }
    }


    @Override
    protected void setProgressVisible(boolean visible) {
        // true makes contentLayout VISIBLE and false makes it GONE, so hidden content takes no
        // layout space.
        if (visible)
            binding.contentLayout.setVisibility(View.VISIBLE);
        else
            binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    protected AuthOTPViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(AuthOTPViewModel.class);
    }

    /**
     * When insets.isConsumed() is true, handling falls back to the superclass.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        if (insets.isConsumed()) return super.onApplyWindowInsets(v, insets);

        // pad the container by the top and bottom insets, then consume them
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.containerLayout.setPadding(binding.containerLayout.getPaddingLeft(), systemInsets.top, binding.containerLayout.getPaddingRight(), systemInsets.bottom);
        // The superclass gets CONSUMED rather than the original insets, so the system bar insets
        // are not passed on to it.
        return super.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_otp, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // isDarkTheme is checked before GreenTheme, so whenever it is true the dark background is
        // used, even for a GreenTheme.
        if (themeManager.isDarkTheme()) {
            binding.rootLayout.setBackgroundResource(R.drawable.auth_background_dark);
        } else if (themeManager.getTheme() instanceof GreenTheme) {
            binding.rootLayout.setBackgroundResource(R.drawable.auth_background_green);
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.auth_background);
        }

        unsubscribeOnDestoyView(RxView.clicks(binding.actionButton).subscribe(aVoid -> onAllowBackPressed()));
        // doOnNext runs hideKeyboard before sendOtp for each code. An exception from hideKeyboard
        // ends this subscription, so sendOtp is not called for that code or for any later ones.
        unsubscribeOnDestoyView(binding.authOtvView.getOptSubject().doOnNext(temp -> hideKeyboard(temp)).subscribe(temp -> viewModel.sendOtp(temp)));

        binding.authOtvView.setEditTextWeight(1f);
        // Observed with the view lifecycle owner, so showBlocks stops receiving updates once the
        // view is destroyed.
        viewModel.getBlocksLiveData().observe(getViewLifecycleOwner(), blocks -> {
            showBlocks(blocks);
        });
        return binding.getRoot();
    }
}
