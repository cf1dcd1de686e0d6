/*
 * Shows a terms-and-conditions PDF that the view model downloads, and lets the user sign it
 * through a SignDialogs dialog. onCreateView gets the view model from the injected factory and
 * observes its ViewState LiveData through renderState. It wires the confirm button to retry the
 * download and the cancel button to showSignDialog, then calls init. The sign dialog reports back
 * through the parent fragment manager under SIGN_REQ_KEY. onSignResult then either keeps the
 * screen or navigates back and, when the argument flag is set, opens AddCardsScreen. The injected
 * fields must be set before onCreateView, which reads viewModelFactory and themeManager.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import signing.SignDialogs;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.databinding.RaltaTiaSignBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.corp_cards.add_cards.AddCardsScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.RaltaTiaSignTermsConditions;

import kotlin.Unit;

public class RaltaTiaTermsConditionsSignFragment extends BaseFragment {

    /**
     * The canonical class name prefixes every key below, which keeps them distinct from keys other
     * classes put in the same Bundle or fragment manager.
     */
    public static final String CLASS_NAME = RaltaTiaTermsConditionsSignFragment.class.getCanonicalName();
    private static final String SIGN_REQ_KEY = CLASS_NAME + ":sign_req_key";
    protected static final String KEY_NAVIGATE_TO_ADD_CARDS_AFTER_SIGN = CLASS_NAME + ":key_navigate_to_add_cards_screen_after_sign";
    protected static final String KEY_CORPORATE = CLASS_NAME + ":key_corporate";

    /**
     * Left package-private so RaltaTiaTermsConditionsSignFragment_MembersInjector in this package
     * can assign them; all three are null until injection runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    ProfileAccountRouter router;

    private RaltaTiaSignBinding binding;
    private RaltaTiaTermsConditionsSignViewModel viewModel;

    /**
     * Only a title item whose text is exactly "menu" triggers navigation, and the comparison is
     * case-sensitive; other title items are ignored.
     */
    private void handleBackPressed(TitleViewItem lastClick) {
        String label = lastClick.getText(requireContext());
        if (label.equals("menu")) {
            viewModel.onAllowBackPressed();
        }
    }

    /**
     * Passed as the onRender callback: the page, scale and scroll arguments are ignored, the view
     * fits the given page to its width and scrolls back to position 0.
     */
    private void onPdfPageChanged(int page, float scale, float scrollPosition) {
        binding.pdfView.fitToWidth(page);
        binding.pdfView.jumpTo(0);
    }

    /**
     * Maps each status to which of pdfView, buttonsLayout and progressLayout is visible. Only
     * SUCCESS calls showProgress(true), which shows the cancel button that opens the sign dialog;
     * RUNNING and FAILED hide it again.
     */
    private void renderState(final ViewState viewState) {
        switch (viewState.getStatus()) {
            case SUCCESS:
                binding.pdfView.setVisibility(View.VISIBLE);
                showProgress(true);

                binding.buttonsLayout.setVisibility(View.GONE);
                binding.progressLayout.setVisibility(View.GONE);

                // The gap between PDF pages comes from the divider_margin_small dimension,
                // truncated to whole pixels.
                int sizeInPx = ((int) getResources().getDimension(R.dimen.divider_margin_small));

                // getFile is non-null here because the view model assigns file before it posts
                // SUCCESS.
                binding.pdfView
                        .fromFile(viewModel.getFile())
                        .spacing(sizeInPx)
                        .onRender(this::onPdfPageChanged)
                        .load();

                break;
            case RUNNING:
                binding.pdfView.setVisibility(View.GONE);
                showProgress(false);

                binding.buttonsLayout.setVisibility(View.GONE);
                binding.progressLayout.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                binding.pdfView.setVisibility(View.GONE);
                showProgress(false);

                binding.buttonsLayout.setVisibility(View.VISIBLE);
                binding.errorText.setText(viewState.getMessage());
                binding.progressLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void onSignResult(String reqKey, Bundle data) {
        // The stored result is cleared first, so it is not delivered again to a listener
        // registered later.
        getParentFragmentManager().clearFragmentResult(SIGN_REQ_KEY);

        int result = data.getInt(SmartIdSignDialog.RESULT_CODE);
        // these result codes leave the screen open
        if (result == 3210 ||
                result == 3208)
            return;

        // Any other code pops this screen first. Then, only if newInstance was given true,
        // AddCardsScreen opens with the company and corporate entity the view model holds.
        router.navigateBack();
        if(requireArguments().getBoolean(KEY_NAVIGATE_TO_ADD_CARDS_AFTER_SIGN)) {
            AddCardsScreen screen = new AddCardsScreen(viewModel.getCompany(), viewModel.getCorporateEntity());
            router.executeCommand(screen);
        }
    }

    /**
     * Subscribed to cancel button clicks; the Unit argument is the click event.
     */
    private void showSignDialog(Unit click) throws Exception {
        // A click can arrive after the fragment is detached, when getParentFragmentManager would
        // throw.
        if (!isAdded()) {
            return;
        }

        String tag = SmartIdSignDialog.TAG;
        // Skips when a dialog with this tag already exists, so rapid repeated taps open one dialog
        // and register one listener.
        if (getParentFragmentManager().findFragmentByTag(tag) == null) {
            // Bound to the view lifecycle, so the listener is dropped when the view is destroyed
            // and a recreated view registers its own.
            getParentFragmentManager().setFragmentResultListener(
                    SIGN_REQ_KEY,
                    getViewLifecycleOwner(),
                    (reqKey, data) -> onSignResult(reqKey, data));

            // The return value of setRequestKey is cast back to SignDialogs.Builder so
            // setSignedData can be chained.
            SignDialogs.Builder smartIdSignDialog = (SignDialogs.Builder) new SignDialogs.Builder()
                    .setRequestKey(SIGN_REQ_KEY);

            // The dialog signs the raw string the view model received, wrapped in
            // RaltaTiaSignTermsConditions, with stamping turned off.
            smartIdSignDialog.setSignedData(new RaltaTiaSignTermsConditions(viewModel.getSignedData()))
                    .setStamp(false)
                    .build()
                    .show(getParentFragmentManager(), tag);

        }
    }

    /**
     * The company goes in as a Parcelable under Company.TAG and the corporate entity as a
     * Serializable under KEY_CORPORATE, which RaltaTiaTermsConditionsSignModule reads back. The
     * flag decides the navigation after signing; getBoolean treats a missing flag as false.
     */
    public static RaltaTiaTermsConditionsSignFragment newInstance(Company company,
                                                                   CorporateEntity corporateEntity,
                                                                   boolean navigateToAddCardsAfterSign) {
        Bundle args = new Bundle();

        args.putParcelable(Company.TAG, company);
        args.putSerializable(KEY_CORPORATE, corporateEntity);
        args.putBoolean(KEY_NAVIGATE_TO_ADD_CARDS_AFTER_SIGN, navigateToAddCardsAfterSign);

        RaltaTiaTermsConditionsSignFragment fragment = new RaltaTiaTermsConditionsSignFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Both views are hidden first and shown again only for true, so each call leaves them in one
     * defined state.
     */
    private void showProgress(boolean value) {
        binding.cancelButton.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);

        if (value) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model and its loaded file outlive view
        // recreation; viewModelFactory must already be injected.
        viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(RaltaTiaTermsConditionsSignViewModel.class);

        binding = RaltaTiaSignBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        // Applies the theme binding now instead of waiting for the next frame.
        binding.executePendingBindings();
        binding.titleView.setOnTitleViewItemClickListener(this::handleBackPressed);

        viewModel
                .getNetworkStateLiveData()
                .observe(getViewLifecycleOwner(), this::renderState);

        // The confirm button sits in buttonsLayout, which is shown only on FAILED, and asks the
        // view model to load again.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView
                .clicks(binding.confirmButton)
                .subscribe(w -> viewModel.sendRetryEvent()));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView
                .clicks(binding.cancelButton)
                .subscribe(this::showSignDialog));

        viewModel.init();

        return binding.getRoot();
    }
}
