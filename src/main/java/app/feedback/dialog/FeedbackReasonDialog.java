/*
 * Inflates the bound layout with the injected theme. On a button press it packs a fixed 0 result,
 * the checked chip's text and the comment text into a Bundle, sets that Bundle as a fragment
 * result on the parent fragment manager under the request key from its arguments, and then
 * dismisses itself.
 */
package app.feedback.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import theme.ThemeManager;
import ua.renlalix.cb.databinding.LeaveFeedbackDialogBinding;
import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;

/**
 * Bottom sheet asking why the user leaves feedback: a cause chip and a comment. The button hands
 * both to the caller as a fragment result under the request key given to newInstance; closing the
 * sheet otherwise sends nothing.
 */
public class FeedbackReasonDialog extends BottomSheetDialog {

    /**
     * Prefix of every bundle key, so these keys stay apart from keys that other fragments put in
     * the same bundles.
     */
    public static final String CLASS_NAME = FeedbackReasonDialog.class.getCanonicalName();
    /**
     * 0 when the user sent the feedback.
     */
    public static final String RESULT_KEY = CLASS_NAME + ":result";
    public static final String RESULT_COMMENT = CLASS_NAME + ":comment";
    public static final String RESULT_CAUSE = CLASS_NAME + ":cause";
    /**
     * Key of the argument that holds the caller's request key; it is private, so only newInstance
     * sets it.
     */
    private static final String REQUEST_KEY = CLASS_NAME + ":requestKey";

    ThemeManager tm;

    public static FeedbackReasonDialog newInstance(String requestKey) {
        Bundle args = new Bundle();
        args.putString(REQUEST_KEY, requestKey);
        FeedbackReasonDialog fragment = new FeedbackReasonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LeaveFeedbackDialogBinding binding = LeaveFeedbackDialogBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();
        // The listener keeps the binding, so sendResult reads the chip and the text as they stand
        // at the moment of the press.
        binding.button.setOnClickListener(v -> sendResult(binding));
        return binding.getRoot();
    }

    private void sendResult(LeaveFeedbackDialogBinding binding) {
        Bundle result = new Bundle();
        result.putInt(RESULT_KEY, 0);
        // No checked chip leaves the cause null.
        Chip chip = binding.chipGroup.findViewById(binding.chipGroup.getCheckedChipId());
        result.putString(RESULT_CAUSE, chip == null ? null : chip.getText().toString());
        Editable comment = binding.editText.getText();
        result.putString(RESULT_COMMENT, comment == null ? null : comment.toString());
        // requireArguments throws IllegalStateException when the dialog has no arguments, so the
        // dialog must be created through newInstance.
        getParentFragmentManager().setFragmentResult(requireArguments().getString(REQUEST_KEY), result);
        dismiss();
    }
}
