/*
 * Holds one deposit statement line (date, sum, currency, detail text, account number and document
 * number) as an immutable value. Unlike the other deposit entities it does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package ua.renlalix.cb.core.entity;

import java.math.BigDecimal;
import java.util.Date;

public class DepositStatementEntity {

    private final Date date;
    private final BigDecimal sum;
    /**
     * Currency is kept as a plain String here, not as a CurrencyEntity.
     */
    private final String currency;
    private final String detailInfo;
    private final String accountNumber;
    private final String documentNumber;

    public DepositStatementEntity(Date date, BigDecimal sum, String currency, String detailInfo, String accountNumber,
                                  String documentNumber) {
        // The Date reference is kept and returned as is, so mutating it outside changes this line.
        this.date = date;
        this.sum = sum;
        this.currency = currency;
        this.detailInfo = detailInfo;
        this.accountNumber = accountNumber;
        this.documentNumber = documentNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDate() {
        return date;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public BigDecimal getSum() {
        return sum;
    }
}
