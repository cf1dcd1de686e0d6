/*
 * Drives the call-confirmation step of login by inflating the screen, choosing background and
 * animation from the theme manager, and wiring three buttons to the view model. The base class
 * calls the overridden setters and onStageChanged to update the description, buttons, content
 * layout and subtitle timer. All of them go through binding, which exists only after onCreateView.
 * The caller phone arrives through the view model's LiveData and is formatted into the title.
 */
package ua.renlalix.cb.ui.auth.ivr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.databinding.StatusDialogBinding;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmFragment;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;

import com.jakewharton.rxbinding3.view.RxView;

import theme.GreenTheme;

public class AuthIVRFragment extends AuthConfirmFragment<AuthIVRViewModel> {

    /**
     * Set from outside by AuthIVRFragment_MembersInjector.injectViewModelFactory and read by
     * createViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onCreateView; every setter below dereferences it, so none of them may run before
     * the view is created.
     */
    StatusDialogBinding binding;

    /**
     * Attaches an empty argument Bundle, because nothing is read from it here.
     */
    public static AuthIVRFragment newInstance() {
        Bundle args = new Bundle();
        AuthIVRFragment fragment = new AuthIVRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onStageChanged(AuthConfirmViewModel.Stage stage) {
        super.onStageChanged(stage);
        if (stage == AuthConfirmViewModel.Stage.NEXT_STEP) {
            final ConfirmChannel channel = viewModel.getAltConfirmChannel();
            if (channel != null) {
                if (channel == ConfirmChannel.SMS) {
                    binding.descriptionText.setText(R.string.you_can_confirm_privat24_login_with_password_from_sms);
                } else {
                    binding.descriptionText.setText(R.string.form_ivr_message);
                }
            } else {
                binding.descriptionText.setText(R.string.form_ivr_message);
            }
        } else {
            binding.descriptionText.setText(R.string.form_ivr_message);
        }
    }

    @Override
    protected void setAltButton(boolean visible, String text) {
        if (visible) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(text);
        } else {
            binding.secondaryButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setPromptVisible(boolean visible) {
        if (visible) {
            binding.tertiaryButton.setVisibility(View.VISIBLE);
        } else {
            binding.tertiaryButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setProgressVisible(boolean visible) {
        if (visible) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setTimerText(CharSequence text) {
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
    protected AuthIVRViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(AuthIVRViewModel.class);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v,
                                                  WindowInsetsCompat insets) {
        if (insets.isConsumed()) return super.onApplyWindowInsets(v, insets);
        final Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.mainLayout.setPadding(
                binding.mainLayout.getPaddingLeft(),
                bars.top,
                binding.mainLayout.getPaddingRight(),
                bars.bottom
        );
        return super.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_ivr, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // Dark mode wins over the GreenTheme check; the green background applies only outside dark mode.
        if (themeManager.isDarkTheme()) {
            binding.rootLayout.setBackgroundResource(R.drawable.auth_background_dark);
        } else {
            if (themeManager.getTheme() instanceof GreenTheme) {
                binding.rootLayout.setBackgroundResource(R.drawable.auth_background_green);
            } else {
                binding.rootLayout.setBackgroundResource(R.drawable.auth_background);
            }
        }

        // Each click subscription is handed to unsubscribeOnDestoyView: primary calls
        // onAllowBackPressed, tertiary starts the change-confirmation timer, secondary switches
        // channel.
        unsubscribeOnDestoyView(RxView.clicks(binding.primaryButton)
                .subscribe(clickEvent -> onAllowBackPressed())
        );
        unsubscribeOnDestoyView(RxView.clicks(binding.tertiaryButton)
                .subscribe(clickEvent -> viewModel.startChangeConfirmationTimer())
        );
        unsubscribeOnDestoyView(RxView.clicks(binding.secondaryButton)
                .subscribe(clickEvent -> viewModel.changeChannel())
        );
        // Unlike the background, the animation ignores dark mode and depends only on whether the
        // theme is a GreenTheme.
        if (themeManager.getTheme() instanceof GreenTheme) {
            binding.animationView.setAnimation(R.raw.phone_green);
        } else {
            binding.animationView.setAnimation(R.raw.phone_blue);
        }
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view registers again.
        viewModel.getCallerPhoneLiveData().observe(getViewLifecycleOwner(), this::showCallerPhone);
        return binding.getRoot();
    }

    // Shows a numeric phone as "+XXX (XX) XXX XX XX", anything else as it is.
    private void showCallerPhone(String phone) {
        try {
            // Long.parseLong throws on null, empty or non-digit input, which lands in the catch
            // and shows the raw value. "380441234567" becomes "380 (44) 123 45 67", shown as "+380
            // (44) 123 45 67"; with fewer than twelve digits nothing matches and only the plus
            // sign is added.
            String ivrPhone = String.valueOf(Long.parseLong(phone)).replaceFirst(
                    "(\\d{3})(\\d{2})(\\d{3})(\\d{2})(\\d{2})",
                    "$1 ($2) $3 $4 $5");
            binding.titleText.setText(String.format("+%s", ivrPhone));
        } catch (Exception e) {
            binding.titleText.setText(phone);
        }
    }
}
