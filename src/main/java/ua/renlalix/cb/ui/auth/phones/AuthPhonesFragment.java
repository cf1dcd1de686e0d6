/*
 * Screen that lets the user pick one of several phones for sign-in confirmation. The phone list
 * travels in the fragment arguments, is read back by the module into the view model, and is shown
 * through AuthPhonesAdapter. A tap selects a phone in the view model and redraws the list, and the
 * add button asks the view model to confirm the choice. The confirmed user id is posted as a
 * fragment result to the parent fragment manager.
 */
package ua.renlalix.cb.ui.auth.phones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AuthLoginEntity.Phone;
import ua.renlalix.cb.databinding.AuthPhonesFragmentBinding;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmFragment;

public class AuthPhonesFragment extends BaseFragment {
    /**
     * AuthPhonesModule reads the list back under this same key, so both sides must use it
     * unchanged.
     */
    public static final String PHONES_KEY = AuthPhonesFragment.class.getCanonicalName() + ":phones";

    /**
     * Package-private so AuthPhonesFragment_MembersInjector can assign it directly; it must be set
     * before onCreateView runs.
     */
    ViewModelProvider.Factory viewModelFactory;

    private AuthPhonesViewModel viewModel;

    ThemeManager themeManager;


    AuthPhonesAdapter adapter;

    private void onPhoneSelected(Phone phone) throws Exception {
        viewModel.selectPhone(phone);
        // Selection lives on the shared Phone objects, so a full redraw is needed for every radio
        // button to show the change.
        adapter.notifyDataSetChanged();
    }

    private void onConfirmClicked(View view) {
        viewModel.confirmSelectedPhone();
    }

    private void sendAuthConfirm(String user) {
        Bundle result = new Bundle();
        result.putString(AuthConfirmFragment.USER_ID_KEY, user);
        // Any listener registered on the parent fragment manager for ACCEPT_RESULT_KEY receives
        // the user id under USER_ID_KEY.
        getParentFragmentManager().setFragmentResult(AuthConfirmFragment.ACCEPT_RESULT_KEY, result);
    }

    public static AuthPhonesFragment newInstance(List<Phone> phones) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because the list is stored with putSerializable and read back
        // later with a cast to ArrayList.
        args.putSerializable(PHONES_KEY, new ArrayList<>(phones));
        AuthPhonesFragment fr = new AuthPhonesFragment();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public boolean onAllowBackPressed() {
        return viewModel.onAllowBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthPhonesViewModel.class);
        AuthPhonesFragmentBinding binding = AuthPhonesFragmentBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        adapter = new AuthPhonesAdapter(themeManager);
        binding.phonesList.setAdapter(adapter);
        adapter.setPhones(viewModel.getPhones());

        unsubscribeOnDestoyView(adapter.getClickObservable().subscribe(this::onPhoneSelected));
        // Title taps go through the same back step as the system back button, and the returned
        // flag is ignored.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(view -> viewModel.onAllowBackPressed()));

        binding.addButton.setOnClickListener(this::onConfirmClicked);
        viewModel.getOnAuthConfirm().observe(getViewLifecycleOwner(), this::sendAuthConfirm);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.init();
    }
}
