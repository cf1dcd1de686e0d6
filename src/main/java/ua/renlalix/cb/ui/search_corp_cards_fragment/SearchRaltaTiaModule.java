/*
 * Supplies the corporate entity stored in the search fragment's arguments, wrapped in a Maybe that
 * is empty when no entity was stored.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import ua.renlalix.cb.core.entity.CorporateEntity;

import app.util.Maybe;

public class SearchRaltaTiaModule {

    Maybe<CorporateEntity> provideCorporateEntity(SearchRaltaTiaFragment fragment) {
        return Maybe.ofNullable((CorporateEntity) fragment.requireArguments().getSerializable(SearchRaltaTiaFragment.CORPORATE_ENTITY_KEY));
    }
}
