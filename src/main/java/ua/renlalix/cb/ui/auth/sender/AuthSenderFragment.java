/*
 * Shows the screen that waits for a login confirmation, fitting the shared flow of
 * AuthConfirmFragment to its own layout. The base class drives the UI through overridden hooks for
 * stage, alternate-channel button, prompt, progress and timer. Each hook writes into the view
 * binding that onCreateView creates, so none of them may run before it. User taps go the other
 * way, from three buttons into the view model or back handling. createViewModel needs
 * viewModelFactory to be injected before it runs.
 */
package ua.renlalix.cb.ui.auth.sender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import theme.GreenTheme;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.databinding.FragmentAuthSenderBinding;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmFragment;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;

import com.jakewharton.rxbinding3.view.RxView;

public class AuthSenderFragment extends AuthConfirmFragment<AuthSenderViewModel> {
    /**
     * Set from outside by AuthSenderFragment_MembersInjector, and it must be in place before
     * createViewModel runs.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in onCreateView, and every UI hook below dereferences it.
     */
    FragmentAuthSenderBinding binding;

    public static AuthSenderFragment newInstance() {
        // The arguments are attached even though they are empty, so getArguments() returns a
        // non-null Bundle.
        Bundle args = new Bundle();
        AuthSenderFragment senderFragment = new AuthSenderFragment();
        senderFragment.setArguments(args);
        return senderFragment;
    }

    @Override
    protected void onStageChanged(AuthConfirmViewModel.Stage s) {
        // The base class handles the stage first, and this override only picks the footer text.
        super.onStageChanged(s);

        // Channel-specific footer text appears only at NEXT_STEP with alternate channel IVR or
        // SMS. For example, NEXT_STEP with SMS shows the SMS password text. NEXT_STEP with no
        // alternate channel or another channel, and every other stage, fall back to the default
        // "confirmation sent" text.
        if (s == AuthConfirmViewModel.Stage.NEXT_STEP) {
            ConfirmChannel confirmChannel = viewModel.getAltConfirmChannel();

            if (confirmChannel != null) {
                if (confirmChannel == ConfirmChannel.IVR) {
                    binding.footerText.setText(R.string.you_can_confirm_privat24_login_by_receiving_call_from_the_bank);
                } else if (confirmChannel == ConfirmChannel.SMS) {
                    binding.footerText.setText(R.string.you_can_confirm_privat24_login_with_password_from_sms);
                } else {
                    binding.footerText.setText(R.string.confirmation_has_been_sent_to_Privat24_app);
                }
            } else {
                binding.footerText.setText(R.string.confirmation_has_been_sent_to_Privat24_app);
            }
        } else {
            binding.footerText.setText(R.string.confirmation_has_been_sent_to_Privat24_app);
        }
    }

    @Override
    protected void setAltButton(boolean visible, String text) {
        // The text is replaced only when the button is shown, so a hidden button keeps its last
        // text. GONE also frees the button's layout space.
        if (visible) {
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.secondButton.setText(text);
        } else {
            binding.secondButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setPromptVisible(boolean visible) {
        if (visible) {
            binding.thirdButton.setVisibility(View.VISIBLE);
        } else {
            binding.thirdButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setProgressVisible(boolean visible) {
        if (visible) {
            // Progress is shown by toggling the whole inner layout.
            binding.innerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.innerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setTimerText(CharSequence text) {
        // Timer text and timer visibility both act on subtitleText.
        binding.subtitleText.setText(text);
    }

    @Override
    protected void setTimerVisible(boolean visible) {
        if (visible) {
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    @Override
    protected AuthSenderViewModel createViewModel() {
        // The view model is scoped to this fragment, so the provider returns the same instance
        // while the fragment's ViewModelStore lives. The injected factory builds it only on the
        // first request.
        return ViewModelProviders.of(this, viewModelFactory).get(AuthSenderViewModel.class);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Insets that are already consumed leave the padding unchanged and pass straight through.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(v, insets);
        }

        // For example, a 24 px status bar and a 48 px navigation bar give top padding 24 and
        // bottom padding 48, while left and right padding are kept.
        Insets systemWindow = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // top and bottom insets become the content padding
        binding.contentLayout.setPadding(
                binding.contentLayout.getPaddingLeft(),
                systemWindow.top,
                binding.contentLayout.getPaddingRight(),
                systemWindow.bottom
        );

        // Passing CONSUMED tells the base handling that the system-bar insets were applied here.
        return super.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned root itself.
        binding = FragmentAuthSenderBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        // The lifecycle owner lets LiveData expressions in the layout update.
        // executePendingBindings applies the theme binding now, before backgrounds and listeners
        // are set.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // The dark theme wins over green, so a dark green-themed setup gets the dark background.
        if (themeManager.isDarkTheme()) {
            binding.rootLayout.setBackgroundResource(R.drawable.auth_background_dark);
        } else {
            if (themeManager.getTheme() instanceof GreenTheme) {
                binding.rootLayout.setBackgroundResource(R.drawable.auth_background_green);
            } else {
                binding.rootLayout.setBackgroundResource(R.drawable.auth_background);
            }
        }

        // The first button routes to back handling, the third starts the channel-change timer and
        // the second switches channel. Each subscription is handed to unsubscribeOnDestoyView.
        unsubscribeOnDestoyView(
                RxView.clicks(binding.firstButton)
                        .subscribe(o -> onAllowBackPressed())
        );
        unsubscribeOnDestoyView(
                RxView.clicks(binding.thirdButton)
                        .subscribe(o -> viewModel.startChangeConfirmationTimer())
        );
        unsubscribeOnDestoyView(
                RxView.clicks(binding.secondButton)
                        .subscribe(o -> viewModel.changeChannel())
        );

        // This is checked apart from the background choice, so a dark theme with a green accent
        // shows the dark background with the green icon.
        if (themeManager.getTheme().hasGreenAccent()) {
            binding.logoView.setImageResource(R.drawable.ic_confirmation_green);
        } else {
            binding.logoView.setImageResource(R.drawable.ic_confirmation);
        }

        return binding.getRoot();
    }
}
