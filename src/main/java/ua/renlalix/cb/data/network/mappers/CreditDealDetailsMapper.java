/*
 * Builds the credit deal detail screen model from one deal response. It maps the deal, picks a
 * per-contract-type template from a bundled JSON resource that is parsed once and kept in details,
 * then walks that template to decide which rows appear. Payment rows, an info block, an amounts
 * block and a buttons block are appended to result in that order. The values come through
 * amountMapper and dateMapper once both are bound to the current response. Any positive overdue
 * balance met while building the amounts adds an overdue message to the returned entity.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import app.labels.CreditDetailsLabels;
import app.labels.RateLabels;
import ua.renlalix.cb.core.entity.AmountColor;
import ua.renlalix.cb.core.entity.CreditDealDetailAmountEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailAmountsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailPaymentEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsButton;
import ua.renlalix.cb.core.entity.CreditDealDetailsButtonsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsInfoEntity;
import ua.renlalix.cb.core.entity.CreditDealEntity;
import ua.renlalix.cb.core.entity.CreditDetailsHeader;
import ua.renlalix.cb.core.entity.CreditProductCommonCode;
import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;
import ua.renlalix.cb.core.entity.CreditResponseFieldDate;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditDealDetailsAmountResponse;
import ua.renlalix.cb.data.network.response.CreditDealDetailsLimitResponse;
import ua.renlalix.cb.data.network.response.CreditDealDetailsResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

/**
 * Keeps the parsed template list across calls and rebinds amountMapper and dateMapper to each
 * response, so after a map call those helpers stay bound to the last deal mapped.
 */
public class CreditDealDetailsMapper extends CreditDealDetailsMapperBase {

    private final RateLabels resourceReader;
    private final CreditDetailsLabels titleProvider;
    private final CreditAmountSumMapper amountMapper;
    private final CurrencyMapper currencyMapper;
    private final AmountFormatMapper bigDecimalMapper;
    private final CreditDealMapper dealMapper;
    private final CreditResponseFieldDateMapper dateMapper;
    private final CreditLimitTypeMapper limitTypeMapper;
    private final ShortDateMapper dateFormatter;

    /**
     * Template list read from credit_deal_details.json; null until the first map call, then reused
     * for every later call.
     */
    private List<CreditDealDetailsResponse> details;

    public CreditDealDetailsMapper(RateLabels resourceReader,
                                   CreditDetailsLabels titleProvider,
                                   CreditDealMapper dealMapper,
                                   ShortDateMapper dateFormatter,
                                   CreditAmountSumMapper amountMapper,
                                   CreditResponseFieldDateMapper dateMapper,
                                   CreditLimitTypeMapper limitTypeMapper,
                                   CurrencyMapper currencyMapper,
                                   AmountFormatMapper bigDecimalMapper) {
        this.resourceReader = resourceReader;
        this.titleProvider = titleProvider;
        this.dealMapper = dealMapper;
        this.dateFormatter = dateFormatter;
        this.amountMapper = amountMapper;
        this.dateMapper = dateMapper;
        this.limitTypeMapper = limitTypeMapper;
        this.currencyMapper = currencyMapper;
        this.bigDecimalMapper = bigDecimalMapper;

        // The change is made on the injected instance, so every later map call and any other
        // holder of that same object format with a minimum of zero fraction digits.
        this.bigDecimalMapper.setMinFractionDigits(0);
    }

    @Override
    public CreditDealDetailsEntity map(CreditDealResponse creditDealResponse) {
        List<CreditDealDetailEntity> result = new ArrayList<>();
        List<CreditDealDetailAmountEntity> items = new ArrayList<>();

        boolean isOverdue = false;
        // dealMapper supplies the product code name, contract name, contract number and currency
        // used below; its VIP flag comes from setVipClient.
        CreditDealEntity deal = dealMapper.map(creditDealResponse);

        // Lazy load: the resource is read and parsed only on the first call.
        if (details == null) {
            String data = this.resourceReader.readFile("credit_deal_details.json");
            final Gson gson = new Gson();
            final java.lang.reflect.Type type = new TypeToken<List<CreditDealDetailsResponse>>() {
            }.getType();
            this.details = gson.fromJson(data, type);
        }

        CreditDealDetailsResponse dealDetailsResponse = null;
        CreditDealDetailsResponse dc = null;

        // Scans every template: the last entry whose contract type name equals the product code
        // wins, and the last CREDIT entry is kept as fallback. Example: product code L2 with
        // templates L2 and CREDIT selects L2, while a code with no template selects CREDIT.
        for (CreditDealDetailsResponse r : details) {

            if (r.getContractType().name().equals(deal.getProductCodeName())) {
                dealDetailsResponse = r;
            }

            if (r.getContractType() == ContractTypeResponse.CREDIT) {
                dc = r;
            }
        }

        if (dealDetailsResponse == null) {
            dealDetailsResponse = dc;
        }

        // No template and no CREDIT fallback: nothing else can be built.
        if (dealDetailsResponse == null)
            return new CreditDealDetailsEntity(result, deal.getContractName());

        // Both helpers read from the bound response when they map template fields, so they must be
        // bound before any field below is mapped.
        amountMapper.setDealResponse(creditDealResponse);
        dateMapper.setDealResponse(creditDealResponse);

        // Today's date is formatted once and reused in the interest-on and debt-today titles and
        // as the OV repayment date fallback.
        java.util.Date now = GregorianCalendar.getInstance().getTime();
        String dateNow = dateFormatter.reverseMap(now);

        // The currency shown on every row is the enum name returned by currencyMapper, not the raw
        // response value.
        String currency = currencyMapper.map(creditDealResponse.getCurrency()).name();

        CreditDealDetailsAmountResponse mandatoryPayment = dealDetailsResponse.getMandatoryPayment();
        if (mandatoryPayment != null) {
            // A "-" from dateMapper means the date cannot be shown, and the whole mandatory
            // payment row is then skipped.
            String paymentDate = dateMapper.map(mandatoryPayment.getDate());

            if (!"-".equals(paymentDate)) {
                CreditDealDetailPaymentEntity field = new CreditDealDetailPaymentEntity();
                field.setCurrency(currency);
                field.setPaymentTitle(titleProvider.getMandatoryPaymentTitle());
                field.setPaymentAmount(amountMapper.map(mandatoryPayment.getAmount()));
                field.setPaymentDateTitle(titleProvider.getPaymentDateTitle());
                field.setPaymentDate(titleProvider.getPaymentDateTitle());
                field.setPaymentDate(paymentDate);

                result.add(field);
            }
        }

        CreditDealDetailsAmountResponse mandatoryPaymentBody = dealDetailsResponse.getMandatoryPaymentBody();
        if (mandatoryPaymentBody != null) {
            // Same rule for the body part of the mandatory payment: there is no row without a
            // usable date.
            String paymentDate = dateMapper.map(mandatoryPaymentBody.getDate());
            if (!"-".equals(paymentDate)) {

                CreditDealDetailPaymentEntity field = new CreditDealDetailPaymentEntity();
                field.setCurrency(currency);
                field.setPaymentTitle(titleProvider.getMandatoryPaymentBodyTitle());
                field.setPaymentAmount(amountMapper.map(mandatoryPaymentBody.getAmount()));
                field.setPaymentDateTitle(titleProvider.getPaymentDateTitle());
                field.setPaymentDate(paymentDate);

                result.add(field);


            }
        }

        // The info block always gets the contract name; each other pair of title and value is set
        // only when its source data exists.
        CreditDealDetailsInfoEntity created = new CreditDealDetailsInfoEntity();
        created.setCreditTitle(deal.getContractName());

        List<CreditResponseFieldDate> dates = dealDetailsResponse.getDate();
        // Two template dates give a period title with a start and an end, one date gives a
        // single-date title, and any other count leaves the date unset.
        if (dates != null && dates.size() == 2) {
            created.setDateTitle(titleProvider.getDatePeriodTitle());
            created.setDate(dateMapper.map(dates.get(0)), dateMapper.map(dates.get(1)));
        } else if (dates != null && dates.size() == 1) {
            created.setDateTitle(titleProvider.getDateTitle());
            created.setDate(dateMapper.map(dates.get(0)));
        }

        List<CreditResponseFieldAmount> percentRate = dealDetailsResponse.getInterestRate();
        if (percentRate != null && !percentRate.isEmpty()) {
            created.setPercentRateTitle(titleProvider.getHeaderTitle(CreditDetailsHeader.INTEREST_RATE));
            created.setPercentRate(amountMapper.map(percentRate));
        }

        List<CreditResponseFieldAmount> commission = dealDetailsResponse.getCommission();
        // For KB products the commission is left out of the info block and shown among the amounts
        // further down instead.
        if (!CreditProductCommonCode.KB.name().equals(deal.getProductCodeName())) {
            if (commission != null && !commission.isEmpty()) {
                created.setCommissionTitle(titleProvider.getCommissionTitle());
                created.setCommission(amountMapper.map(commission));
            }
        }

        List<CreditDealDetailsLimitResponse> limits = dealDetailsResponse.getLimits();
        if (limits != null && !limits.isEmpty()) {
            // Only the first two limit entries are shown, as primary and secondary; any further
            // entries are ignored.
            CreditDealDetailsLimitResponse limit0 = limits.get(0);
            created.setLimitPrimaryTitle(limitTypeMapper.map(limit0.getType()));
            created.setLimitPrimary(amountMapper.map(limit0.getAmount()), currency);

            if (limits.size() > 1) {
                CreditDealDetailsLimitResponse limit1 = limits.get(1);
                created.setLimitSecondaryTitle(limitTypeMapper.map(limit1.getType()));
                created.setLimitSecondary(amountMapper.map(limit1.getAmount()), currency);
            }
        }

        List<CreditResponseFieldAmount> available = dealDetailsResponse.getAvailable();

        if (available != null && !available.isEmpty()) {
            created.setAvailableTitle(titleProvider.getAvailableTitle());

            // For OV with any overdue credit, overdue interest or penalty balance, available is
            // forced to zero. Balances are compared by value, so 0.00 counts as zero here.
            if (dealDetailsResponse.getContractType() == ContractTypeResponse.OV //check for OV
                    && (
                    isNonZero(creditDealResponse.getBalCreditEx()) ||
                            isNonZero(creditDealResponse.getBalPercEx()) ||
                            isNonZero(creditDealResponse.getBalPenja())
            )
                    ) {
                created.setAvailable(bigDecimalMapper.map(new BigDecimal(0)), currency);
            } else if (dealDetailsResponse.getContractType() == ContractTypeResponse.L2
                    || dealDetailsResponse.getContractType() == ContractTypeResponse.L3) {
                // L2 and L3 show the sum of all available entries, clamped at zero: a sum of -150
                // shows 0 and a sum of 300 shows 300.
                BigDecimal decimal = amountMapper.sum(available);
                if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                    created.setAvailable(bigDecimalMapper.map(new BigDecimal(0)), currency);
                } else {
                    created.setAvailable(bigDecimalMapper.map(decimal.abs()), currency);
                }
            } else {
                // Other contract types format the entries through amountMapper without clamping.
                created.setAvailable(amountMapper.map(available), currency);

            }
        }

        if (!TextUtils.isEmpty(deal.getContractNumber())) {
            created.setContractNumberTitle(titleProvider.getContractNumberTitle());
            created.setContractNumber(deal.getContractNumber());
        }

        String accIban = creditDealResponse.getAccIban();
        if (!TextUtils.isEmpty(accIban)) {
            created.setAccountNumberTitle(titleProvider.getAccountNumberTitle());
            created.setAccountNumber(accIban);
        }

        if (!TextUtils.isEmpty(deal.getCurrency())) {
            created.setCreditCurrencyTitle(titleProvider.getCreditCurrencyTitle());
            created.setCreditCurrency(deal.getCurrency());
        }

        // The info block goes after the payment rows and before the amounts block.
        result.add(created);

        // The credit balance row is always added, as an absolute value with the default color.
        items.add(new CreditDealDetailAmountEntity(titleProvider.getCreditBalanceTitle(), bigDecimalMapper.map(creditDealResponse.getBalCredit().abs()), currency));

        List<CreditResponseFieldAmount> byIntPer = dealDetailsResponse.getInterestOn();
        if (byIntPer != null && !byIntPer.isEmpty()) {
            items.add(new CreditDealDetailAmountEntity(titleProvider.getInterestOnTitle(dateNow), amountMapper.map(byIntPer), currency));
        }

        // Debt on commission is listed only for the L2 and L3 product codes.
        if (CreditProductCommonCode.L2.name().equals(deal.getProductCodeName()) ||
                CreditProductCommonCode.L3.name().equals(deal.getProductCodeName())) {
            List<CreditResponseFieldAmount> debtOnCommission = dealDetailsResponse.getDebtOnCommission();
            if (debtOnCommission != null && !debtOnCommission.isEmpty()) {
                items.add(new CreditDealDetailAmountEntity(titleProvider.getCommissionTitle(), amountMapper.map(debtOnCommission), currency));
            }

        }

        CreditDealDetailsAmountResponse estimatedPercents = dealDetailsResponse.getEstimatedPercents();
        if (estimatedPercents != null) {
            if (!estimatedPercents.getAmount().isEmpty()) {
                String date = dateMapper.map(estimatedPercents.getDate());
                items.add(new CreditDealDetailAmountEntity(titleProvider.getEstimatedPercentsTitle(date), amountMapper.map(estimatedPercents.getAmount()), currency));
            }
        }

        // The overdue credit row is always added. Because of abs, a balance of -20 shows as 20 in
        // red and marks the deal overdue, while zero stays black.
        BigDecimal balCreditEx = creditDealResponse.getBalCreditEx().abs();
        AmountColor balCreditExColor = AmountColor.BLACK;
        if (balCreditEx.compareTo(BigDecimal.ZERO) > 0) {
            balCreditExColor = AmountColor.RED;
            isOverdue = true;
        }

        items.add(new CreditDealDetailAmountEntity(titleProvider.getOverdueCreditTitle(), bigDecimalMapper.map(balCreditEx), currency, balCreditExColor));

        List<CreditResponseFieldAmount> balPercEx = dealDetailsResponse.getOverduePercents();
        if (balPercEx != null && !balPercEx.isEmpty()) {
            // Overdue percents are summed across entries before abs, so entries of 5 and -5 sum to
            // 0 and stay black.
            BigDecimal balPercExAmount = amountMapper.sum(balPercEx).abs();
            AmountColor balPercExColor = AmountColor.BLACK;
            if (balPercExAmount.compareTo(BigDecimal.ZERO) > 0) {
                balPercExColor = AmountColor.RED;
                isOverdue = true;
            }

            items.add(new CreditDealDetailAmountEntity(titleProvider.getOverduePercentsTitle(), bigDecimalMapper.map(balPercExAmount), currency, balPercExColor));
        }

        List<CreditResponseFieldAmount> overdueCommissions = dealDetailsResponse.getOverdueCommission();
        if (overdueCommissions != null && !overdueCommissions.isEmpty()) {
            // Same sum, abs and color rule as the overdue percents; a positive total also marks
            // the deal overdue.
            BigDecimal overdueCommissionsAmount = amountMapper.sum(overdueCommissions).abs();
            AmountColor overdueCommissionsColor = AmountColor.BLACK;
            if (overdueCommissionsAmount.compareTo(BigDecimal.ZERO) > 0) {
                overdueCommissionsColor = AmountColor.RED;
                isOverdue = true;
            }

            items.add(new CreditDealDetailAmountEntity(titleProvider.getOverdueCommissionTitle(), bigDecimalMapper.map(overdueCommissionsAmount), currency, overdueCommissionsColor));
        }

        // The penalty row follows the same rule as overdue credit and is always added.
        BigDecimal balPenja = creditDealResponse.getBalPenja().abs();
        AmountColor balPenjaColor = AmountColor.BLACK;
        if (balPenja.compareTo(BigDecimal.ZERO) > 0) {
            balPenjaColor = AmountColor.RED;
            isOverdue = true;
        }

        items.add(new CreditDealDetailAmountEntity(titleProvider.getPenaltyTitle(), bigDecimalMapper.map(balPenja), currency, balPenjaColor));

        // This is where KB products show the commission skipped in the info block.
        if (CreditProductCommonCode.KB.name().equals(deal.getProductCodeName())) {
            if (commission != null && !commission.isEmpty()) {
                items.add(new CreditDealDetailAmountEntity(titleProvider.getCommissionTitle(), amountMapper.map(commission), currency));
            }
        }

        // Two debt totals: one titled with today's date and one with a plain title.
        List<CreditResponseFieldAmount> debt = dealDetailsResponse.getTotalDebtOnContractToday();
        if (debt != null && !debt.isEmpty()) {
            String title = titleProvider.getTotalDebtTodayTitle(dateNow);
            items.add(new CreditDealDetailAmountEntity(title, amountMapper.map(debt), currency));
        }

        List<CreditResponseFieldAmount> totalDebtOnContract = dealDetailsResponse.getTotalDebtOnContract();
        if (totalDebtOnContract != null && !totalDebtOnContract.isEmpty()) {
            String title = titleProvider.getTotalDebtTitle();
            items.add(new CreditDealDetailAmountEntity(title, amountMapper.map(totalDebtOnContract), currency));
        }

        if (dealDetailsResponse.getContractType() == ContractTypeResponse.OV) {
            // "01-01-1900" marks a missing date, today is shown instead
            if ("01-01-1900".equals(creditDealResponse.getDatP())) {
                items.add(new CreditDealDetailAmountEntity(titleProvider.getRepaymentDateTitle(), dateNow, null));
            } else {
                // The repayment date shown is one day before DatP. Calendar.add rolls month and
                // year, so a DatP on the first of a month shows the last day of the previous
                // month.
                java.util.Date date = dateFormatter.map(creditDealResponse.getDatP());
                Calendar c = GregorianCalendar.getInstance();
                c.setTime(date);
                c.add(Calendar.DAY_OF_YEAR, -1);
                items.add(new CreditDealDetailAmountEntity(titleProvider.getRepaymentDateTitle(), dateFormatter.reverseMap(c.getTime()), null));
            }
        }

        // items always holds at least the credit balance, overdue credit and penalty rows, so this
        // block is added whenever the method gets this far.
        if (!items.isEmpty()) {
            result.add(new CreditDealDetailAmountsEntity(items));
        }

        List<CreditDealDetailsButton> blocks = dealDetailsResponse.getButtons();
        if (blocks != null && !blocks.isEmpty()) {
            result.add(new CreditDealDetailsButtonsEntity(dealDetailsResponse.getButtons()));
        }

        // The overdue message is returned only when at least one overdue row was colored red.
        if (isOverdue) {
            String overdue = titleProvider.getOverdueMessage();
            return new CreditDealDetailsEntity(result, deal.getContractName(), overdue);
        }
        return new CreditDealDetailsEntity(result, deal.getContractName());
    }

    @Override
    public CreditDealResponse reverseMap(CreditDealDetailsEntity target) {
        // Mapping is one-way; every call throws.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    @Override
    public void setVipClient(boolean vipClient) {
        // The VIP flag is passed on to dealMapper only; this class keeps no copy.
        dealMapper.setVipClient(vipClient);
    }

    /**
     * Returns true for null and for any value whose sign is not zero. Both 0 and 0.00 count as
     * zero, while a missing balance counts as nonzero.
     */
    private static boolean isNonZero(BigDecimal value) {
        return value == null || value.signum() != 0;
    }
}
