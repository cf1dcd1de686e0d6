/*
 * The injector sets the fields before onCreate. onCreate builds the view model and registers
 * result listeners: the details actions are heard on the parent fragment manager, and the
 * payment-complete dialog on the child manager. onCreateView binds the layout, feeds the paged
 * adapter and observes the view model, and onViewCreated starts loading. Between onResume and
 * onPause the fragment is the templates navigator, so only then do type changes from the view
 * model reach the list.
 */
package templates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import app.navigation2.ProfileAccountRouter;
import app.screens3.TemplateDetailsScreen;
import app.templates.TemplatesPagedAdapter;

import navigation.TemplatesNavigatorImpl;
import navigation.TemplatesRouter;

import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.TemplatesBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.templates.TemplatesViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.TemplatesType;

/**
 * The payment templates list of one type. A tap opens the template's details; the action chosen
 * there comes back as a fragment result under one of the request keys below. The view model
 * switches the list type through the templates navigator.
 */
public class TemplatesFragment extends BaseFragment {

    /**
     * Each key is prefixed with the canonical class name, so it cannot clash with other screens'
     * result keys on the same fragment manager.
     */
    public static final String keyEditTemplate = TemplatesFragment.class.getCanonicalName() + ":edit_template";
    public static final String keyCopyTemplate = TemplatesFragment.class.getCanonicalName() + ":copy_template";
    public static final String keyRemoveTemplate = TemplatesFragment.class.getCanonicalName() + ":remove_template";
    public static final String keyCreatePayment = TemplatesFragment.class.getCanonicalName() + ":create_payment";
    /**
     * Private, because only the dialog this fragment shows on its own child manager sets a result
     * under this key.
     */
    private static final String keyPaymentComplete = TemplatesFragment.class.getCanonicalName() + ":payment_complete";

    /**
     * The injected fields are package-private, so TemplatesFragment_MembersInjector in the same
     * package can assign them directly.
     */
    ThemeManager tm;

    ProfileAccountRouter router;

    TemplatesRouter navigatorHolder;

    ViewModelProvider.Factory viewModelFactory;

    private TemplatesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the view model outlives view recreation. This needs
        // viewModelFactory to be injected already.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TemplatesViewModel.class);
        // The details screen sets its result on the fragment manager both screens share.
        FragmentManager fm = getParentFragmentManager();
        // With this fragment as lifecycle owner, a result arrives only while the fragment is at
        // least started, and the listener is removed on destroy. Each action wraps its single
        // template in a list, because the view model methods take lists.
        fm.setFragmentResultListener(keyEditTemplate, this,
                (key, result) -> viewModel.editTemplates(Collections.singletonList(readTemplate(result))));
        fm.setFragmentResultListener(keyCopyTemplate, this,
                (key, result) -> viewModel.copyTemplates(Collections.singletonList(readTemplate(result))));
        fm.setFragmentResultListener(keyRemoveTemplate, this,
                (key, result) -> viewModel.removeTemplates(Collections.singletonList(readTemplate(result))));
        fm.setFragmentResultListener(keyCreatePayment, this,
                (key, result) -> viewModel.createPayments(Collections.singletonList(readTemplate(result))));
        // Registered on the child manager, because showPaymentCompleteDialog shows the dialog
        // there.
        getChildFragmentManager().setFragmentResultListener(keyPaymentComplete, this,
                (key, result) -> onPaymentCompleteResult(result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TemplatesBinding binding = TemplatesBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.setTemplatesModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // A new adapter is made for each view, and its click subscription is disposed with the
        // view through unsubscribeOnDestoyView.
        TemplatesPagedAdapter adapter = new TemplatesPagedAdapter(tm, viewModel);
        binding.recyclerView.setAdapter(adapter);
        // Observing with the view's lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not add duplicates.
        viewModel.getTemplatesLiveData().observe(getViewLifecycleOwner(), adapter::submitList);
        // Progress shows only while the status is RUNNING; every other state hides it.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(),
                state -> adapter.setShowProgress(state.getStatus() == ViewState.Status.RUNNING));
        viewModel.getPaymentCreateSuccessEvent().observe(getViewLifecycleOwner(), this::showPaymentCompleteDialog);
        // A tap routes to the details screen for the view model's company and the tapped template;
        // the chosen action later returns under one of the keys above.
        unsubscribeOnDestoyView(adapter.clicks().subscribe(template ->
                router.executeCommand(new TemplateDetailsScreen(viewModel.getCompany(), template))));
        // The tabs follow TemplatesType's order (all, mine, favourites).
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes straight into TemplatesType.values(), so a position
                // outside the enum's range would throw.
                viewModel.reInit(TemplatesType.values()[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has attached every observer, so the first data and network
        // states are not missed.
        viewModel.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Commands reach applyCommands only while the fragment is resumed.
        navigatorHolder.setNavigator(this::applyCommands);
    }

    @Override
    public void onPause() {
        // The navigator is removed before super.onPause, so no command is applied once pausing
        // starts.
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    /** The view model's open(type) arrives here and switches the list to that type. */
    private void applyCommands(Command[] commands) {
        for (Command command : commands) {
            // Any other command, or a Replace to a different screen, is ignored.
            if (command instanceof Replace && ((Replace) command).getScreen() instanceof TemplatesNavigatorImpl.TypeScreen) {
                viewModel.setTemplatesType(((TemplatesNavigatorImpl.TypeScreen) ((Replace) command).getScreen()).getType());
            }
        }
    }

    /** The created payments' message; "Go to" opens the payments, at the payment when there is one. */
    private void showPaymentCompleteDialog(Pair<String, Payment> result) {
        // result.first becomes the title, and result.second, which may be null, travels as the
        // dialog's data so it comes back in the result bundle.
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(keyPaymentComplete)
                .setData(result.second)
                .setTitle(result.first)
                .setMessage(String.format("%s?", getString(R.string.nav_to_show_payment)))
                .setPositiveButton(getString(R.string.go_to))
                .setNegativeButton(getString(R.string.close))
                .build()
                .show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    private void onPaymentCompleteResult(Bundle result) {
        // Only a result of 0 opens the payments; any other value does nothing. Bundle.getInt
        // returns 0 when the key is missing, so a result without the key also opens them.
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Payment payment = result.getParcelable(MessageDialogFragment.ARG_DATA);
            ModuleChannelBridge flutterModule = Privat24App.getAppComponent().getFlutterModule();
            // openNewAccount runs first, and then the module opens either the payments list or the
            // given payment.
            router.openNewAccount();
            if (payment != null) {
                flutterModule.openPaymentsWithRef(payment.getRef());
            } else {
                flutterModule.openPayments();
            }
        }
    }

    private static Template readTemplate(Bundle result) {
        // Returns null when the bundle has no template under Template.TAG; that null is still
        // passed on inside the singleton list.
        return result.getParcelable(Template.TAG);
    }

    /**
     * Stores the list type under TemplatesType.TAG in the fragment's arguments.
     */
    public static TemplatesFragment newInstance(TemplatesType type) {
        Bundle args = new Bundle();
        args.putSerializable(TemplatesType.TAG, type);
        TemplatesFragment fragment = new TemplatesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
