/*
 * Builds the detail model of a credit deal from a CreditDealResponse and its additional info. map
 * assembles an ordered list of blocks: an optional required-income notice, a loan-body payment
 * row, an interest payment row, a contract info block, a block of amount rows and a single repay
 * button. Labels come from CreditDetailsLabels, amounts from AmountFormatMapper and dates from
 * ShortDateMapper. The product name is chosen through isActiveState() and getDealState() from the
 * base class, and an overdue message is attached when any overdue amount is positive.
 */
package ua.renlalix.cb.data.network.mappers;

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

public class CreditDealDetailsMapper4 extends CreditDealDetailsMapperBase {

    private final CreditDetailsLabels stringProvider;
    private final CurrencyMapper currencyMapper;
    private final ShortDateMapper dateMapper;
    private final AmountFormatMapper amountMapper;

    public CreditDealDetailsMapper4(CreditDetailsLabels stringProvider,
                                    CurrencyMapper currencyMapper,
                                    ShortDateMapper dateMapper,
                                    AmountFormatMapper amountMapper) {
        this.stringProvider = stringProvider;
        this.currencyMapper = currencyMapper;
        this.dateMapper = dateMapper;
        this.amountMapper = amountMapper;
        // This changes the injected formatter itself, so zero minimum fraction digits holds for
        // every later call through that instance, here and anywhere else it is used.
        this.amountMapper.setMinFractionDigits(0);
    }

    @Override
    public CreditDealDetailsEntity map(CreditDealResponse entity) {
        // The enum name of the mapped currency is the single text used for every currency field
        // below.
        String currencyText = currencyMapper.map(entity.getCurrency()).name();
        // Payment, limit, available and debt amounts below come from this additional info object.
        // Contract dates, interest rate, overdraft limit, contract number and IBAN come from the
        // response itself.
        CreditDealAdditionalInfoResponse infoEntity = entity.getAdditionalInfo();

        List<CreditDealDetailEntity> detailEntities = new ArrayList<>();

        BigDecimal requiredIncome = entity.getOverdraftAccRequiredIncome();
        // compareTo is used instead of equals, so 0.00 also counts as zero regardless of scale.
        // For example, null or 0.00 adds no notice, while 1500 adds a notice built around the
        // formatted amount. The notice, when present, is always the first block.
        if (requiredIncome != null && requiredIncome.compareTo(BigDecimal.ZERO) != 0) {
            final String requiredIncomeAmount = stringProvider.getRequiredIncomeNotice(amountMapper.map(requiredIncome));
            detailEntities.add(new CreditDealDetailNoticeEntity(null, requiredIncomeAmount));
        }

        // The loan-body row and the interest row are built the same way and share the
        // date-of-payment title. Only their amounts and dates differ.
        CreditDealDetailPaymentEntity mainDebtDetailEntity = new CreditDealDetailPaymentEntity();
        mainDebtDetailEntity.setCurrency(currencyText);
        mainDebtDetailEntity.setPaymentTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.MANDATORY_PAYMENT_OF_THE_LOAN_AMOUNT));
        mainDebtDetailEntity.setPaymentAmount(amountMapper.map(infoEntity.getBodyMandatoryPaymentAmount()));
        mainDebtDetailEntity.setPaymentDateTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.DATE_OF_PAYMENT));
        mainDebtDetailEntity.setPaymentDate(dateMapper.convert(infoEntity.getBodyMandatoryPaymentDate()));
        detailEntities.add(mainDebtDetailEntity);

        CreditDealDetailPaymentEntity interestDetailEntity = new CreditDealDetailPaymentEntity();
        interestDetailEntity.setCurrency(currencyText);
        interestDetailEntity.setPaymentTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.MANDATORY_INTEREST_PAYMENT));
        interestDetailEntity.setPaymentAmount(amountMapper.map(infoEntity.getMandatoryPaymentAmount()));
        interestDetailEntity.setPaymentDateTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.DATE_OF_PAYMENT));
        interestDetailEntity.setPaymentDate(dateMapper.convert(infoEntity.getMandatoryPaymentDate()));
        detailEntities.add(interestDetailEntity);

        CreditDealDetailsInfoEntity infoDetailEntity = new CreditDealDetailsInfoEntity();
        infoDetailEntity.setDateTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.CONTRACT_TERM));
        // The contract term takes two formatted dates: the start date from getDatS() and the end
        // date from getContractEndDate().
        infoDetailEntity.setDate(dateMapper.convert(entity.getDatS()), dateMapper.convert(entity.getContractEndDate()));
        infoDetailEntity.setPercentRateTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.INTEREST_RATE));
        infoDetailEntity.setPercentRate(amountMapper.map(entity.getInterestRate()));
        infoDetailEntity.setLimitPrimaryTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.OVERDRAFT_LIMIT));
        infoDetailEntity.setLimitPrimary(amountMapper.map(entity.getAmtSp()), currencyText);
        // The info object's limit amount fills the secondary, current-limit row. The primary,
        // overdraft-limit row shows getAmtSp() from the response.
        BigDecimal primaryLimitAmount = infoEntity.getLimitAmount();
        infoDetailEntity.setLimitSecondaryTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.CURRENT_LIMIT));
        infoDetailEntity.setLimitSecondary(amountMapper.map(primaryLimitAmount), currencyText);
        infoDetailEntity.setAvailableTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.AVAILABLE));
        infoDetailEntity.setAvailable(amountMapper.map(infoEntity.getAvailableAmount()), currencyText);

        infoDetailEntity.setContractNumberTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.CONTRACT));
        infoDetailEntity.setContractNumber(entity.getContractNumber());
        infoDetailEntity.setAccountNumberTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.REPAYMENT_ACCOUNT));
        infoDetailEntity.setAccountNumber(entity.getAccIban());
        infoDetailEntity.setCreditCurrencyTitle(stringProvider.getHeaderTitle(CreditDetailsHeader.LOAN_CURRENCY));
        infoDetailEntity.setCreditCurrency(currencyText);

        detailEntities.add(infoDetailEntity);

        List<CreditDealDetailAmountEntity> amountEntities = new ArrayList<>();
        // Today's date from the device clock is formatted through dateMapper.reverseMap. It
        // appears in the accrued interest and total debt titles, so those titles depend on the day
        // the mapping runs.
        Date today = GregorianCalendar.getInstance().getTime();
        String todayText = dateMapper.reverseMap(today);

        CreditDealDetailAmountEntity bodyEntity = new CreditDealDetailAmountEntity(stringProvider.getHeaderTitle(CreditDetailsHeader.LOAN_DEBT),
                amountMapper.map(infoEntity.getNormalBodyAmount()), currencyText);
        amountEntities.add(bodyEntity);

        CreditDealDetailAmountEntity normalInterestAmount = new CreditDealDetailAmountEntity(stringProvider.getAccruedInterestTitle(todayText),
                amountMapper.map(infoEntity.getNormalInterestAmount()), currencyText);
        amountEntities.add(normalInterestAmount);

        // The estimated interest title embeds the date supplied by the info object, not today's
        // date.
        String textDate = dateMapper.convert(infoEntity.getEstimatedNormalInterestDate());
        final String title = stringProvider.getEstimatedInterestTitle(textDate);
        CreditDealDetailAmountEntity estimatedNormalInterest = new CreditDealDetailAmountEntity(title,
                amountMapper.map(infoEntity.getEstimatedNormalInterestAmount()), currencyText);
        amountEntities.add(estimatedNormalInterest);

        // Positive overdue amounts are shown in red and add an extra message to the result
        boolean hasOverdue = false;
        BigDecimal overdueBodyAmount = infoEntity.getOverdueBodyAmount();
        AmountColor overdueBodyColor = AmountColor.BLACK;
        // Only a value strictly above zero turns the row red; zero or negative values stay black.
        // For example, an overdue body of 0 and overdue interest of 12.50 give a black body row, a
        // red interest row and hasOverdue set to true.
        if (overdueBodyAmount.compareTo(BigDecimal.ZERO) > 0) {
            overdueBodyColor = AmountColor.RED;
            hasOverdue = true;
        }
        amountEntities.add(new CreditDealDetailAmountEntity(stringProvider.getHeaderTitle(CreditDetailsHeader.OVERDUE_DEBT_EXPIRED_BODY),
                amountMapper.map(overdueBodyAmount), currencyText, overdueBodyColor));

        BigDecimal overdueInterestAmount = infoEntity.getOverdueInterestAmount();
        AmountColor overdueInterestColor = AmountColor.BLACK;
        if (overdueInterestAmount.compareTo(BigDecimal.ZERO) > 0) {
            overdueInterestColor = AmountColor.RED;
            hasOverdue = true;
        }
        amountEntities.add(new CreditDealDetailAmountEntity(stringProvider.getHeaderTitle(CreditDetailsHeader.OVERDUE_INTEREST),
                amountMapper.map(overdueInterestAmount), currencyText, overdueInterestColor));

        // The fine row follows the same rule: any positive fine is red and on its own is enough to
        // trigger the overdue message.
        BigDecimal fineAmount = infoEntity.getFineAmount();
        AmountColor fineColor = AmountColor.BLACK;
        if (fineAmount.compareTo(BigDecimal.ZERO) > 0) {
            fineColor = AmountColor.RED;
            hasOverdue = true;
        }
        amountEntities.add(new CreditDealDetailAmountEntity(stringProvider.getHeaderTitle(CreditDetailsHeader.FINE),
                amountMapper.map(fineAmount), currencyText, fineColor));

        // The total debt row uses the constructor without a color argument and closes the amount
        // block after the three overdue rows.
        amountEntities.add(new CreditDealDetailAmountEntity(stringProvider.getTotalDebtTitle(todayText),
                amountMapper.map(infoEntity.getTotalDebtAmount()), currencyText));

        detailEntities.add(new CreditDealDetailAmountsEntity(amountEntities));

        // The button list always holds exactly one REPAY entry, so a deal shown through this
        // mapper offers only repayment.
        final List<CreditDealDetailsButton> buttons = Collections.singletonList(CreditDealDetailsButton.REPAY);
        detailEntities.add(new CreditDealDetailsButtonsEntity(buttons));

        String stateString;
        // The same getDealState() name is passed either way; only the label method differs, VIP
        // for an active state and MSB otherwise.
        if (isActiveState()) {
            stateString = stringProvider.getVipProductName(getDealState().name());
        } else {
            stateString = stringProvider.getMsbProductName(getDealState().name());
        }
        // The two constructors differ only in the extra overdue message, which is passed when any
        // of the three overdue amounts was positive.
        if (hasOverdue) {
            String message = stringProvider.getOverdueMessage();
            return new CreditDealDetailsEntity(detailEntities, stateString, message);
        } else {
            return new CreditDealDetailsEntity(detailEntities, stateString);
        }
    }

    @Override
    public CreditDealResponse reverseMap(CreditDealDetailsEntity entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
