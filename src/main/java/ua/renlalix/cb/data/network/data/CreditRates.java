/*
 * Wraps a list of credit rate entries plus one selected currency, and answers questions about
 * them: highest and lowest rate, longest and shortest term, smallest minimum and largest maximum
 * amount, and the distinct currencies, terms and repayment types. Each find helper sorts the
 * shared rates list in place with one of the comparators, then returns the first matching entry.
 * The list order therefore changes between calls, and any method that iterates rates afterwards
 * sees the order left by the last sort. The rate comparators, getRate and getLowestRate normalise
 * rate strings the same way: a comma becomes a dot and a leading "N-M days - " prefix is stripped.
 */
package ua.renlalix.cb.data.network.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.response.CreditRateResponse;

public class CreditRates {

    /**
     * Every method queries this list, and the find helpers reorder it in place; the constructors
     * store the caller's list reference itself.
     */
    private final List<CreditRateResponse> rates;
    /**
     * Currency used by the single-currency queries; the one-argument constructor takes it from the
     * first entry.
     */
    private final String currency;

    /**
     * Preferred display order used by getCurrencies.
     */
    private final List<String> currencies = Arrays.asList("UAH", "EUR", "USD");

    /**
     * Orders currencies by position in currencies, with unlisted codes mapped to Integer.MAX_VALUE
     * so they sort after all three; e.g. {USD, PLN, UAH} sorts to UAH, USD, PLN, and two unlisted
     * codes compare equal.
     */
    private int compareCurrencyOrder(String a, String b) {
        int indexA = currencies.indexOf(a);
        int indexB = currencies.indexOf(b);
        return Double.compare(indexA == -1 ? Integer.MAX_VALUE : indexA,
                indexB == -1 ? Integer.MAX_VALUE : indexB);
    }

    /**
     * Numeric comparison of repayment strings; if either side is not an integer the pair counts as
     * equal, so "3" against "monthly" returns 0.
     */
    private static int compareNumericStrings(String a, String b) {
        try {
            return Double.compare(Integer.parseInt(a), Integer.parseInt(b));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Unlike compareNumericStrings there is no fallback here, so a non-integer string throws
     * NumberFormatException out of the sort.
     */
    private static int compareTermStrings(String a, String b) {
        return Double.compare(Integer.parseInt(a), Integer.parseInt(b));
    }

    /**
     * Largest maxAmount first; BigDecimal.compareTo needs a non-null amount on both entries.
     */
    private static int compareMaxAmountDesc(CreditRateResponse o1, CreditRateResponse o2) {
        return o2.getMaxAmount().compareTo(o1.getMaxAmount());
    }

    /**
     * Highest rate first after normalisation, e.g. "1-30 days - 12,5" becomes 12.5; if either
     * string fails to parse the pair compares equal, and Collections.sort, being stable, leaves it
     * in its prior relative order.
     */
    private static int compareRateDesc(CreditRateResponse o1, CreditRateResponse o2) {
        try {
            BigDecimal rate1 = new BigDecimal(o1.getRate()
                    .replace(",", ".")
                    .replaceAll("\\d+-\\d+ days - ", "")
            );
            BigDecimal rate2 = new BigDecimal(o2.getRate()
                    .replace(",", ".")
                    .replaceAll("\\d+-\\d+ days - ", "")
            );
            return rate2.compareTo(rate1);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Longest term first; any exception while reading the terms makes the pair compare equal.
     */
    private static int compareTermDesc(CreditRateResponse o1, CreditRateResponse o2) {
        try {
            return Integer.compare(o2.getTerm(), o1.getTerm());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Smallest minAmount first.
     */
    private static int compareMinAmount(CreditRateResponse o1, CreditRateResponse o2) {
        return o1.getMinAmount().compareTo(o2.getMinAmount());
    }

    /**
     * Same parsing as compareRateDesc but ascending, so the lowest rate comes first.
     */
    private static int compareRateAsc(CreditRateResponse o1, CreditRateResponse o2) {
        try {
            BigDecimal rate1 = new BigDecimal(o1.getRate()
                    .replace(",", ".")
                    .replaceAll("\\d+-\\d+ days - ", "")
            );
            BigDecimal rate2 = new BigDecimal(o2.getRate()
                    .replace(",", ".")
                    .replaceAll("\\d+-\\d+ days - ", "")
            );
            return rate1.compareTo(rate2);
        } catch (Exception e) {
            return 0;
        }
    }

    private static int compareTermAsc(CreditRateResponse o1, CreditRateResponse o2) {
        try {
            return Integer.compare(o1.getTerm(), o2.getTerm());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sorts by maximum amount descending, so the first entry in searchCurrency has the largest
     * maximum; null when no entry uses that currency. The other find helpers follow the same
     * sort-then-scan pattern with their own comparator.
     */
    private static CreditRateResponse findByMaxAmount(List<CreditRateResponse> origList, String searchCurrency) {
        Collections.sort(origList, (o1, o2) -> compareMaxAmountDesc(o1, o2));

        for (CreditRateResponse r : origList) {
            if (r.getCurrency().equals(searchCurrency))
                return r;
        }
        return null;
    }

    /**
     * After the descending sort this returns the highest-rate entry in searchCurrency; a null
     * repayment accepts any repayment type, otherwise the repayment must match exactly.
     */
    private static CreditRateResponse findByRate(List<CreditRateResponse> origList, String searchCurrency, String repayment) {
        Collections.sort(origList, (o1, o2) -> compareRateDesc(o1, o2));

        for (CreditRateResponse r : origList) {
            if (r.getCurrency().equals(searchCurrency)) {
                if (repayment == null) {
                    return r;
                } else if (repayment.equals(r.getRepayment())) {
                    return r;
                }
            }
        }
        return null;
    }

    private static CreditRateResponse findLongestTerm(List<CreditRateResponse> origList, String searchCurrency) {
        Collections.sort(origList, (o1, o2) -> compareTermDesc(o1, o2));
        for (CreditRateResponse r : origList) {
            if (r.getCurrency().equals(searchCurrency))
                return r;
        }
        return null;
    }

    private static CreditRateResponse findLowestMinAmount(List<CreditRateResponse> origList, String searchCurrency) {
        Collections.sort(origList, (o1, o2) -> compareMinAmount(o1, o2));
        for (CreditRateResponse r : origList) {
            if (r.getCurrency().equals(searchCurrency))
                return r;
        }
        return null;
    }

    /**
     * Returns the first entry in searchCurrency after the ascending rate sort.
     */
    private static CreditRateResponse findLowestRate(List<CreditRateResponse> origList, String searchCurrency) {
        Collections.sort(origList, (o1, o2) -> compareRateAsc(o1, o2));

        for (CreditRateResponse r : origList) {
            if (r.getCurrency().equals(searchCurrency))
                return r;
        }
        return null;
    }

    private static CreditRateResponse findShortestTerm(List<CreditRateResponse> origList, String searchCurrency) {
        Collections.sort(origList, (o1, o2) -> compareTermAsc(o1, o2));
        for (CreditRateResponse r : origList) {
            if (r.getCurrency().equals(searchCurrency))
                return r;
        }
        return null;
    }

    /**
     * Takes the currency from the first entry, so an empty list throws IndexOutOfBoundsException.
     */
    public CreditRates(List<CreditRateResponse> rates) {
        this.rates = rates;
        currency = rates.get(0).getCurrency();
    }

    /**
     * The given currency need not occur in rates; hasCurrency reports whether it does.
     */
    public CreditRates(List<CreditRateResponse> rates, String currency) {
        this.rates = rates;
        this.currency = currency;
    }

    /**
     * Maps rateIndex to a position in the 12-month entry's semicolon-separated rates: 1 to 0, 2 to
     * 1, and both 3 and 4 to 2. E.g. rate "10;11;12" with rateIndex 4 gives "12", and a single
     * value is returned for any index.
     */
    public String getTwelveMonthRate(int rateIndex) {
        String result = null;
        int i = rateIndex == 4 ? 3 : rateIndex;
        i--;
        // Which 12-month entry comes first depends on the order left by the last find helper call.
        for (CreditRateResponse r : rates) {
            // Only the first 12-month entry in this currency is read; if its list is too short for
            // the index the result stays null.
            if (r.getTerm() != 12 || !r.getCurrency().equals(this.currency))
                continue;

            String[] rates = r.getRate().split(";");
            if (rates.length == 1) {
                result = rates[0];
            } else if (rates.length > i) {
                result = rates[i];
            }
            break;
        }

        return result;
    }

    /**
     * Builds a map of currency, then repayment, then rate. A rate that parses directly as a
     * BigDecimal is formatted by mapper; otherwise the raw string is kept. E.g. "12,5" stays raw
     * because commas are not replaced here. A later entry with the same currency and repayment
     * overwrites the earlier one.
     */
    public Map<String, Map<String, String>> buildRateTable(AmountFormatMapper mapper) {
        Map<String, Map<String, String>> rateMap = new HashMap<>();
        for (CreditRateResponse r : this.rates) {
            String rate = r.getRate();
            try {
                rate = mapper.map(new BigDecimal(rate));
            } catch (Exception ignored) {

            }
            // The first entry seen for a currency creates its inner map.
            if (!rateMap.containsKey(r.getCurrency())) {
                Map<String, String> rateByPeriodMap = new HashMap<>();
                rateByPeriodMap.put(r.getRepayment(), rate);
                rateMap.put(r.getCurrency(), rateByPeriodMap);
            } else {
                Map<String, String> rateByPeriodMap = rateMap.get(r.getCurrency());
                if (rateByPeriodMap != null) {
                    rateByPeriodMap.put(r.getRepayment(), rate);
                }
            }
        }
        return rateMap;
    }

    /**
     * Distinct repayment values, ordered numerically where both sides are integers.
     */
    public List<String> getRepaymentTypes() {
        Set<String> repSet = new HashSet<>();
        for (CreditRateResponse r : this.rates) {
            repSet.add(r.getRepayment());
        }
        List<String> repList = new ArrayList<>(repSet);
        Collections.sort(repList, (a, b) -> compareNumericStrings(a, b));

        return repList;
    }

    /**
     * Distinct terms as strings, sorted as numbers so 6, 12, 24 keep that order rather than the
     * text order 12, 24, 6.
     */
    public List<String> getTermValues() {
        Set<String> termsSet = new HashSet<>();
        for (CreditRateResponse r : this.rates) {
            termsSet.add(String.valueOf(r.getTerm()));
        }
        List<String> termsList = new ArrayList<>(termsSet);
        Collections.sort(termsList, (a, b) -> compareTermStrings(a, b));

        return termsList;
    }

    public boolean hasCurrency() {
        for (CreditRateResponse r : this.rates) {
            if (this.currency.equals(r.getCurrency()))
                return true;
        }
        return false;
    }

    /**
     * Comma-separated currencies in getCurrencies order, e.g. "UAH, EUR, USD"; an empty string
     * when there are no entries.
     */
    public String joinCurrencies() {
        Iterator<String> it = this.getCurrencies().iterator();
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) {
            String cur = it.next();
            sb.append(cur);
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    /**
     * Distinct currencies, with UAH, EUR and USD first in that order and other codes after them.
     */
    public List<String> getCurrencies() {
        Set<String> curSet = new HashSet<>();
        for (CreditRateResponse r : this.rates) {
            curSet.add(r.getCurrency());
        }
        List<String> curList = new ArrayList<>(curSet);
        Collections.sort(curList, (a, b) -> compareCurrencyOrder(a, b));

        return curList;
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * Largest maximum amount in the selected currency, or zero when it has no entries.
     */
    public BigDecimal getMaxAmount() {
        CreditRateResponse r = findByMaxAmount(this.rates, this.currency);
        if (r != null)
            return r.getMaxAmount();
        return BigDecimal.ZERO;
    }

    public CreditRateResponse getMaxAmountResponse() {
        return findByMaxAmount(this.rates, this.currency);
    }

    /**
     * For each currency present, its largest maximum amount as text; each lookup re-sorts rates.
     */
    public Map<String, String> getMaxAmounts() {
        Map<String, String> result = new HashMap<>();
        Set<String> curSet = new HashSet<>();
        for (CreditRateResponse r : this.rates) {
            curSet.add(r.getCurrency());
        }
        for (String curr : curSet) {
            CreditRateResponse r = findByMaxAmount(this.rates, curr);
            if (r != null)
                result.put(curr, r.getMaxAmount().toString());
        }
        return result;
    }

    /**
     * Highest rate of the selected currency, regardless of repayment type.
     */
    public BigDecimal getDefaultRate() {
        return getRate(null);
    }

    /**
     * Normalised rate of the highest-rate entry matching repayment; zero both when nothing matches
     * and when the rate string does not parse.
     */
    public BigDecimal getRate(String repayment) {
        CreditRateResponse r = findByRate(this.rates, this.currency, repayment);
        if (r != null) {
            try {
                return new BigDecimal(
                        r.getRate()
                                .replace(",", ".")
                                .replaceAll("\\d+-\\d+ days - ", ""));
            } catch (Exception ignored) {

            }
        }
        return BigDecimal.ZERO;
    }

    public CreditRateResponse getRateResponse() {
        return findByRate(this.rates, this.currency, null);
    }

    /**
     * Longest term for the selected currency as text, or "" when the currency has no entries.
     */
    public String getTerm() {
        CreditRateResponse r = findLongestTerm(this.rates, this.currency);
        if (r != null) {
            try {
                return String.valueOf(r.getTerm());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Longest term divided by 12 with integer division, so 18 becomes "1" and 6 becomes "0".
     */
    public String getTermInYears() {
        CreditRateResponse r = findLongestTerm(this.rates, this.currency);
        if (r != null) {
            try {
                return String.valueOf(r.getTerm() / 12);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Smallest minimum amount for the selected currency, or zero.
     */
    public BigDecimal getMinAmount() {
        CreditRateResponse r = findLowestMinAmount(this.rates, this.currency);
        if (r != null)
            return r.getMinAmount();
        return BigDecimal.ZERO;
    }

    /**
     * Smallest minimum amount per currency as text, with one re-sort for each currency.
     */
    public Map<String, String> getMinAmounts() {
        Map<String, String> result = new HashMap<>();
        Set<String> curSet = new HashSet<>();
        for (CreditRateResponse r : this.rates) {
            curSet.add(r.getCurrency());
        }
        for (String curr : curSet) {
            CreditRateResponse r = findLowestMinAmount(this.rates, curr);
            if (r != null)
                result.put(curr, r.getMinAmount().toString());
        }
        return result;
    }

    /**
     * Rate of the first selected-currency entry after the ascending sort, normalised; zero if
     * there is none or it does not parse.
     */
    public BigDecimal getLowestRate() {
        CreditRateResponse r = findLowestRate(this.rates, this.currency);
        if (r != null) {
            try {
                return new BigDecimal(r.getRate()
                        .replace(",", ".")
                        .replaceAll("\\d+-\\d+ days - ", "")
                );
            } catch (Exception ignored) {

            }
        }
        return BigDecimal.ZERO;
    }

    public String getShortestTerm() {
        CreditRateResponse r = findShortestTerm(this.rates, this.currency);
        if (r != null) {
            try {
                return String.valueOf(r.getTerm());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Shortest term in years with a floor of 1, so 6 gives "1" and 36 gives "3".
     */
    public String getShortestTermInYears() {
        CreditRateResponse r = findShortestTerm(this.rates, this.currency);
        if (r != null) {
            try {
                return String.valueOf(
                        Math.max(1, r.getTerm() / 12));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
