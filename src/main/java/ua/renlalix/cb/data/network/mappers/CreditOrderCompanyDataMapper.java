/*
 * Renders a credit order's company data as one display string by handing the whole entity to
 * CreditOrderLabels.formatCompanyData. No formatting logic of its own lives here, and mapping a
 * string back into company data throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditOrderLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderCompanyDataEntity;

public class CreditOrderCompanyDataMapper extends Converter<CreditOrderCompanyDataEntity, String> {

    private final CreditOrderLabels companyDataFormatter;

    public CreditOrderCompanyDataMapper(CreditOrderLabels companyDataFormatter) {
        this.companyDataFormatter = companyDataFormatter;
    }

    @Override
    public String map(CreditOrderCompanyDataEntity object) {
        return companyDataFormatter.formatCompanyData(object);
    }

    @Override
    public CreditOrderCompanyDataEntity reverseMap(String object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
