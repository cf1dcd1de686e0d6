/*
 * Screen that lists cards chosen for a corporate account, opens the add-card screen, collects the
 * cards it returns into the view model's list, removes cards tapped in the list, and sends the
 * list. Fields without modifiers are assigned from outside through
 * AddCardsFragment_MembersInjector, and onCreateView needs viewModelFactory, themeManager, router
 * and adapter to be set already. Rx subscriptions are handed to unsubscribeOnDestoyView, while the
 * view model's network state arrives as LiveData and drives renderState.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;

import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.databinding.MelsaTraAddCardsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.add_card.MelsaTraAddCardFragment;
import ua.renlalix.cb.ui.corp_cards.add_card.AddNewDigitalCardScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import kotlin.Unit;

public class AddCardsFragment extends BaseFragment {

	ThemeManager themeManager;
	ViewModelProvider.Factory viewModelFactory;
	FuelLabels cardsStorage;
	ProfileAccountRouter router;
	AddCardsAdapter adapter;

	private MelsaTraAddCardsBinding binding;
	private MelsaTraAddCardsViewModel viewModel;

	/**
	 * The entity is stored as Serializable under CorporateEntity.TAG, and AddCardsFragmentModule
	 * reads it back with that same key, so the two must stay in step.
	 */
	public static AddCardsFragment newInstance(final Company company,
	                                           final CorporateEntity corporateEntity) {
		final Bundle arguments = new Bundle();
		arguments.putParcelable(Company.TAG, company);
		arguments.putSerializable(CorporateEntity.TAG, corporateEntity);
		final AddCardsFragment fragment = new AddCardsFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
	                         final ViewGroup container,
	                         final Bundle savedInstanceState) {

		// The view model is scoped to this fragment and built through the injected factory.
		viewModel = ViewModelProviders.of(this, viewModelFactory)
			 .get(MelsaTraAddCardsViewModel.class);

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_cards_add_cards, container, false);

		binding.setTm(themeManager);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		binding.setLifecycleOwner(this);

		unsubscribeOnDestoyView(
			 binding.titleView.getClickedObservable()
				  .subscribe(this::onCloseClicked)
		);

		// This runs after the view model is obtained because the entity comes from it; the
		// subtitle reads "account / currency", so the values A and B give "A / B".
		final CorporateEntity corporateEntity = viewModel.getCorporateEntity();
		binding.cardsPanel.subtitleText.setText(String.format("%s / %s",
			 corporateEntity.getAccount(), corporateEntity.getCurrencyEntity()));

		unsubscribeOnDestoyView(
			 com.jakewharton.rxbinding3.view.RxView.clicks(binding.cardView)
				  .subscribe(it -> onAddCardClicked(corporateEntity, it))
		);

		// Each tap re-emits the retry event, so the view model reloads customers for ACCOUNT_KEY
		// entities.
		unsubscribeOnDestoyView(
			 com.jakewharton.rxbinding3.view.RxView.clicks(binding.addButton)
				  .subscribe(it -> viewModel.sendRetryEvent())
		);

		// The observer is bound to the view lifecycle, so state updates stop reaching the binding
		// once the view is destroyed.
		viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::renderState);

		// This must run after the adapter has been injected, because it hands the view model's
		// observable list to that adapter.
		setupList();

		unsubscribeOnDestoyView(
			 com.jakewharton.rxbinding3.view.RxView.clicks(binding.saveButton)
				  .subscribe(this::onSendClicked)
		);

		// init is called last, after every observer and click handler is registered.
		viewModel.init();
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The listener is tied to the view lifecycle owner, so it is dropped with the view; the
		// key must match the one the add-card screen uses when it sets its result.
		getParentFragmentManager().setFragmentResultListener(
			 MelsaTraAddCardFragment.RESULT_ADD_NEW_CARD, getViewLifecycleOwner(),
			 this::onCardAddedResult
		);
	}

	private void setupList() {
		adapter.setList(viewModel.getList());
		binding.cardsList.setAdapter(adapter);

		// debounce emits a tap only after 200 ms with no further taps, so taps at 0 ms and 150 ms
		// remove only the second card. It emits on another scheduler, which is why observeOn
		// returns to the main thread.
		unsubscribeOnDestoyView(
			 adapter.getCardClicks()
				  .debounce(200L, TimeUnit.MILLISECONDS)
				  .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				  .subscribe(this::onCardRemoved)
		);
	}

	/**
	 * RUNNING shows the content together with the header, SUCCESS hides the header, and FAILED
	 * swaps the content for the error container with the state's message; any other status leaves
	 * the views unchanged.
	 */
	private void renderState(final ViewState state) {
		switch (state.getStatus()) {
			case RUNNING: {
				binding.scrollView.setVisibility(View.VISIBLE);
				binding.container.setVisibility(View.GONE);
				binding.header.setVisibility(View.VISIBLE);
			}
			break;

			case SUCCESS: {
				binding.scrollView.setVisibility(View.VISIBLE);
				binding.container.setVisibility(View.GONE);
				binding.header.setVisibility(View.GONE);
			}
			break;

			case FAILED: {
				binding.scrollView.setVisibility(View.GONE);
				binding.container.setVisibility(View.VISIBLE);
				binding.errorText.setText(state.getMessage());
				binding.header.setVisibility(View.GONE);
			}
			break;
		}
	}

	private void onCloseClicked(final View view) throws Exception {
		router.navigateBack();
	}

	private void onAddCardClicked(CorporateEntity corporateEntity, final Unit it) throws Exception {
		// For ACCOUNT_KEY entities the add screen also receives the customer list the view model
		// holds at the time of the tap.
		if (corporateEntity.getType() == CorporateEntity.Type.ACCOUNT_KEY) {
			router.executeCommand(new AddNewDigitalCardScreen(corporateEntity, viewModel.getCustomers()));
		} else {
			router.executeCommand(new AddNewDigitalCardScreen(corporateEntity));
		}
	}

	private void onCardAddedResult(String requestKey, Bundle result) {

		final AddCardModel newCard = (AddCardModel) result.getSerializable(
			 MelsaTraAddCardFragment.RESULT_KEY_CARD);

		// A result bundle without a card under RESULT_KEY_CARD is ignored.
		if (newCard != null) {
			viewModel.addCard(newCard);
		}
	}

	private void onCardRemoved(final AddCardModel card) throws Exception {
		viewModel.removeCard(card);
	}


	private void onSendClicked(final Unit clickEvent) throws Exception {
		viewModel.send();
	}
}
