/*
 * Shows a bottom sheet where the user picks one of three account sources and reports the pick to
 * the parent fragment manager. onCreateView binds the layout to the injected theme and subscribes
 * to clicks on three containers. Each click posts an AccountSourceOption under TAG, keyed by
 * RESULT_KEY, and then dismisses the sheet. Each subscription goes to unsubscribeOnDestroy, so it
 * ends when the dialog is destroyed.
 */
package app.account.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import theme.ThemeManager;

import ua.renlalix.cb.databinding.DialogNewPaymentBinding;

import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import com.jakewharton.rxbinding3.view.RxView;

public class AccountSourceDialog extends InjectableBottomSheetDialog {

    /**
     * TAG is also the fragment-result request key, so a listener must register under this exact
     * string to receive the pick.
     */
    public static final String TAG = AccountSourceDialog.class.getCanonicalName() + ":tag";
    /**
     * Key inside the result bundle; the option is stored as a Serializable, which every Java enum
     * is.
     */
    public static final String RESULT_KEY = TAG + ":result";

    @Inject
    ThemeManager themeManager;
    DialogNewPaymentBinding binding;

    public static AccountSourceDialog newInstance() {

        // The arguments bundle is empty, but setting it means getArguments() is not null later.
        Bundle args = new Bundle();

        AccountSourceDialog fragment = new AccountSourceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private  void sendResult(AccountSourceOption result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESULT_KEY, result);
        // The result goes to the parent fragment manager; a listener registered there for TAG
        // receives the bundle.
        getParentFragmentManager().setFragmentResult(TAG, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogNewPaymentBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();
        // Mapping: secondContainer sends ON_MY_ACCOUNT, firstContainer sends BY_REQUISITES and
        // rootLayout sends BUDGET; each sends the result before dismiss, while the dialog is still
        // added to its fragment manager.
        unsubscribeOnDestroy(RxView.clicks(binding.secondContainer)
                .subscribe(click -> {
                    sendResult(AccountSourceOption.ON_MY_ACCOUNT);
                    this.dismiss();
                }));
        unsubscribeOnDestroy(RxView.clicks(binding.firstContainer)
                .subscribe(click -> {
                    sendResult(AccountSourceOption.BY_REQUISITES);
                    this.dismiss();
                }));

        unsubscribeOnDestroy(RxView.clicks(binding.rootLayout)
                .subscribe(click -> {
                    sendResult(AccountSourceOption.BUDGET);
                    this.dismiss();
                }));

        return binding.getRoot();
    }

    public enum AccountSourceOption {
        ON_MY_ACCOUNT,
        BY_REQUISITES,
        BUDGET
    }
}
