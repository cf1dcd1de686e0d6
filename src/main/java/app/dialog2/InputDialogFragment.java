/*
 * Shows a bottom sheet with an optional header, a hint and prefilled text, and hands the entered
 * text back to the parent fragment manager as a fragment result. newInstance packs the request key
 * and the display strings into the arguments. onCreateView reads them back, binds themeManager
 * into the layout, and wires both the confirm button and the keyboard Done action. Each of those
 * paths hides the keyboard, sends the current text under RESULT_KEY to the request key, then
 * dismisses. themeManager is assigned from outside by InputDialogFragmentInjector.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.BottomSheetEnterDialogBinding;

import ui.keyboard.KeyboardUtils;

import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Unit;

public class InputDialogFragment extends BottomSheetDialog {

    public static final String TAG = InputDialogFragment.class.getCanonicalName();
    /**
     * Key of the text inside the result bundle; the bundle itself is delivered under the caller's
     * request key.
     */
    public static final String RESULT_KEY = TAG + ":result";

    protected static final String REQUEST_KEY = TAG + ":requestKey";
    protected static final String HEADER_KEY = TAG + ":headerKey";
    protected static final String TEXT_KEY = TAG + ":textKey";
    protected static final String HINT_KEY = TAG + ":hintKey";

    /**
     * Package-private so the injector in this package can assign it directly.
     */
    ThemeManager themeManager;

    /**
     * header, hint and text may be null, and a null header hides the message view; requestKey must
     * be set or sendResult throws NullPointerException.
     */
    public static InputDialogFragment newInstance(String requestKey, String header, String hint, String text) {
        Bundle bundle = new Bundle();
        bundle.putString(REQUEST_KEY, requestKey);
        bundle.putString(HEADER_KEY, header);
        bundle.putString(HINT_KEY, hint);
        bundle.putString(TEXT_KEY, text);

        InputDialogFragment fragment = new InputDialogFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    protected void sendResult(String result) {
        String requestKey = Objects.requireNonNull(requireArguments().getString(REQUEST_KEY));
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, result);
        // Delivered through the parent fragment manager, so the listener must be registered there
        // under the same request key.
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetEnterDialogBinding binding = BottomSheetEnterDialogBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        // Applies the theme binding at once instead of waiting for the next frame.
        binding.executePendingBindings();

        if (getArguments() == null) {
            throw new IllegalArgumentException("arguments cannot be null");
        }

        String header = getArguments().getString(HEADER_KEY, null);
        if (header == null) {
            binding.messageText.setVisibility(View.GONE);
        } else {
            binding.messageText.setText(header);
        }

        String hint = getArguments().getString(HINT_KEY);
        binding.inputLayout.setHint(hint);

        String text = getArguments().getString(TEXT_KEY);
        binding.inputEdit.setText(text);

        // The click disposable is handed to the base class's unsubscribeOnDestroy rather than
        // stored here.
        unsubscribeOnDestroy(RxView.clicks(binding.confirmButton).subscribe(event -> onConfirmInput(binding, event)));

        binding.inputEdit.setOnEditorActionListener((view, actionId, event) -> onEditorAction(binding, view, actionId, event));

        return binding.getRoot();
    }

    private boolean onEditorAction(BottomSheetEnterDialogBinding binding, TextView view, int actionId, KeyEvent event) {
        // Only Done is consumed; other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboardFromView(binding.inputLayout);
            sendResult(view.getText().toString());
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Declared to throw Exception so it fits the Rx consumer passed to subscribe.
     */
    private void onConfirmInput(BottomSheetEnterDialogBinding binding, Unit event) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.inputLayout);
        sendResult(binding.inputEdit.getText().toString());
        dismiss();
    }
}
