/*
 * Formats the rates of a CreditConditionResponse into display text, using labels from
 * CreditOrderLabels and numbers from AmountFormatMapper. Each layout method first narrows the rate
 * list to one CreditRates per currency in CURRENCIES order, then assembles the text in a
 * StringBuilder. The layout and the term are fields set through setters. A map call's result
 * therefore depends on which setters ran before it, and one instance shares that state with all
 * its callers.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.labels.CreditOrderLabels;
import app.util.Converter;
import ua.renlalix.cb.data.network.data.CreditRates;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditConditionResponse;
import ua.renlalix.cb.data.network.response.CreditRateResponse;
import ua.renlalix.cb.data.network.response.CreditShortConditionsResponse;

/**
 * Turns a credit condition response into display text, choosing the layout by the short-conditions
 * value set beforehand. It is one-way: reverseMap always throws.
 */
public class CreditConditionTextMapper extends Converter<CreditConditionResponse, String> {

    /**
     * Fixes the order in which currencies appear in every summary. A currency missing from the
     * rates is skipped, so output follows this order, not the order of the response.
     */
    private static final String[] CURRENCIES = {
            "UAH", "USD", "EUR"
    };

    /**
     * Source of every label, including those built from an argument, such as termInYearsLabel and
     * downPaymentLabel.
     */
    private final CreditOrderLabels resources;

    /**
     * Read only in formatRateFromMinAmount, where it is passed to getTwelveMonthRate.
     */
    private int term;
    private boolean vipClient;

    /**
     * The chosen layout; it stays in effect for all later map calls until setShortConditions
     * replaces it.
     */
    private CreditShortConditionsResponse shortConditions;

    /**
     * Formats both money amounts and rate percentages in every layout.
     */
    private final AmountFormatMapper amountMapper;

    /**
     * amountMapper is dereferenced right away, so passing null fails in the constructor rather
     * than in map.
     */
    public CreditConditionTextMapper(CreditOrderLabels resources, AmountFormatMapper amountMapper) {
        this.resources = resources;
        this.amountMapper = amountMapper;
        // Drops forced fraction digits, so whole amounts and rates print without a trailing zero
        // part. This changes the injected mapper itself, so other users of the same instance see
        // it too.
        this.amountMapper.setMinFractionDigits(0);
    }

    /**
     * Example with UAH and USD present: the header line, then 'UAH, USD; <from> <UAH min> <upTo>
     * <UAH max> UAH'.
     */
    private String formatCurrencyRateSummary(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();
        // Written first and unconditionally, so even with no matching currency the result is this
        // header line.
        b.append("% ").append(resources.rateHeaderLabel()).append('\n');

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        // Only these three codes are tried, so a rate in any other currency never reaches the
        // text.
        for (String currency : CURRENCIES) {
            // CreditRates gets the whole rate list and one code, and hasCurrency then decides
            // whether that code takes part. Every layout below builds its list the same way.
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currencies
        Iterator<CreditRates> iter = ratesList.iterator();
        // Writes the first currency bare and prefixes each later one with ", ", giving a list like
        // "UAH, USD" with no trailing separator.
        if (iter.hasNext()) {
            // The first code is consumed by next() here, so the while loop below starts from the
            // second.
            b.append(iter.next().getCurrency());
        }
        while (iter.hasNext()) {
            b.append(", ").append(iter.next().getCurrency());
        }

        // Only the first listed currency's min and max amounts are shown, even when several
        // currencies are present.
        if (!ratesList.isEmpty()) {
            CreditRates first = ratesList.get(0);
            b.append("; ")
                    .append(resources.fromLabel()).append(' ')
                    .append(amountMapper.map(first.getMinAmount()))
                    .append(' ').append(resources.upToLabel()).append(' ')
                    .append(amountMapper.map(first.getMaxAmount()))
                    .append(' ').append(first.getCurrency());
        }
        return b.toString();
    }

    /**
     * Example with a UAH rate of 20 and an EUR rate of 10: the header, then 'UAH - <upTo> 20%, EUR
     * - <upTo> 10%', then the equivalent-amount line.
     */
    private String formatTermEquivalent(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();
        // The header uses termDependentRateLabel, not the rateHeaderLabel that
        // formatCurrencyRateSummary uses.
        b.append("% ").append(resources.termDependentRateLabel()).append('\n');

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        final Iterator<CreditRates> iter = ratesList.iterator();
        // Each entry shows only the default rate, with no amounts.
        while(iter.hasNext()) {
            CreditRates item = iter.next();
            b.append(item.getCurrency())
                    .append(" - ").append(resources.upToLabel()).append(' ')
                    .append(amountMapper.map(item.getDefaultRate()))
                    .append('%');

            // Currencies are joined by ", ", and the last one ends the line so the
            // equivalent-amount label starts on its own line.
            if (iter.hasNext()) {
                b.append(", ");
            }
            else {
                b.append('\n');
            }
        }

        // If no currency matched, only the header and this label are printed.
        b.append(resources.equivalentAmountLabel("500")).append(" (")
                .append(resources.withoutInsuranceSecurityLabel()).append(")");
        return b.toString();
    }

    /**
     * Writes one '<from> <min> <currency>' line per present currency; for example, UAH and EUR
     * give two lines. Unlike the KD variant, this method does not check rates for null or empty.
     */
    private String formatFromMinAmount(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        final Iterator<CreditRates> iter = ratesList.iterator();
        while(iter.hasNext()) {
            // The from label is repeated on every line, unlike the KD variant, which writes it
            // once.
            CreditRates item = iter.next();
            b.append(resources.fromLabel()).append(' ')
                    .append(amountMapper.map(item.getMinAmount()))
                    .append(' ').append(item.getCurrency());

            // A newline goes only between entries, so the result has no trailing line break and is
            // empty when no currency matched.
            if (iter.hasNext()) b.append('\n');
        }
        return b.toString();
    }

    /**
     * Contract-type KD variant of the min-amount text. It returns null for null or empty rates
     * instead of an empty string. The first currency is written in full. The remaining currencies
     * are written per currency when their minimum amounts differ, or as one shared amount followed
     * by all their codes when they are equal.
     */
    private String formatKdFromMinAmount(List<CreditRateResponse> rates) {
        if (rates == null || rates.isEmpty()) {
            return null;
        }

        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        Iterator<CreditRates> iter = ratesList.iterator();
        if (iter.hasNext()) {
            // The from label appears once, before the first amount; tail currencies are written
            // without it.
            b.append(resources.fromLabel()).append(' ');

            CreditRates item = iter.next();
            b.append(amountMapper.map(item.getMinAmount()))
                    .append(' ').append(item.getCurrency());

            // The separator label is written only when more currencies follow. For example, UAH
            // alone gives '<from> <min> UAH;' followed by a newline and the rate header.
            if (iter.hasNext())
                b.append(' ').append(resources.currencySeparatorLabel());

            // Holds every currency after the first, still in CURRENCIES order.
            List<CreditRates> tail = new ArrayList<>();
            while (iter.hasNext()) {
                tail.add(iter.next());
            }

            // Collecting the tail minimums into a set tells equal amounts from differing ones. For
            // example, USD 1000 and EUR 1000 give one element and print " 1000 USD, EUR".
            final Set<BigDecimal> tailCurrencies = new HashSet<>();
            // BigDecimal equality counts scale, so minimums of 1000 and 1000.00 are two elements
            // and take the per-currency branch.
            for (CreditRates entry : tail) {
                tailCurrencies.add(entry.getMinAmount());
            }

            // With no tail currencies the set is empty, and neither branch adds anything.
            if (tailCurrencies.size() > 1) {
                // When the minimums differ, each tail currency is written with its own amount and
                // code, joined by commas.
                iter = tail.iterator();
                while(iter.hasNext()) {
                    item = iter.next();
                    b.append(' ')
                            .append(amountMapper.map(item.getMinAmount()))
                            .append(' ').append(item.getCurrency());
                    if (iter.hasNext()) b.append(", ");
                }
            }
            else if (tailCurrencies.size() == 1) {
                iter = tail.iterator();

                // One set element means every tail minimum is equal, so the first tail entry's
                // amount stands for them all.
                b.append(' ').append(amountMapper.map(tail.get(0).getMinAmount()));
                while (iter.hasNext()) {
                    String currency = iter.next().getCurrency();
                    b.append(' ').append(currency);
                    if (iter.hasNext()) b.append(',');
                }
            }
            // The rate header is always appended, even when no currency matched and the builder is
            // still empty.
            b.append(';').append('\n');

        }
        // When rates are non-empty but match no listed currency, the result is just '% ' followed
        // by the header label.
        return b.append("% ").append(resources.rateHeaderLabel()).toString();
    }

    /**
     * Example: UAH with a lowest rate of 10 and a default of 20 gives '10-20%; UAH; ' followed by
     * the without-restrictions label. Later currencies are ignored, and with none present only the
     * label remains.
     */
    private String formatFromMinToMaxRate(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        final Iterator<CreditRates> iter = ratesList.iterator();
        // Only the first currency's lowest-to-default rate range is shown.
        if (iter.hasNext()) {
            CreditRates item = iter.next();

            // Both rates go through the amount mapper, so their fraction digits follow its
            // settings, with the minimum set to 0 by this class's constructor.
            b.append(amountMapper.map(item.getLowestRate()))
                    .append('-')
                    .append(amountMapper.map(item.getDefaultRate()))
                    .append("%; ")
                    .append(item.getCurrency())
                    .append("; ");
        }
        return b.append(resources.withoutRestrictionsLabel()).toString();
    }

    /**
     * Emits one "up to N <unit>" fragment for each "grace period N" match in the repayment text,
     * with no separator between repeated matches. No match yields an empty string.
     */
    private String formatGracePeriod(CreditRateResponse response) {
        StringBuilder b = new StringBuilder();

        String repayment = response.getRepayment();
        Pattern pattern = Pattern.compile("grace period (\\d+)");
        // getRepayment must be non-null, since Pattern.matcher throws on a null input.
        Matcher matcher = pattern.matcher(repayment);

        // Matching is case-sensitive on the literal phrase: 'grace period 3' gives '<upTo> 3
        // <unit>', while 'Grace period 3' gives nothing.
        while (matcher.find()) {
            // Fragments are appended back to back, so two matches give '<upTo> 3 <unit><upTo> 6
            // <unit>'.
            b.append(resources.upToLabel()).append(' ')
                    .append(matcher.group(1)).append(' ')
                    .append(resources.gracePeriodUnitLabel());
        }
        return b.toString();
    }

    /**
     * Example: UAH with a default rate of 20 and a minimum of 1000 gives '20%; <from> 1000 UAH';
     * with a null minimum it gives just '20%'.
     */
    private String formatMaxRateFromMinAmount(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        for (CreditRates rate : ratesList) {
            // The separator goes before every entry except the first, so there is never a leading
            // or trailing newline.
            if (b.length() > 0) b.append('\n');

            // The rate text is computed even when only the minimum will be printed. A null result
            // from the amount mapper skips both the rate and the space that would follow it.
            String rateText = amountMapper.map(rate.getDefaultRate());
            BigDecimal minAmount = rate.getMinAmount();

            // The rate is written only if the amount mapper gave non-empty text. The ';' is added
            // only when a minimum amount follows it.
            if (!TextUtils.isEmpty(rateText)) {
                b.append(rateText).append('%');

                if (minAmount != null) {
                    b.append(';');
                }
            }

            if (minAmount != null) {
                // This checks null, not emptiness, so an empty rate text still gets a space before
                // the "from" part.
                if (rateText != null) {
                    b.append(' ');
                }
                b.append(resources.fromLabel()).append(' ')
                        .append(amountMapper.map(minAmount))
                        .append(' ')
                        .append(rate.getCurrency());
            }
        }
        return b.toString();
    }

    /**
     * Example: UAH with a rate of 20, a minimum of 1000 and a maximum of 50000 gives '20%; <from>
     * 1000 <upTo> 50000 UAH (<label>);'.
     */
    private String formatMaxRateFromMinToMaxAmount(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Only the first currency is formatted. The newline then marks that more currencies exist
        // but prints nothing after itself.
        final Iterator<CreditRates> iter = ratesList.iterator();
        if (iter.hasNext()) {
            CreditRates first = iter.next();
            // The rate, minimum and maximum are all read from the first entry, even when more
            // currencies were found.
            b.append(amountMapper.map(first.getDefaultRate()))
                    .append("%; ")
                    .append(resources.fromLabel()).append(' ')
                    .append(amountMapper.map(first.getMinAmount())).append(' ')
                    .append(resources.upToLabel()).append(' ')
                    .append(amountMapper.map(first.getMaxAmount()))
                    .append(' ')
                    .append(first.getCurrency())
                    .append(" (").append(resources.withoutInsurancePaymentsLabel()).append(");");
            if (iter.hasNext()) {
                b.append('\n');
            }
        }
        return b.toString();
    }

    /**
     * Example: a UAH rate of 20 and a minimum of 1000 give '20%; <from> 1000 UAH', a newline, the
     * term label with '; ', then the down-payment label. With no currency present, only the
     * down-payment label is returned.
     */
    private String formatMaxRateDownPayment(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        final Iterator<CreditRates> iter = ratesList.iterator();
        // As in the other single-currency layouts, only the first entry is formatted.
        if (iter.hasNext()) {
            CreditRates first = iter.next();
            b.append(amountMapper.map(first.getDefaultRate()))
                    .append("%; ")
                    .append(resources.fromLabel()).append(' ')
                    .append(amountMapper.map(first.getMinAmount())).append(' ')
                    .append(first.getCurrency())
                    .append('\n');

            // The term line comes from the first currency's own data, while the down-payment label
            // is always appended, even with no matching currency.
            String term = first.getTermInYears();
            b.append(resources.termInYearsLabel(term)).append("; ");
        }
        // downPaymentLabel always receives the literal "20", and the returned text always ends
        // with that label.
        return b.append(resources.downPaymentLabel("20")).toString();
    }

    /**
     * Example: UAH at 20 and USD at 10 give 'UAH - <upTo> 20%, USD - <upTo> 10%', a newline, then
     * the without-limits label.
     */
    private String formatMaxRatesWithoutLimits(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        final Iterator<CreditRates> iter = ratesList.iterator();
        while(iter.hasNext()) {
            CreditRates item = iter.next();
            b.append(item.getCurrency())
                    .append(" - ").append(resources.upToLabel()).append(' ')
                    .append(amountMapper.map(item.getDefaultRate()))
                    .append('%');

            if (iter.hasNext()) {
                b.append(", ");
            }
        }
        // The newline is added once, after the loop, so with no matching currency the result
        // starts with it.
        return b.append('\n').append(resources.withoutLimitsLabel()).toString();
    }

    /**
     * Returns null for null or empty rates. A currency without a max-amount response adds nothing
     * but may still leave a newline separator.
     */
    private String formatPercentsPerMonth(List<CreditRateResponse> rates) {
        if (rates == null || rates.isEmpty()) {
            return null;
        }

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        StringBuilder b = new StringBuilder();
        final Iterator<CreditRates> iter = ratesList.iterator();
        while (iter.hasNext()) {
            CreditRates first = iter.next();
            // The per-month text comes from the response that getMaxAmountResponse returns, not
            // from the currency's default rate.
            CreditRateResponse response = first.getMaxAmountResponse();
            if (response != null) {
                b.append(formatRateParts(response)).append(' ')
                        .append(resources.perMonthLabel()).append(',').append('\n')
                        .append(resources.upToLabel()).append(' ')
                        .append(amountMapper.map(response.getMaxAmount()))
                        .append(' ').append(first.getCurrency());
            }

            // The separator depends only on whether later currencies exist. For example, UAH, then
            // a USD without a max-amount response, then EUR leave one blank line between the UAH
            // and EUR blocks.
            if (iter.hasNext()) {
                b.append('\n');
            }
        }
        // Returns an empty string, not null, when rates are non-empty but no entry has a
        // max-amount response.
        return b.toString();
    }

    /**
     * Example: a rate of '12% or 15.5%' yields the parts '12%' and '15.5%', joined as '12%
     * <separator> 15.5%'.
     */
    private String formatRateParts(CreditRateResponse response) {
        List<String> rateParts = new ArrayList<>(2);
        // Collects each percent-style match from the rate string, such as a "{..." piece or a
        // "d%" or "d.d%" value. Matches are joined with the rate-separator label.
        Pattern pattern = Pattern.compile("\\{\\d+|\\d+(?:.\\d+)?\\}*%");
        // getRate must be non-null, because Pattern.matcher throws on null.
        Matcher matcher = pattern.matcher(response.getRate());
        while (matcher.find()) {
            String rate = matcher.group();
            rateParts.add(rate);
        }

        StringBuilder rateText = new StringBuilder();
        Iterator<String> iter = rateParts.iterator();
        if (iter.hasNext()) {
            rateText.append(iter.next());

            while(iter.hasNext()) {
                rateText.append(' ').append(resources.rateSeparatorLabel()).append(' ')
                        .append(iter.next());
            }
        }

        // If nothing matched, the raw rate string is used with a '%' appended, so the result is
        // never empty for a non-null rate.
        if (rateText.length() == 0) {
            // For example, a rate of '7' has no match and becomes '7%'.
            rateText.append(response.getRate()).append('%');
        }
        return rateText.toString();
    }

    /**
     * Same line layout as formatMaxRateFromMinAmount, except that the rate text comes from
     * getTwelveMonthRate(term) and no '%' is appended to it here.
     */
    private String formatRateFromMinAmount(List<CreditRateResponse> rates) {
        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        for (CreditRates rate : ratesList) {
            // Adds the separator before each entry after the first, as in
            // formatMaxRateFromMinAmount.
            if (b.length() > 0) b.append('\n');

            // The rate text depends on the term set through setTerm, which defaults to 0 if never
            // set.
            String rateText = rate.getTwelveMonthRate(term);
            BigDecimal minAmount = rate.getMinAmount();

            if (!TextUtils.isEmpty(rateText)) {
                // For example, rate text R and a minimum of 1000 UAH give 'R; <from> 1000 UAH'.
                b.append(rateText);

                if (minAmount != null) {
                    b.append(';');
                }
            }

            if (minAmount != null) {
                String amountText = amountMapper.map(minAmount);
                // As in the max-rate variant, only null suppresses the space, not an empty string.
                if (rateText != null) {
                    b.append(' ');
                }
                b.append(resources.fromLabel()).append(' ')
                        .append(amountText).append(' ')
                        .append(rate.getCurrency());
            }
        }
        return b.toString();
    }

    /**
     * Lists each currency's max-amount rate and limit, separated by ";\n". When addGracePeriod is
     * set, each entry is followed by its grace-period line. Returns null for null or empty rates.
     */
    private String formatMaxRateUpToMaxAmount(List<CreditRateResponse> rates, boolean addGracePeriod) {
        if (rates == null || rates.isEmpty()) {
            return null;
        }

        StringBuilder b = new StringBuilder();

        // One rate summary for each currency
        List<CreditRates> ratesList = new ArrayList<>();
        for (String currency : CURRENCIES) {
            CreditRates item = new CreditRates(rates, currency);
            if (item.hasCurrency()) {
                ratesList.add(item);
            }
        }

        // Currency conditions
        final Iterator<CreditRates> iter = ratesList.iterator();
        if (iter.hasNext()) {
            // The first entry is written without a leading separator; each later one is preceded
            // by ';' and a newline.
            CreditRates first = iter.next();
            CreditRateResponse response = first.getMaxAmountResponse();
            if (response != null) {
                b.append(formatRateParts(response)).append(", ")
                        .append(resources.upToLabel()).append(' ')
                        .append(amountMapper.map(response.getMaxAmount())).append(' ')
                        .append(first.getCurrency());
                if (addGracePeriod) {
                    // A repayment text with no grace-period match leaves an empty line after this
                    // newline.
                    b.append('\n').append(formatGracePeriod(response));
                }
            }

            // response is reused for each later currency; entries without a max-amount response
            // add nothing.
            while (iter.hasNext()) {
                CreditRates item = iter.next();
                response = item.getMaxAmountResponse();
                if (response != null) {
                    b.append(';').append('\n')
                            .append(formatRateParts(response)).append(", ")
                            .append(resources.upToLabel()).append(' ')
                            .append(amountMapper.map(response.getMaxAmount())).append(' ')
                            .append(item.getCurrency());
                    if (addGracePeriod) {
                        b.append('\n').append(formatGracePeriod(response));
                    }
                }
            }
        }
        // With no matching currency, or none with a max-amount response, the result is an empty
        // string rather than null.
        return b.toString();
    }

    /**
     * A null entity is accepted only while no layout is set. Every case reads entity.getRates(),
     * and FROM_MIN_AMOUNT also reads the contract type.
     */
    @Override
    public String map(CreditConditionResponse entity) {
        // Without a short-conditions value set by setShortConditions, no text is produced.
        if (shortConditions == null) {
            return null;
        }
        switch (shortConditions) {
            case PERCENTS_PER_MONTH_UP_TO_MAX_AMOUNT:
                // Null or empty rates give null only in this layout, the two
                // MAX_RATE_UP_TO_MAX_AMOUNT layouts and the KD FROM_MIN_AMOUNT path. The other
                // layouts pass the rates to CreditRates unchecked.
                return formatPercentsPerMonth(entity.getRates());
            case MAX_RATE_FROM_MIN_AMOUNT:
                return formatMaxRateFromMinAmount(entity.getRates());
            case RATE_FROM_MIN_AMOUNT:
                return formatRateFromMinAmount(entity.getRates());
            // The grace-period flag is the only difference between this case and the next.
            case MAX_RATE_UP_TO_MAX_AMOUNT:
                return formatMaxRateUpToMaxAmount(entity.getRates(), false);
            case MAX_RATE_UP_TO_MAX_AMOUNT_UP_TO_GRACE_PERIOD:
                return formatMaxRateUpToMaxAmount(entity.getRates(), true);
            // The contract type is compared with == against ContractTypeResponse.KD; anything not
            // identical to it uses formatFromMinAmount.
            case FROM_MIN_AMOUNT: {
                // The FROM_MIN_AMOUNT layout differs for contract type KD only.
                return entity.getContractType() == ContractTypeResponse.KD ?
                        formatKdFromMinAmount(entity.getRates()) :
                        formatFromMinAmount(entity.getRates());
            }
            case DEPEND_ON_TERM_EQUIVALENT_WITHOUT_INSURANCE_PAYMENTS_SECURITY:
                return formatTermEquivalent(entity.getRates());
            case DEPEND_ON_CURRENCY_FROM_MIN_TO_MAX_AMOUNT:
                return formatCurrencyRateSummary(entity.getRates());
            case FROM_MIN_TO_MAX_RATE_WITHOUT_RESTRICTIONS:
                return formatFromMinToMaxRate(entity.getRates());
            case MAX_RATES_WITHOUT_LIMITS:
                return formatMaxRatesWithoutLimits(entity.getRates());
            case MAX_RATE_MIN_AMOUNT_UP_TO_5_YEARS_DOWN_PAYMENT_FROM_20_PERCENT:
                return formatMaxRateDownPayment(entity.getRates());
            case MAX_RATE_FROM_MIN_AMOUNT_TO_MAX_AMOUNT_WITHOUT_INSURANCE_PAYMENTS:
                return formatMaxRateFromMinToMaxAmount(entity.getRates());
            // Condition types not listed here produce null.
            default:
                return null;
        }
    }

    /**
     * Affects only later RATE_FROM_MIN_AMOUNT calls; the value is stored with no range check.
     */
    public void setTerm(int term) {
        this.term = term;
    }

    @Override
    public CreditConditionResponse reverseMap(String entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    /**
     * Takes effect on the next map call; null switches text output off until a layout is set
     * again.
     */
    public void setShortConditions(CreditShortConditionsResponse shortConditions) {
        this.shortConditions = shortConditions;
    }

    public void setVipClient(boolean vipClient) {
        this.vipClient = vipClient;
    }
}
