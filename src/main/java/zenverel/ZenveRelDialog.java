/*
 * Bottom-sheet dialog that passes the payment list from its arguments to ZenveRelViewModel. The
 * confirm button starts the discard, and the dialog follows the view model's network state. While
 * the state is RUNNING, the progress bar shows and the button is disabled. On SUCCESS, the view
 * model's current payments go to the target fragment, if one is set, and the dialog closes. Build
 * it only through newInstance or newInstanceForPayment, because onCreateView reads the Payment.TAG
 * argument.
 */
package zenverel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.ZenveRelDialogBinding;
import ua.renlalix.cb.ui.payment_sign_discard.ZenveRelViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;

/**
 * Asks to discard the signature of the given payments and does it; once every payment is done
 * the target fragment gets RESULT_OK with the payments under Payment.TAG.
 */
public class ZenveRelDialog extends InjectableBottomSheetDialog {

    public static final String TAG = ZenveRelDialog.class.getCanonicalName();

    /**
     * Set through ZenveRelDialog_MembersInjector.injectTm; the layout binding reads it in
     * onCreateView.
     */
    ThemeManager tm;

    ViewModelProvider.Factory viewModelFactory;

    private ZenveRelViewModel viewModel;

    private ZenveRelDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this dialog and built by the injected factory, which must
        // already be set at this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ZenveRelViewModel.class);
        List<Payment> payments = requireArguments().getParcelableArrayList(Payment.TAG);
        viewModel.setPayments(payments);

        binding = ZenveRelDialogBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();
        binding.messageText.setText(R.string.payment_need_sign_discard);
        // Repeat clicks during a run are not blocked here; showState disables the button while the
        // state is RUNNING.
        binding.confirmButton.setOnClickListener(v -> viewModel.signDiscard());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::showState);
        return binding.getRoot();
    }

    private void showState(ViewState state) {
        boolean running = state.getStatus() == ViewState.Status.RUNNING;
        binding.progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.confirmButton.setEnabled(!running);
        if (state.getStatus() == ViewState.Status.SUCCESS) {
            if (getTargetFragment() != null) {
                // A new ArrayList copy of the view model's list is sent, because
                // putParcelableArrayListExtra takes an ArrayList.
                Intent data = new Intent().putParcelableArrayListExtra(Payment.TAG, new ArrayList<>(viewModel.getPayments()));
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
            // The dialog is dismissed on SUCCESS even with no target fragment, and in that case no
            // result is delivered.
            dismiss();
        }
    }

    public static ZenveRelDialog newInstance(List<Payment> payments) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because Bundle stores Parcelable lists only as ArrayList, so
        // any List can be passed in, including the singleton list from newInstanceForPayment.
        args.putParcelableArrayList(Payment.TAG, new ArrayList<>(payments));
        ZenveRelDialog dialog = new ZenveRelDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static ZenveRelDialog newInstanceForPayment(Payment payment) {
        return newInstance(Collections.singletonList(payment));
    }
}
