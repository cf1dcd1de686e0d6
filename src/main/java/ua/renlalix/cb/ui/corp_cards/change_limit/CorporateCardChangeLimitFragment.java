/*
 * Shows one corporate card's cash or internet limit and submits a new value for it. newInstance
 * packs the limit type, company and card into the arguments bundle. onCreateView gets the view
 * model from the injected factory and fills the static labels from its entities. It wires the
 * title, confirm and cancel clicks to view-model calls. It then observes three LiveData streams:
 * load state switches between three containers, progress disables the confirm button, and errors
 * go either to the input field or to a router message. viewModel.init() is called only after every
 * observer and click handler is attached.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import validation.ValidationException;

import app.navigation2.ProfileAccountRouter;

import ui.keyboard.KeyboardUtils;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.databinding.CardChangeLimitBinding;
import ua.renlalix.cb.presentation.core.ViewState;

import meldetro.TextInputErrorClearer;

import com.jakewharton.rxbinding3.view.RxView;

public class CorporateCardChangeLimitFragment extends BaseFragment {

    /**
     * The module reads the arguments back through these same constants, so each key is written and
     * read in one place.
     */
    protected final static String KEY_TYPE_LIMIT = CorporateCardChangeLimitFragment.class.getSimpleName() + ":" + "key_type_limit";

    protected final static String KEY_CORPORATE = CorporateCardChangeLimitFragment.class.getSimpleName() + ":" + "key_corporate";

    protected final static String KEY_CORPORATE_CARD = CorporateCardChangeLimitFragment.class.getSimpleName() + ":" + "key_corporate_card";

    /**
     * Set by the members injector's static methods; onCreateView uses viewModelFactory and tm, so
     * both must be set before it runs.
     */
    ProfileAccountRouter router;
    ViewModelProvider.Factory viewModelFactory;
    private CorporateCardChangeLimitViewModel viewModel;
    ThemeManager tm;
    private CardChangeLimitBinding binding;

    /**
     * Runs in doOnNext, before the subscriber navigates back, so the keyboard is already hidden;
     * the throws clause matches RxJava's Consumer signature.
     */
    private void onNavigationClicked(View v) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.titleView);
    }

    /**
     * The arguments are stored as Serializable, and the module's getters cast them back to these
     * three types, so the types put here must match those casts.
     */
    public static CorporateCardChangeLimitFragment newInstance(LimitType limitType, CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE_LIMIT, limitType);
        bundle.putSerializable(KEY_CORPORATE, corporateEntity);
        bundle.putSerializable(KEY_CORPORATE_CARD, corporateCardEntity);
        CorporateCardChangeLimitFragment fragment = new CorporateCardChangeLimitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each listed status shows exactly one container: relativeContainer while loading,
     * scrollContainer on success, and linearContainer with the error text on failure. A status not
     * listed here changes nothing.
     */
    private void updateState(ViewState viewState) {
        switch (viewState.getStatus()) {
            case RUNNING:
                binding.scrollContainer.setVisibility(View.GONE);
                binding.linearContainer.setVisibility(View.GONE);
                binding.relativeContainer.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.scrollContainer.setVisibility(View.VISIBLE);
                binding.linearContainer.setVisibility(View.GONE);
                binding.relativeContainer.setVisibility(View.GONE);
                break;
            case FAILED:
                binding.scrollContainer.setVisibility(View.GONE);
                binding.linearContainer.setVisibility(View.VISIBLE);
                binding.errorText.setText(viewState.getMessage());
                binding.relativeContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The view model posts true while a change request is running, so for example true gives
     * setEnabled(false) and false re-enables the button.
     */
    private void updateButtonEnabled(Boolean b) {
        binding.confirmButton.setEnabled(!b);
    }

    /**
     * Only a ValidationException tagged CARD_TAG is shown inline on the limit input, and that
     * field is then scrolled into view. Other tags and other throwables become a router message.
     * The view model's bad-number error is a plain Exception, so it takes the router branch.
     */
    private void handleError(Throwable throwable) {
        View focusedView = null;

        if (throwable instanceof ValidationException) {
            String tag = ((ValidationException) throwable).getTag();
            if (TextUtils.equals(tag, CorporateCardChangeLimitViewModel.CARD_TAG)) {
                binding.inputLayout.setError(throwable.getMessage());
                focusedView = binding.inputLayout;
            } else {
                router.showMessage(throwable.getMessage());
            }
        } else {
            router.showMessage(throwable.getMessage());
        }

        if (focusedView != null) {
            // The rect is the view's own drawing area; requestRectangleOnScreen asks its parents
            // to scroll it into view, and false allows the scroll to animate.
            Rect rectangle = new Rect();
            focusedView.getDrawingRect(rectangle);
            focusedView.requestRectangleOnScreen(rectangle, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Scoped to this fragment, so a recreated view gets the same view model while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CorporateCardChangeLimitViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_cards_change_limit, container, false);
        binding.setTm(tm);

        binding.setCardChangeLimitViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // A title click first hides the keyboard, then navigates back through the view model; the
        // subscription is released with the view.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().doOnNext(this::onNavigationClicked).subscribe(v -> viewModel.onAllowBackPressed()));

        LimitType limitType = viewModel.getType();

        // Internet limits have no period option, so the period container is hidden. Every other
        // type, which is CASH, shows the period option and the cash details text.
        if (limitType == LimitType.INTERNET) {
            binding.titleView.setTitle(getString(R.string.corp_card_change_inet_limit));
            binding.periodContainer.setVisibility(View.GONE);
            binding.labelFifth.setText(Html.fromHtml(getString(R.string.change_internet_limit_details)));
        } else {
            binding.titleView.setTitle(getString(R.string.corp_card_change_cash_limit));
            binding.periodContainer.setVisibility(View.VISIBLE);
            binding.labelFifth.setText(Html.fromHtml(getString(R.string.change_cache_limit_details)));
        }

        // TextUtils.isEmpty covers both null and "", so either shows a dash.
        if (TextUtils.isEmpty(viewModel.getCorporateCardEntity().getHolderFullName())) {
            binding.labelSecond.setText("-");
        } else {
            binding.labelSecond.setText(viewModel.getCorporateCardEntity().getHolderFullName());
        }

        binding.labelFirst.setText(viewModel.getCorporateEntity().getAccount());
        binding.labelThird.setText(viewModel.getCorporateCardEntity().getMaskedNumber());


        TextInputErrorClearer.attachLayoutErrorClearer(binding.inputLayout);


        unsubscribeOnDestoyView(RxView.clicks(binding.confirmButton).subscribe(v -> {
            // hide the keyboard and move focus away from the input before submitting
            KeyboardUtils.hideKeyboardFromActivity(getActivity());
            binding.focusHolder.requestFocus();
            // changeLimit reads the current newLimit text. Its outcome comes back through the
            // progress and error observers below, or through the router on success.
            viewModel.changeLimit();
        }));
        // sendRetryEvent is the same call onInit makes to start the first load.
        unsubscribeOnDestoyView(RxView.clicks(binding.cancelButton).subscribe(v -> viewModel.sendRetryEvent()));

        // Observed with the view's lifecycle, so these callbacks stop when the view is destroyed
        // even if the fragment remains.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::updateState);

        viewModel.getChangeProgress().observe(getViewLifecycleOwner(), this::updateButtonEnabled);
        viewModel.getChangeLimitErrorEvent().observe(getViewLifecycleOwner(), this::handleError);

        viewModel.init();
        return binding.getRoot();
    }

}
