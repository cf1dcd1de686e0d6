/*
 * Shows a bottom sheet offering four kinds of exchange request. Each button tap stores the chosen
 * NewFeaRequestType as the result for TAG on the parent fragment manager and then closes the
 * sheet. The theme manager has to be assigned before onCreateView, which hands it to the layout
 * binding. Each click subscription goes to unsubscribeOnDestroy, so all four end together with the
 * dialog.
 */
package ua.renlalix.cb.ui.fea_request.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import theme.ThemeManager;

import ua.renlalix.cb.databinding.DialogNewExchangeRequestBinding;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;

/**
 * Диалог с 4 типами валютных заявок:
 * - продажа
 * - конвертация
 * - покупка
 * - покупка без обязательства
 */
public class NewExchangeRequestDialog extends InjectableBottomSheetDialog {

    /**
     * Result key used on the parent fragment manager; a listener has to register for exactly this
     * string to receive the chosen type.
     */
    public static final String TAG = NewExchangeRequestDialog.class.getCanonicalName() + ":tag";

    /**
     * Assigned by NewExchangeRequestDialog_MembersInjector and read in onCreateView; if it is
     * still null then, the binding receives null.
     */
    ThemeManager themeManager;

    /**
     * The argument bundle is empty; it only makes sure the fragment has non-null arguments.
     */
    public static NewExchangeRequestDialog newInstance() {
        Bundle args = new Bundle();
        NewExchangeRequestDialog fragment = new NewExchangeRequestDialog();
        fragment.setArguments(args);
        return fragment;
    }

    DialogNewExchangeRequestBinding binding;

    /**
     * The type is stored as a Serializable under NewFeaRequestType.TAG, so the listener must read
     * it back with that same key.
     */
    private void setFragmentResult(NewFeaRequestType requestType){
        Bundle bundle = new Bundle();
        bundle.putSerializable(NewFeaRequestType.TAG, requestType);
        getParentFragmentManager().setFragmentResult(TAG, bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogNewExchangeRequestBinding.inflate(inflater, container, false);

        // The theme and the view lifecycle owner are set before executePendingBindings, so the
        // first binding pass already uses both.
        binding.setTm(themeManager);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();

        unsubscribeOnDestroy(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnSell)
                        .subscribe(unit -> {
                            // The result is stored first and the sheet closes afterwards; each of
                            // the four buttons follows this pattern with its own type.
                            setFragmentResult(NewFeaRequestType.SALE);
                            dismiss();
                        })
        );

        unsubscribeOnDestroy(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnConvert)
                        .subscribe(unit -> {
                            setFragmentResult(NewFeaRequestType.CONVERT);
                            dismiss();
                        })
        );

        unsubscribeOnDestroy(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnBuy)
                        .subscribe(view -> {
                            setFragmentResult(NewFeaRequestType.BUY);
                            dismiss();
                        })
        );

        unsubscribeOnDestroy(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnBuyWithoutObligation)
                        .subscribe(view -> {
                            setFragmentResult(NewFeaRequestType.BUY_WITHOUT_OBLIGATION);
                            dismiss();
                        })
        );

        return binding.getRoot();
    }

}
