/*
 * Searches one corporate entity's cards and lets the user switch between active and closed cards.
 * The view model's search query drives highlighting in the adapter, and card taps open the card
 * screen for the view model's corporate entity. A switch layout inflated into the top stub toggles
 * the show type, and an observer writes the view model's show type back onto that switch. The
 * stub's inflate listener must be set before inflateStub, so that layoutBinding exists before the
 * show type is observed.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.color.StatusColorMapper;
import app.labels.FuelLabels;

import ui.corp_cards.card_dialog.CorporateCardScreen;

import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Unit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.databinding.SwitchBinding;
import ua.renlalix.cb.ui.search_fragment.SearchFragment;
import ua.renlalix.cb.utils.rest.models.Company;

public class SearchRaltaTiaFragment extends SearchFragment<SearchRaltaTiaViewModel, SearchRaltaTiaAdapter> {

    protected static final String CORPORATE_ENTITY_KEY = TAG + ":key_corporate_entity";

    /**
     * createAdapter passes these three to the adapter, so they must be injected before it is
     * called.
     */
    StatusColorMapper cardRenderer;
    CorporateCardStateMapper stateNameMapper;
    FuelLabels cardStyles;

    SwitchBinding layoutBinding;

    private void onCardClicked(CorporateCardEntity card) {
        CorporateEntity corporateEntity = viewModel.getCorporateEntity();
        // Taps are ignored when the view model has no corporate entity.
        if (corporateEntity != null) {
            router.executeCommand(new CorporateCardScreen(corporateEntity, card));
        }
    }

    private void onHighlightChanged(String text) {
        adapter.setHighlightText(text);
    }

    /**
     * Any type other than ACTIVE, null included, switches to ACTIVE, so each click flips between
     * the two types.
     */
    private void onShowTypeToggled(Unit event) throws Exception {
        ShowCardsType type = viewModel.getCurrentShowType();
        if (type == ShowCardsType.ACTIVE) {
            viewModel.setCurrentShowType(ShowCardsType.CLOSED);
        } else {
            viewModel.setCurrentShowType(ShowCardsType.ACTIVE);
        }
    }

    private void onStubInflated(ViewStub stub, View inflated) {
        // When bind returns null, no click handler is attached and layoutBinding stays null.
        layoutBinding = DataBindingUtil.bind(inflated);
        if (layoutBinding != null) {
            unsubscribeOnDestoyView(RxView.clicks(layoutBinding.getRoot()).subscribe(this::onShowTypeToggled));
        }
    }

    private void onShowTypeChanged(ShowCardsType type) {
        // The click handler only changes the view model and this observer sets the switch from it,
        // so checked always means CLOSED after a toggle.
        if (type == ShowCardsType.CLOSED) {
            layoutBinding.toggleSwitch.setChecked(true);
        } else if (type == ShowCardsType.ACTIVE) {
            layoutBinding.toggleSwitch.setChecked(false);
        }
    }

    public static SearchRaltaTiaFragment newInstance(Company company, CorporateEntity entity) {

        Bundle args = new Bundle();
        args.putInt(stringResHint, R.string.enter_search_corp_card_hint);
        args.putSerializable(CORPORATE_ENTITY_KEY, entity);
        args.putParcelable(Company.TAG, company);
        SearchRaltaTiaFragment fragment = new SearchRaltaTiaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchRaltaTiaAdapter createAdapter() {
        // Takes the view model's list and corporate entity, so viewModel must already exist here.
        return new SearchRaltaTiaAdapter(
                viewModel.getList(),
                themeManager,
                viewModel.getCorporateEntity(),
                cardRenderer,
                stateNameMapper,
                cardStyles
        );
    }

    @Override
    protected SearchRaltaTiaViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchRaltaTiaViewModel.class);
    }

    @Override
    protected int getIllustrationRes() {
        return themeManager.getCurrentTheme().isGreen()
                ? R.drawable.ic_corp_cards_illustration_green
                : R.drawable.ic_corp_cards_illustration;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Every query change is passed on as highlight text, and the adapter rebinds only when the
        // text actually differs.
        viewModel.getSearchQuery().observe(getViewLifecycleOwner(), this::onHighlightChanged);
        unsubscribeOnDestoyView(adapter.getCardClicks().subscribe(this::onCardClicked));

        // The inflate listener comes before inflateStub so onStubInflated binds the switch layout;
        // the show-type observer is added last because onShowTypeChanged uses layoutBinding.
        binding.topViewStub.setOnInflateListener(this::onStubInflated);
        inflateStub(R.layout.layout_top_search_corp_card);
        viewModel.getCurrentShowTypeLiveData().observe(getViewLifecycleOwner(), this::onShowTypeChanged);
    }
}
