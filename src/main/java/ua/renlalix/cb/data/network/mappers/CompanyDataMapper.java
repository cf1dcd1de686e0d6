/*
 * Acts as a one-way converter from company-data field responses to value entities: map scans the
 * responses in order and, for each one, tests every CreditOrderCompanyDataEntity constant, while
 * reverseMap always throws. Its only state is the injected label mapper, which is set once at
 * construction and consulted once per match.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderCompanyDataEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.data.network.response.CreditOrderFieldCompanyDataResponse;
import app.util.Converter;

/**
 * Keeps only the responses whose name matches an entity constant, ignoring case, each titled by
 * the company data mapper. The output keeps the input order.
 */
public class CompanyDataMapper extends Converter<List<CreditOrderFieldCompanyDataResponse>, List<CreditOrderFieldValueEntity<CreditOrderCompanyDataEntity>>> {

    /**
     * Asked for a display value for each matched constant; no other member of this class uses it.
     */
    private final CreditOrderCompanyDataMapper companyDataMapper;

    public CompanyDataMapper(CreditOrderCompanyDataMapper companyDataMapper) {
        this.companyDataMapper = companyDataMapper;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderCompanyDataEntity>> map(List<CreditOrderFieldCompanyDataResponse> input) {
        List<CreditOrderFieldValueEntity<CreditOrderCompanyDataEntity>> values = new ArrayList<>();
        for (CreditOrderFieldCompanyDataResponse response : input) {
            // A null response name never matches, because equalsIgnoreCase returns false for a
            // null argument, so such responses are dropped.
            for (CreditOrderCompanyDataEntity entity : CreditOrderCompanyDataEntity.values()) {
                if (entity.name().equalsIgnoreCase(response.name())) {
                    values.add(new CreditOrderFieldValueEntity<>(companyDataMapper.map(entity), entity));
                }
            }
        }
        return values;
    }

    @Override
    public List<CreditOrderFieldCompanyDataResponse> reverseMap(List<CreditOrderFieldValueEntity<CreditOrderCompanyDataEntity>> items) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
