/*
 * Holds the credits screen's view model, which on init turns menu selections of the credits entry
 * into analytics events.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import app.analytics.SessionClient;
import app.dialog.MenuCallback;
import app.res.ViewIds;

import ua.renlalix.cb.presentation.core.AppViewModel;

public class CreditsHomeViewModel extends AppViewModel {
	private final MenuCallback openMenuEventPipelines;
	private final SessionClient analytics;

	public CreditsHomeViewModel(MenuCallback openMenuEventPipelines, SessionClient analytics) {
		this.openMenuEventPipelines = openMenuEventPipelines;
		this.analytics = analytics;
	}

	@Override
	protected void onInit() {
		super.onInit();
		// The subscription lives until the view model is cleared. Only menu events carrying the
		// credits id pass the filter, and each is tracked with its entry source name and "Credit".
		untilCleared(openMenuEventPipelines
				.events()
				.filter(entity -> entity.getId() == ViewIds.menu_id_credits)
				.subscribe(entity -> analytics.trackEvent(entity.getEntrySource().getName(), "Credit")));
	}
}
