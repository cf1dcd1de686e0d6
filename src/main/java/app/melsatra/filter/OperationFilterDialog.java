/*
 * Bottom-sheet dialog for picking one operation type and one operation status for a card
 * operations filter. newInstance stores a request key and the current type and status in the
 * arguments. onCreateView reads them back, builds one chip for each entry of OperationTypeList and
 * StatusList, and checks the chips that match the current values. When the apply button is
 * clicked, the checked chip ids are used as list positions to look up the chosen type and status,
 * which sendResult posts to the parent fragment manager under the request key before the dialog
 * closes. A null type or status stands for "all".
 */
package app.melsatra.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import java.util.Objects;

import kotlin.Unit;
import com.jakewharton.rxbinding3.view.RxView;
import theme.ThemeManager;
import ui.chip.ChipStyler;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;
import ua.renlalix.cb.data.network.mappers.CorporateCardStatusMapper;
import ua.renlalix.cb.data.network.mappers.OperationEntityMapper;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.DialogCardsOperationsFilterBinding;

public class OperationFilterDialog extends InjectableBottomSheetDialog {
    public static final String CLASS_NAME = OperationFilterDialog.class.getCanonicalName();
    /**
     * Argument keys are prefixed with the canonical class name so they cannot collide with other
     * keys in the same bundle.
     */
    private static final String ARG_REQUEST_KEY = (CLASS_NAME + ":requestKey");
    private static final String ARG_OPERATION_KEY = (CLASS_NAME + ":operationKey");
    private static final String ARG_STATUS_KEY = (CLASS_NAME + ":statusKey");
    /**
     * Result bundle keys that a listener reads after registering for the request key passed to
     * newInstance.
     */
    public static final String RESULT_OPERATION = (CLASS_NAME + ":result_operation");
    public static final String RESULT_STATUS = (CLASS_NAME + ":result_status");
    DialogCardsOperationsFilterBinding binding;
    ThemeManager tm;
    CorporateCardStatusMapper statusMapper;
    StatusList statuses;
    OperationEntityMapper typeMapper;
    OperationTypeList types;

    /**
     * A null status is the "all" entry, titled from R.string.all; every other status is titled
     * through statusMapper, and getTypeTitle does the same for types.
     */
    private String getStatusTitle(CorporateCardOperationStatusType corporateCardOperationStatusType) {
        return corporateCardOperationStatusType != null ? this.statusMapper.map(corporateCardOperationStatusType) : getString(R.string.all);
    }

    private String getTypeTitle(CorporateCardOperationType corporateCardOperationType) {
        return corporateCardOperationType != null ? this.typeMapper.map(corporateCardOperationType) : getString(R.string.all);
    }

    /**
     * Either filter value may be null, meaning "all"; a null requestKey is stored as given and
     * later makes sendResult throw NullPointerException.
     */
    public static OperationFilterDialog newInstance(String requestKey, CorporateCardOperationType corporateCardOperationType, CorporateCardOperationStatusType corporateCardOperationStatusType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_REQUEST_KEY, requestKey);
        bundle.putSerializable(ARG_OPERATION_KEY, corporateCardOperationType);
        bundle.putSerializable(ARG_STATUS_KEY, corporateCardOperationStatusType);
        OperationFilterDialog operationFilterDialog = new OperationFilterDialog();
        operationFilterDialog.setArguments(bundle);
        return operationFilterDialog;
    }

    private void addStatusChips(CorporateCardOperationStatusType corporateCardOperationStatusType) {
        for (int i = 0; i < this.statuses.getCount(); i++) {
            StatusList.StatusItem item = this.statuses.getItem(i);
            Chip chip = new Chip(requireContext());
            ChipStyler.applyChipStyle(chip);
            // The chip id is the item's position in statuses, and onApplyClicked uses it to map
            // the checked chip back to its status; e.g. the NEW chip gets id 1, and getItem(1)
            // returns NEW.
            chip.setId(i);
            chip.setChipBackgroundColor(this.tm.getColors().getChipBackgroundColor());
            chip.setTextColor(this.tm.getColors().getChipTextColor());
            chip.setText(getStatusTitle(item.getStatus()));
            chip.setCheckedIconVisible(false);
            // Enum identity comparison: a null current status matches the leading null item, so
            // the "all" chip starts checked.
            if (item.getStatus() == corporateCardOperationStatusType) {
                chip.setChecked(true);
            }
            this.binding.statusGroups.addView(chip);
        }
    }

    private void addOperationChips(CorporateCardOperationType corporateCardOperationType) {
        for (int i = 0; i < this.types.getCount(); i++) {
            Chip chip = new Chip(requireContext());
            ChipStyler.applyChipStyle(chip);
            // As with statuses, id i is the position in types, so the checked chip id indexes
            // straight back into types.
            chip.setId(i);
            chip.setChipBackgroundColor(this.tm.getColors().getChipBackgroundColor());
            chip.setTextColor(this.tm.getColors().getChipTextColor());
            chip.setText(getTypeTitle(this.types.getItem(i).getType()));
            chip.setCheckedIconVisible(false);
            if (this.types.getItem(i).getType() == corporateCardOperationType) {
                chip.setChecked(true);
            }
            this.binding.typeGroups.addView(chip);
        }
    }

    /**
     * Posts the chosen type and status, either of which may be null for "all", as a fragment
     * result on the parent fragment manager, keyed by the request key taken from the arguments.
     */
    protected void sendResult(CorporateCardOperationType corporateCardOperationType, CorporateCardOperationStatusType corporateCardOperationStatusType) {
        String requestKey = requireArguments().getString(ARG_REQUEST_KEY);
        Objects.requireNonNull(requestKey);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESULT_OPERATION, corporateCardOperationType);
        bundle.putSerializable(RESULT_STATUS, corporateCardOperationStatusType);
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DialogCardsOperationsFilterBinding.inflate(layoutInflater, viewGroup, false);
        this.binding.setTm(this.tm);
        this.binding.executePendingBindings();
        // The lists are built before the chips, because both add methods iterate over them and
        // onApplyClicked later looks items up in them.
        this.types = new OperationTypeList();
        this.statuses = new StatusList();
        CorporateCardOperationType corporateCardOperationType = (CorporateCardOperationType) requireArguments().getSerializable(ARG_OPERATION_KEY);
        CorporateCardOperationStatusType corporateCardOperationStatusType = (CorporateCardOperationStatusType) requireArguments().getSerializable(ARG_STATUS_KEY);
        // Example: arguments with a null type and status COMPLETED leave the first type chip (id
        // 0) and the fourth status chip (id 3) checked.
        addOperationChips(corporateCardOperationType);
        addStatusChips(corporateCardOperationStatusType);
        unsubscribeOnDestroy(RxView.clicks(this.binding.button).subscribe(clickEvent -> onApplyClicked(clickEvent)));
        return this.binding.getRoot();
    }

    private void onApplyClicked(Unit clickEvent) throws Exception {
        // getCheckedChipId returns the id assigned in the add methods, which is the list index of
        // the checked chip.
        OperationTypeList.TypeItem item = this.types.getItem(this.binding.typeGroups.getCheckedChipId());
        StatusList.StatusItem item2 = this.statuses.getItem(this.binding.statusGroups.getCheckedChipId());
        sendResult(item.getType(), item2.getStatus());
        dismiss();
    }
}
