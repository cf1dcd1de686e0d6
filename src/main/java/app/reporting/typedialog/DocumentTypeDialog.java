/*
 * Shows the chosen document type's name with continue and cancel buttons and reports the choice
 * once, through the fragment result API. The type comes in through the arguments set by
 * newInstance and goes back in the result bundle. resultSent ensures that only the first of a
 * button press or a removal is delivered.
 */
package app.reporting.typedialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseDialogFragment;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.databinding.ValviVelConfirmFizBinding;

/**
 * Asks to confirm a document type before a report of it is created. The answer goes to the parent
 * fragment manager under REQUEST_KEY: RESULT_KEY is 0 when confirmed, 1 otherwise, and the type
 * travels back under ARG_DOCUMENT_TYPE.
 */
public class DocumentTypeDialog extends BaseDialogFragment {

    public static final String TAG = DocumentTypeDialog.class.getCanonicalName();
    /**
     * The keys are prefixed with the class's canonical name so they do not clash with other
     * results or arguments in the same manager.
     */
    public static final String REQUEST_KEY = TAG + ":request";
    public static final String RESULT_KEY = TAG + ":result";
    public static final String ARG_DOCUMENT_TYPE = TAG + ":document_type";

    @Inject
    ThemeManager themeManager;

    private ValviVelConfirmFizBinding binding;
    private boolean resultSent;

    public static DocumentTypeDialog newInstance(ValviVelDocumentTypeEntity documentType) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOCUMENT_TYPE, documentType);
        DocumentTypeDialog dialog = new DocumentTypeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ValviVelConfirmFizBinding.inflate(inflater, container, false);
        // The layout reads its theming from the tm variable, so it is set right after inflation.
        binding.setTm(themeManager);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ValviVelDocumentTypeEntity documentType =
                (ValviVelDocumentTypeEntity) requireArguments().getSerializable(ARG_DOCUMENT_TYPE);
        binding.messageText.setText(documentType.getName());
        binding.confirmButton.setText(R.string.btn_continue);
        binding.confirmButton.setOnClickListener(v -> {
            // The result is set before dismiss, while the fragment is still attached and its
            // parent manager can be reached.
            sendResult(0);
            dismiss();
        });
        binding.actionButton.setText(R.string.cancel);
        binding.actionButton.setOnClickListener(v -> {
            sendResult(1);
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        // Back and outside touches close the dialog as a refusal.
        if (!resultSent && isRemoving()) {
            // isRemoving is false when the view is torn down for a configuration change, so a
            // rotation sends no refusal.
            sendResult(1);
        }
        // Dropping the binding lets the view hierarchy be collected while the fragment object
        // lives on.
        binding = null;
        super.onDestroyView();
    }

    private void sendResult(int code) {
        // Guards against a second send: a button press sets the flag, so the removal that follows
        // in onDestroyView is skipped.
        if (resultSent) {
            return;
        }
        resultSent = true;
        Bundle result = new Bundle();
        result.putInt(RESULT_KEY, code);
        result.putSerializable(ARG_DOCUMENT_TYPE, requireArguments().getSerializable(ARG_DOCUMENT_TYPE));
        // The parent manager keeps the latest bundle for this key until a listener for REQUEST_KEY
        // is started, then hands it over.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
    }
}
