/*
 * Renders a form for each selected credit order, pushes field edits into the shared
 * RenviNorViewModel, and moves on to the details screen once no field is empty. The list adapter
 * drives the fragment through three streams: field selections, texts for a message dialog, and
 * scroll requests that are delayed and replayed on the main thread. A field offering more than one
 * value opens a range dialog targeted at this fragment with request code 0. The dialog's result
 * comes back in onActivityResult, which refreshes the matching row.
 */
package ua.renlalix.cb.presentation.ui.credits.order_create.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galnorio.DataObserver;

import app.creditorder.CreditOrderFieldHolder;
import app.creditorder2.CreditOrderFieldDialog;
import app.labels.CreditOrderLabels;
import app.res.StringIds;
import app.res.ViewIds;

import renvinor.CreditOrderListAdapter;

import dialogs.MessageDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.presentation.databinding.CreateOrderBinding;
import ua.renlalix.cb.presentation.ui.credits.orders_root.RenviNorViewModel;

public class CreditCreateOrderFragment extends BaseFragment {

    CreditOrderLabels titleProvider;
    CreditOrderListAdapter ordersAdapter;
    DataObserver navigator;
    ThemeManager themeManager;
    ViewModelProvider.Factory viewModelFactory;

    private RenviNorViewModel ordersViewModel;

    private CreateOrderBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CreateOrderBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
                .subscribe(this::onBackButtonClicked));

        // The parent-scoped model is the same instance the parent's other child fragments get, so
        // the selection from the earlier step reaches this screen.
        if (getParentFragment() != null) {
            ordersViewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(RenviNorViewModel.class);
        } else {
            ordersViewModel = ViewModelProviders.of(this, viewModelFactory).get(RenviNorViewModel.class);
        }

        List<CreditOrderEntity> selectedOrders = ordersViewModel.getSelectedOrderEntities();

        if (selectedOrders.isEmpty()) {
            requireActivity().onBackPressed();
        }

        ordersAdapter.setOrders(selectedOrders);

        unsubscribeOnDestoyView(ordersAdapter.observeSelections().subscribe(this::onFieldUpdated));

        unsubscribeOnDestoyView(ordersAdapter.observeTexts().subscribe(text -> {
            // Texts that arrive while the fragment is not added are dropped. The tag lookup keeps
            // a second message dialog from opening over one already shown.
            if (isAdded()) {
                if (getChildFragmentManager().findFragmentByTag(MessageDialog.tag) == null) {
                    MessageDialog.newInstanceWithText(text)
                            .show(getChildFragmentManager(), MessageDialog.tag);
                }
            }
        }));

        binding.recyclerView.setAdapter(ordersAdapter);

        binding.button.setOnClickListener(this::onNextClicked);

        // flatMap gives each request its own 100 ms timer, so requests are not queued behind one
        // another. The timer fires off the main thread, so observeOn is needed before the
        // RecyclerView is touched.
        unsubscribeOnDestoyView(ordersAdapter.observeScrollRequests()
                .flatMap(CreditCreateOrderFragment::delayedScrollRequest)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::scrollToPosition));

        return binding.getRoot();
    }

    private void onBackButtonClicked(View v) throws Exception {
        onAllowBackPressed();
    }

    @Override
    public boolean onAllowBackPressed() {
        return !NavHostFragment.findNavController(this).popBackStack();
    }

    private void onFieldUpdated(CreditOrderFieldHolder field) throws Exception {
        // The field is stored in the model on every selection. The range dialog opens only when
        // the field offers more than one value: two values open it, one does not.
        ordersViewModel.setCreditOrderField(field.getField());
        CreditOrderField creditOrderField = field.getField();
        if (creditOrderField.getValues().size() > 1) {
            showAmountDialog(field.getStart(), field.getEnd());
        }
    }

    // Re-emits the request after a 100 ms delay
    private static io.reactivex.ObservableSource<CreditOrderListAdapter.ScrollRequest> delayedScrollRequest(CreditOrderListAdapter.ScrollRequest request) throws Exception {
        return io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS)
                .map(tick -> passThroughScrollRequest(request, tick));
    }

    /**
     * Drops the timer tick and returns the request unchanged.
     */
    private static CreditOrderListAdapter.ScrollRequest passThroughScrollRequest(CreditOrderListAdapter.ScrollRequest request, Long tick) throws Exception {
        return request;
    }

    private void scrollToPosition(CreditOrderListAdapter.ScrollRequest request) throws Exception {
        RecyclerView.LayoutManager lm = binding.recyclerView.getLayoutManager();
        // Only a LinearLayoutManager, or a subclass of it, can scroll with an offset here; with
        // any other manager the request is ignored.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(request.getIndex(), request.getOffset());
        }
    }

    private void onNextClicked(View view) {
        List<CreditOrderEntity> selectedEntities = ordersViewModel.getSelectedOrderEntities();

        // Orders are scanned in list order and their fields in order, and the labelled break stops
        // both loops at the first empty field.
        CreditOrderField firstEmptyandAbsentField = null;
        int parentPostion = -1;
        outer:
        for (int orderIndex = 0; orderIndex < selectedEntities.size(); orderIndex++) {
            CreditOrderEntity order = selectedEntities.get(orderIndex);
            List<CreditOrderField<?>> fields = order.getCreditOrderFieldEntities();
            for (int fieldIndex = 0; fieldIndex < fields.size(); fieldIndex++) {
                CreditOrderField field = fields.get(fieldIndex);
                if (field.isEmpty()) {
                    field.getName();
                    if (!field.isEmpty()) {
                        continue;
                    }
                    // An existing error message is kept. Only a field without one gets the
                    // fill-field text built from its header.
                    if (field.getError() == null) {
                        field.setError(getString(StringIds.validation_fill_field, field.getHeader()));
                    }
                    firstEmptyandAbsentField = field;
                    parentPostion = orderIndex;
                    break outer;
                }
            }
        }
        // Example: with two orders where the second has an empty field, parentPostion is 1, so
        // adapter row 2 is rebound and scrolled to. With no empty field, the navigator is sent the
        // details action.
        if (firstEmptyandAbsentField == null) {
            navigator.sendCode(ViewIds.actionCreditCreateOrderDetailsFragment);
        } else {
            ordersAdapter.notifyItemChanged(parentPostion + 1, new Object());
            binding.recyclerView.smoothScrollToPosition(parentPostion + 1);
        }
    }

    private void showAmountDialog(int start, int end) {
        // Uses the fragment's own manager rather than the child manager. It sets this fragment as
        // the dialog's target with request code 0, which is the code onActivityResult checks. The
        // tag check stops a second dialog from opening.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(CreditOrderFieldDialog.TAG) == null) {
            CreditOrderFieldDialog dialog = CreditOrderFieldDialog.newInstance(start, end);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), CreditOrderFieldDialog.TAG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                int parentPos = data.getIntExtra(CreditOrderFieldDialog.PARENT_POSITION_KEY, -1);
                // A result of -1 names no row, so the whole list is refreshed. Otherwise only the
                // nested list inside that row is refreshed, and only if the row is currently laid
                // out, because findViewHolderForAdapterPosition returns null for a row that is
                // not.
                if (parentPos != -1) {
                    RecyclerView.ViewHolder vh = binding.recyclerView.findViewHolderForAdapterPosition(parentPos);
                    if (vh != null) {
                        View v = vh.itemView.findViewById(ViewIds.recyclerView);
                        if (v instanceof RecyclerView) {
                            RecyclerView.Adapter adapter = ((RecyclerView) v).getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    ordersAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
