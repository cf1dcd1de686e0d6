/*
 * Reads back the SearchAgentsRequest that newInstance or newLegacyInstance put in the fragment
 * arguments; requireArguments throws if no arguments were set.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import android.os.Bundle;

public class SearchAgentsRequestFactory {

    SearchAgentsRequest readRequest(final SearchAgentsFragment fragment) {
        final Bundle args = fragment.requireArguments();
        return (SearchAgentsRequest) args.getSerializable(SearchAgentsRequest.TAG);
    }

}
