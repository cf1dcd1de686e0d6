/*
 * Turns a credit product code into display text by delegating to CreditOrderLabels, passing along
 * a VIP flag held by the instance.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditOrderLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditProductCode;

/**
 * Форматирует код кредитного продукта с учётом признака VIP-клиента
 */
public class CreditProductCodeMapper extends Converter<CreditProductCode, String> {
    private final CreditOrderLabels formatter;
    /**
     * False until setVipClient is called. Each map call reads the current value, so the setter
     * must run before mapping for it to take effect.
     */
    private boolean vipClient;

    public CreditProductCodeMapper(CreditOrderLabels formatter) {
        this.formatter = formatter;
    }

    @Override
    public String map(CreditProductCode source) {
        return formatter.formatProductCode(source, vipClient);
    }

    @Override
    public CreditProductCode reverseMap(String source) {
        // Only forward mapping is supported, so this always throws.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setVipClient(boolean vipClient) {
        this.vipClient = vipClient;
    }
}
