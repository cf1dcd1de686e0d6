package app.labels;

import ua.renlalix.cb.core.entity.CreditDetailsHeader;

/**
 * Label source for credit details screens. Most texts are fixed, and the rest are looked up by a
 * code string.
 */
public interface CreditDetailsLabels {
    String getTitle();

    String getSubtitle();

    String getAmountLabel();

    String getTermLabel();

    String getRateLabel();

    String getLabel(String labelCode);

    String getBack();

    String getNext();

    String getEdit();

    String getSave();

    String getDelete();

    String getFieldName(String fieldCode);

    String getValueFor(String valueCode);

    String getCurrency();

    String getDate();

    String getNote(String noteCode);

    String getStatus();

    String getOwner();

    String getBank();

    /**
     * Text for a CreditDetailsHeader entity rather than for a code.
     */
    String getHeaderLabel(CreditDetailsHeader header);

    String getHint(String hintCode);

    String getError(String errorCode);

    String getOk();

    String getWarning(String warnCode);

    String getCancel();

    String getRetry();

    String getAlt(String altCode);

    String getClose();

    String getMessage(String messageCode);

    String getYes();

    String getNo();
}
