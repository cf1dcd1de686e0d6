/*
 * Profile screen showing the user's contact phone and email, a list of accounts and a footer name,
 * driven by a ProfileViewModel. onCreate registers fragment-result listeners, so results sent by
 * account screens (delete, confirm, unblock, accounts updated or refreshed) feed back into the
 * view model. onCreateView builds the binding, the view model and the list. It then calls
 * viewModel.init() and wires clicks and LiveData observers that toggle loading, empty, error and
 * content views. The injected fields must be set before onCreateView runs, because it uses all of
 * them.
 */
package app.profile2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.color.StatusColorMapper;
import app.navigation2.ProfileAccountRouter;

import accounts.ProfileAccountsAdapter;

import io.ProfileAccountFragment;

import contactphone.ContactPhoneScreen;

import accountresults.AccountsResultKeys;

import recycler.decoration.DividerDecoration;

import screens.profile.ProfileAccountScreen;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.databinding.ProfileBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.profile.ProfileViewModel;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProfileFragment extends BaseFragment {
    /**
     * Package-private so ProfileFragmentMembersInjector can assign this field and the next three
     * directly.
     */
    ProfileAccountRouter router;
    StatusColorMapper resources;
    ThemeManager tm;

    ViewModelProvider.Factory viewModelFactory;

    private ProfileViewModel viewModel;

    private ProfileBinding binding;

    /**
     * Ignores the bundle and reloads the whole account list; onAccountsRefreshed below does the
     * same for its own key.
     */
    private void onAccountsUpdated(String requestKey, Bundle result) {
        viewModel.reloadAccounts();
    }

    private void onAccountsRefreshed(String requestKey, Bundle result) {
        viewModel.reloadAccounts();
    }

    /**
     * Reads the affected account that was serialized under ARG_ACCOUNT; if the key is missing,
     * getSerializable returns null and nothing is removed. A value of another type would fail the
     * cast.
     */
    private void onAccountRemoved(String requestKey, Bundle result) {
        ProfileAccountEntity account = (ProfileAccountEntity) result.getSerializable(ProfileAccountFragment.ARG_ACCOUNT);
        if (account != null) {
            viewModel.removeAccount(account.getId());
        }
    }

    /**
     * Copies the account's new state into the view model by id; onAccountStateChanged below does
     * the same for the unblock result key.
     */
    private void onAccountStateUpdated(String requestKey, Bundle result) {
        ProfileAccountEntity account = (ProfileAccountEntity) result.getSerializable(ProfileAccountFragment.ARG_ACCOUNT);
        if (account != null) {
            viewModel.setAccountState(account.getId(), account.getState());
        }
    }

    private void onAccountStateChanged(String requestKey, Bundle result) {
        ProfileAccountEntity account = (ProfileAccountEntity) result.getSerializable(ProfileAccountFragment.ARG_ACCOUNT);
        if (account != null) {
            viewModel.setAccountState(account.getId(), account.getState());
        }
    }

    /**
     * Declared throws Exception so it fits an RxJava Consumer, whose accept may throw checked
     * exceptions.
     */
    private void onBackPressedClick(View view) throws Exception {
        viewModel.onAllowBackPressed();
    }

    /**
     * Passes the contact phone LiveData's current value, which is null if the phone has not been
     * posted yet.
     */
    private void openAccountDetails(ProfileAccountEntity data) throws Exception {
        router.executeCommand(new ProfileAccountScreen(data, viewModel.getContactPhone().getValue()));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either hides the subtitle instead of
     * showing a blank line.
     */
    private void updateContactPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(phone);
        }
    }

    /**
     * The loading bar shows only while RUNNING. For example, SUCCESS with zero accounts hides the
     * bar and shows the empty text. Statuses not listed in the switch, such as FAILED, leave the
     * empty text as it was.
     */
    private void updateAccountsState(ViewState netState) {
        binding.loadingBar.setVisibility(netState.getStatus() == ViewState.Status.RUNNING ? View.VISIBLE : View.GONE);
        switch (netState.getStatus()) {
            case RUNNING:
                binding.emptyText.setVisibility(View.GONE);
                break;
            case SUCCESS:
                if (viewModel.getAccountsList().isEmpty()) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyText.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                binding.emptyText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Drives the pull-to-refresh spinner and swaps between content and error layouts. RUNNING
     * hides both; SUCCESS shows content and fills the footer from the user entity; FAILED shows
     * listContainer with the error message. Other statuses change only the spinner.
     */
    private void updateNetworkState(ViewState netState) {
        binding.refreshLayout.setRefreshing(netState.getStatus() == ViewState.Status.RUNNING);
        switch (netState.getStatus()) {
            case RUNNING:
                binding.contentLayout.setVisibility(View.GONE);
                binding.listContainer.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.listContainer.setVisibility(View.GONE);
                binding.footerText.setText(viewModel.getUserEntity().getFio());
                break;
            case FAILED:
                binding.contentLayout.setVisibility(View.GONE);
                binding.listContainer.setVisibility(View.VISIBLE);
                binding.errorText.setText(netState.getMessage());
                break;
        }
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Listeners are registered here, not in onCreateView, so they survive view recreation. Passing
     * this as the lifecycle owner keeps them active only while the fragment is started, and
     * removes them when it is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One variable is reused; each call captures the lambda assigned just before it, so every
        // key gets its own handler.
        FragmentResultListener resultListener;
        resultListener = (requestKey, result) -> onAccountRemoved(requestKey, result);
        getParentFragmentManager().setFragmentResultListener(ProfileAccountFragment.KEY_DELETE_ACCOUNT_COMPLETE, this, resultListener);
        resultListener = (requestKey, result) -> onAccountStateUpdated(requestKey, result);
        getParentFragmentManager().setFragmentResultListener(ProfileAccountFragment.KEY_CONFIRM_ACCOUNT_COMPLETE, this, resultListener);
        resultListener = (requestKey, result) -> onAccountStateChanged(requestKey, result);
        getParentFragmentManager().setFragmentResultListener(ProfileAccountFragment.KEY_UNBLOCK_ACCOUNT_COMPLETE, this, resultListener);
        resultListener = (requestKey, result) -> onAccountsUpdated(requestKey, result);
        getParentFragmentManager().setFragmentResultListener(AccountsResultKeys.KEY_ACCOUNTS_UPDATED, this, resultListener);
        resultListener = (requestKey, result) -> onAccountsRefreshed(requestKey, result);
        getParentFragmentManager().setFragmentResultListener(AccountsResultKeys.KEY_ACCOUNTS_REFRESHED, this, resultListener);
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(i, R.layout.fragment_profile, c, false);
        // The view model is scoped to this fragment and built by the injected factory; it must
        // exist before the binding and the adapter reference it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);

        binding.setTm(tm);
        binding.setProfileViewModel(viewModel);
        // Applies the theme and view model to the layout immediately, rather than waiting for the
        // next frame.
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the view model's account list directly, the same list that
        // updateAccountsState checks for emptiness.
        ProfileAccountsAdapter adapter = new ProfileAccountsAdapter(tm, resources, viewModel.getAccountsList());
        binding.recyclerView.setAdapter(adapter);
        // The divider is inset by the list item margin, coloured from the theme, and drawn under
        // the last row too.
        float paddingLeft = getResources().getDimension(R.dimen.list_item_margin);
        DividerDecoration decoration = new DividerDecoration.Builder(requireActivity())
                .setInsets(paddingLeft)
                .setColor(tm.getColors().getDividerColor())
                .setHeightRes(R.dimen.divider)
                .setIncludeLast(true)
                .build();
        binding.recyclerView.addItemDecoration(decoration);

        // Called after the adapter exists and before the observers are attached. LiveData hands
        // its latest value to each new observer, so states set during init still reach them.
        viewModel.init();

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(v -> onBackPressedClick(v)));
        unsubscribeOnDestoyView(RxView.clicks(binding.topButton).subscribe(unit -> {
            router.executeCommand(new ContactPhoneScreen(viewModel.getContactPhone().getValue()));
        }));
        // Subscribing and observing on the main thread ensures that openAccountDetails and the
        // router run on the UI thread.
        unsubscribeOnDestoyView(adapter.getAccountClicks().subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::openAccountDetails));

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // never touch a stale binding.
        viewModel.getContactPhone().observe(getViewLifecycleOwner(), this::updateContactPhone);
        // Mirrors updateContactPhone: a null or empty email hides the header text.
        viewModel.getContactEmail().observe(getViewLifecycleOwner(), email -> {
            if (TextUtils.isEmpty(email)) {
                binding.headerText.setVisibility(View.GONE);
            } else {
                binding.headerText.setVisibility(View.VISIBLE);
                binding.headerText.setText(email);
            }
        });
        viewModel.getAccountsNetworkState().observe(getViewLifecycleOwner(), this::updateAccountsState);
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::updateNetworkState);
        return binding.getRoot();
    }
}
