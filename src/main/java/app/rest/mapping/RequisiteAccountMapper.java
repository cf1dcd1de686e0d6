/*
 * One-way mapping that builds a RequisiteAccountEntity from the response's company name, company
 * address and IBAN code. The reverse direction throws UnsupportedOperationException.
 */
package app.rest.mapping;

import app.util.Converter;

import ua.renlalix.cb.core.entity.RequisiteAccountEntity;
import ua.renlalix.cb.utils.rest.models.json.FeaRequisitesResponse;

public class RequisiteAccountMapper extends Converter<FeaRequisitesResponse, RequisiteAccountEntity> {
    @Override
    public RequisiteAccountEntity map(FeaRequisitesResponse farBank) {
        return new RequisiteAccountEntity(farBank.getCompanyName(), farBank.getCompanyAddress(), farBank.getIbanCode());
    }

    @Override
    public FeaRequisitesResponse reverseMap(RequisiteAccountEntity targetObject) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
