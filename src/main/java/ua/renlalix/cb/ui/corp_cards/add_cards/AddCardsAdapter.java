/*
 * Recycler adapter that shows AddCardModel items from the inherited list and turns taps on each
 * row's close button into a stream of the tapped models. Every holder it creates shares the one
 * ThemeManager passed to the constructor, and outside code reads the taps through getCardClicks.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import android.view.View;
import android.view.ViewGroup;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;

import io.reactivex.Observable;

public class AddCardsAdapter extends ObservableListAdapter<AddCardModel, AddCardViewHolder> {

	/**
	 * A PublishSubject replays nothing, so a subscriber only sees taps made after it subscribes.
	 */
	private final io.reactivex.subjects.PublishSubject<AddCardModel> cardClicksSubject = io.reactivex.subjects.PublishSubject.create();
	private final ThemeManager themeManager;

	public AddCardsAdapter(final ThemeManager themeManager) {
		this.themeManager = themeManager;
	}

	@Override
	public AddCardViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return new AddCardViewHolder(parent, themeManager);
	}

	@Override
	public void onBindViewHolder(final AddCardViewHolder holder, final int position) {
		final AddCardModel card = list.get(position);
		holder.bind(card);
		// The listener captures the model bound at this position, so rebinding a recycled holder
		// replaces it with the new row's model.
		holder.binding.closeButton.setOnClickListener(v -> onCardClicked(card, v));
	}

	private void onCardClicked(final AddCardModel model,
	                           final View v) {

		cardClicksSubject.onNext(model);
	}

	public Observable<AddCardModel> getCardClicks() {
		// hide exposes only the Observable side, so callers cannot push models into the subject.
		return cardClicksSubject.hide();
	}
}
