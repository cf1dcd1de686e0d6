/*
 * Company search view model: the base search class runs the query flow, and this subclass decides
 * which queries go out and where their results come from.
 */
package ua.renlalix.cb.ui.search_company_fragment;

import app.navigation2.ProfileAccountRouter;

import java.util.List;

import payments.CompanyListPresenter;

import ua.renlalix.cb.ui.search_fragment.SearchViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Single;

public class SearchCompanyViewModel extends SearchViewModel<Company> {

    private static final int QUERY_MINIMUM_LENGTH = 2;
    private static final int QUERY_MAXIMUM_LENGTH = 64;

    private final CompanyListPresenter companiesStorage;

    public SearchCompanyViewModel(ProfileAccountRouter rootRouter, CompanyListPresenter companiesStorage) {
        super(rootRouter);
        this.companiesStorage = companiesStorage;
    }

    @Override
    protected Single<List<Company>> getSearchSource(String query) {
        // singleOrError takes the presenter's stream as one result and errors if that stream
        // completes empty or emits more than one list.
        return companiesStorage.search(query).singleOrError();
    }

    @Override
    public boolean searchQueryFilter(String query) {
        // Null is rejected; with these bounds a 1-character or 65-character query is dropped,
        // while lengths 2 through 64 pass.
        return query != null && query.length() >= QUERY_MINIMUM_LENGTH && query.length() <= QUERY_MAXIMUM_LENGTH;
    }
}
