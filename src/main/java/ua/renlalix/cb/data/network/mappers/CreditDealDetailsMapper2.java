/*
 * Builds the credit deal details screen model from a CreditDealResponse. The response is first
 * turned into a CreditDealEntity. That entity's product code name selects a field description from
 * a JSON asset list, which is read once and cached, with the CREDIT entry as the fallback. The
 * description decides which rows appear and where their values come from. amountMapper and
 * dateFieldMapper are bound to the current response before any of their map or sum calls. The
 * result holds, in this order, any payment rows, the info block, the amounts summary and any
 * buttons, plus an overdue note when an overdue or penalty amount is positive.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import ua.renlalix.cb.data.network.response.CreditDealDetailsLimitResponse;
import ua.renlalix.cb.data.network.response.CreditDealDetailsResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

public class CreditDealDetailsMapper2 extends CreditDealDetailsMapperBase {

    /**
     * Supplies the raw JSON text of the asset that holds the per-contract-type field descriptions.
     */
    private final RateLabels assets;
    private final CreditDetailsLabels labels;
    private final CreditDealMapper creditDealEntityMapper;
    private final ShortDateMapper dateTimeMapper;
    private final CreditAmountSumMapper amountMapper;
    private final CreditResponseFieldDateMapper dateFieldMapper;
    private final CreditLimitTypeMapper limitTypeMapper;
    private final CurrencyMapper currencyMapper;
    private final AmountFormatMapper moneyMapper;
    /**
     * The parsed asset is filled on the first map call and reused for the life of this instance;
     * it is null until then.
     */
    private List<CreditDealDetailsResponse> detailsCache;

    public CreditDealDetailsMapper2(final RateLabels assets,
                                    final CreditDetailsLabels labels,
                                    final CreditDealMapper creditDealEntityMapper,
                                    final ShortDateMapper dateTimeMapper,
                                    final CreditAmountSumMapper amountMapper,
                                    final CreditResponseFieldDateMapper dateFieldMapper,
                                    final CreditLimitTypeMapper limitTypeMapper,
                                    final CurrencyMapper currencyMapper,
                                    final AmountFormatMapper moneyMapper) {
        super();
        this.assets = assets;
        this.labels = labels;
        this.creditDealEntityMapper = creditDealEntityMapper;
        this.dateTimeMapper = dateTimeMapper;
        this.amountMapper = amountMapper;
        this.dateFieldMapper = dateFieldMapper;
        this.limitTypeMapper = limitTypeMapper;
        this.currencyMapper = currencyMapper;
        this.moneyMapper = moneyMapper;
        // From here on, amounts formatted by moneyMapper get no forced decimal places. The call
        // changes the injected instance itself, so anything else holding that instance sees the
        // same setting.
        this.moneyMapper.setMinFractionDigits(0);
    }

    @Override
    public void setVipClient(final boolean vipClient) {
        // The flag is only forwarded to the deal mapper, which builds the dealEntity used by map;
        // this class stores no copy of it.
        creditDealEntityMapper.setVipClient(vipClient);
    }

    @Override
    public CreditDealDetailsEntity map(final CreditDealResponse response) {
        final List<CreditDealDetailEntity> entities = new ArrayList<>();
        final List<CreditDealDetailAmountEntity> summaryAmount = new ArrayList<>();
        final CreditDealEntity dealEntity = creditDealEntityMapper.map(response);
        // The asset is read and parsed only while the cache is empty, so it is read once per
        // instance.
        if (detailsCache == null) {
            final String creditDealDetailsJson = assets.readAsset("credit_deal_details.json");
            detailsCache = new Gson().fromJson(creditDealDetailsJson,
                    new TypeToken<List<CreditDealDetailsResponse>>() {
                    }.getType());
        }
        CreditDealDetailsResponse detailsResponse = null;
        CreditDealDetailsResponse detailDefaultsResponse = null;
        // The loop does not stop at a match. If several entries share a contract type, the last
        // one wins, both for the product match and for the CREDIT default.
        for (final CreditDealDetailsResponse d : detailsCache) {
            // Matching compares the enum name of the entry's contract type with the deal's product
            // code name as plain strings.
            if (d.getContractType().name().equals(dealEntity.getProductCodeName())) {
                detailsResponse = d;
            }
            if (d.getContractType() == ContractTypeResponse.CREDIT) {
                detailDefaultsResponse = d;
            }
        }
        // fall back to the generic credit description
        if (detailsResponse == null) {
            detailsResponse = detailDefaultsResponse;
        }
        if (detailsResponse == null) {
            // Neither a matching entry nor a CREDIT entry exists, so the result has no rows, only
            // the contract name.
            return new CreditDealDetailsEntity(entities, dealEntity.getContractName());
        }


        // Both mappers resolve description fields against the response they were last given. These
        // calls must therefore come before the first dateFieldMapper or amountMapper use below.
        amountMapper.setDealResponse(response);
        dateFieldMapper.setDealResponse(response);

        // Today's date is formatted once and reused in the interest and total-debt-today titles,
        // and as the repayment date in the OV case.
        final Date currentDate = GregorianCalendar.getInstance().getTime();
        final String currentDateStr = dateTimeMapper.reverseMap(currentDate);

        final String currencyName = currencyMapper.map(response.getCurrency()).name();

        //Mandatory payment
        if (detailsResponse.getMandatoryPayment() != null) {
            // A "-" result from the date mapper suppresses the whole payment row.
            final String paymentDate = dateFieldMapper.map(detailsResponse.getMandatoryPayment().getDate());
            if (!"-".equals(paymentDate)) {
                // The amount comes straight from the response's additional info, while the date
                // comes from the description; the body row below takes both from the description.
                final BigDecimal paymentAmount = response.getAdditionalInfo().getMandatoryPaymentAmount();
                final CreditDealDetailPaymentEntity paymentEntity = new CreditDealDetailPaymentEntity();
                paymentEntity.setCurrency(currencyName);
                paymentEntity.setPaymentTitle(labels.getMandatoryPaymentTitle());
                paymentEntity.setPaymentAmount(moneyMapper.map(paymentAmount));
                paymentEntity.setPaymentDateTitle(labels.getPaymentDateTitle());
                paymentEntity.setPaymentDate(labels.getPaymentDateTitle());
                paymentEntity.setPaymentDate(paymentDate);
                entities.add(paymentEntity);
            }
        }

        //Mandatory payment body
        if (detailsResponse.getMandatoryPaymentBody() != null) {
            final String paymentDate = dateFieldMapper.map(detailsResponse.getMandatoryPaymentBody().getDate());
            if (!"-".equals(paymentDate)) {
                final CreditDealDetailPaymentEntity paymentEntity = new CreditDealDetailPaymentEntity();
                paymentEntity.setCurrency(currencyName);
                paymentEntity.setPaymentTitle(labels.getMandatoryPaymentBodyTitle());
                paymentEntity.setPaymentAmount(amountMapper.map(detailsResponse.getMandatoryPaymentBody().getAmount()));
                paymentEntity.setPaymentDateTitle(labels.getPaymentDateTitle());
                paymentEntity.setPaymentDate(paymentDate);
                entities.add(paymentEntity);
            }
        }

        //Info
        final CreditDealDetailsInfoEntity info = new CreditDealDetailsInfoEntity();

        //Credit title
        info.setCreditTitle(dealEntity.getContractName());

        //Dates
        final List<CreditResponseFieldDate> dates = detailsResponse.getDate();
        // Exactly two dates give a period and one date gives a single date; null, empty or more
        // than two leave the date out.
        if (dates != null && dates.size() == 2) {
            info.setDateTitle(labels.getPeriodTitle());
            info.setDate(dateFieldMapper.map(dates.get(0)), dateFieldMapper.map(dates.get(1)));
        } else if (dates != null && dates.size() == 1) {
            info.setDateTitle(labels.getDateTitle());
            info.setDate(dateFieldMapper.map(dates.get(0)));
        }

        //%percent
        final List<CreditResponseFieldAmount> interestRates = detailsResponse.getInterestRate();
        if (interestRates != null && !interestRates.isEmpty()) {
            info.setPercentRateTitle(labels.getHeaderTitle(CreditDetailsHeader.INTEREST_RATE));
            info.setPercentRate(amountMapper.map(interestRates));
        }

        //commission
        final List<CreditResponseFieldAmount> commissions = detailsResponse.getCommission();
        // For KB products the commission is not shown in the info block but in the amounts summary
        // further down.
        if (!CreditProductCommonCode.KB.name().equals(dealEntity.getProductCodeName())) {
            if (commissions != null && !commissions.isEmpty()) {
                info.setCommissionTitle(labels.getCommissionTitle());
                info.setCommission(amountMapper.map(commissions));
            }
        }

        //limits
        final List<CreditDealDetailsLimitResponse> limitsResponse = detailsResponse.getLimits();
        if (limitsResponse != null && !limitsResponse.isEmpty()) {
            // Only the first two limits are used, the first as primary and the second as
            // secondary; any further ones are ignored.
            final CreditDealDetailsLimitResponse limitPrimary = limitsResponse.get(0);
            info.setLimitPrimaryTitle(limitTypeMapper.map(limitPrimary.getType()));
            info.setLimitPrimary(amountMapper.map(limitPrimary.getAmount()), currencyName);
            if (limitsResponse.size() > 1) {
                final CreditDealDetailsLimitResponse limitSecondary = limitsResponse.get(1);
                info.setLimitSecondaryTitle(limitTypeMapper.map(limitSecondary.getType()));
                info.setLimitSecondary(amountMapper.map(limitSecondary.getAmount()), currencyName);
            }
        }

        //available
        final List<CreditResponseFieldAmount> availableResponse = detailsResponse.getAvailable();
        // Set below when overdue credit, overdue percents, overdue commission or penalty is
        // positive. It only controls whether the result carries the overdue note.
        boolean isOverdue = false;
        if (availableResponse != null && !availableResponse.isEmpty()) {
            info.setAvailableTitle(labels.getAvailableTitle());
            if (detailsResponse.getContractType() == ContractTypeResponse.OV) {
                // For OV, any overdue credit, overdue interest or penalty that is not zero forces
                // the available amount to zero. The comparison ignores scale, so a value such as
                // 0.00 counts as zero here.
                if (isNonZero(response.getBalCreditEx()) || isNonZero(response.getBalPercEx()) || isNonZero(response.getBalPenja())) {
                    info.setAvailable(moneyMapper.map(new BigDecimal(0)), currencyName);
                } else {
                    info.setAvailable(amountMapper.map(availableResponse), currencyName);
                }
            } else if (detailsResponse.getContractType() == ContractTypeResponse.L2 || detailsResponse.getContractType() == ContractTypeResponse.L3) {
                // For L2 and L3 the fields are summed and a negative total is clamped to zero. For
                // example, a sum of -150 shows 0 and a sum of 300 shows 300.
                final BigDecimal available = amountMapper.sum(availableResponse);
                if (available.compareTo(BigDecimal.ZERO) < 0)
                    info.setAvailable(moneyMapper.map(new BigDecimal(0)), currencyName);
                else
                    info.setAvailable(moneyMapper.map(available.abs()), currencyName);
            } else {
                info.setAvailable(amountMapper.map(availableResponse), currencyName);
            }
        }

        //Credit number
        if (!TextUtils.isEmpty(dealEntity.getContractNumber())) {
            info.setContractNumberTitle(labels.getContractNumberTitle());
            info.setContractNumber(dealEntity.getContractNumber());
        }

        //Account number
        final String accountNumber = response.getAccIban();
        if (!TextUtils.isEmpty(accountNumber)) {
            info.setAccountNumberTitle(labels.getAccountNumberTitle());
            info.setAccountNumber(accountNumber);
        }

        //Currency
        if (!TextUtils.isEmpty(dealEntity.getCurrency())) {
            info.setCreditCurrencyTitle(labels.getCreditCurrencyTitle());
            info.setCreditCurrency(dealEntity.getCurrency());
        }

        entities.add(info);

        // The credit balance row is added unconditionally and shows the absolute value of the
        // balance.
        summaryAmount.add(new CreditDealDetailAmountEntity(labels.getCreditBalanceTitle(),
                moneyMapper.map(response.getBalCredit().abs()),
                currencyName));

        //on interests
        final List<CreditResponseFieldAmount> interestsOnResponse = detailsResponse.getInterestOn();
        if (interestsOnResponse != null && !interestsOnResponse.isEmpty()) {
            summaryAmount.add(new CreditDealDetailAmountEntity(
                    labels.getInterestOnTitle(currentDateStr),
                    amountMapper.map(interestsOnResponse),
                    currencyName));
        }

        //commission
        if (CreditProductCommonCode.L2.name().equals(dealEntity.getProductCodeName())
                || CreditProductCommonCode.L3.name().equals(dealEntity.getProductCodeName())) {
            // The deal's product code, not the contract type of the chosen description, decides
            // whether this row can appear.
            final List<CreditResponseFieldAmount> commissionOnResponse = detailsResponse.getDebtOnCommission();
            if (commissionOnResponse != null && !commissionOnResponse.isEmpty()) {
                summaryAmount.add(new CreditDealDetailAmountEntity(
                        labels.getCommissionTitle(),
                        amountMapper.map(commissionOnResponse),
                        currencyName));
            }
        }

        //estimated percents
        if (detailsResponse.getEstimatedPercents() != null && !detailsResponse.getEstimatedPercents().getAmount().isEmpty()) {
            // The row needs the estimated-percents block and a non-empty amount list; its title
            // embeds the mapped date.
            final String estimatedPercentsDate = dateFieldMapper.map(detailsResponse.getEstimatedPercents().getDate());
            summaryAmount.add(new CreditDealDetailAmountEntity(
                    labels.getEstimatedPercentsTitle(estimatedPercentsDate),
                    amountMapper.map(detailsResponse.getEstimatedPercents().getAmount()),
                    currencyName));
        }

        //Overdue credit
        final BigDecimal balCreditEx = response.getBalCreditEx().abs();
        summaryAmount.add(new CreditDealDetailAmountEntity(labels.getOverdueCreditTitle(),
                moneyMapper.map(balCreditEx),
                currencyName,
                balCreditEx.compareTo(BigDecimal.ZERO) > 0 ? AmountColor.RED : AmountColor.BLACK));
        if (balCreditEx.compareTo(BigDecimal.ZERO) > 0) {
            isOverdue = true;
        }

        //Overdue percents
        final List<CreditResponseFieldAmount> overduePercentsResponse = detailsResponse.getOverduePercents();
        if (overduePercentsResponse != null && !overduePercentsResponse.isEmpty()) {
            // The fields are summed first and the absolute value of the total is shown. For
            // example, a total of -40 shows 40 in red and marks the deal overdue.
            BigDecimal overduePercents = amountMapper.sum(overduePercentsResponse).abs();
            if (overduePercents.compareTo(BigDecimal.ZERO) > 0) {
                isOverdue = true;
            }
            summaryAmount.add(new CreditDealDetailAmountEntity(labels.getOverduePercentsTitle(),
                    moneyMapper.map(overduePercents),
                    currencyName,
                    overduePercents.compareTo(BigDecimal.ZERO) > 0 ? AmountColor.RED : AmountColor.BLACK));
        }

        //Overdue commission
        final List<CreditResponseFieldAmount> overdueCommissionResponse = detailsResponse.getOverdueCommission();
        if (overdueCommissionResponse != null && !overdueCommissionResponse.isEmpty()) {
            // Uses the same sum-then-absolute rule as overdue percents.
            final BigDecimal overdueCommission = amountMapper.sum(overdueCommissionResponse).abs();
            if (overdueCommission.compareTo(BigDecimal.ZERO) > 0) {
                isOverdue = true;
            }
            summaryAmount.add(new CreditDealDetailAmountEntity(labels.getOverdueCommissionTitle(),
                    moneyMapper.map(overdueCommission),
                    currencyName,
                    overdueCommission.compareTo(BigDecimal.ZERO) > 0 ? AmountColor.RED : AmountColor.BLACK));
        }

        // Like overdue credit, the penalty row is always added; when positive it turns red and
        // sets the overdue flag.
        final BigDecimal balPenja = response.getBalPenja().abs();
        if (balPenja.compareTo(BigDecimal.ZERO) > 0) {
            isOverdue = true;
        }
        summaryAmount.add(new CreditDealDetailAmountEntity(labels.getPenaltyTitle(),
                moneyMapper.map(balPenja),
                currencyName,
                balPenja.compareTo(BigDecimal.ZERO) > 0 ? AmountColor.RED : AmountColor.BLACK));

        //KB commission on debt
        if (CreditProductCommonCode.KB.name().equals(dealEntity.getProductCodeName())) {
            // Reuses the commission list read for the info block, where non-KB deals show it
            // instead.
            if (commissions != null && !commissions.isEmpty()) {
                summaryAmount.add(new CreditDealDetailAmountEntity(
                        labels.getCommissionTitle(),
                        amountMapper.map(commissions),
                        currencyName));
            }
        }

        //Debt on contract today
        final List<CreditResponseFieldAmount> totalDebtOnContractTodayResponse = detailsResponse.getTotalDebtOnContractToday();
        // The title carries today's date as formatted above.
        if (totalDebtOnContractTodayResponse != null && !totalDebtOnContractTodayResponse.isEmpty()) {
            final String totalDebtOnContractTitle = labels.getTotalDebtTodayTitle(currentDateStr);
            summaryAmount.add(new CreditDealDetailAmountEntity(totalDebtOnContractTitle,
                    amountMapper.map(totalDebtOnContractTodayResponse),
                    currencyName));
        }

        //Debt on contract
        final List<CreditResponseFieldAmount> totalDebtOnContractResponse = detailsResponse.getTotalDebtOnContract();
        if (totalDebtOnContractResponse != null && !totalDebtOnContractResponse.isEmpty()) {
            final String totalDebtOnContractTitle = labels.getTotalDebtTitle();
            summaryAmount.add(new CreditDealDetailAmountEntity(totalDebtOnContractTitle,
                    amountMapper.map(totalDebtOnContractResponse),
                    currencyName));
        }

        //repayment date
        if (detailsResponse.getContractType() == ContractTypeResponse.OV) {
            // The response date is compared as a string, and this exact value shows today's date
            // instead of a parsed one. Repayment rows carry no currency.
            if ("01-01-1900".equals(response.getDatP())) {
                summaryAmount.add(new CreditDealDetailAmountEntity(labels.getRepaymentDateTitle(), currentDateStr, null));
            } else {
                // Otherwise the shown repayment date is the day before DatP. Calendar.add on
                // DAY_OF_YEAR also rolls the month and year, so the first day of a year becomes
                // the last day of the previous year.
                final Date repayDate = dateTimeMapper.map(response.getDatP());
                final Calendar c = GregorianCalendar.getInstance();
                c.setTime(repayDate);
                c.add(Calendar.DAY_OF_YEAR, -1);
                summaryAmount.add(new CreditDealDetailAmountEntity(labels.getRepaymentDateTitle(), dateTimeMapper.reverseMap(c.getTime()), null));
            }

        }

        if (!summaryAmount.isEmpty()) {
            entities.add(new CreditDealDetailAmountsEntity(summaryAmount));
        }

        //Buttons
        final List<CreditDealDetailsButton> buttons = detailsResponse.getButtons();
        // The description's button list is passed through unchanged.
        if (buttons != null && !buttons.isEmpty()) {
            entities.add(new CreditDealDetailsButtonsEntity(detailsResponse.getButtons()));
        }

        // Only this path adds the overdue note; the two-argument constructor below leaves it out.
        if (isOverdue) {
            final String overdueNote = labels.getOverdueNote();
            return new CreditDealDetailsEntity(entities, dealEntity.getContractName(), overdueNote);
        }
        return new CreditDealDetailsEntity(entities, dealEntity.getContractName());
    }


    /**
     * A null value counts as non-zero, so a missing balance also forces the OV available amount to
     * zero.
     */
    private static boolean isNonZero(final BigDecimal value) {
        return value == null || value.signum() != 0;
    }

    @Override
    public CreditDealResponse reverseMap(final CreditDealDetailsEntity entity) {
        // The mapper is one-way, and reverseMap always throws.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
