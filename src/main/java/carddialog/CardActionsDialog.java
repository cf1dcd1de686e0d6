/*
 * A bottom sheet offering three action rows, where newInstance stores two flags as arguments and
 * onCreateView uses them to enable or dim the middle and bottom rows. A click on a row publishes
 * its index (0 top, 1 middle, 2 bottom) under TAG through the parent fragment manager and then
 * dismisses the sheet. The injected theme manager must be present before onCreateView, because it
 * is handed to the data-binding layout there. Listeners register with the parent fragment manager
 * for TAG and read RESULT_KEY.
 */
package carddialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import theme.ThemeManager;

import ua.renlalix.cb.databinding.DialogDepositMenuBinding;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;

import com.jakewharton.rxbinding3.view.RxView;

public class CardActionsDialog extends InjectableBottomSheetDialog {

    /**
     * Every key is prefixed with the canonical class name, so these results and arguments do not
     * collide with those of other fragments in the same manager.
     */
    public static final String TAG = CardActionsDialog.class.getCanonicalName() + ":tag";
    public static final String RESULT_KEY = TAG + ":result";
    public static final String REFILL_ENABLED_KEY = TAG + ":refillEnabled";
    public static final String WITHDRAW_ENABLED_KEY = TAG + ":withDrawEnabled";

    DialogDepositMenuBinding binding;

    @Inject ThemeManager themeManager;

    /**
     * The flags travel in the arguments bundle so the framework restores them when it recreates
     * the fragment. A dialog built with the plain constructor has no arguments, so
     * requireArguments in onCreateView throws.
     */
    public static CardActionsDialog newInstance(boolean isRefillEnabled, boolean isWithDrawEnabled) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(REFILL_ENABLED_KEY, isRefillEnabled);
        bundle.putBoolean(WITHDRAW_ENABLED_KEY, isWithDrawEnabled);

        final CardActionsDialog dialog = new CardActionsDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * This only publishes the result; each click handler calls dismiss itself afterwards.
     */
    private void setResultAndDismiss(int result) {
        Bundle args = new Bundle();
        args.putInt(RESULT_KEY, result);
        getParentFragmentManager().setFragmentResult(TAG, args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the dialog attaches it.
        binding = DialogDepositMenuBinding.inflate(inflater, container,false);
        binding.setTm(themeManager);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Applies the theme bindings at once, before the rows' alpha and enabled state are set
        // below.
        binding.executePendingBindings();

        Bundle args = requireArguments();

        boolean isRefillEnabled = args.getBoolean(REFILL_ENABLED_KEY);
        if (isRefillEnabled) {
            // Full opacity marks an enabled row, and half opacity shows a disabled one while
            // setEnabled blocks its input.
            binding.rowMiddle.setAlpha(1);
        } else {
            binding.rowMiddle.setAlpha(0.5f);
        }
        binding.rowMiddle.setEnabled(isRefillEnabled);

        boolean isWithDrawEnabled = args.getBoolean(WITHDRAW_ENABLED_KEY);
        if (isWithDrawEnabled) {
            binding.rowBottom.setAlpha(1);
        } else {
            binding.rowBottom.setAlpha(0.5f);
        }
        binding.rowBottom.setEnabled(isWithDrawEnabled);

        // Each click subscription goes to the base class's unsubscribeOnDestroy, so the handlers
        // stop with the dialog.
        unsubscribeOnDestroy(RxView.clicks(binding.rowTop)
                .subscribe(onClickEvent -> { setResultAndDismiss(0); dismiss(); }));

        unsubscribeOnDestroy(RxView.clicks(binding.rowMiddle)
                .subscribe(onClickEvent -> { setResultAndDismiss(1); dismiss(); }));

        unsubscribeOnDestroy(RxView.clicks(binding.rowBottom)
                .subscribe(onClickEvent -> { setResultAndDismiss(2); dismiss(); }));

        return binding.getRoot();
    }
}
