/*
 * Bottom sheet that first lists regions and, after a region is tapped, shows that region's branch
 * names. The view model's info entity chooses the screen: null shows the region adapter under a
 * warning title, and a region swaps in the text adapter with the region name as the title. Region
 * taps flow from BranchesAdapter's click stream into the view model, and the back button either
 * clears the selection or closes the sheet. On dismiss the sheet posts an empty fragment result
 * under the request key it was created with.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.OfflineBranchesDialogBinding;

import com.jakewharton.rxbinding3.view.RxView;

public class OfflineBranchesDialog extends BottomSheetDialog {

    /**
     * The canonical class name also serves as the prefix of the argument key, which makes that key
     * specific to this class.
     */
    public static final String CLASS_NAME = OfflineBranchesDialog.class.getCanonicalName();
    protected static final String REQUEST_KEY = CLASS_NAME + ":requestKey";

    /**
     * viewModelFactory and themeManager are set by the members injector and must be in place before
     * onCreateView runs.
     */
    ViewModelProvider.Factory viewModelFactory;

    OfflineBranchesViewModel viewModel;

    OfflineBranchesDialogBinding binding;

    ThemeManager themeManager;
    BranchesAdapter branchesAdapter;
    InfoTextAdapter infoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it keeps its loaded list across
        // configuration changes and view re-creation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OfflineBranchesViewModel.class);
        binding = OfflineBranchesDialogBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        // Applies the theme binding at once so the views are themed before they are first drawn.
        binding.executePendingBindings();
        unsubscribeOnDestroy(
                RxView.clicks(binding.backButton)
                        .subscribe(event -> {
                            // From the region list the dialog closes, from a region's branches it returns to the list
                            if (viewModel.getInfoEntityLiveData().getValue() == null) {
                                dismiss();
                            } else {
                                viewModel.setInfoEntity(null);
                            }
                        })
        );
        // Both adapters have to exist before the info entity observer fires, because each display
        // method puts one of them on the list.
        setupAdapters();
        // The info LiveData starts with null, so its first delivery, once the view lifecycle is
        // started, shows the region list.
        viewModel.getInfoEntityLiveData().observe(getViewLifecycleOwner(), this::onInfoEntityChanged);
        viewModel.init();
        return binding.getRoot();
    }

    /**
     * Null means no region is selected; for example, after the back button clears the selection,
     * the region adapter returns along with the warning title.
     */
    private void onInfoEntityChanged(DutyDepartmentEntity entity) {
        if (entity != null) {
            showBranches(entity);
        } else {
            showDefaultInfo();
        }
    }

    /**
     * Fills the region adapter, which redraws the region list.
     */
    private void showEntities(List<DutyDepartmentEntity> entities) {
        binding.emptyView.setVisibility(View.GONE);
        binding.branchesList.setVisibility(View.VISIBLE);
        branchesAdapter.setEntities(entities);
    }

    /**
     * Declared to throw Exception so that the method reference fits RxJava's Consumer, whose
     * accept declares it.
     */
    private void updateInfoEntity(DutyDepartmentEntity entity) throws Exception {
        viewModel.setInfoEntity(entity);
    }

    /**
     * The key is stored in the arguments, so it survives re-creation of the fragment and is read
     * back in onDismiss.
     */
    public static OfflineBranchesDialog newInstance(String requestKey) {
        Bundle args = new Bundle();
        args.putString(REQUEST_KEY, requestKey);
        OfflineBranchesDialog fragment = new OfflineBranchesDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void showBranches(DutyDepartmentEntity entity) {
        // Swapping the list's adapter replaces the region rows with this region's branch name
        // strings.
        infoAdapter.setItems(entity.getBranches());
        binding.branchesList.setAdapter(infoAdapter);
        // A region whose branch list is empty shows the empty view instead of the list.
        if (infoAdapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.branchesList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.branchesList.setVisibility(View.VISIBLE);
        }
        binding.titleText.setText(entity.getRegion());
        // All zeros remove every compound drawable, including the warning icon that
        // showDefaultInfo sets.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.titleText,
                0,
                0,
                0,
                0
        );
    }

    private void showDefaultInfo() {
        binding.branchesList.setAdapter(branchesAdapter);
        // The count stays zero until the entities arrive, and also when loading failed and an
        // empty list was published.
        if (branchesAdapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.branchesList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.branchesList.setVisibility(View.VISIBLE);
        }
        binding.titleText.setText(R.string.branches_working_in_an_uninterrupted_mode);
        // The warning icon goes on the start side, which is resolved from the layout direction, so
        // it moves to the right in right-to-left layouts.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.titleText,
                R.drawable.ic_warning_16dp,
                0,
                0,
                0
        );
    }


    private void setupAdapters() {
        branchesAdapter = new BranchesAdapter(themeManager);
        infoAdapter = new InfoTextAdapter(themeManager);
        // Each list the view model publishes replaces the region rows, and tying the observer to
        // the view lifecycle stops deliveries once the view is destroyed.
        viewModel.getEntitiesLiveData().observe(getViewLifecycleOwner(), this::showEntities);
        unsubscribeOnDestroy(
                branchesAdapter.clickEvents().subscribe(this::updateInfoEntity)
        );
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        String requestKey = null;
        if (getArguments() != null) {
            requestKey = getArguments().getString(REQUEST_KEY);
        }
        if (requestKey != null) {
            // Listeners registered under this key on the parent fragment manager receive an empty
            // bundle; if there are no arguments or no key, nothing is sent, and super.onDismiss
            // runs in either case.
            getParentFragmentManager().setFragmentResult(requestKey, Bundle.EMPTY);
        }
        super.onDismiss(dialog);
    }
}
