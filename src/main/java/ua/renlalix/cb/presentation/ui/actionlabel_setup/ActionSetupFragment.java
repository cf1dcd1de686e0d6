/*
 * Screen for choosing and ordering a company's actions. onCreateView gets ActionSetupViewModel
 * from the injected factory and feeds its action list to the adapter. It turns adapter clicks into
 * selection toggles and icon presses into drags, and it applies each drag move to both the view
 * model and the adapter. The action button calls save; while progress is on, the button is
 * disabled and an overlay is shown. A finished save goes back, and a save error's message goes to
 * the activity.
 */
package ua.renlalix.cb.presentation.ui.actionlabel_setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.decoration.SpacingDecoration;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.presentation.core.StringResultListener;
import ua.renlalix.cb.presentation.databinding.FragmentActionSetupBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;

import com.jakewharton.rxbinding3.view.RxView;

public class ActionSetupFragment extends BaseFragment {

    /**
     * These package-visible fields are filled by ActionSetupFragment_MembersInjector and must be
     * set before onCreateView runs, since it uses them without null checks.
     */
    ActionSetupAdapter adapter;
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    ActionSetupViewModel viewModel;

    public static ActionSetupFragment newInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        ActionSetupFragment fragment = new ActionSetupFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the same instance, with its loaded list,
        // is returned while the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ActionSetupViewModel.class);
        FragmentActionSetupBinding binding = FragmentActionSetupBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        String companyId = requireArguments().getString("companyId");

        binding.titleView.setOnTitleViewItemClickListener(this::handleTitleClick);
        binding.recyclerView.setAdapter(adapter);
        viewModel.getActionsMutableLiveData().observe(getViewLifecycleOwner(), this::onItemsChanged);

        unsubscribeOnDestoyView(adapter.getItemClicks()
                .subscribe(this::onItemToggled));
        binding.recyclerView.addItemDecoration(new SpacingDecoration(requireContext()));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                // The view model's list and the adapter's copy are reordered with the same
                // positions, so the order sent by save matches what the user sees.
                viewModel.moveItem(fromPosition, toPosition);
                adapter.moveItem(fromPosition, toPosition);
                // Returning true tells ItemTouchHelper that the move was applied.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        unsubscribeOnDestoyView(adapter.getTouchEvents()
                .subscribe(itemTouchHelper::startDrag));

        unsubscribeOnDestoyView(RxView.clicks(binding.actionButton)
                .subscribe(o -> viewModel.save()));
        viewModel.getProgressLiveData().observe(getViewLifecycleOwner(), b -> updateProgress(binding, b));
        viewModel.getOnSaveCompleteEvent().observe(getViewLifecycleOwner(), this::onSaveComplete);
        viewModel.getOnSaveErrorEvent().observe(getViewLifecycleOwner(), this::onSaveError);
        // The company id is set before init() because the view model's remote load reads it.
        viewModel.setCompanyId(companyId);
        viewModel.init();
        return binding.getRoot();
    }

    private void handleTitleClick(TitleViewItem item) {
        // Only a title item whose text is "menu" leads back; other items are ignored.
        if ("menu".equals(item.getText(requireContext()))) {
            requireActivity().onBackPressed();
        }
    }

    private void onItemsChanged(List<AppActionItem> items) {
        adapter.setItems(items);
    }

    private void onItemToggled(AppActionItem item) throws Exception {
        viewModel.toggleSelection(item);
    }

    private static void updateProgress(FragmentActionSetupBinding binding, Boolean loading) {
        binding.actionButton.setEnabled(!loading);
        if (loading) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    private void onSaveComplete(Void __) {
        requireActivity().onBackPressed();
    }

    private void onSaveError(Throwable throwable) {
        FragmentActivity activity = getActivity();
        // The error is shown only when the host activity implements StringResultListener;
        // otherwise it is dropped.
        if (activity instanceof StringResultListener) {
            StringResultListener listener = (StringResultListener) activity;
            listener.onResult(throwable.getMessage());
        }
    }

}
