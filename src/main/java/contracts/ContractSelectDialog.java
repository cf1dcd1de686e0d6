/*
 * Pages contracts from the injected ContractPageIterator into an observable list that
 * ExchangeContractAdapter shows. onViewCreated resets the iterator, clears the list and loads the
 * first page. Later pages load when the list can scroll no further down, or when the retry button
 * is tapped after an error. Each load switches between the progress, content and error views. A
 * tapped contract goes to the target fragment, and then the dialog closes.
 */
package contracts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.exchange.ExchangeContractAdapter;
import contracts.paging.ContractPageIterator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseDialogFragment;
import ua.renlalix.cb.databinding.TelteTorBinding;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;

/**
 * Lists the company's FEA contracts page by page; the picked contract goes back to the target
 * fragment through onActivityResult as the ExchangeContract.TAG extra.
 */
public class ContractSelectDialog extends BaseDialogFragment {

    public static final String TAG = ContractSelectDialog.class.getCanonicalName();

    @Inject
    ThemeManager themeManager;
    @Inject
    ContractPageIterator pageIterator;

    /**
     * This field outlives the view, so onViewCreated clears it to make a new view start again from
     * the first page.
     */
    private final ObservableArrayList<ExchangeContract> contracts = new ObservableArrayList<>();
    /**
     * Holds the page loads and the click subscription. It is cleared rather than disposed in
     * onDestroyView, so it still accepts subscriptions when the view is created again.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private TelteTorBinding binding;
    private ExchangeContractAdapter adapter;

    /**
     * The company is put in the arguments so it survives recreation; onViewCreated reads it back
     * for the title, and a missing company leaves the title empty.
     */
    public static ContractSelectDialog newInstance(Company company) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        ContractSelectDialog dialog = new ContractSelectDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fea_contracts, container, false);
        binding.setTm(themeManager);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Company company = requireArguments().getParcelable(Company.TAG);
        binding.titleText.setText(company != null ? company.getName() : null);
        adapter = new ExchangeContractAdapter(themeManager);
        adapter.setList(contracts);
        binding.list.setAdapter(adapter);
        viewDisposables.add(adapter.getContractClicks().subscribe(this::onContractSelected));
        binding.button.setText(R.string.retry);
        binding.button.setOnClickListener(v -> loadNextPage());
        // The list asks for the next page when its last row comes into view.
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, and also when all rows fit on
                // screen. The hasNext check in loadNextPage stops loads past the last page.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        // The iterator and the list are reset before the first load, so page one is never appended
        // to rows left from an earlier view.
        pageIterator.reset();
        contracts.clear();
        loadNextPage();
    }

    private void loadNextPage() {
        // When no pages remain this returns at once, so scroll events at the end and retry taps do
        // nothing.
        if (!pageIterator.hasNext()) {
            return;
        }
        // The page is fetched on the io scheduler and added on the main thread, where the list and
        // the views may be changed. showProgress runs when the subscription starts.
        viewDisposables.add(pageIterator.next()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showProgress())
                .subscribe(page -> {
                    contracts.addAll(page);
                    showContent();
                }, this::showError));
    }

    private void showProgress() {
        binding.errorText.setVisibility(View.GONE);
        binding.button.setVisibility(View.GONE);
        // While the list is empty, the full-screen progress bar shows. Once rows exist, the
        // adapter's loader row shows instead: loading page two keeps page one visible with a
        // loader at its end.
        adapter.setShowLoader(!contracts.isEmpty());
        binding.progressBar.setVisibility(contracts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showContent() {
        adapter.setShowLoader(false);
        binding.progressBar.setVisibility(View.GONE);
        // An empty first page shows the empty text in place of the list.
        binding.emptyText.setVisibility(contracts.isEmpty() ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(contracts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showError(Throwable error) {
        adapter.setShowLoader(false);
        binding.progressBar.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(error.getMessage());
        binding.button.setVisibility(View.VISIBLE);
    }

    private void onContractSelected(ExchangeContract contract) {
        // Without a target fragment the choice is dropped, but the dialog still closes.
        Fragment target = getTargetFragment();
        if (target != null) {
            Intent data = new Intent();
            data.putExtra(ExchangeContract.TAG, contract);
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        // The disposables are cleared before binding is set to null, so stopped callbacks cannot
        // reach the released views.
        binding = null;
        super.onDestroyView();
    }
}
