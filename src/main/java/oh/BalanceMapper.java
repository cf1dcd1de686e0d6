/*
 * Fetches a company's balance from Privat24Api and turns its map of non-deposit available balances
 * into a domain Balance made of three strings. The strings are all currencies joined with " | ",
 * the UAH amount alone, and the non-UAH currencies joined with three spaces. Currency order comes
 * from two sort passes: UAH, USD and EUR lead in that order, and RUR or RUB go last. A null map
 * counts as empty.
 */
package oh;

import app.core.AmountFormatter;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.Privat24Api;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.utils.rest.models.Balance;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class BalanceMapper {

    /**
     * List position gives the rank: UAH 0, USD 1, EUR 2.
     */
    private final List<String> priorityCurrencies = Arrays.asList("UAH", "USD", "EUR");
    private final List<String> rubCurrencies = Arrays.asList("RUR", "RUB");

    private final Privat24Api balanceApi;

    public BalanceMapper(Privat24Api balanceApi) {
        this.balanceApi = balanceApi;
    }

    /**
     * The second sort only moves RUR and RUB to the end, and Rx's sorted uses a stable sort, so
     * ties keep the first pass's order. For example, keys RUB, GBP, USD and UAH become UAH, USD,
     * GBP, RUB.
     */
    private ObservableTransformer<String, String> currencySorter() {
        return observable -> observable.sorted(this::compareByPriority)
                .sorted(this::compareRubCurrencies);
    }

    /**
     * A code missing from the priority list ranks Integer.MAX_VALUE, so USD (1) sorts before GBP,
     * and two unlisted codes tie.
     */
    private int compareByPriority(String first, String second) {
        int firstIndex = priorityCurrencies.indexOf(first);
        firstIndex = firstIndex == -1 ? Integer.MAX_VALUE : firstIndex;
        int secondIndex = priorityCurrencies.indexOf(second);
        secondIndex = secondIndex == -1 ? Integer.MAX_VALUE : secondIndex;
        return Integer.compare(firstIndex, secondIndex);
    }

    /**
     * RUR and RUB rank MAX_VALUE and every other code ranks -1, which pushes only those two to the
     * end.
     */
    private int compareRubCurrencies(String first, String second) {
        int firstIndex = rubCurrencies.contains(first) ? Integer.MAX_VALUE : -1;
        int secondIndex = rubCurrencies.contains(second) ? Integer.MAX_VALUE : -1;
        return Integer.compare(firstIndex, secondIndex);
    }

    /**
     * The API source is subscribed on the io scheduler; buildBalance then runs on whichever thread
     * delivers each Balance.
     */
    public Observable<ua.renlalix.cb.domain.models.Balance> getBalance(Company company) {
        return balanceApi.
                getCompanyBalance(company)
                .subscribeOn(Schedulers.io())
                .flatMap(this::buildBalance)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Each of the three sources emits exactly one string, so combineLatest emits one domain
     * Balance per API Balance. With an empty map the result is "", "- UAH" and "".
     */
    private ObservableSource buildBalance(Balance companyBalance) throws Exception {
        Map<String, BigDecimal> currencies = companyBalance.getNonDepositAvailableBalances();
        if (currencies == null) {
            currencies = new HashMap<>();
        }
        return Observable.combineLatest(
                formatPriorityBalances(currencies),
                formatUahBalance(currencies),
                formatOtherBalances(currencies),
                ua.renlalix.cb.domain.models.Balance::new
        );
    }

    /**
     * Covers every currency, UAH included. For example, UAH and USD give the formatted UAH amount
     * with " UAH", then " | ", then the USD amount with " USD".
     */
    private Observable<String> formatPriorityBalances(Map<String, BigDecimal> currencies) {
        return Observable.fromIterable(currencies.keySet())
                .compose(currencySorter())
                .map(s -> formatBalanceLine(currencies, s))
                .reduce((one, two) -> String.format("%s | %s", one, two))
                .defaultIfEmpty("")
                .toObservable();
    }

    private Observable<String> formatUahBalance(Map<String, BigDecimal> currencies) {
        // Only the UAH entry passes the filter, so this yields at most one line. "- UAH" is given
        // to defaultIfEmpty() for the no-UAH case.
        return Observable.fromIterable(currencies.keySet())
                .filter(s -> s.equals("UAH"))
                .map((s) -> AmountFormatter.format(currencies.get(s)).concat(" ").concat(s))
                .defaultIfEmpty("- UAH");
    }

    /**
     * Skips UAH and keeps the same sort order; an empty result becomes "".
     */
    private Observable<String> formatOtherBalances(Map<String, BigDecimal> currencies) {
        return Observable.fromIterable(currencies.keySet())
                .filter(s -> !s.equals("UAH"))
                .compose(currencySorter())
                .map((s) -> AmountFormatter.format(currencies.get(s)).concat(" ").concat(s))
                .reduce((one, two) -> String.format("%s   %s", one, two))
                .defaultIfEmpty("")
                .toObservable();
    }

    /**
     * The map is raw, so the value is cast to BigDecimal before formatting.
     */
    private static String formatBalanceLine(Map currencies, String s) throws Exception {
        return AmountFormatter.format((BigDecimal) currencies.get(s)).concat(" ").concat(s);
    }
}
