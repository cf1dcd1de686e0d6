/*
 * Builds the credit deal details screen model from a credit deal response. It appends, in display
 * order, an optional required-income notice, two mandatory payment blocks and an optional
 * extension fee payment, then a contract details block, an amounts block and a single repay
 * button. An overdue body, overdue interest or fine above zero turns that row red and adds an
 * overdue notice to the result. The title comes from the base class's useAlternativeTitle and
 * getCreditType. Labels, dates and figures come from the injected text provider, date converter
 * and amount formatter.
 */
package ua.renlalix.cb.data.network.mappers;

import static java.math.BigDecimal.ZERO;
import static ua.renlalix.cb.core.entity.AmountColor.BLACK;
import static ua.renlalix.cb.core.entity.AmountColor.RED;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.AVAILABLE;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.CONTRACT;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.CONTRACT_EXTENSION_FEE;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.CONTRACT_TERM;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.DATE_OF_PAYMENT;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.EXTENSION_FEE;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.INTEREST_RATE;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.LOAN_CURRENCY;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.LOAN_DEBT;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.MANDATORY_INTEREST_PAYMENT;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.MANDATORY_PAYMENT_OF_THE_LOAN_AMOUNT;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.OVERDRAFT_LIMIT;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.OVERDUE_INTEREST;
import static ua.renlalix.cb.core.entity.CreditDetailsHeader.REPAYMENT_ACCOUNT;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.labels.CreditDetailsLabels;
import ua.renlalix.cb.core.entity.AmountColor;
import ua.renlalix.cb.core.entity.CreditDealDetailAmountEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailAmountsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailNoticeEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailPaymentEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsButton;
import ua.renlalix.cb.core.entity.CreditDealDetailsButtonsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsInfoEntity;
import ua.renlalix.cb.core.entity.CreditDetailsHeader;
import ua.renlalix.cb.data.network.response.CreditDealAdditionalInfoResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

public class CreditDealDetailsMapper3 extends CreditDealDetailsMapperBase {

    private final CreditDetailsLabels textProvider;
    private final CurrencyMapper currencyMapper;
    private final ShortDateMapper dateConverter;
    private final AmountFormatMapper amountFormatter;

    public CreditDealDetailsMapper3(
            CreditDetailsLabels textProvider,
            CurrencyMapper currencyMapper,
            ShortDateMapper dateConverter,
            AmountFormatMapper amountFormatter) {
        this.textProvider = textProvider;
        this.currencyMapper = currencyMapper;
        this.dateConverter = dateConverter;
        this.amountFormatter = amountFormatter;
        // This setting is made on the formatter instance passed in, not on a copy. It therefore
        // applies to every later map call on that instance, including calls from other holders of
        // the same object.
        amountFormatter.setMinFractionDigits(0);
    }

    @Override
    public CreditDealDetailsEntity map(final CreditDealResponse value) {

        // The currency name is computed once and attached to every payment, limit and amount row.
        // currencyMapper must return a non-null value for the response currency, or name() fails.
        final String currency = currencyMapper.map(value.getCurrency()).name();
        // additionalInfo is dereferenced below without a null check, so the response must carry
        // it.
        final CreditDealAdditionalInfoResponse additionalInfo = value.getAdditionalInfo();
        final List<CreditDealDetailEntity> data = new ArrayList<>();

        BigDecimal overdraftAccRequiredIncome = value.getOverdraftAccRequiredIncome();
        // compareTo is used instead of equals so that values differing only in scale, such as 0.00
        // and 0, both count as zero. Such a value adds no notice, and the notice gets a null
        // title.
        if (overdraftAccRequiredIncome != null && overdraftAccRequiredIncome.compareTo(ZERO) != 0) {
            data.add(new CreditDealDetailNoticeEntity(
                    null, textProvider.getRequiredIncomeNotice(amountFormatter.map(overdraftAccRequiredIncome))));
        }

        // first payment
        CreditDealDetailPaymentEntity payment;
        payment = new CreditDealDetailPaymentEntity();
        payment.setCurrency(currency);
        payment.setPaymentTitle(textProvider.getHeader(MANDATORY_PAYMENT_OF_THE_LOAN_AMOUNT));
        payment.setPaymentAmount(amountFormatter.map(additionalInfo.getBodyMandatoryPaymentAmount()));
        payment.setPaymentDateTitle(textProvider.getHeader(DATE_OF_PAYMENT));
        payment.setPaymentDate(dateConverter.convert(additionalInfo.getBodyMandatoryPaymentDate()));
        data.add(payment);

        // second payment
        payment = new CreditDealDetailPaymentEntity();
        payment.setCurrency(currency);
        payment.setPaymentTitle(textProvider.getHeader(MANDATORY_INTEREST_PAYMENT));
        payment.setPaymentAmount(amountFormatter.map(additionalInfo.getMandatoryPaymentAmount()));
        payment.setPaymentDateTitle(textProvider.getHeader(DATE_OF_PAYMENT));
        payment.setPaymentDate(dateConverter.convert(additionalInfo.getMandatoryPaymentDate()));
        data.add(payment);

        // third payment
        BigDecimal longationCommissionAmt = additionalInfo.getLongationCommissionAmt();
        // The extension fee payment appears only for a non-null, non-zero commission. Its date is
        // the contract end date rather than a date from the additional info.
        if (longationCommissionAmt != null && longationCommissionAmt.compareTo(ZERO) != 0) {
            payment = new CreditDealDetailPaymentEntity();
            payment.setCurrency(currency);
            payment.setPaymentTitle(textProvider.getHeader(CONTRACT_EXTENSION_FEE));
            payment.setPaymentAmount(amountFormatter.map(longationCommissionAmt));
            payment.setPaymentDateTitle(textProvider.getHeader(DATE_OF_PAYMENT));
            payment.setPaymentDate(dateConverter.convert(value.getContractEndDate()));
            data.add(payment);
        }

        CreditDealDetailsInfoEntity details;
        details = new CreditDealDetailsInfoEntity();
        details.setDateTitle(textProvider.getHeader(CONTRACT_TERM));
        // The term is shown as a start and end pair, taken from getDatS and the contract end date.
        details.setDate(
                dateConverter.convert(value.getDatS()),
                dateConverter.convert(value.getContractEndDate()));

        details.setPercentRateTitle(textProvider.getHeader(INTEREST_RATE));
        details.setPercentRate(amountFormatter.map(value.getInterestRate()));

        details.setLimitPrimaryTitle(textProvider.getHeader(OVERDRAFT_LIMIT));
        details.setLimitPrimary(amountFormatter.map(additionalInfo.getLimitAmount()), currency);

        BigDecimal longationCommissionRate = additionalInfo.getLongationCommissionRate();
        // The same non-zero rule applies here. The rate is shown as its formatted value with "%"
        // appended and an empty unit in place of the currency.
        if (longationCommissionRate != null && longationCommissionRate.compareTo(ZERO) != 0) {
            details.setLimitSecondaryTitle(textProvider.getHeader(EXTENSION_FEE));
            details.setLimitSecondary(amountFormatter.map(longationCommissionRate) + "%", "");
        }

        details.setAvailableTitle(textProvider.getHeader(AVAILABLE));
        details.setAvailable(amountFormatter.map(additionalInfo.getAvailableAmount()), currency);

        details.setContractNumberTitle(textProvider.getHeader(CONTRACT));
        details.setContractNumber(value.getContractNumber());

        details.setAccountNumberTitle(textProvider.getHeader(REPAYMENT_ACCOUNT));
        details.setAccountNumber(value.getAccIban());

        details.setCreditCurrencyTitle(textProvider.getHeader(LOAN_CURRENCY));
        details.setCreditCurrency(currency);

        data.add(details);

        // amounts
        final List<CreditDealDetailAmountEntity> amounts = new ArrayList<>();

        // Today's date comes from the device clock and is formatted through the converter's
        // reverseMap. The interest and total debt labels therefore carry the current date, not a
        // date from the response.
        Date today = GregorianCalendar.getInstance().getTime();
        String stringDateToday = dateConverter.reverseMap(today);
        amounts.add(new CreditDealDetailAmountEntity(
                textProvider.getHeader(LOAN_DEBT),
                amountFormatter.map(additionalInfo.getNormalBodyAmount()),
                currency));

        amounts.add(new CreditDealDetailAmountEntity(
                textProvider.getInterestOnDate(stringDateToday),
                amountFormatter.map(additionalInfo.getNormalInterestAmount()),
                currency));

        String prospectiveDate = dateConverter.convert(additionalInfo.getEstimatedNormalInterestDate());
        amounts.add(new CreditDealDetailAmountEntity(
                textProvider.getEstimatedInterestOnDate(prospectiveDate),
                amountFormatter.map(additionalInfo.getEstimatedNormalInterestAmount()),
                currency));

        BigDecimal amount;
        AmountColor color;

        boolean noticeOverdueExigibility = false;

        // The three overdue amounts are compared without null checks, so the response must supply
        // them. Each positive amount colours only its own row red, but any one sets the notice
        // flag. For example, an overdue body of 0 with a fine of 10 gives one red row plus the
        // notice; negative values stay black.
        amount = additionalInfo.getOverdueBodyAmount();
        color = BLACK;
        if (amount.compareTo(ZERO) > 0) {
            color = RED;
            noticeOverdueExigibility = true;
        }
        amounts.add(new CreditDealDetailAmountEntity(
                textProvider.getHeader(CreditDetailsHeader.OVERDUE_DEBT_EXPIRED_BODY),
                amountFormatter.map(amount),
                currency,
                color));

        amount = additionalInfo.getOverdueInterestAmount();
        color = BLACK;
        if (amount.compareTo(ZERO) > 0) {
            color = RED;
            noticeOverdueExigibility = true;
        }
        amounts.add(new CreditDealDetailAmountEntity(
                textProvider.getHeader(OVERDUE_INTEREST),
                amountFormatter.map(amount),
                currency,
                color));

        amount = additionalInfo.getFineAmount();
        color = BLACK;
        if (amount.compareTo(ZERO) > 0) {
            color = RED;
            noticeOverdueExigibility = true;
        }
        amounts.add(new CreditDealDetailAmountEntity(
                textProvider.getHeader(CreditDetailsHeader.FINE),
                amountFormatter.map(amount),
                currency,
                color));

        // The total debt row uses the constructor without a colour argument, so it is never marked
        // red even when overdue amounts exist.
        amounts.add(new CreditDealDetailAmountEntity(
                textProvider.getTotalDebtOnDate(stringDateToday),
                amountFormatter.map(additionalInfo.getTotalDebtAmount()),
                currency));

        data.add(new CreditDealDetailAmountsEntity(amounts));

        CreditDealDetailsButtonsEntity buttons = new CreditDealDetailsButtonsEntity(
                Collections.singletonList(CreditDealDetailsButton.REPAY));
        data.add(buttons);

        String title, notice = null;
        // The base class decides between the alternative and the regular title; both are keyed by
        // the credit type's enum name.
        if (useAlternativeTitle()) {
            title = textProvider.getAlternativeTitle(getCreditType().name());
        } else {
            title = textProvider.getTitle(getCreditType().name());
        }

        // The notice is passed only when an overdue amount was positive; otherwise the
        // two-argument constructor builds the entity without one.
        if (noticeOverdueExigibility) {
            notice = textProvider.getOverdueNotice();
            return new CreditDealDetailsEntity(data, title, notice);
        } else {
            return new CreditDealDetailsEntity(data, title);
        }
    }

    @Override
    public CreditDealResponse reverseMap(final CreditDealDetailsEntity uaGovernmentResponse) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
