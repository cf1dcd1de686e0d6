package app.labels;

import ua.renlalix.cb.core.entity.CreditOrderCompanyDataEntity;
import ua.renlalix.cb.core.entity.CreditOrderConditionEntity;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.core.entity.CreditOrderManufacturerEntity;
import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;
import ua.renlalix.cb.core.entity.CreditOrderRealEstateMarketEntity;
import ua.renlalix.cb.core.entity.CreditOrderScheduleEntity;
import ua.renlalix.cb.core.entity.CreditProductCode;
import ua.renlalix.cb.core.entity.MultipleActionResult;

/**
 * Label source for credit order screens. Several methods build text from core entities rather than
 * from keys. This one does not extend StringConverter.
 */
public interface CreditOrderLabels {
    String getOrderTitle();

    String getGroupLabel(CreditOrderGroupEntity group);

    String getCancel();

    String getStatusLabel(String status);

    String getSubmit();

    String getRealEstateLabel(CreditOrderRealEstateMarketEntity market);

    /**
     * The step number picks the label for a multi-step order flow.
     */
    String getStepLabel(int step);

    String getGroupTitle(CreditOrderGroupEntity group);

    String getBack();

    String getNext();

    String getEmpty();

    String getError();

    String getConditionLabel(CreditOrderConditionEntity condition);

    /**
     * Both result methods take the same MultipleActionResult, so one batch outcome can produce a
     * result message and a separate action message.
     */
    String getResultMessage(MultipleActionResult<CreditOrderEntity> result);

    String getPledgeLabel(CreditOrderPledgeEntity pledge);

    /**
     * Returns a numeric id, not text, for a product code. It is the only non-string member here.
     */
    int getProductCodeId(CreditProductCode productCode);

    String getCompanyLabel(CreditOrderCompanyDataEntity data);

    String getFieldLabel(String label);

    String getHeader();

    String getFooter();

    String getActionMessage(MultipleActionResult<CreditOrderEntity> result);

    String getConfirm();

    String getValueLabel(String label);

    String getSummary();

    String getDetailLabel(String label);

    String getNoteLabel(String label);

    String getTerms();

    String getManufacturerLabel(CreditOrderManufacturerEntity manufacturer);

    String getCurrencyLabel(String currencyCode);

    String getPeriod();

    String getRate();

    /**
     * The shortLabel flag chooses a compact or full product name from the same code.
     */
    String getProductLabel(CreditProductCode productCode, boolean shortLabel);

    String getScheduleLabel(CreditOrderScheduleEntity schedule);
}
