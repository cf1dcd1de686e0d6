/*
 * Shows a bottom-sheet dialog with a header and message text, optionally with a back button, and
 * can report its closing to the parent fragment manager as an empty fragment result under a
 * request key. All factory methods end in newInstance, which stores every value in the arguments;
 * onCreateView reads them, and onDismiss decides whether to post the result. When alwaysResult is
 * true, which every shortcut factory passes, onDismiss posts the result on any dismissal. When it
 * is false, only the back button posts it. A null request key suppresses results on both paths.
 */
package dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.StringIds;
import app.util2.StringUtils;

import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.BaseIconTextBinding;

import theme.ThemeManager;
import com.jakewharton.rxbinding3.view.RxView;

public class MessageDialog extends InjectableBottomSheetDialog {

    public static final String tag = MessageDialog.class.getCanonicalName();

    protected static final String requestKey = tag + ":requestKey";
    protected static final String headerKey = tag + ":headerKey";
    protected static final String textKey = tag + ":textKey";
    protected static final String showBackButtonKey = tag + ":show_back_button";
    protected static final String alwaysResultKey = tag + ":always_result";


    ThemeManager themeManager;

    /**
     * Passes no request key, so this dialog never posts a result.
     */
    public static MessageDialog newInstanceWithText(String text) {
        return newInstanceWithBackButton(null, null, text, false);
    }

    public static MessageDialog newInstanceWithHeader(String header, String text) {
        return newInstanceWithBackButton(null, header, text, false);
    }

    /**
     * Always passes alwaysResult as true, so with a request key the result arrives on every
     * dismissal, not only from the back button.
     */
    public static MessageDialog newInstanceWithBackButton(String requestKey, String header, String text, boolean showBackButton) {
        return newInstance(requestKey, header, text, showBackButton, true);
    }

    /**
     * String arguments may be null: a null header falls back to the information string, and a null
     * request key disables results.
     */
    public static MessageDialog newInstance(String requestKey, String header, String text, boolean showBackButton, boolean alwaysResult) {
        Bundle args = new Bundle();
        args.putString(MessageDialog.requestKey, requestKey);
        args.putString(MessageDialog.headerKey, header);
        args.putString(MessageDialog.textKey, text);
        args.putBoolean(MessageDialog.showBackButtonKey, showBackButton);
        args.putBoolean(MessageDialog.alwaysResultKey, alwaysResult);
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseIconTextBinding binding = BaseIconTextBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        Bundle args = getArguments();
        if (args == null)
            throw new IllegalArgumentException("arguments cannot be null");

        String header = args.getString(MessageDialog.headerKey, null);
        if (StringUtils.isNullOrEmpty(header)) {
            binding.headerText.setText(StringIds.information);
        } else {
            binding.headerText.setText(header);
        }
        String text = args.getString(MessageDialog.textKey);
        binding.messageText.setText(text);

        if (args.getBoolean(showBackButtonKey, false)) {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButtonSpacer.setVisibility(View.INVISIBLE);
            // when the result is always sent, onDismiss delivers it
            if (getArguments().getBoolean(alwaysResultKey, true)) {
                unsubscribeOnDestroy(
                        RxView.clicks(binding.backButton)
                                .subscribe(
                                        v -> dismiss()
                                )
                );
            } else {
                // When results are not automatic, the back button is the only path that posts one,
                // and it does so before dismissing.
                unsubscribeOnDestroy(
                        RxView.clicks(binding.backButton)
                                .subscribe(
                                        v -> {
                                            String key = null;
                                            if (getArguments() != null) {
                                                key = getArguments().getString(requestKey);
                                            }
                                            if (key != null) getParentFragmentManager().setFragmentResult(key, Bundle.EMPTY);
                                            dismiss();
                                        }
                                )
                );
            }
        } else {
            binding.backButton.setVisibility(View.GONE);
            binding.backButtonSpacer.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for back-button dismissals as well as any other dismissal, so this is the single
        // place where automatic results are sent.
        String key = null;
        if (getArguments() != null) {
            key = getArguments().getString(requestKey);
        }
        // Missing arguments count as alwaysResult, but the key is then null, so nothing is posted
        // in that case either.
        boolean resultKey = getArguments() == null || getArguments().getBoolean(alwaysResultKey, true);
        if (key == null || !resultKey) {
            //no result
        } else {
            getParentFragmentManager().setFragmentResult(key, Bundle.EMPTY);
        }
        super.onDismiss(dialog);
    }

    /**
     * Same value as tag, also exposed under an upper-case name.
     */
    public static final String TAG = tag;
}
