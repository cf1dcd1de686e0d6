/*
 * Shows one statement. The view model supplies a payer and receiver pair, which is bound to the
 * main layout, the footer and the header. Debounced taps on the action button ask the view model
 * to repeat the payment. A loaded invoice is routed to a payment invoice screen, and a long press
 * on the footer value copies it to the clipboard. The invoice network state switches the details
 * layout and turns the back button into a retry control whenever no request is running.
 */
package app.statement.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.navigation2.ProfileAccountRouter;

import app.screens3.PaymentInvoiceScreen;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.StatementBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.statement.StatementViewModel;
import ua.renlalix.cb.ui.statements.StatementPayerViewModel;
import ua.renlalix.cb.ui.statements.StatementReceiverViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;
import ua.renlalix.cb.utils.rest.models.Statement;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding3.view.RxView;

public class StatementFragment extends BaseFragment {

    @Inject
    ThemeManager themeManager;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ProfileAccountRouter invoiceRouter;

    private StatementBinding binding;
    private StatementViewModel viewModel;

    /**
     * Attached to the share button in onCreateView; it hands off to the activity's back handling.
     */
    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    private void onStatementLoaded(Pair<StatementPayerViewModel, StatementReceiverViewModel> data) {
        bindModels(data.first, data.second);
    }

    /**
     * Returns true in all cases, so the long press counts as handled even when no clipboard
     * service is available.
     */
    private boolean onCopyInvoiceClicked(View view) {
        final ClipboardManager clipboard = ContextCompat.getSystemService(requireContext(),
                ClipboardManager.class);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", binding.footer.valueText.getText()));
            Toast.makeText(requireContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show();
        }
        return true;
    }

    private void onRetryClicked(View view) {
        viewModel.loadInvoice();
    }

    /**
     * While a request runs, the back button has no listener and is dimmed to half opacity. In any
     * other status the details layout is hidden, and the button becomes a retry that calls
     * loadInvoice again.
     */
    private void onNetworkStateChanged(ViewState state) {
        if (state.getStatus() == ViewState.Status.RUNNING) {
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(null);
            binding.backButton.setAlpha(0.5f);
        } else {
            binding.detailsLayout.setVisibility(View.GONE);
            binding.backButton.setOnClickListener(this::onRetryClicked);
            binding.backButton.setAlpha(1.0f);
        }
    }

    private void onInvoiceLoaded(PaymentInvoice invoice) {
        invoiceRouter.executeCommand(new PaymentInvoiceScreen(invoice));
    }

    /**
     * The company and statement go into the arguments under their TAG keys, so the fragment can be
     * recreated from them.
     */
    public static StatementFragment newInstance(Company company, Statement statement) {
        final Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putParcelable(Statement.TAG, statement);
        StatementFragment fragment = new StatementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StatementBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        // executePendingBindings applies the theme right away rather than on the next frame.
        binding.executePendingBindings();

        binding.shareButton.setOnClickListener(this::onBackClicked);

        // The view model is scoped to the fragment, while every observer uses the view lifecycle
        // owner and so stops with the view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StatementViewModel.class);
        viewModel.getStatementLiveData().observe(getViewLifecycleOwner(), this::onStatementLoaded);

        // debounce emits only after 200 ms with no further clicks, so a quick burst of taps
        // produces a single repeatPayment call on the main thread.
        unsubscribeOnDestoyView(RxView.clicks(binding.actionButton)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe((any) -> viewModel.repeatPayment())
        );

        observeLiveData();

        binding.footer.valueText.setOnLongClickListener(this::onCopyInvoiceClicked);

        return binding.getRoot();
    }

    private void observeLiveData() {
        viewModel.getInvoiceLiveEvent().observe(getViewLifecycleOwner(), this::onInvoiceLoaded);
        viewModel.getInvoiceNetworkState().observe(getViewLifecycleOwner(), this::onNetworkStateChanged);
    }

    /**
     * The payer model drives both the main layout and the footer, and the receiver drives the
     * header. Each binding is flushed at once, so the new values show together.
     */
    private void bindModels(StatementPayerViewModel payer, StatementReceiverViewModel receiver) {
        binding.setViewModel(payer);
        binding.executePendingBindings();
        binding.footer.setModel(payer);
        binding.footer.executePendingBindings();
        binding.header.setModel(receiver);
        binding.header.executePendingBindings();
    }
}
