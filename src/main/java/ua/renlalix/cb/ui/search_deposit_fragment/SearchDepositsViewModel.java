/*
 * Deposit search for SearchViewModel: getSearchSource loads either archive deposits or deposits of
 * the screen's type from DepositsStorage. It then keeps those whose IBAN, type name or formatted
 * balance contains the query. showDepositDetails opens the details screen for a clicked deposit
 * together with the company given at construction.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import io.reactivex.functions.Function;

import app.text.format.AmountFormat;
import app.util2.CardNumberUtils;
import app.util2.StringUtils;
import app.deposit.screens.DepositDetailsScreen;
import app.navigation2.ProfileAccountRouter;

import data.repository.DepositsStorage;

import java.util.List;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.ui.search_fragment.SearchViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Single;

public class SearchDepositsViewModel extends SearchViewModel<DepositEntity> {

    private final DepositsType depositsType;
    private final DepositsStorage depositsStorage;
    private final Company company;

    public SearchDepositsViewModel(ProfileAccountRouter rootRouter,
                                   DepositsType depositsType,
                                   DepositsStorage storage,
                                   Company company) {
        super(rootRouter);
        this.depositsType = depositsType;
        this.depositsStorage = storage;
        this.company = company;
    }

    /**
     * Checks the IBAN first, then the type name, then the balance; the first hit wins. The type
     * and balance checks use the trimmed, upper-cased query, and a null type or balance skips that
     * check.
     */
    private boolean filter(DepositEntity deposit, String query) {
        String queryFilter = query.trim().toUpperCase();
        // The IBAN check gets the query without upper-casing because containsIgnoreCase ignores
        // case anyway; for example "ua21" matches an IBAN containing "UA21".
        if (filterByAccount(deposit.getAccountIBAN(), query))
            return true;
        if (deposit.getType() != null && deposit.getType().name().toUpperCase().contains(queryFilter))
            return true;
        // The balance is formatted with two decimals before the substring test, so the query is
        // matched against the displayed form and not the raw number.
        return deposit.getRest() != null && AmountFormat.formatDecimal(deposit.getRest(), 2).contains(queryFilter);
    }

    private boolean filterByAccount(String account, String query) {
        if (StringUtils.containsIgnoreCase(account, query))
            return true;

        // When the account looks like a card number, its CardNumberUtils.formatCardNumber form is
        // also searched, so a query that matches only that form still finds it.
        return CardNumberUtils.isCardNumberFormat(account) && StringUtils.containsIgnoreCase(CardNumberUtils.formatCardNumber(account), query);
    }

    public DepositsType getDepositsType() {
        return depositsType;
    }

    @Override
    protected Single<List<DepositEntity>> getSearchSource(final String searchQuery) {
        Single<List<DepositEntity>> source;
        // ARCHIVE has its own storage call; every other type is passed to getDeposits.
        if(depositsType == DepositsType.ARCHIVE)
            source = depositsStorage.getArchiveDeposits();
        else
            source = depositsStorage.getDeposits(depositsType);
            // The loaded list is flattened, filtered item by item and collected again. No match
            // gives an empty list, which the base class turns into EMPTY.
            return source.flattenAsObservable((Function<List<DepositEntity>, Iterable<DepositEntity>>) deposits -> deposits)
                    .filter(deposit -> filter(deposit, searchQuery))
                    .toList();
    }

    public void showDepositDetails(DepositEntity deposit) {
        rootRouter.executeCommand(new DepositDetailsScreen(company, deposit));
    }

}
