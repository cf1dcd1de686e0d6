/*
 * Shows one contract's details. onCreateView inflates the binding, obtains
 * FeaContractDetailsViewModel from the injected factory and observes its network state and State,
 * and onViewCreated then calls the view model's init. Network state drives the refresh spinner and
 * whether the retry panel and content are visible. Each State fills the number, date, status,
 * name, country, amount and the receive, send and saldo totals. The submit button and
 * pull-to-refresh both call loadDetails again.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.color.StatusColorMapper;

import app.res.StringIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.FeaContractResumeEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.FeaContractDetailsBinding;

public class FeaContractDetailsFragment extends BaseFragment {

    /**
     * Package-visible so FeaContractDetailsFragment_MembersInjector can assign these; they must be
     * set before the view is created, since onCreateView and renderContract use them.
     */
    ThemeManager themeManager;
    ViewModelProvider.Factory viewModelFactory;
    StatusColorMapper colorMapper;

    private FeaContractDetailsBinding binding;
    private FeaContractDetailsViewModel viewModel;

    /**
     * Ignores the click item and leaves back navigation to the activity.
     */
    private void onBackClicked(View view) throws Exception {
        requireActivity().onBackPressed();
    }

    private void renderNetworkState(ViewState networkState) {
        // The spinner shows only while the state is RUNNING.
        binding.swipeRefresh.setRefreshing(networkState == ViewState.RUNNING);
        switch (networkState.getStatus()) {
            // RUNNING hides both the retry container and the content; FAILED shows the retry
            // container and message without touching content visibility, and SUCCESS only shows
            // the content.
            case RUNNING:
                binding.buttonContainer.setVisibility(View.GONE);
                binding.content.setVisibility(View.GONE);
                break;
            case FAILED:
                binding.buttonContainer.setVisibility(View.VISIBLE);
                binding.errorView.setText(networkState.getMessage());
                break;
            case SUCCESS:
                binding.content.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A State built by loadDetails always has a resume, since RxJava 2 never emits null, so the
     * footer can read it directly.
     */
    private void renderContract(FeaContractDetailsViewModel.State state) {
        FeaContractEntity e = state.getContract();
        binding.amountInfo.numberText.setText(e.getNumber());
        binding.amountInfo.dateText.setText(e.getDate());
        binding.amountInfo.impexText.setText(e.getImpex());

        // The leading bullet is tinted with the status color.
        SpannableString statusSpannableString = new SpannableString(String.format("\u25CF %s", e.getStatus()));
        // The mapper yields a color resource id, which ContextCompat resolves to a color int for
        // the span.
        Integer color = colorMapper.map(e.getStatusColor());
        int colorRes = ContextCompat.getColor(requireContext(), color);
        // The span covers index 0 to 1 only, so the status text after the bullet keeps the view's
        // own color.
        statusSpannableString.setSpan(new ForegroundColorSpan(colorRes), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.amountInfo.statusText.setText(statusSpannableString);

        binding.actionBar.nameText.setText(e.getName());
        binding.actionBar.countryText.setText(e.getCountry());

        binding.headerInfo.amountText.setText(e.getAmount());
        binding.headerInfo.currencyText.setText(e.getCurrency());

        FeaContractResumeEntity resume = state.getResume();
        binding.footer.receiveAmountText.setText(resume.getReceiveAmount());
        binding.footer.sendAmountText.setText(resume.getSendAmount());
        binding.footer.saldoAmountText.setText(resume.getSaldoAmount());
    }

    /**
     * Arguments are expected in the form FeaContractArguments.toArguments builds; without them
     * FeaContractArgsReader throws.
     */
    public static FeaContractDetailsFragment newInstance(Bundle args) {
        FeaContractDetailsFragment fragment = new FeaContractDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FeaContractDetailsBinding b = FeaContractDetailsBinding.inflate(inflater, container, false);
        binding = b;
        b.setTm(themeManager);
        b.setLifecycleOwner(getViewLifecycleOwner());
        b.executePendingBindings();
        unsubscribeOnDestoyView(b.titleView.getClickedObservable().subscribe(this::onBackClicked));
        b.titleView.setTitle(getString(StringIds.fea_contract_details_header));
        // ViewModelProviders scopes the view model to the fragment, so it outlives view
        // recreation, while observers bound to getViewLifecycleOwner are removed when the view is
        // destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeaContractDetailsViewModel.class);
        b.submitButton.setOnClickListener(view -> viewModel.loadDetails());
        b.swipeRefresh.setOnRefreshListener(() -> viewModel.loadDetails());

        viewModel.getDetailsNetworkStateLiveData()
                .observe(getViewLifecycleOwner(), this::renderNetworkState);

        viewModel.getState()
                .observe(getViewLifecycleOwner(), this::renderContract);

        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the observers above are registered, so values init posts reach them.
        viewModel.init();
    }
}
