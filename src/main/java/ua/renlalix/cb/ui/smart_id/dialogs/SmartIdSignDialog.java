/*
 * Runs a bottom-sheet flow that generates a Smart ID key, signs or approves documents with a typed
 * or biometric-decrypted password, and optionally stores that password for biometric use.
 * ArgsBuilder arguments choose the mode: signed data means signing, a QR code is parsed into
 * key-type data, and neither means pure generation or activation. The view model emits view
 * states, and handleViewState records a result code in the arguments before handing rendering to a
 * mapped handler. The saved result is published to the parent fragment manager under the caller's
 * request key only in onDismiss. Accelerometer readings feed viewAngle, which key generation
 * receives together with the screen size and tap timing.
 */
package ua.renlalix.cb.ui.smart_id.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.biometric.BiometricPrompt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import errors.PaymentEditException;
import errors.PaymentValidationException;
import errors.SignTimeoutException;

import app.config.DeviceInfo;
import app.config.SessionData;
import app.config.UserSession;

import app.crypto.BiometricCipherStore;
import app.crypto.KeyStoreManager;

import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;

import app.labels.SmartIdResources;

import app.mapper.CompanyMapper;

import app.navigation2.ProfileAccountRouter;

import app.touch.TapDurationListener;

import app.util.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.inject.Inject;

import sign.SignPermissions;

import theme.ThemeManager;

import ui.keyboard.KeyboardUtils;

import smartid.SmartIdHelper;

import logging.Logger;

import io.reactivex.Observable;

import com.jakewharton.rxbinding3.view.RxView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.BiometricDialogData;
import ua.renlalix.cb.core.entity.BiometricDialogResult;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.core.entity.TapsEndTimeEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.utils.ScreenUtils;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SmartIdViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SmartIdViewStateMapper;
import ua.renlalix.cb.utils.rest.models.Payment;

import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;

/**
 * Implements SensorEventListener so the dialog itself receives accelerometer events between
 * onResume and onPause.
 */
public class SmartIdSignDialog extends BottomSheetDialog implements SensorEventListener {

    /**
     * Prefix for every key below and the default request key in ArgsBuilder, built from the
     * canonical class name plus ":tag".
     */
    public static final String TAG = SmartIdSignDialog.class.getCanonicalName() + ":tag";
    /**
     * Result codes are stored under RESULT_CODE in the published bundle, and some are also passed
     * to the target fragment's onActivityResult; they range from 3200 to 3211.
     */
    public static final int RESULT_ACCOUNT_DOES_NOT_BELONG_COMPANY = 3205;
    public static final int RESULT_APPROVE_OK = 3200;
    public static final int RESULT_NEED_EDIT_PAYMENT = 3201;
    public static final int RESULT_CODE_INAPPROPRIATE_STATUS = 3202;
    public static final int RESULT_CODE_PAYMENT_DUPLICATE = 3203;
    public static final int RESULT_CODE_PAYMENT_DUPLICATE_NUMBER = 3204;
    public static final int RESULT_GENERATE_OK = 3206;
    public static final int RESULT_BIOMETRIC_ACTIVATE_OK = 3207;
    public static final int RESULT_SIGN_ERROR = 3208;
    public static final int RESULT_ADDON_CLICK = 3209;
    public static final int RESULT_CANCEL = 3210;
    public static final int RESULT_SMART_SIGN_TIMEOUT = 3211;


    /**
     * Key of the int result code inside the bundle that onDismiss publishes.
     */
    public static final String RESULT_CODE = TAG + ":result";
    /**
     * Request keys for the message dialogs shown from here; the set-biometric key is used on the
     * parent fragment manager, and the three after it are used on the child fragment manager.
     */
    private static final String REQ_CODE_SET_BIOMETRIC = TAG + ":req_key_set_biometric";
    private static final String REQ_CODE_PAYMENT_CHANGED = TAG + ":req_key_payment_changed";
    private static final String DLG_EDIT_PAYMENT_REQ_CODE = TAG + ":req_key_payment_edit";
    private static final String REQ_KEY_EDIT_ACCOUNT_DOES_NOT_BELONG_COMPANY_DIALOG = TAG + ":req_key_edit_account_does_not_belong_company_dialog";
    /**
     * Argument key holding the caller's request key; getRequestKey reads it, and
     * saveFragmentResult and onDismiss do nothing without it.
     */
    private static final String REQUEST_KEY = TAG + ":requestKey";
    /**
     * The pending result bundle is kept in the arguments under this key until onDismiss publishes
     * it, and onCancel checks it to avoid overwriting an earlier result.
     */
    private static final String RESULT_BUNDLE_KEY = TAG + ":resultBundleKey";
    /**
     * TapDurationListener fills this entity as the generate button is touched, and the same
     * instance is then handed to generateKey.
     */
    private final TapsEndTimeEntity generateButtonTapsEndTimeEntity = new TapsEndTimeEntity();
    /**
     * Computed in onCreateView by SignPermissions.canSign; it chooses the sign button labels and
     * the third argument of sign, and decides whether a decrypted password is only filled in
     * instead of signed at once.
     */
    private boolean enableSignWithoutSend;
    /**
     * Last tilt value from onSensorChanged, at most 90; it stays 0 when no accelerometer is
     * available.
     */
    private int viewAngle;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    /**
     * Created by resolveViewModel at the start of onCreateView; the other methods that use it are
     * reached only after that.
     */
    protected SmartIdViewModel viewModel;

    @Inject
    UserSession userProfile;
    @Inject
    SessionData config;
    @Inject
    BiometricCipherStore biometricDecryptStrategy;
    @Inject
    KeyStoreManager biometricEncryptStrategy;
    @Inject
    BiometricDataCallback showBiometricDialogEventPipelines;
    @Inject
    protected BiometricResultCallback biometricDialogResultEventPipelines;
    @Inject
    SmartIdHelper smartIdHelper;
    @Inject
    ThemeManager themeManager;
    @Inject
    protected ProfileAccountRouter rootRouter;
    @Inject
    SmartIdResources smartIdResources;
    @Inject
    SmartIdViewStateMapper viewStateHandlerMapper;
    @Inject
    protected ViewModelProvider.Factory viewModelProvider;
    @Inject
    CompanyMapper companyEntityMapper;
    @Inject
    DeviceInfo deviceInfo;
    protected SmartIdBaseBinding binding;

    /**
     * ACTIVATE_BIOMETRIC returns before any handler is mapped. SIGN_ERROR, SUCCESS_GENERATION and
     * SUCCESS_SIGN save a result and then fall through, so every other step reaches the mapped
     * handler.
     */
    private void handleViewState(SmartIdViewState state) {
        if (state.getStep() == SmartIdViewState.Step.ACTIVATE_BIOMETRIC) {
            activateBiometric();
            return;
        } else if (state.getStep() == SmartIdViewState.Step.SIGN_ERROR) {
            // A missing throwable becomes null and fails instanceof, so it is saved as
            // RESULT_SIGN_ERROR.
            if (state.getThrowable().orElse(null) instanceof SignTimeoutException) {
                saveFragmentResult(RESULT_SMART_SIGN_TIMEOUT);
            } else {
                saveFragmentResult(RESULT_SIGN_ERROR);
            }
            // The target fragment receives RESULT_SIGN_ERROR in both cases, so only the saved
            // fragment result tells a timeout apart.
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_SIGN_ERROR, null);
            }
        }

        if (state.getStep() == SmartIdViewState.Step.SUCCESS_GENERATION) {
            if (getArguments() != null) {
                // After a new key is generated, the decrypt store is reset and the stored
                // encrypted password and its IV for the SMART_ID alias are set to null.
                biometricDecryptStrategy.reset();
                String keyAlias = smartIdHelper.buildKeyAlias(viewModel.getCompanyEntity(),
                        userProfile.getUser(), KeyType.SMART_ID);
                config.setEncryptedPassword(keyAlias, null);
                config.setEncryptedPasswordIv(keyAlias, null);
                saveFragmentResult(RESULT_GENERATE_OK);
            }
        } else if (state.getStep() == SmartIdViewState.Step.SUCCESS_SIGN) {
            if (getArguments() != null) {
                // When the state carries no result, nothing is saved here, so a later cancel can
                // still record RESULT_CANCEL.
                if (state.getResult().isPresent()) {
                    saveFragmentResult(RESULT_APPROVE_OK, state.getResult().get());
                }
            }
        }

        // The handler is mapped again for each state, and the three button listeners are rebound
        // so that they capture this state and handler rather than earlier ones.
        SmartIdViewStateHandler handler = viewStateHandlerMapper.map(state);

        binding.successLayout.doneButton.setOnClickListener(v -> handler.handleSuccessEvent(state, this, viewModel));

        binding.errorLayout.retryButton.setOnClickListener(v -> handler.handleRetryEvent(state, this, viewModel));

        binding.errorLayout.cancelButton.setOnClickListener(v -> handler.handleCancelEvent(state, this, viewModel));

        handler.handleViewState(state, binding, getArguments());
    }

    /**
     * Registers listeners for the message dialogs shown from onCreateView on the child fragment
     * manager. Code 0 from MessageDialogFragment is the confirm button, and any other code leaves
     * this sheet open.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Confirming the payment-changed notice reports RESULT_CODE_INAPPROPRIATE_STATUS to the
        // target fragment and closes the sheet.
        getChildFragmentManager().setFragmentResultListener(REQ_CODE_PAYMENT_CHANGED, this, (requestKey, result) -> {
            int resultCode = result.getInt(MessageDialogFragment.RESULT_KEY);
            if (resultCode == 0) {
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_CODE_INAPPROPRIATE_STATUS, null);
                }
                dismiss();
            }
        });

        getChildFragmentManager().setFragmentResultListener(REQ_KEY_EDIT_ACCOUNT_DOES_NOT_BELONG_COMPANY_DIALOG, this, (requestKey, result) -> {
            int resultCode = result.getInt(MessageDialogFragment.RESULT_KEY);
            if (resultCode == 0) {
                // The dialog hands back the payment it was built with via setData, and it is
                // returned to the target fragment as an Intent extra under Payment.TAG.
                Payment payment = result.getParcelable(MessageDialogFragment.ARG_DATA);
                if (getTargetFragment() != null) {
                    Intent data = new Intent();
                    data.putExtra(Payment.TAG, (Parcelable) payment);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_ACCOUNT_DOES_NOT_BELONG_COMPANY, data);
                }
                dismiss();
            }
        });

        getChildFragmentManager().setFragmentResultListener(DLG_EDIT_PAYMENT_REQ_CODE, this, (requestKey, result) -> {
            int resultCode = result.getInt(MessageDialogFragment.RESULT_KEY);
            if (resultCode == 0) {
                // Same pattern as the previous listener but reports RESULT_NEED_EDIT_PAYMENT; it
                // serves the edit dialog built for every exception other than the two checked
                // types.
                Payment payment = result.getParcelable(MessageDialogFragment.ARG_DATA);
                if (getTargetFragment() != null) {
                    Intent data = new Intent();
                    data.putExtra(Payment.TAG, (Parcelable) payment);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_NEED_EDIT_PAYMENT, data);
                }
                dismiss();
            }
        });

        // getDefaultSensor returns null on devices without an accelerometer, and an exception also
        // leaves the field null; onResume and onPause skip registration in that case.
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        try {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } catch (Exception ignored) {
        }

        // Two subscriptions share the encrypt tag: this one reacts only to a user cancel, the
        // negative button or a system cancel, while the one in setupEncryptBiometric reacts only
        // to success.
        unsubscribeOnDestroy(
            biometricDialogResultEventPipelines.observeResult("TAG_ENCRYPT_BIOMETRIC_SIGN")
                .subscribe(result -> {
                    if (!result.isSuccess()) {
                        if (BiometricPrompt.ERROR_USER_CANCELED == result.getErrorCode() || BiometricPrompt.ERROR_NEGATIVE_BUTTON == result.getErrorCode() || BiometricPrompt.ERROR_CANCELED == result.getErrorCode()) {
                            viewModel.onCancelBiometric();
                        }
                    }
                })
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model must exist before binding, because the binding, the argument handling and
        // every later setup step use it.
        viewModel = resolveViewModel();
        binding = SmartIdBaseBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.setSmartIdResources(smartIdResources);
        binding.executePendingBindings();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Raw, unchecked list that is null in generation or approval mode; it is stored as
            // given in the view model.
            List signedData = (List) arguments.getSerializable(ArgsBuilder.ARG_SIGNED_DATA);
            viewModel.setSignedData(signedData);
            String qrCode = arguments.getString(ArgsBuilder.ARG_QR_CODE);
            // With a QR code, the parsed key type decides stamp mode, and ARG_STAMP is written
            // back so that later readers of the arguments see it. Without one, an empty QR entity
            // gets the stamp type only when the caller set ARG_STAMP.
            if (qrCode != null) {
                SmartIdQrDataEntity smartIdQrData = smartIdHelper.parseQrData(qrCode);
                viewModel.setSmartIdQrData(smartIdQrData);
                if (smartIdQrData.getSmartIdKeyType() == KeyType.SMART_ID_STAMP) {
                    getArguments().putBoolean(ArgsBuilder.ARG_STAMP, true);
                }
            } else {
                SmartIdQrDataEntity smartIdQrData = new SmartIdQrDataEntity();
                if (getArguments().getBoolean(ArgsBuilder.ARG_STAMP)) {
                    smartIdQrData.setSmartIdKeyType(KeyType.SMART_ID_STAMP);
                }
                viewModel.setSmartIdQrData(smartIdQrData);
            }
            viewModel.setPaymentSource((PaymentSourceEntity) arguments.getSerializable(PaymentSourceEntity.TAG));
            viewModel.setFastPayment(arguments.getString(ArgsBuilder.ARG_FAST_PAYMENT));
        }

        // Observed with the fragment as owner rather than the view lifecycle owner used by most
        // other observers here.
        viewModel.getViewState().observe(this, this::handleViewState);

        binding.generateKeyLayout.generateButton.setOnTouchListener(new TapDurationListener(generateButtonTapsEndTimeEntity));
        // The typed password is copied into passwordEdit because activateBiometric and
        // generateComplete read it from there. In biometric activation mode, when the company
        // already has a Smart ID key, the password is only checked and no key is generated.
        binding.generateKeyLayout.generateButton.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboardFromDialog(getDialog());
            Editable editable = binding.generateKeyLayout.passwordInput.getText();
            String password = editable != null ? editable.toString() : "";
            binding.passwordEdit.setText(password);
            binding.passwordEdit.setSelection(password.length());
            if (getArguments().getBoolean(ArgsBuilder.ARG_ACTIVATE_BIOMETRIC)) {
                if (viewModel.getCompanyEntity().isSmartIdKeyPresent()) {
                    viewModel.checkPassword(password);
                    return;
                }
            }
            // Key generation receives the password, the current tilt, the screen width and height
            // in pixels and the recorded tap times.
            Point screenSize = ScreenUtils.getScreenSize(requireActivity());
            viewModel.generateKey(password, viewAngle, screenSize.x, screenSize.y, generateButtonTapsEndTimeEntity);
        });

        // The IME "done" action only hides the keyboard; submitting still needs the generate
        // button.
        unsubscribeOnDestroy(
            RxTextView.editorActionEvents(binding.generateKeyLayout.passwordInput).subscribe(event -> {
                if (event.getActionId() == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboardFromDialog(getDialog());
                }
            })
        );

        // Shows at most one MessageDialogFragment at a time, found by tag. Validation errors get a
        // close-only dialog with no request key, so no listener from onCreate reacts to it.
        // PaymentEditException maps to the account dialog, and any other throwable maps to the
        // edit-payment dialog.
        viewModel.getPaymentNeedEditEvent().observe(getViewLifecycleOwner(), paymentThrowablePair -> {
            if (isAdded()) {
                @Nullable
                FragmentManager fragmentManager = getChildFragmentManager();
                String tag = MessageDialogFragment.TAG;
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    Payment payment = paymentThrowablePair.first;
                    Throwable throwable = paymentThrowablePair.second;
                    final MessageDialogFragment dialogFragment;
                    if (throwable instanceof PaymentValidationException) {
                        dialogFragment = new MessageDialogFragment.MessageDialogBuilder()
                            .setHeader(throwable.getMessage())
                            .setData(payment)
                            .setCancelButton(getString(R.string.close))
                            .build();
                    } else if (throwable instanceof PaymentEditException) {
                        dialogFragment = new MessageDialogFragment.MessageDialogBuilder()
                            .setRequestKey(REQ_KEY_EDIT_ACCOUNT_DOES_NOT_BELONG_COMPANY_DIALOG)
                            .setHeader(throwable.getMessage())
                            .setData(payment)
                            .setConfirmButton(getString(R.string.edit))
                            .setCancelButton(getString(R.string.cancel))
                            .build();
                    } else {
                        dialogFragment = new MessageDialogFragment.MessageDialogBuilder()
                            .setRequestKey(DLG_EDIT_PAYMENT_REQ_CODE)
                            .setHeader(throwable.getMessage())
                            .setData(payment)
                            .setConfirmButton(getString(R.string.edit))
                            .setCancelButton(getString(R.string.cancel))
                            .build();
                    }
                    dialogFragment.show(getChildFragmentManager(), tag);
                }
            }
        });

        // Unlike the edit dialog, this notice is shown without checking for an existing
        // MessageDialogFragment; its confirm is handled by the REQ_CODE_PAYMENT_CHANGED listener.
        viewModel.getInappropriateStatusEvent().observe(this, payments -> {
            final MessageDialogFragment dialogFragment = new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQ_CODE_PAYMENT_CHANGED)
                .setMessage(getString(R.string.err_msg_payment_has_been_changed))
                .setConfirmButton(getString(R.string.update))
                .build();
            dialogFragment.show(getChildFragmentManager(), MessageDialogFragment.TAG);
        });

        // LinkMovementMethod makes the links in the HTML notice text clickable.
        binding.generateKeyLayout.noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.generateKeyLayout.noticeText.setText(Html.fromHtml(getString(R.string.smart_id_generate_notice_text)));

        binding.generateNewKeyButton.setOnClickListener(btn -> {
            viewModel.generateNewKey();
        });

        // Clearing ARG_ACTIVATE_BIOMETRIC makes the next generate press create a key instead of
        // only checking the password, and the old password input is cleared.
        binding.generateKeyLayout.newKeyButton.setOnClickListener(btn -> {
            if (getArguments() != null) {
                getArguments().putBoolean(ArgsBuilder.ARG_ACTIVATE_BIOMETRIC, false);
            }
            binding.generateKeyLayout.passwordInput.setText("");
            viewModel.generateNewKey();
        });

        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the input stays
        // visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The spacer fills the window height minus the peek height. For a 2000 px window the peek
        // is 1860 px and the spacer 140 px. Tapping it cancels the dialog, which goes through
        // onCancel.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight() - getPeekHeight());
        binding.topSpace.setLayoutParams(params);
        binding.topSpace.setOnClickListener(v -> {
            getDialog().cancel();
        });

        // Computed before setupSignButtons, which picks its labels from this flag. The
        // availability flag defaults to true in ArgsBuilder.
        if (getArguments() != null) {
            List signedData = (List) getArguments().getSerializable(ArgsBuilder.ARG_SIGNED_DATA);
            boolean isAvailableSignWithoutSending = getArguments().getBoolean(ArgsBuilder.AVAILABLE_SIGN_WITHOUT_SENDING_FOR_TWO_SIGN_LEVEL_COMPANIES);
            Maybe mbCompanyEntity = Maybe.of(viewModel.getCompanyEntity());
            enableSignWithoutSend = SignPermissions.canSign(mbCompanyEntity, Maybe.of(signedData), isAvailableSignWithoutSending);
        }

        setupDecryptBiometric();
        setupEncryptBiometric();
        setupSignButtons();

        unsubscribeOnDestroy(
            // Прокручивать разметку вниз, когда поле ввода получает фокус
            RxView.focusChanges(binding.generateKeyLayout.passwordInput).filter(viewVoidEvt -> viewVoidEvt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewVoidEvt -> binding.generateKeyLayout.scrollView.fullScroll(View.FOCUS_DOWN))
        );

        // Each click is mapped to a 50 ms timer before scrolling. Observable.timer emits on
        // RxJava's computation scheduler by default, so observeOn moves the scroll back to the
        // main thread.
        unsubscribeOnDestroy(
            // Прокручивать разметку вниз после нажатия на поле ввода
            RxView.clicks(binding.generateKeyLayout.passwordInput).flatMap(clickEvent -> Observable.timer(50, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> binding.generateKeyLayout.scrollView.fullScroll(View.FOCUS_DOWN))
        );

        // Each completed OTP code hides the keyboard, resets the input for another attempt and is
        // passed to the one-argument generateKey.
        unsubscribeOnDestroy(
           binding.confirmSmsLayout.otpInput.getOptSubject().subscribe(val -> {
               KeyboardUtils.hideKeyboardFromDialog(getDialog());
               binding.confirmSmsLayout.otpInput.reset();
               viewModel.generateKey(val);
           })
        );

        // The sign animation resource is chosen by the current theme, with a separate asset for
        // the dark theme.
        if (themeManager.getTheme().isDarkTheme()) {
            binding.animationLayout.animationView.setAnimation(R.raw.sign_green);
        } else {
            binding.animationLayout.animationView.setAnimation(R.raw.sign);
        }

        return binding.getRoot();
    }

    /**
     * Wires biometric signing. A key-alias emission shows the button when a stored key exists; a
     * click passes the decrypt store to the view model, and when the store emits a cipher the
     * prompt opens with the decrypt tag. A successful result decrypts the password used for
     * signing.
     */
    private void setupDecryptBiometric() {
        unsubscribeOnDestroy(
            biometricDialogResultEventPipelines.observeResult("TAG_DECRYPT_BIOMETRIC_SIGN")
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        String keyAlias = smartIdHelper.buildKeyAlias(viewModel.getCompanyEntity(),
                                userProfile.getUser(), KeyType.SMART_ID);
                        // A flag is stored for the SMART_ID alias on every successful prompt,
                        // before decryption and whether or not it yields a password.
                        config.setBiometricNotPrompted(keyAlias, true);
                        String pass = biometricDecryptStrategy.decrypt(result.getCipher());
                        // With sign-without-send available, the decrypted password only fills
                        // passwordEdit, leaving the choice between the two sign buttons to the
                        // user.
                        if (enableSignWithoutSend && pass != null) {
                            binding.passwordEdit.setText(pass);
                            binding.passwordEdit.setSelection(pass.length());
                            return;
                        }
                        if (pass != null && getArguments() != null) {
                            final List signedData = (List) getArguments().getSerializable(ArgsBuilder.ARG_SIGNED_DATA);
                            if (signedData != null) {
                                // Reaching here needs a non-null password, and that case already
                                // returned when enableSignWithoutSend is true, so the third
                                // argument is always true here.
                                viewModel.sign(Maybe.empty(), pass, !enableSignWithoutSend);
                            } else {
                                viewModel.approveSign(Maybe.empty(), pass);
                            }
                        }
                    } else {
                        // Any error other than the three cancel codes hides the biometric button
                        // and shows the prompt's message through the router.
                        if (BiometricPrompt.ERROR_USER_CANCELED == result.getErrorCode() || BiometricPrompt.ERROR_NEGATIVE_BUTTON == result.getErrorCode() || BiometricPrompt.ERROR_CANCELED == result.getErrorCode()) {
                            /*skip: нажали Cancel в системном агенте*/
                        } else {
                            binding.biometricButton.setVisibility(View.GONE);
                            rootRouter.showMessage(result.getMessage());
                        }
                    }
                })
        );

        // The button is visible only when the decrypt store holds a key for the emitted alias, and
        // the keyboard is then requested for passwordEdit after a delay.
        viewModel.getKeyAlias().observe(getViewLifecycleOwner(), keyAlias -> {
            if (biometricDecryptStrategy.hasKey(keyAlias)) {
                binding.biometricButton.setVisibility(View.VISIBLE);
            } else {
                binding.biometricButton.setVisibility(View.GONE);
            }
            KeyboardUtils.showKeyboardWithFlagsDelayed(requireContext(), binding.passwordEdit, InputMethodManager.SHOW_IMPLICIT);
        });

        // Signed data selects sign and its absence selects approveSign; both receive the decrypt
        // store, and the prompt itself opens when the store emits a cipher below.
        binding.biometricButton.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboardFromDialog(getDialog());

            if (getArguments() == null) {
                return;
            }

            List signedData = (List) getArguments().getSerializable(ArgsBuilder.ARG_SIGNED_DATA);
            if (signedData != null) {
                viewModel.sign(biometricDecryptStrategy);
            } else {
                viewModel.approveSign(biometricDecryptStrategy);
            }
        });

        // Any error reported by the decrypt store hides the biometric button for this view.
        biometricDecryptStrategy.observeErrors().observe(getViewLifecycleOwner(), error -> {
            binding.biometricButton.setVisibility(View.GONE);
        });

        // Each cipher from the decrypt store opens a prompt tagged for decryption, which the
        // subscription at the top of this method receives.
        biometricDecryptStrategy.observeCipher().observe(getViewLifecycleOwner(), cipher ->
            showBiometricDialogEventPipelines.show(new BiometricDialogData.Builder()
                .setTitle(getString(R.string.biometric))
                .setCipher(cipher)
                .setTag("TAG_DECRYPT_BIOMETRIC_SIGN")
                .build())
        );
    }

    /**
     * Wires saving the typed password for biometric use. A status from the encrypt store asks yes
     * or no; "yes" calls activateBiometric, the resulting cipher opens a prompt with the encrypt
     * tag, and a successful prompt authenticates the store.
     */
    private void setupEncryptBiometric() {
        // Code 0 (YES) means the user accepted, so the cipher for the typed password opens the
        // prompt. Code 1 (NO) means the user declined, so pending encryption data is cleared; in
        // pure key-generation mode, with no signed data and no QR code, the dialog closes with
        // RESULT_GENERATE_OK.
        getParentFragmentManager().setFragmentResultListener(REQ_CODE_SET_BIOMETRIC, getViewLifecycleOwner(), (requestKey, result) -> {
            int resultCode = result.getInt(MessageDialogFragment.RESULT_KEY);
            if (resultCode == 0) {
                activateBiometric();
            } else if (resultCode == 1) {
                biometricEncryptStrategy.clear();
                if (getArguments() != null) {
                    if (getArguments().get(ArgsBuilder.ARG_SIGNED_DATA) == null && getArguments().get(ArgsBuilder.ARG_QR_CODE) == null) {
                        saveFragmentResult(RESULT_GENERATE_OK);
                        dismiss();
                    }
                }
            }
        });

        unsubscribeOnDestroy(
            biometricDialogResultEventPipelines.observeResult("TAG_ENCRYPT_BIOMETRIC_SIGN").subscribe(result -> {
                // In pure activation mode, with no signed data and no QR code, success saves
                // RESULT_BIOMETRIC_ACTIVATE_OK and closes the sheet; in signing or QR mode the
                // sheet stays open.
                if (result.isSuccess()) {
                    biometricEncryptStrategy.authenticate(result.getCipher());
                    if (getArguments() != null) {
                        if (getArguments().get(ArgsBuilder.ARG_SIGNED_DATA) == null && getArguments().get(ArgsBuilder.ARG_QR_CODE) == null) {
                            saveFragmentResult(RESULT_BIOMETRIC_ACTIVATE_OK);
                            dismiss();
                        }
                    }
                }
            })
        );

        biometricEncryptStrategy.observeCipher().observe(getViewLifecycleOwner(), cipher -> {
            showBiometricDialogEventPipelines.show(new BiometricDialogData.Builder()
                .setTitle(getString(R.string.biometric_login_title))
                .setCipher(cipher)
                .setTag("TAG_ENCRYPT_BIOMETRIC_SIGN")
                .build());
        });

        // The yes/no question is shown on the parent fragment manager, matching the manager where
        // the REQ_CODE_SET_BIOMETRIC listener is registered, and it is skipped while another
        // MessageDialogFragment is shown there.
        biometricEncryptStrategy.observeStatus().observe(getViewLifecycleOwner(), status -> {
            @Nullable final FragmentManager fragmentManager = getParentFragmentManager();
            String tag = MessageDialogFragment.TAG;
            if (fragmentManager.findFragmentByTag(tag) == null) {
                new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(REQ_CODE_SET_BIOMETRIC)
                    .setHeader(getString(R.string.use_biometric_for_sign_prompt))
                    .setConfirmButton(getString(R.string.yes))
                    .setCancelButton(getString(R.string.no))
                    .build()
                    .show(getParentFragmentManager(), tag);
            }
        });
    }

    /**
     * Reached from the ACTIVATE_BIOMETRIC state and from the "yes" answer, and it requires
     * passwordEdit to already hold the password. A null cipher restarts key generation. The store
     * is cleared in both cases, after createCipher has returned.
     */
    public void activateBiometric() {
        if (getArguments() == null) {
            return;
        }
        String keyAlias = smartIdHelper.buildKeyAlias(viewModel.getCompanyEntity(), userProfile.getUser(), KeyType.SMART_ID);
        Cipher cipher = biometricEncryptStrategy.createCipher(keyAlias, binding.passwordEdit.getText().toString());
        if (cipher == null) {
            viewModel.generateNewKey();
        }
        biometricEncryptStrategy.clear();
    }

    /**
     * Builds the same SMART_ID alias and checks the password from passwordEdit. When validateKey
     * returns true the sheet stays open and nothing is saved; otherwise RESULT_GENERATE_OK is
     * saved and the sheet closes.
     */
    public void generateComplete() {
        if (getArguments() == null) {
            return;
        }
        String keyAlias = smartIdHelper.buildKeyAlias(viewModel.getCompanyEntity(), userProfile.getUser(), KeyType.SMART_ID);
        String pwd = binding.passwordEdit.getText().toString();
        boolean validate = biometricEncryptStrategy.validateKey(keyAlias, pwd, false);
        if (validate) {
            return;
        }
        saveFragmentResult(RESULT_GENERATE_OK);
        dismiss();
    }

    /**
     * Returns the pending result stored by saveFragmentResult, or null when none was saved or
     * there are no arguments.
     */
    public Bundle getFragmentResult() {
        final Bundle args = getArguments();
        if (args != null) {
            return args.getBundle(RESULT_BUNDLE_KEY);
        }
        return null;
    }

    @Override
    protected int getPeekHeight() {
        // Peek is 93% of the window height, truncated; a 2400 px window gives 2232 px.
        return (int) (super.getWindowHeight() * 0.93);
    }

    @Override
    protected int getExpandedHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * ArgsBuilder defaults this to TAG, so it is null only without arguments or when the caller
     * explicitly set null, and in that case no results are saved or published.
     */
    public String getRequestKey() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString(REQUEST_KEY, null);
        }
        return null;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // RESULT_CANCEL is saved only when no result exists yet, so an earlier success or error
        // result is not overwritten; the dismissal that follows a cancel then publishes it.
        Bundle result = getFragmentResult();
        if (result == null) {
            saveFragmentResult(RESULT_CANCEL);
        }
        super.onCancel(dialog);
    }

    @Override
    public void onDestroyView() {
        // The window is captured before super runs, and the keyboard is hidden 200 ms later on the
        // main looper, without calling requireActivity again inside the delayed task.
        Window window = requireActivity().getWindow();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> KeyboardUtils.hideKeyboardFromWindow(window), 200);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The parent receives a bundle holding the RESULT_CODE int and the IntentKeys.RESULT_DATA
        // parcelable, which may be null; nothing is sent unless both a request key and a saved
        // result exist.
        @Nullable final String requestKey = getRequestKey();
        @Nullable final Bundle result = getFragmentResult();
        if (requestKey != null && result != null) {
            getParentFragmentManager().setFragmentResult(requestKey, result);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        // The listener is unregistered while paused and registered again in onResume, so tilt
        // updates only arrive while the dialog is resumed.
        if (orientationSensor != null) {
            sensorManager.unregisterListener(this, orientationSensor);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        super.onResume();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[1] is the y-axis acceleration in m/s². The formula reduces to round(y × 9) with
        // only an upper cap: y = 9.81 gives 88, y = 11 gives 90 (from 99), and y = -2 gives -18.
        viewAngle = Math.min(Math.round((event.values[1] * 10) * (float) 90 / 100), 90);
        Logger.log(String.valueOf(viewAngle));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView has registered every observer, so its first emissions reach
        // them.
        viewModel.init();
    }

    /**
     * Scoped to this fragment with the injected factory; subclasses may override it to supply a
     * different instance.
     */
    protected SmartIdViewModel resolveViewModel() {
        return ViewModelProviders.of(this, viewModelProvider).get(SmartIdViewModel.class);
    }

    public void saveFragmentResult(int result) {
        saveFragmentResult(result, null);
    }

    /**
     * Requires non-null arguments. Without signed data, the label follows the QR key type, and
     * other types keep the layout's text. With signed data, revoke takes precedence, then the
     * sign-with-send label with the extra button shown, then the default label. signData is read
     * once, so later argument changes are not seen.
     */
    protected void setupSignButtons() {
        Object signData = getArguments().get(ArgsBuilder.ARG_SIGNED_DATA);
        if (signData == null) {
            if (viewModel.getSmartIdQrData().getSmartIdKeyType() == KeyType.SMART_ID) {
                binding.signButton.setText(smartIdResources.getSmartIdTitle());
            } else if (viewModel.getSmartIdQrData().getSmartIdKeyType() == KeyType.SMART_ID_STAMP) {
                binding.signButton.setText(smartIdResources.getStampTitle());
            }
        } else {
            if (viewModel.isRevoke()) {
                binding.signButton.setText(smartIdResources.getRevokeTitle());
            } else if (enableSignWithoutSend) {
                binding.signButton.setText(R.string.sign_with_send_button);
                binding.signWithoutSendButton.setVisibility(View.VISIBLE);
            } else {
                binding.signButton.setText(R.string.btn_sing_text);
            }
        }

        binding.signWithoutSendButton.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboardFromDialog(getDialog());

            Editable editable = binding.passwordEdit.getText();
            String password = editable != null ? editable.toString() : "";
            if (signData != null) {
                // The third argument is always true here, while the main sign button passes false
                // whenever this button is visible.
                viewModel.sign(Maybe.of(biometricEncryptStrategy), password, true);
            } else {
                viewModel.approveSign(Maybe.of(biometricEncryptStrategy), password);
            }
        });

        // Both buttons read the password from passwordEdit, which typing, the generate button or
        // biometric decryption may have filled, and they pass the encrypt store so the view model
        // can save it.
        binding.signButton.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboardFromDialog(getDialog());

            Editable editable = binding.passwordEdit.getText();
            String password = editable != null ? editable.toString() : "";
            if (signData != null) {
                viewModel.sign(Maybe.of(biometricEncryptStrategy), password, !enableSignWithoutSend);
            } else {
                viewModel.approveSign(Maybe.of(biometricEncryptStrategy), password);
            }
        });
    }

    /**
     * Writes nothing when there is no request key. Each call replaces the whole pending bundle, so
     * the last saved result wins; a SIGN_ERROR saved earlier is overwritten by a later
     * SUCCESS_SIGN.
     */
    public void saveFragmentResult(int result, IntentKeys data) {
        if (getRequestKey() != null) {
            final Bundle res = new Bundle();
            res.putInt(RESULT_CODE, result);
            res.putParcelable(IntentKeys.RESULT_DATA, data);
            final Bundle args = getArguments();
            if (args != null) {
                args.putBundle(RESULT_BUNDLE_KEY, res);
            }
        }
    }

    /**
     * T is the concrete builder type, so setters return the subclass for chaining through
     * unchecked casts, and S is the document type. build always creates a plain SmartIdSignDialog,
     * and subclasses can add entries by overriding buildBundle.
     */
    public static class ArgsBuilder<T extends SmartIdSignDialog.ArgsBuilder<T, S>, S extends ExchangeDocument> {
        public static final String ARG_ACTIVATE_BIOMETRIC = "activate_biometric";
        public static final String ARG_SIGNED_DATA = "signed_data";
        public static final String ARG_QR_CODE = "qr_code";
        public static final String ARG_FAST_PAYMENT = "fast_payment";
        public static final String ARG_STAMP = "stamp";
        public static final String AVAILABLE_SIGN_WITHOUT_SENDING_FOR_TWO_SIGN_LEVEL_COMPANIES = "available_sign_without_sending_for_two_sign_level_companies";
        private boolean activateBiometric;
        private ArrayList<S> signedData;
        private String qrCode;
        private String fastPayment;
        private PaymentSourceEntity paymentSource;
        /**
         * Defaulting to TAG means results are saved and published unless the caller passes null.
         */
        private String requestKey = TAG;
        /**
         * Defaults to true, so SignPermissions.canSign gets a permissive flag unless the caller
         * turns it off.
         */
        private boolean availableSignWithoutSendingForTwoSignLevelCompanies = true;
        private boolean stamp;

        public T setSignedData(S exchangeDocument) {
            // A single document is wrapped in a one-element ArrayList, which putSerializable can
            // store.
            this.signedData = new ArrayList<>(Collections.singletonList(exchangeDocument));
            return (T) this;
        }

        public SmartIdSignDialog build() {
            Bundle args = buildBundle();
            SmartIdSignDialog fragment = new SmartIdSignDialog();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Every field is written, nulls included, so absent values read back as null or false in
         * onCreateView.
         */
        protected Bundle buildBundle() {
            Bundle args = new Bundle();
            args.putString(REQUEST_KEY, requestKey);
            args.putSerializable(ARG_SIGNED_DATA, signedData);
            args.putString(ARG_QR_CODE, qrCode);
            args.putBoolean(ARG_STAMP, stamp);
            args.putBoolean(AVAILABLE_SIGN_WITHOUT_SENDING_FOR_TWO_SIGN_LEVEL_COMPANIES, availableSignWithoutSendingForTwoSignLevelCompanies);
            args.putBoolean(ARG_ACTIVATE_BIOMETRIC, activateBiometric);
            args.putSerializable(PaymentSourceEntity.TAG, paymentSource);
            args.putSerializable(ARG_FAST_PAYMENT, fastPayment);
            return args;
        }

        public T setQrCode(String qrCode) {
            this.qrCode = qrCode;
            return (T) this;
        }

        public T setFastPayment(String paymentJson) {
            this.fastPayment = paymentJson;
            return (T) this;
        }

        public T setPaymentSourceEntity(PaymentSourceEntity paymentSourceEntity) {
            this.paymentSource = paymentSourceEntity;
            return (T) this;
        }

        public T setSignedData(ArrayList<S> exchangeDocument) {
            // The caller's list is stored by reference and serialized only when buildBundle runs.
            this.signedData = exchangeDocument;
            return (T) this;
        }

        public T setActivateBiometric(boolean activateBiometric) {
            this.activateBiometric = activateBiometric;
            return (T) this;
        }

        public T setRequestKey(String requestKey) {
            this.requestKey = requestKey;
            return (T) this;
        }

        public T setAvailableSignWithoutSendingForTwoSignLevelCompanies(boolean availableSignWithoutSendingForTwoSignLevelCompanies) {
            this.availableSignWithoutSendingForTwoSignLevelCompanies = availableSignWithoutSendingForTwoSignLevelCompanies;
            return (T) this;
        }

        public T setStamp(boolean stamp) {
            this.stamp = stamp;
            return (T) this;
        }
    }
}
