/*
 * Shows a form for entering a new number for an existing corporate card and hands the submission
 * to CorporateCardReissueViewModel. onCreateView builds the view through data binding, fills in
 * the card's masked number and holder name, and turns title and submit clicks into view model
 * calls. It then observes the view model's progress and error LiveData to toggle the submit button
 * and show errors. router, themeManager and viewModelFactory must be assigned before onCreateView
 * runs, because the view model is obtained from viewModelFactory there.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import validation.ValidationException;

import app.navigation2.ProfileAccountRouter;

import app.text.format.DigitGroupingWatcher;

import com.jakewharton.rxbinding3.view.RxView;

import ui.keyboard.KeyboardUtils;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.databinding.FragmentCorporateCardReissueBinding;

import meldetro.TextInputErrorClearer;

public class CorporateCardReissueFragment extends BaseFragment {
    /**
     * Both argument keys carry the class's simple name as a prefix, and CorporateCardReissueModule
     * reads the entities back under these same keys, so a rename here must stay in step with it.
     */
    protected static final String KEY_CORPORATE = CorporateCardReissueFragment.class.getSimpleName() +
            ":key_corporate";
    protected static final String KEY_CORPORATE_CARD = CorporateCardReissueFragment.class.getSimpleName() +
            ":key_corporate_card";

    /**
     * These three fields are package-private so that CorporateCardReissueFragment_MembersInjector
     * can assign them directly.
     */
    ProfileAccountRouter router;

    ThemeManager themeManager;

    ViewModelProvider.Factory viewModelFactory;

    private CorporateCardReissueViewModel viewModel;

    private FragmentCorporateCardReissueBinding binding;

    /**
     * Both entities go into the argument bundle as Serializable values. The module's provider
     * methods later read them back to build the view model, so a null passed here makes those
     * providers throw.
     */
    public static CorporateCardReissueFragment newInstance(CorporateEntity corporateEntity,
                                                           CorporateCardEntity cardEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CORPORATE, corporateEntity);
        bundle.putSerializable(KEY_CORPORATE_CARD, cardEntity);
        CorporateCardReissueFragment fragment = new CorporateCardReissueFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so a view recreated later gets the same
        // instance with its progress and entered number intact.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CorporateCardReissueViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_cards_reissue, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // errorText receives the card's masked number, and hintText receives the holder name, with
        // "-" when the name is null or empty.
        binding.errorText.setText(viewModel.getCorporateCardEntity().getMaskedNumber());
        if (TextUtils.isEmpty(viewModel.getCorporateCardEntity().getHolderFullName())) {
            binding.hintText.setText("-");
        } else {
            binding.hintText.setText(viewModel.getCorporateCardEntity().getHolderFullName());
        }

        TextInputErrorClearer.attach(binding.inputLayout);
        binding.reasonInput.addTextChangedListener(new DigitGroupingWatcher());
        // Each subscription is handed to unsubscribeOnDestoyView. On a title click, doOnNext hides
        // the keyboard first, and then onAllowBackPressed leaves the screen through the router.
        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable()
                        .doOnNext(this::onTitleClicked)
                        .subscribe(o -> viewModel.onAllowBackPressed())
        );
        unsubscribeOnDestoyView(
                RxView.clicks(binding.submitButton)
                        .subscribe(o -> {
                            // The keyboard is hidden and focus moved to the root layout before
                            // reissue() starts, so the input field is no longer focused during the
                            // request.
                            KeyboardUtils.hideKeyboard(getActivity());
                            binding.rootLayout.requestFocus();
                            viewModel.reissue();
                        })
        );

        // Both observers use the view lifecycle owner, so they detach when the view is destroyed
        // and are not registered twice when it is rebuilt.
        viewModel
                .getProgress()
                .observe(getViewLifecycleOwner(), this::onProgressChanged);

        viewModel
                .getReissueErrorEvent()
                .observe(getViewLifecycleOwner(), this::handleError);

        return binding.getRoot();
    }

    private void onTitleClicked(View view) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.titleView);
    }

    /**
     * The submit button stays disabled while the view model reports a request in flight, which
     * blocks repeated submissions.
     */
    private void onProgressChanged(Boolean progress) {
        binding.submitButton.setEnabled(!progress);
    }

    /**
     * A ValidationException tagged with CARD_TAG is shown inline on inputLayout and scrolled into
     * view. Any other ValidationException, and any other error, goes to router.showError with its
     * message. For example, an empty number sets the inline error, while a failed storage call
     * shows a router error.
     */
    private void handleError(Throwable error) {
        final View focusView;
        if (error instanceof ValidationException) {
            if (TextUtils.equals(((ValidationException) error).getTag(), CorporateCardReissueViewModel.CARD_TAG)) {
                binding.inputLayout.setError(error.getMessage());
                focusView = binding.inputLayout;
            } else {
                router.showError(error.getMessage());
                focusView = null;
            }
        } else {
            router.showError(error.getMessage());
            focusView = null;
        }

        // scroll the field with the validation error into view
        if (focusView != null) {
            Rect rect = new Rect();
            focusView.getDrawingRect(rect);
            focusView.requestRectangleOnScreen(rect, false);
        }
    }
}
