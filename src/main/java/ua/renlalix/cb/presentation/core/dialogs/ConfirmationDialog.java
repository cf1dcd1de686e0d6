/*
 * Bottom sheet that shows a message with confirm and cancel buttons and reports the user's choice
 * through the fragment result API. The builder puts a request key and a message into the
 * arguments, and onCreateView reads them back. Each button click sends a result bundle under that
 * key to the parent fragment manager and then dismisses the sheet. The caller listens with the
 * same key and reads RESULT, which is 1 for confirm and 0 for cancel.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import ua.renlalix.cb.presentation.databinding.DialogConfirmBottomSheetBinding;

import theme.ThemeManager;
import com.jakewharton.rxbinding3.view.RxView;

public class ConfirmationDialog extends InjectableBottomSheetDialog {

    public static final String TAG = ConfirmationDialog.class.getCanonicalName() + ":tag";

    public static final String REQUEST_KEY = TAG + ":requestKey";
    public static final String MESSAGE = TAG + ":message";
    public static final String DATA = TAG + ":data";
    public static final String RESULT = TAG + ":result";

    /**
     * Set through ConfirmationDialog_MembersInjector while the dialog attaches, before
     * onCreateView hands it to the layout binding.
     */
    ThemeManager themeManager;

    /**
     * When the arguments carry DATA, it is copied back into the result so the listener can tell
     * what the confirmation was for. An object that is both Serializable and Parcelable is sent as
     * Serializable, and any other type is dropped.
     */
    private void sendResult(int which) {
        // getArguments must not be null here; the builder always sets arguments.
        String key = getArguments().getString(REQUEST_KEY);
        Object data = getArguments().get(DATA);
        Bundle result = new Bundle();
        result.putInt(RESULT, which);
        if (data instanceof Serializable) {
            result.putSerializable(DATA, (Serializable) data);
        } else if (data instanceof Parcelable) {
            result.putParcelable(DATA, (Parcelable) data);
        }
        getParentFragmentManager().setFragmentResult(key, result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogConfirmBottomSheetBinding binding = DialogConfirmBottomSheetBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        // Setting the lifecycle owner and executing pending bindings applies the theme binding
        // before the view is returned.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();
        binding.textMessage.setText(getArguments().getString(MESSAGE));

        // Both subscriptions are registered with the base class, which disposes them in onDestroy.
        unsubscribeOnDestroy(RxView.clicks(binding.buttonCancel).subscribe(v -> {
            sendResult(0);
            dismiss();
        }));

        unsubscribeOnDestroy(RxView.clicks(binding.buttonConfirm).subscribe(v -> {
            // The result is set before dismiss so the parent's listener still receives it while
            // the sheet closes.
            sendResult(1);
            dismiss();
        }));

        return binding.getRoot();
    }

    public static class ConfirmationDialogBuilder {

        private final String requestKey;
        private String message;
        private Serializable serializableData;
        private Parcelable parcelableData;

        public ConfirmationDialogBuilder(String requestKey) {
            this.requestKey = requestKey;
        }

        public ConfirmationDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each call builds a new dialog with new arguments. A message that was never set is stored
         * as null, and setText shows empty text for it.
         */
        public ConfirmationDialog build() {
            Bundle args = new Bundle();
            args.putString(REQUEST_KEY, requestKey);
            args.putString(MESSAGE, message);

            if (parcelableData != null) {
                args.putParcelable(DATA, parcelableData);
            } else if (serializableData != null) {
                args.putSerializable(DATA, serializableData);
            }

            ConfirmationDialog dialog = new ConfirmationDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
