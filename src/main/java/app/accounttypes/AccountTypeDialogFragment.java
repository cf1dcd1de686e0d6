/*
 * Shows a borderless, untitled dialog that lists account types and reports the tapped type back to
 * the fragment set as its target. onCreateView picks the list from the injected session data. Each
 * click then passes through hasTargetFragment, buildResult and deliverResult on the main thread.
 * The result intent carries the picked type under TYPE_KEY and the Company parcelable from the
 * fragment's arguments under Company.TAG, so the caller puts a Company in the arguments. Both
 * injected fields must be set before onCreateView runs.
 */
package app.accounttypes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import accounttypelist.AccountTypeAdapter;

import app.config.SessionData;

import java.util.Arrays;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseDialogFragment;
import ua.renlalix.cb.presentation.databinding.SelectDialogBinding;
import ua.renlalix.cb.utils.rest.models.Company;

import recycler.decoration.DividerDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountTypeDialogFragment extends BaseDialogFragment {

    public static final String TAG = AccountTypeDialogFragment.class.getCanonicalName();
    /**
     * Key for the AccountType extra in the result intent; enums are Serializable, so putExtra
     * stores the type directly.
     */
    public static final String TYPE_KEY = TAG + ":type";

    /**
     * Package-private so AccountTypeDialogFragmentInjector can assign it; passed to the dialog
     * binding for theming.
     */
    ThemeManager themeManager;
    /**
     * Read only for isOffline when the list is built; if it is null, onCreateView throws.
     */
    SessionData permissions;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.DialogAnimation_2;
            // 0.2 on the 0 (no dim) to 1 (opaque) scale lightly dims the screen behind the dialog.
            window.setDimAmount(.2f);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Dialog_No_Border);
        // The title feature has to be requested before any content is set on the window, so it is
        // done here, when the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SelectDialogBinding binding = SelectDialogBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Offline sessions get three entries; otherwise all ten enum values appear in declaration
        // order.
        List<AccountType> accountTypes = permissions.isOffline()
                ? Arrays.asList(AccountType.STATEMENTS, AccountType.PAYMENTS, AccountType.DEPOSITS)
                : Arrays.asList(AccountType.values());

        final AccountTypeAdapter adapter = new AccountTypeAdapter(accountTypes);

        binding.list.setAdapter(adapter);

        binding.list.addItemDecoration(new DividerDecoration.Builder(requireActivity())
                .setColorRes(android.R.color.white)
                .setHeightRes(R.dimen.divider)
                .setInsetsRes(R.dimen.divider_margin)
                .build());

        // A picked type is handed back to the target fragment, if there is one
        unsubscribeOnDestroy(adapter.itemClicks()
                .filter((type) -> hasTargetFragment(type))
                .map((type) -> buildResult(type))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliverResult));

        binding.closeButton.setOnClickListener(this::onCloseClicked);
        return binding.getRoot();
    }

    /**
     * The type argument is unused but lets the method serve as an RxJava 2 Predicate. Clicks with
     * no target fragment are dropped, so nothing is delivered and the dialog stays open.
     */
    private boolean hasTargetFragment(AccountType type) throws Exception {
        return getTargetFragment() != null;
    }

    private Intent buildResult(AccountType type) throws Exception {
        Company company = getArguments().getParcelable(Company.TAG);
        return new Intent()
                .putExtra(TYPE_KEY, type)
                .putExtra(Company.TAG, company);
    }

    /**
     * The target's onActivityResult is called directly with its request code and RESULT_OK, and
     * the dialog is dismissed only after the result is handed over.
     */
    private void deliverResult(Intent intent) throws Exception {
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public enum AccountType {
        STATEMENTS,
        PAYMENTS,
        TEMPLATES,
        DEPOSITS,
        CREDITS,
        FEA,
        DOCS,
        REQUISITES,
        CORP_CARDS,
        ELECTRONIC_REPORTING
    }
}
