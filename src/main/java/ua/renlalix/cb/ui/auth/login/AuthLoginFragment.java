/*
 * Drives a staged sign-in screen with three stages: welcome, login entry and password entry. Each
 * stage is a set of view visibilities, switched by onStageChanged whenever the view model's stage
 * LiveData changes. onCreateView binds the layout and wires LiveData observers to the view
 * lifecycle, and hands every RxJava click or text subscription to unsubscribeOnDestoyView. A
 * submitted login goes through a scan that clears the password when the login text has changed,
 * then through validation, then on to the password stage; a submitted password hides the keyboard
 * and is sent with the login to the view model. Failures, a confirmed user id and update requests
 * come back as view-model events and become dialogs, a fragment result for the parent manager, or
 * router calls.
 */
package ua.renlalix.cb.ui.auth.login;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.Operation;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.core.AndroidUtils;
import app.dialog.BiometricResultCallback;
import app.navigation2.ProfileAccountRouter;
import app.screens3.CurrenciesScreen;
import app.util2.StringUtils;

import exceptions.AccountException;
import exceptions.IncorrectCredentialsException;
import exceptions.PasswordExpiredException;

import events.CopySuccessEvent;
import events.EventBus;

import app.auth2.AuthLoginView;

import theme.GreenTheme;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.BiometricDialogResult;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.databinding.AuthLoginBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.utils.ScreenUtils;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmFragment;
import ua.renlalix.cb.ui.auth.login.AuthLoginViewModel.Stage;
import ua.renlalix.cb.ui.companies.CompaniesViewModelFactory;

import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import kotlin.Unit;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class AuthLoginFragment extends BaseFragment {

    public static final String CLASS_NAME = AuthLoginFragment.class.getCanonicalName();
    /**
     * The same string is both the fragment-result request key and the dialog's fragment tag, so
     * the tag lookup in showUpdateDialog and the result listener registered in onResume refer to
     * one dialog.
     */
    private static final String UPDATE_DIALOG_REQUEST_KEY = CLASS_NAME + ":dlg_update_req_key";

    /**
     * The intent goes into the arguments bundle under "key_intent", so it is restored with the
     * other arguments when the framework recreates the fragment.
     */
    public static AuthLoginFragment newInstance(Intent intent) {
        Bundle args = new Bundle();
        args.putParcelable("key_intent", intent);
        AuthLoginFragment fragment = new AuthLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AuthLoginViewModel viewModel;
    private AuthLoginBinding binding;

    /**
     * The pattern alone would drop trailing zeros; onCreateView fixes the format at exactly two
     * fraction digits with '.' as separator, so a rate of 27.5 is shown as "27.50" and 41.237 as
     * "41.24".
     */
    private final DecimalFormat rateFormat = new DecimalFormat("###.##");

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ProfileAccountRouter router;

    @Inject
    AuthLoginView loginNavigator;

    @Inject
    CompaniesViewModelFactory companiesViewModelFactory;

    /**
     * Emits the outcome of each biometric dialog; onBiometricResult uses it to decide whether
     * automatic prompting in onResume stays on.
     */
    @Inject
    BiometricResultCallback biometricResultSource;

    @Inject
    ThemeManager themeProvider;

    @Inject
    EventBus eventBus;

    /**
     * Only used when offline login is tried below API level 23.
     */
    @Inject
    SessionClient analytics;

    @Inject
    SessionData config;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the fragment rather than to its view, so the stage and rates
        // survive view recreation and are redelivered to the new observers.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthLoginViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_login, container, false);
        binding.setTm(themeProvider);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // The dark theme wins over the theme class check; the green background is chosen only when
        // the theme is not dark.
        if (themeProvider.isDarkTheme()) {
            binding.currencyLayout.setBackgroundResource(R.drawable.auth_background_dark);
        } else {
            if (themeProvider.getCurrentTheme() instanceof GreenTheme) {
                binding.currencyLayout.setBackgroundResource(R.drawable.auth_background_green);
            } else {
                binding.currencyLayout.setBackgroundResource(R.drawable.auth_background);

            }

        }

        // Both calls run on every view creation, not only on first launch.
        viewModel.getCurrencyRates();
        viewModel.clearCompanies();

        // Observers are tied to the view lifecycle owner, so they are dropped in onDestroyView and
        // a recreated view does not get duplicate callbacks.
        viewModel.getClearPasswordLiveEvent().observe(getViewLifecycleOwner(), this::onClearPassword);
        viewModel.getShowToastLiveEvent().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.getShowNeedUpdateLiveEvent().observe(getViewLifecycleOwner(), this::onShowNeedUpdate);

        viewModel.getShowLoginErrorTextLiveEvent().observe(getViewLifecycleOwner(), error -> {
            binding.firstInputLayout.setError(error);
        });

        // RxBinding's textChangeEvents emits the current text as soon as it is subscribed, so any
        // error is cleared at once and again on every edit; the error set from the view model
        // therefore lasts only until the user types.
        unsubscribeOnDestoyView(RxTextView.textChangeEvents(binding.firstEditText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearLoginError)
        );

        viewModel.getShowPasswordErrorTextLiveEvent().observe(getViewLifecycleOwner(), error -> {
            binding.secondInputLayout.setError(error);
        });

        unsubscribeOnDestoyView(RxTextView.textChangeEvents(binding.secondEditText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearPasswordError)
        );
        // These symbols start from the default locale and only the decimal separator is forced to
        // '.', so rates read the same on devices whose locale uses a comma.
        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
        formatSymbols.setDecimalSeparator('.');
        rateFormat.setMinimumFractionDigits(2);
        rateFormat.setMaximumFractionDigits(2);
        rateFormat.setDecimalFormatSymbols(formatSymbols);
        viewModel.getCurrencyRatesLiveData().observe(getViewLifecycleOwner(), this::onCurrencyRatesChanged);

        binding.executePendingBindings();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);


        unsubscribeOnDestoyView(RxView.clicks(binding.eleventhButton)
                .subscribe(this::onSignUpClick)
        );

        unsubscribeOnDestoyView(RxView.clicks(binding.secondButton)
                .subscribe(this::onDemoAccountClick)
        );

        unsubscribeOnDestoyView(RxView.clicks(binding.fifthButton)
                .subscribe(this::onMoreInfoClick)
        );


        // debounce emits a click only after 200 ms without another click, so a quick double tap
        // opens one biometric prompt instead of two.
        unsubscribeOnDestoyView(RxView.clicks(binding.clearButton)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onFingerprintButtonClicked)
        );

        unsubscribeOnDestoyView(biometricResultSource.observe()
                .subscribe(this::onBiometricResult)
        );

        // doOnNext runs before the subscriber, so the keyboard is gone before the router changes
        // screens; the offline button below uses the same order.
        unsubscribeOnDestoyView(RxView.clicks(binding.ninthButton)
                .doOnNext(this::hideKeyboardForSupport)
                .subscribe(this::openSupport)
        );

        unsubscribeOnDestoyView(RxView.clicks(binding.sixthButton)
                .doOnNext(this::hideKeyboardForOffline)
                .subscribe(this::onOfflineLogin)
        );

        viewModel.getOnAuthConfirm().observe(getViewLifecycleOwner(), this::onAuthConfirmed);

        viewModel.getOnAuthFailEvent().observe(getViewLifecycleOwner(), this::showAuthError);

        viewModel.getStage().observe(getViewLifecycleOwner(), this::onStageChanged);


        // A click on secondaryButton and IME Done on the login field both submit the login. scan
        // has no seed, so the first login passes through untouched and each later one is compared
        // with the previous one: submit "abc", go back, submit "abd" and the password is cleared,
        // then submit "abd" again and it is kept.
        unsubscribeOnDestoyView(Observable.merge(
                RxView.clicks(binding.secondaryButton),
                RxTextView.editorActionEvents(binding.firstEditText)
                        .filter(AuthLoginFragment::isLoginDoneAction)
        )
                .map(this::readLogin)
                .scan(this::onLoginChanged)
                .map(this::validateLogin)
                .subscribe(this::onLoginValidated)
        );


        // A click on tenthButton and IME Done on the password field both send the credentials,
        // with the keyboard hidden first.
        unsubscribeOnDestoyView(Observable.merge(
                RxView.clicks(binding.tenthButton),
                RxTextView.editorActionEvents(binding.secondEditText)
                        .filter(AuthLoginFragment::isPasswordDoneAction)
        )
                .doOnNext(this::hideKeyboardBeforeLogin)
                .subscribe(this::performLogin)
        );



        unsubscribeOnDestoyView(RxView.clicks(binding.firstButton)
                .subscribe(this::onBackButtonClick)
        );


        // A plain click listener rather than an Rx stream, so nothing needs disposing when the
        // view goes.
        binding.flexContainer.setOnClickListener(this::onHelpClick);

        // Called last, once every observer and stream above is in place.
        viewModel.init();



        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Returning early here, and on the token deep link below, also skips registering the
        // update-dialog result listener at the end of this method.
        Activity activity = getActivity();
        if (activity == null) return;

        Intent intent = activity.getIntent();
        // If the activity was opened by a view intent whose data carries a "token" query
        // parameter, no biometric prompt is offered.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null && uri.getQueryParameter("token") != null) {
                return;
            }
        }
        // The prompt is attempted only while the activity has window focus; otherwise a one-shot
        // focus listener waits for it.
        if (!viewModel.isUserCancelFingerprint()) {
            if (activity.hasWindowFocus()) {
                viewModel.attemptShowBiometricPrompt();
            } else {
                activity.getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(
                        new ViewTreeObserver.OnWindowFocusChangeListener() {
                            @Override
                            public void onWindowFocusChanged(boolean hasFocus) {
                                // The activity is read again because the fragment may have been
                                // detached before focus changed. The listener removes itself on
                                // its first callback, so a prompt follows only if that first
                                // change is a gain of focus.
                                Activity activity = getActivity();
                                if (activity == null) return;
                                ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
                                if (observer != null) {
                                    observer.removeOnWindowFocusChangeListener(this);
                                }
                                if (hasFocus) {
                                    viewModel.attemptShowBiometricPrompt();
                                }
                            }
                        }
                );
            }
        }
        // FragmentManager keeps one listener per request key, so registering again on each resume
        // replaces the earlier listener instead of adding another; the view lifecycle owner
        // removes it with the view.
        getChildFragmentManager().setFragmentResultListener(UPDATE_DIALOG_REQUEST_KEY,
                getViewLifecycleOwner(), this::onDialogResult);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets already consumed are handed straight to the base implementation without touching
        // any padding.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(view, insets);
        }

        // Only the top and bottom system-bar insets become padding on fourthLayout; its left and
        // right padding are kept.
        Insets allInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.fourthLayout.setPadding(
                binding.fourthLayout.getPaddingLeft(),
                allInsets.top,
                binding.fourthLayout.getPaddingRight(),
                allInsets.bottom
        );

        // The keyboard area is taken as a full-width strip at the bottom of the window. With a
        // window height of 2000 and a keyboard inset of 800, it spans y 1200 to 2000. If the
        // active stage's input layout overlaps that strip, the logo is removed to make room; in
        // the welcome stage nothing changes.
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            Stage stage = viewModel.getStage().getValue();
            Insets keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            Rect hiddenPartRect = new Rect();
            Point windowSize = ScreenUtils.getWindowSize(requireActivity());
            Rect visibleRect = new Rect(
                    0,
                    windowSize.y - keyboardInsets.bottom,
                    windowSize.x,
                    windowSize.y
            );
            if (stage == Stage.LOGIN) {
                binding.firstLayout.getGlobalVisibleRect(hiddenPartRect);
                // Rect.intersect also trims hiddenPartRect to the overlap; that rectangle is not
                // read again afterwards.
                if (hiddenPartRect.intersect(visibleRect)) {
                    binding.logoImage.setVisibility(GONE);
                    binding.firstLayout.requestLayout();
                }
            } else if (stage == Stage.PASSWORD) {
                binding.secondLayout.getGlobalVisibleRect(hiddenPartRect);
                if (hiddenPartRect.intersect(visibleRect)) {
                    binding.logoImage.setVisibility(GONE);
                    binding.secondLayout.requestLayout();
                }
            }
        } else {
            // The logo comes back as soon as the keyboard is hidden, whatever the stage.
            binding.logoImage.setVisibility(VISIBLE);
        }

        // CONSUMED is passed on instead of the original insets, so the base implementation gets no
        // insets to apply a second time.
        return super.onApplyWindowInsets(view, WindowInsetsCompat.CONSUMED);
    }

    /**
     * Steps back one stage: PASSWORD goes to LOGIN and LOGIN goes to WELCOME, both returning
     * false. Only a stage that was WELCOME before the call returns true, and then the stage is
     * left unchanged. A null stage changes nothing and returns false.
     */
    @Override
    public boolean onAllowBackPressed() {
        Stage stage = viewModel.getStage().getValue();

        if(stage == Stage.LOGIN) {
            viewModel.setStage(Stage.WELCOME);
        } else if(stage == Stage.PASSWORD) {
            viewModel.setStage(Stage.LOGIN);
        }

        return stage == Stage.WELCOME;
    }

    /**
     * Only IME_ACTION_DONE submits; any other editor action from the login field, such as Next, is
     * ignored.
     */
    private static boolean isLoginDoneAction(TextViewEditorActionEvent actionEvent) throws Exception {
        return actionEvent.getActionId() == EditorInfo.IME_ACTION_DONE;
    }

    private static boolean isPasswordDoneAction(TextViewEditorActionEvent actionEvent) throws Exception {
        return actionEvent.getActionId() == EditorInfo.IME_ACTION_DONE;
    }

    private Boolean validateLogin(String login) throws Exception {
        return viewModel.validateLogin(login);
    }

    /**
     * Serves as the scan accumulator. The comparison is null-safe, and the password is cleared
     * only when the login differs from the one submitted before; the new login becomes the value
     * compared next time.
     */
    private String onLoginChanged(String oldLogin, String login) throws Exception {
        if (!StringUtils.equalsNullSafe(oldLogin, login)) {
            viewModel.clearPassword();
        }
        return login;
    }

    /**
     * The incoming click or editor event is ignored; the login is read fresh and trimmed at
     * emission time.
     */
    private String readLogin(Object ignored) throws Exception {
        return getLoginText();
    }

    /**
     * Focus is read before the stage changes. The password field is asked for focus whenever the
     * login field had it, even when validation failed, but a hidden view does not take focus.
     */
    private void onLoginValidated(Boolean validated) throws Exception {
        View focusedView = binding.getRoot().findFocus();

        if (validated) {
            viewModel.setStage(Stage.PASSWORD);
        }

        if (focusedView == binding.firstEditText) {
            binding.secondEditText.requestFocus();
        }
    }

    /**
     * The password field is reset to masked display before the trimmed login and password are
     * sent.
     */
    private void performLogin(Object ignored) throws Exception {
        binding.secondEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewModel.performLogin(getLoginText(), getPasswordText());
    }

    /**
     * Moving focus to the root first pulls it off the edit text, so the keyboard is not brought
     * back after it is hidden.
     */
    private void hideKeyboardBeforeLogin(Object event) throws Exception {
        binding.getRoot().requestFocus();
        AndroidUtils.hideActivityKeyboard(getActivity());
    }

    /**
     * From LOGIN the keyboard is hidden before stepping back to WELCOME. From PASSWORD the focused
     * view is remembered, and if it was the password field, focus moves to the login field after
     * the step back. From WELCOME nothing happens, because the true result of onAllowBackPressed
     * is ignored here.
     */
    private void onBackButtonClick(Unit event) throws Exception {
        View focusedView = null;
        Stage stage = viewModel.getStage().getValue();
        if (stage == Stage.LOGIN) {
            binding.getRoot().requestFocus();
            AndroidUtils.hideActivityKeyboard(getActivity());
        } else if (stage == Stage.PASSWORD) {
            focusedView = binding.getRoot().findFocus();
        }

        onAllowBackPressed();

        if (focusedView == binding.secondEditText) {
            binding.firstEditText.requestFocus();
        }

    }

    private void onHelpClick(View view) {
        router.executeCommand(new CurrenciesScreen());
    }


    private void clearLoginError(TextViewTextChangeEvent event) throws Exception {
        binding.firstInputLayout.setError(null);
    }

    private void clearPasswordError(TextViewTextChangeEvent event) throws Exception {
        binding.secondInputLayout.setError(null);
    }



    /**
     * Only the USD and EUR entries are shown, in firstRateView and secondRateView. A currency
     * missing from the map leaves its view showing the previous values. The buy and sale values
     * are formatted with two decimals; the deltas are passed through unformatted.
     */
    private void onCurrencyRatesChanged(Map<CurrencyEntity, CurrencyRatesEntity> rates) {
        CurrencyRatesEntity usdEntity = rates.get(CurrencyEntity.USD);
        if (usdEntity != null) {
            binding.firstRateView.setBuyText(rateFormat.format(usdEntity.getBuy().getValue()));
            binding.firstRateView.setBuyRateDelta(usdEntity.getBuy().getDelta());
            binding.firstRateView.setSaleText(rateFormat.format(usdEntity.getSale().getValue()));
            binding.firstRateView.setSaleRateDelta(usdEntity.getSale().getDelta());
        }

        CurrencyRatesEntity eurEntity = rates.get(CurrencyEntity.EUR);
        if (eurEntity != null) {
            binding.secondRateView.setBuyText(rateFormat.format(eurEntity.getBuy().getValue()));
            binding.secondRateView.setBuyRateDelta(eurEntity.getBuy().getDelta());
            binding.secondRateView.setSaleText(rateFormat.format(eurEntity.getSale().getValue()));
            binding.secondRateView.setSaleRateDelta(eurEntity.getSale().getDelta());
        }
    }


    private void onSignUpClick(Unit clickEvent) throws Exception {
        viewModel.signUp();
    }

    private void onDemoAccountClick(Unit clickEvent) throws Exception {
        viewModel.createDemoAccount();
    }

    /**
     * Only posts a CopySuccessEvent on the event bus; no view state changes here.
     */
    private void onMoreInfoClick(Unit clickEvent) throws Exception {
        eventBus.post(new CopySuccessEvent());
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows only the password layout and the firstButton, hiding the welcome, login, offline,
     * fingerprint, sign-up, help and rates views. Fingerprint observers are removed because
     * clearButton stays hidden in this stage. Remember-me visibility then follows the view model,
     * and fourthButton clicks open the forgot-password dialog; each entry into this stage adds a
     * new fourthButton subscription.
     */
    private void showPasswordStage() {
        binding.firstButton.setVisibility(VISIBLE);
        binding.welcomeLayout.setVisibility(GONE);
        binding.firstLayout.setVisibility(GONE);
        binding.secondLayout.setVisibility(VISIBLE);
        binding.sixthButton.setVisibility(GONE);
        binding.clearButton.setVisibility(GONE);
        binding.eleventhButton.setVisibility(GONE);
        binding.flexContainer.setVisibility(GONE);
        binding.rateContainer.setVisibility(GONE);

        viewModel.isEnableFingerprint().removeObservers(getViewLifecycleOwner());

        viewModel.getRememberMeAvailable().observe(getViewLifecycleOwner(), b-> setRememberMeVisible(b));
        unsubscribeOnDestoyView(RxView.clicks(binding.fourthButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showForgotPasswordDialog)
        );

    }

    /**
     * Same hiding as the password stage, but the login layout is shown instead, and thirdButton
     * clicks open the forgot-login dialog.
     */
    private void showLoginStage() {
        binding.firstButton.setVisibility(VISIBLE);
        binding.welcomeLayout.setVisibility(GONE);
        binding.firstLayout.setVisibility(VISIBLE);
        binding.secondLayout.setVisibility(GONE);
        binding.sixthButton.setVisibility(GONE);
        binding.clearButton.setVisibility(GONE);
        binding.eleventhButton.setVisibility(GONE);
        binding.flexContainer.setVisibility(GONE);
        binding.rateContainer.setVisibility(GONE);

        viewModel.isEnableFingerprint().removeObservers(getViewLifecycleOwner());

        unsubscribeOnDestoyView(RxView.clicks(binding.thirdButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showForgotLoginDialog)
        );
    }

    /**
     * firstButton is INVISIBLE rather than GONE, so it keeps its space in the layout. clearButton
     * is not set here because the isEnableFingerprint observer decides its visibility.
     * seventhButton moves the user to the login stage.
     */
    private void showWelcomeStage() {
        binding.firstButton.setVisibility(INVISIBLE);
        binding.welcomeLayout.setVisibility(VISIBLE);
        binding.firstLayout.setVisibility(GONE);
        binding.secondLayout.setVisibility(GONE);
        binding.eleventhButton.setVisibility(VISIBLE);
        binding.flexContainer.setVisibility(VISIBLE);
        binding.rateContainer.setVisibility(VISIBLE);
        binding.sixthButton.setVisibility(VISIBLE);
        viewModel.isEnableFingerprint().observe(getViewLifecycleOwner(), this::setFingerprintVisible);

        unsubscribeOnDestoyView(RxView.clicks(binding.seventhButton)
                .subscribe(this::onLoginStageSelected)
        );
    }

    /**
     * Any value other than WELCOME or LOGIN, null included, shows the password stage.
     */
    private void onStageChanged(Stage stage) {
        if (stage == Stage.WELCOME) {
            showWelcomeStage();
        } else if (stage == Stage.LOGIN) {
            showLoginStage();
        } else {
            showPasswordStage();
        }
    }

    /**
     * Three exception types get a header and three bullet paragraphs. Incorrect credentials and
     * expired passwords add a lead paragraph before the bullets, and the blocked account uses a
     * block icon with no lead. Any other error shows its raw message under a generic header.
     * Unlike the forgot dialogs, nothing here checks whether a dialog with the same tag is already
     * showing.
     */
    private void showAuthError(Throwable e) {
        if (e instanceof IncorrectCredentialsException) {
            int gapWidth = getResources().getDimensionPixelSize(R.dimen.bullet_span_gap_width);
            SpannableString helpLogin = new SpannableString(getText(R.string.log_in_using_privat24_help));
            // Each BulletSpan covers the whole paragraph, from 0 to its length, with no span
            // flags.
            helpLogin.setSpan(new BulletSpan(gapWidth), 0, helpLogin.length(), 0);
            SpannableString helpProfile = new SpannableString(getText(R.string.go_to_settings_profile_in_the_privat24_for_business_app));
            helpProfile.setSpan(new BulletSpan(gapWidth), 0, helpProfile.length(), 0);
            SpannableString helpNewLogin = new SpannableString(getText(R.string.change_your_password_or_create_new_login));
            helpNewLogin.setSpan(new BulletSpan(gapWidth), 0, helpNewLogin.length(), 0);

            // TextUtils.concat keeps the bullet spans of its parts; the "\n\n" strings separate
            // the paragraphs.
            CharSequence message = TextUtils.concat(
                    getText(R.string.login_and_or_password_is_incorrect_a_third_unsuccessful_attempt_will_result_in_blocking),
                    "\n\n", helpLogin, "\n\n", helpProfile, "\n\n", helpNewLogin
            );
            new MessageDialogFragment.MessageDialogBuilder()
                    .setShowIcon(true)
                    .setShowHelpOnline(true)
                    .setHeader(getString(R.string.incorrect_login_password))
                    .setShowCloseButton(true)
                    .setMessage(message)
                    .setShowExternalLogin(true)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (e instanceof AccountException) {
            int gapWidth = getResources().getDimensionPixelSize(R.dimen.bullet_span_gap_width);
            SpannableString helpLogin = new SpannableString(getText(R.string.log_in_using_privat24_help));
            helpLogin.setSpan(new BulletSpan(gapWidth), 0, helpLogin.length(), 0);
            SpannableString helpProfile = new SpannableString(getText(R.string.go_to_settings_profile_in_the_privat24_for_business_app));
            helpProfile.setSpan(new BulletSpan(gapWidth), 0, helpProfile.length(), 0);
            SpannableString helpNewLogin = new SpannableString(getText(R.string.change_your_password_or_create_new_login));
            helpNewLogin.setSpan(new BulletSpan(gapWidth), 0, helpNewLogin.length(), 0);

            CharSequence message = TextUtils.concat(
                    helpLogin, "\n\n", helpProfile, "\n\n", helpNewLogin
            );
            new MessageDialogFragment.MessageDialogBuilder()
                    .setShowIcon(true)
                    .setIconRes(R.drawable.ic_block)
                    .setShowHelpOnline(true)
                    .setHeader(getString(R.string.the_account_is_blocked))
                    .setShowCloseButton(true)
                    .setMessage(message)
                    .setShowExternalLogin(true)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else if (e instanceof PasswordExpiredException) {
            int gapWidth = getResources().getDimensionPixelSize(R.dimen.bullet_span_gap_width);
            SpannableString helpLogin = new SpannableString(getText(R.string.log_in_using_privat24_help));
            helpLogin.setSpan(new BulletSpan(gapWidth), 0, helpLogin.length(), 0);
            SpannableString helpProfile = new SpannableString(getText(R.string.go_to_settings_profile_in_the_privat24_for_business_app));
            helpProfile.setSpan(new BulletSpan(gapWidth), 0, helpProfile.length(), 0);
            SpannableString helpNewLogin = new SpannableString(getText(R.string.change_your_password_or_create_new_login));
            helpNewLogin.setSpan(new BulletSpan(gapWidth), 0, helpNewLogin.length(), 0);

            CharSequence message = TextUtils.concat(
                    getText(R.string.your_password_has_expired),
                    "\n\n", helpLogin, "\n\n", helpProfile, "\n\n", helpNewLogin
            );
            new MessageDialogFragment.MessageDialogBuilder()
                    .setShowIcon(true)
                    .setShowHelpOnline(true)
                    .setHeader(getString(R.string.password_has_expired))
                    .setShowCloseButton(true)
                    .setMessage(message)
                    .setShowExternalLogin(true)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            // The raw exception message is shown as is, and it may be null.
            new MessageDialogFragment.MessageDialogBuilder()
                    .setShowIcon(true)
                    .setShowHelpOnline(true)
                    .setHeader(getString(R.string.error))
                    .setShowCloseButton(true)
                    .setMessage(e.getMessage())
                    .setShowExternalLogin(true)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * Leading and trailing spaces are trimmed, so "  user " is read as "user"; the password is
     * trimmed the same way below.
     */
    private String getLoginText() {
        return binding.firstEditText.getText().toString().trim();
    }

    private String getPasswordText() {
        return binding.secondEditText.getText().toString().trim();
    }

    private void clearPassword() {
        // Setting null leaves the field empty.
        binding.secondEditText.setText(null);
    }


    /**
     * The confirmed user id is published to the parent fragment manager under the accept result
     * key, for whoever listens there.
     */
    private void onAuthConfirmed(String userId) {
        Bundle result = new Bundle();
        result.putString(AuthConfirmFragment.USER_ID_KEY, userId);
        getParentFragmentManager().setFragmentResult(AuthConfirmFragment.ACCEPT_RESULT_KEY, result);
    }


    private void showForgotLoginDialog(Unit event) throws Exception {
        // No dialog is built while a dialog with the shared message tag is already in the child
        // manager, so repeated taps do not stack dialogs.
        if (getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
            int gapWidth = getResources().getDimensionPixelSize(R.dimen.bullet_span_gap_width);
            SpannableString helpLogin = new SpannableString(getText(R.string.log_in_using_privat24_help));
            helpLogin.setSpan(new BulletSpan(gapWidth), 0, helpLogin.length(), 0);
            SpannableString helpProfile = new SpannableString(getText(R.string.go_to_settings_profile_in_the_privat24_for_business_app));
            helpProfile.setSpan(new BulletSpan(gapWidth), 0, helpProfile.length(), 0);
            // The third bullet uses the create-new-login wording, not the change-password wording
            // used by the other dialogs.
            SpannableString helpNewLogin = new SpannableString(getText(R.string.create_new_login_or_change_your_password));
            helpNewLogin.setSpan(new BulletSpan(gapWidth), 0, helpNewLogin.length(), 0);

            CharSequence message = TextUtils.concat(
                    helpLogin,
                    "\n\n", helpProfile, "\n\n", helpNewLogin
            );

            new MessageDialogFragment.MessageDialogBuilder()
                    .setShowIcon(true)
                    .setShowHelpOnline(true)
                    .setHeader(getString(R.string.forgot_your_login))
                    .setShowCloseButton(true)
                    .setMessage(message)
                    .setShowExternalLogin(true)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    private void showForgotPasswordDialog(Unit clickEvent) throws Exception {
        if (getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
            int gapWidth = getResources().getDimensionPixelSize(R.dimen.bullet_span_gap_width);
            SpannableString helpLogin = new SpannableString(getText(R.string.log_in_using_privat24_help));
            helpLogin.setSpan(new BulletSpan(gapWidth), 0, helpLogin.length(), 0);
            SpannableString helpProfile = new SpannableString(getText(R.string.go_to_settings_profile_in_the_privat24_for_business_app));
            helpProfile.setSpan(new BulletSpan(gapWidth), 0, helpProfile.length(), 0);
            SpannableString helpNewLogin = new SpannableString(getText(R.string.change_your_password_or_create_new_login));
            helpNewLogin.setSpan(new BulletSpan(gapWidth), 0, helpNewLogin.length(), 0);

            CharSequence message = TextUtils.concat(
                    helpLogin,
                    "\n\n", helpProfile, "\n\n", helpNewLogin
            );
            new MessageDialogFragment.MessageDialogBuilder()
                    .setShowIcon(true)
                    .setShowHelpOnline(true)
                    .setHeader(getString(R.string.forgot_your_password))
                    .setShowCloseButton(true)
                    .setMessage(message)
                    .setShowExternalLogin(true)
                    .build()
                    .show(getChildFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    private void onLoginStageSelected(Unit clickEvent) throws Exception {
        viewModel.setStage(Stage.LOGIN);
    }


    private void setFingerprintVisible(Boolean visible) {
        if (visible) {
            binding.clearButton.setVisibility(VISIBLE);
        } else {
            binding.clearButton.setVisibility(GONE);
        }
    }

    private void setRememberMeVisible(Boolean visible) {
        if (visible) {
            binding.checkBox.setVisibility(VISIBLE);
        } else {
            binding.checkBox.setVisibility(GONE);
        }
    }

    /**
     * Skipped when the fragment is not added, because the child manager and string resources need
     * an attached fragment. Skipped too when a dialog under the request-key tag already exists, so
     * repeated update events show one dialog.
     */
    private void showUpdateDialog() {
        if (isAdded()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Fragment dialog = childFragmentManager.findFragmentByTag(UPDATE_DIALOG_REQUEST_KEY);
            if (dialog == null) {
                new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(UPDATE_DIALOG_REQUEST_KEY)
                        .setHeader(getString(R.string.app_need_update_msg))
                        .setConfirmButton(getString(R.string.update))
                        .setCancelButton(getString(R.string.cancel))
                        .build()
                        .show(getChildFragmentManager(), UPDATE_DIALOG_REQUEST_KEY);
            }
        }
    }

    private void onDialogResult(String requestKey, Bundle result) {
        // A bundle without RESULT_KEY reads as 1, so only an explicit 0 opens the default company
        // and every other result does nothing.
        int dialogResult = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (dialogResult == 0) {
            router.openDefaultCompany();
        }
    }

    /**
     * The cancel flag is reset first, so a manual tap shows the prompt even after the user
     * cancelled the automatic one.
     */
    private void onFingerprintButtonClicked(Unit event) throws Exception {
        viewModel.setUserCancelFingerprint(false);
        viewModel.attemptShowBiometricPrompt();
    }

    private void onBiometricResult(BiometricDialogResult result) throws Exception {
        // A failed result with error code 10 or 13 sets the cancel flag, which onResume then
        // honours by not prompting on its own; success and all other error codes leave the flag as
        // it is.
        if (!result.isSuccess() && (10 == (result.getErrorCode()) || 13 == (result.getErrorCode()))) {
            viewModel.setUserCancelFingerprint(true);
        }
    }

    private void openSupport(Unit clickEvent) throws Exception {
        // The support button ends in router.showAccountList, after the keyboard was hidden in
        // doOnNext.
        router.showAccountList();
    }

    private void hideKeyboardForSupport(Unit clickEvent) throws Exception {
        binding.getRoot().requestFocus();
        AndroidUtils.hideActivityKeyboard(getActivity());
    }

    private void hideKeyboardForOffline(Unit clickEvent) throws Exception {
        binding.getRoot().requestFocus();
        AndroidUtils.hideActivityKeyboard(getActivity());
    }

    // Offline mode on the login screen
    private void onOfflineLogin(Unit viewClickEvent) throws Exception {
        // From API level 23 the offline flow goes through the biometric prompt. Below that, the
        // failed attempt is reported to analytics and a warning is shown through the router.
        if (Build.VERSION.SDK_INT >= 23) {
            viewModel.attemptShowBiometricPromptOfflineMode();
        } else {
            analytics.submitResult(new Operation("Offline", "OfflineMode", "OfflineLoginFailed"));
            router.showWarning(getString(R.string.offline_not_available_without_biometric));
        }
    }

    /**
     * The Void payload carries nothing; the event only triggers the dialog.
     */
    private void onShowNeedUpdate(Void aVoid) {
        showUpdateDialog();
    }

    /**
     * Empties the password field on the view model's request.
     */
    private void onClearPassword(Void aVoid) {
        clearPassword();
    }
}
