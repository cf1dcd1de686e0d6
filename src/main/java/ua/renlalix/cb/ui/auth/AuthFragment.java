/*
 * Hosts the authentication flow: an AuthViewModel drives it, and child screens are shown in a
 * container through a navigator that is attached to the shared router only while the fragment is
 * resumed. The view model's update event opens either an optional update dialog or an
 * update-or-exit dialog that cannot be dismissed. The answers to these dialogs arrive as fragment
 * results. They start an in-app update through AppUpdateManager and an activity-result launcher,
 * go on to login, or finish the activity. The fragment also asks for the notification permission
 * on Android 13 and later, and forwards the user id from the confirmation screen's result to the
 * view model.
 */
package ua.renlalix.cb.ui.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.base.FragmentNavigator;
import app.core.AppUpdateManager;
import app.navigation2.ProfileAccountRouter;

import app.auth2.DelegatingRouter;

import permissions.dispatcher.PermissionRequest;

import ru.terrakok.cicerone.Navigator;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import app.res.ViewIds;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.ActivityAuthBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmFragment;

public class AuthFragment extends BaseFragment {

    /**
     * Request keys are prefixed with the canonical class name so they do not clash with other keys
     * in the same FragmentManager; the two update dialogs also use their key as the fragment tag.
     */
    public static final String CLASS_NAME = AuthFragment.class.getCanonicalName();
    private static final String DLG_UPDATE_REQ_KEY = CLASS_NAME + ":dlg_update_req_key";
    private static final String DLG_UPDATE_OR_CLOSE_REQ_KEY = CLASS_NAME + ":dlg_update_or_close_req_key";
    private static final String UPDATE_TEXT_KEY = CLASS_NAME + ":update_text";
    private static final String POST_NOTIFICATIONS_REQ_KEY = CLASS_NAME + ":request_key_dlg_confirm_post_notifications";

    /**
     * These five fields are set directly by AuthFragmentMembersInjector's static methods, which is
     * why they are package-private; they are null until injection runs, and onCreateView and
     * onResume read them.
     */
    ViewModelProvider.Factory viewModelFactory;
    AppUpdateManager appUpdateManager;
    DelegatingRouter navigatorHolder;
    ProfileAccountRouter router;
    ThemeManager tm;
    private AuthViewModel viewModel;
    /**
     * Header text of the forced update dialog, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private String updateText;

    /**
     * Both launchers are registered as fields because registerForActivityResult must be called
     * before the fragment is created; the login launcher is used after the optional update, the
     * exit launcher after the forced one.
     */
    ActivityResultLauncher<IntentSenderRequest> loginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::onLoginResult);

    ActivityResultLauncher<IntentSenderRequest> exitLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::onExitResult);
    private Navigator navigator;

    /**
     * Created once per fragment instance and then reused, so every onResume hands the same
     * navigator to navigatorHolder; screens go into ViewIds.container through the child
     * FragmentManager.
     */
    private Navigator getNavigator() {
        if (navigator == null) {
            navigator = new FragmentNavigator(getActivity(), getChildFragmentManager(), ViewIds.container);
        }
        return navigator;
    }

    /**
     * Only a cancelled update flow falls back to the login screen; every other result code is
     * ignored here.
     */
    private void onLoginResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_CANCELED) viewModel.navigateToLogin();
    }

    /**
     * A cancelled forced update closes the activity, the same outcome as pressing Exit; the null
     * check covers a fragment that is no longer attached.
     */
    private void onExitResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_CANCELED && getActivity() != null) getActivity().finish();
    }

    /**
     * Takes the user id from AuthConfirmFragment's accept result and passes it on; if the key is
     * missing, getString yields null.
     */
    private void onRegisterUser(String requestKey, Bundle result) {
        String userId = result.getString(AuthConfirmFragment.USER_ID_KEY);
        viewModel.registerUser(userId);
    }

    /**
     * Opens this app's system details screen, addressed by a package: URI built from the app's own
     * package name, where the user can change the notification permission.
     */
    private void onOpenSettingsResult(String requestKey, Bundle result) {
        int res = result.getInt(MessageDialogFragment.RESULT_KEY);
        // 0 means the confirm button was pressed
        if (res == 0) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * A missing result defaults to 1 and so counts as cancel: 0 starts the update flow through
     * loginLauncher, and any other value goes straight to login.
     */
    private void onUpdateDialogResult(String requestKey, Bundle result) {
        int res = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (res == 0) {
            requestIntentSender(loginLauncher);
        } else {
            viewModel.navigateToLogin();
        }
    }

    /**
     * 0 starts the update through exitLauncher; any other value, including a missing one through
     * the default 1, finishes the activity if it is still attached.
     */
    private void onExitDialogResult(String requestKey, Bundle result) {
        int res = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (res == 0) {
            requestIntentSender(exitLauncher);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Adapts AppUpdateManager's start-intent callback to the Activity Result API by wrapping the
     * IntentSender, the fill-in intent and the flags in an IntentSenderRequest, whose setFlags
     * takes values first and mask second.
     */
    private static void launchIntentSender(
            ActivityResultLauncher<IntentSenderRequest> launcher,
            IntentSender intentSender,
            int requestCode,
            Intent fillInIntent,
            int flagsMask,
            int flagsValues,
            int extraFlags,
            Bundle options
    ) throws IntentSender.SendIntentException {
        launcher.launch(new IntentSenderRequest.Builder(intentSender)
                .setFillInIntent(fillInIntent)
                .setFlags(flagsValues, flagsMask)
                .build());
    }

    /**
     * The intent is stored under key_intent, the same key that AuthViewModelDataFactory reads
     * back, so the two must change together.
     */
    public static AuthFragment newInstance(Intent intent) {
        Bundle args = new Bundle();
        args.putParcelable("key_intent", intent);
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The isAdded() guard avoids getChildFragmentManager() throwing when the fragment is
     * detached.
     */
    private void showUpdateDialog() {
        if (!isAdded()) return;
        final FragmentManager fm = getChildFragmentManager();
        // The tag lookup stops a repeated event from stacking a second copy of a dialog that is
        // already shown, for example one restored after a configuration change.
        if (fm.findFragmentByTag(DLG_UPDATE_REQ_KEY) != null) return;
        MessageDialogFragment dlg = new MessageDialogFragment
                .MessageDialogBuilder()
                .setRequestKey(DLG_UPDATE_REQ_KEY)
                .setHeader(getString(R.string.app_need_update_msg))
                .setConfirmButton(getString(R.string.update))
                .setCancelButton(getString(R.string.cancel))
                .build();
        dlg.show(getChildFragmentManager(), DLG_UPDATE_REQ_KEY);
    }

    private void showForcedUpdateDialog(String text) {
        // The text is stored before the isAdded check, so onSaveInstanceState still saves it even
        // when the dialog cannot be shown yet.
        this.updateText = text;
        if (!isAdded()) return;
        final FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(DLG_UPDATE_OR_CLOSE_REQ_KEY) != null) return;
        // Dismissal is turned off, so the dialog closes only through its Update or Exit button.
        MessageDialogFragment dlg = new MessageDialogFragment
                .MessageDialogBuilder()
                .setRequestKey(DLG_UPDATE_OR_CLOSE_REQ_KEY)
                .setHeader(text)
                .setConfirmButton(getString(R.string.update))
                .setCancelButton(getString(R.string.exit))
                .setAllowDismiss(Boolean.FALSE)
                .build();
        dlg.show(getChildFragmentManager(), DLG_UPDATE_OR_CLOSE_REQ_KEY);
    }

    /**
     * Starts the update with a callback that hands the flow's IntentSender to the given launcher,
     * so the choice of launcher decides what a cancelled update leads to.
     */
    private void requestIntentSender(ActivityResultLauncher<IntentSenderRequest> launcher) {
        appUpdateManager.startUpdate(
                (intentSender, requestCode, fillInIntent,
                 flagsMask, flagsValues, extraFlags, options) ->
                        launchIntentSender(launcher, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options),
                1
        );
    }

    /**
     * Unlike the update dialogs, this one has no duplicate check and is tagged with
     * MessageDialogFragment.TAG; the answer reaches onOpenSettingsResult through the listener set
     * in onCreate.
     */
    void showPostNotificationsDialog() {
        String msg = getString(R.string.err_post_notifications_not_permission);
        MessageDialogFragment dlg = new MessageDialogFragment.MessageDialogBuilder()
                .setHeader(msg)
                .setRequestKey(POST_NOTIFICATIONS_REQ_KEY)
                .setConfirmButton(getString(R.string.settings))
                .setCancelButton(getString(R.string.cancel))
                .build();

        dlg.show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    @Override
    public boolean onAllowBackPressed() {
        // Back handling goes to the screen currently in the container if it is a BaseFragment;
        // otherwise the base class decides.
        Fragment childFragment = getChildFragmentManager().findFragmentById(ViewIds.container);
        return (childFragment instanceof BaseFragment) ?
                ((BaseFragment) childFragment).onAllowBackPressed() :
                super.onAllowBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These listeners are registered with the fragment itself as owner, so unlike the dialog
        // listeners in onStart they stay in place when the view is recreated.
        getChildFragmentManager().setFragmentResultListener(AuthConfirmFragment.ACCEPT_RESULT_KEY,
                this, this::onRegisterUser);
        getChildFragmentManager().setFragmentResultListener(POST_NOTIFICATIONS_REQ_KEY,
                this, this::onOpenSettingsResult);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityAuthBinding binding = ActivityAuthBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) updateText = savedInstanceState.getString(UPDATE_TEXT_KEY);
        binding.setTm(tm);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthViewModel.class);
        // init runs only when there is no saved state, so a configuration change, in which
        // ViewModelProviders returns the same view model, does not start it again.
        if (savedInstanceState == null) viewModel.init();
        viewModel.getNeedUpdateLiveEvent().observe(getViewLifecycleOwner(), text -> {
            // TextUtils.isEmpty also treats null as empty, so null or empty text means an optional
            // update; any other text means a mandatory update and becomes the forced dialog's
            // header.
            if (TextUtils.isEmpty(text)) {
                showUpdateDialog();
            } else {
                showForcedUpdateDialog(text);
            }
        });
        return binding.getRoot();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The insets are returned untouched instead of being applied to this view.
        return insets;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The navigator is detached while paused so that navigation commands are not run against
        // this fragment; onResume attaches the same instance again.
        navigatorHolder.removeNavigator();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        AuthFragmentPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        navigatorHolder.setNavigator(getNavigator());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(UPDATE_TEXT_KEY, updateText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // These listeners are tied to the view's lifecycle owner, so they are registered again on
        // every onStart; a newer registration for the same key replaces the older one.
        getChildFragmentManager().setFragmentResultListener(DLG_UPDATE_REQ_KEY,
                getViewLifecycleOwner(), this::onUpdateDialogResult);
        getChildFragmentManager().setFragmentResultListener(DLG_UPDATE_OR_CLOSE_REQ_KEY,
                getViewLifecycleOwner(), this::onExitDialogResult);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The POST_NOTIFICATIONS runtime permission exists only from Android 13 (TIRAMISU) on, so
        // older versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AuthFragmentPermissionsDispatcher.requestNotificationPermission(this);
        }
    }

    @SuppressLint("InlinedApi")
    void showPostNotificationsRationale(PermissionRequest request) {
    }

    @SuppressLint("InlinedApi")
    void onPostNotificationsDenied() {
    }

    @SuppressLint("InlinedApi")
    void onPostNotificationsNeverAsk() {
    }

    @SuppressLint("InlinedApi")
    void requestNotificationPermission() {
    }
}
