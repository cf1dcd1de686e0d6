/*
 * Formats the send, receive and saldo amounts of a contract summary response into display strings,
 * ordering the first two by an impex type set before mapping.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;

import ua.renlalix.cb.core.entity.FeaContractResumeEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.data.network.response.FeaContractResumeResponse;
import app.util.Converter;

public class FeaContractResumeMapper extends Converter<FeaContractResumeResponse, FeaContractResumeEntity> {

    private final AmountFormatMapper amountFormatter;
    /**
     * State read by map and set through setImpexType; while it is null the mapper behaves as for
     * any non-EXPORT type.
     */
    private ImpexEntity impexType;

    public FeaContractResumeMapper(AmountFormatMapper amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    @Override
    public FeaContractResumeEntity map(FeaContractResumeResponse response) {
        BigDecimal sendAmount = response.getSendAmount();
        BigDecimal receiveAmount = response.getReceiveAmount();
        BigDecimal saldoAmount = response.getSaldoAmount();
        // For EXPORT the first field takes the receive amount and the second the send amount, and
        // for other types the reverse: with send 100 and receive 40, a non-EXPORT type puts the
        // formatted 100 first. Any null amount shows as "-".
        return new FeaContractResumeEntity(
                impexType == ImpexEntity.EXPORT ? (receiveAmount != null ? amountFormatter.map(receiveAmount) : "-") : (sendAmount != null ? amountFormatter.map(sendAmount) : "-"),
                impexType == ImpexEntity.EXPORT ? (sendAmount != null ? amountFormatter.map(sendAmount) : "-") : (receiveAmount != null ? amountFormatter.map(receiveAmount) : "-"),
                saldoAmount != null ? amountFormatter.map(saldoAmount) : "-"
        );
    }

    @Override
    public FeaContractResumeResponse reverseMap(FeaContractResumeEntity feaContractResumeEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setImpexType(ImpexEntity impexType) {
        this.impexType = impexType;
    }
}
