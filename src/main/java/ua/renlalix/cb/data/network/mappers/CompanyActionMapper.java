/*
 * Copies an action's id, order and enabled flag between the network Action and CompanyActionEntity
 * in both directions. A value mapped and then reverse-mapped therefore keeps those three fields.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.data.network.response.JalvoTorResponse;

public class CompanyActionMapper extends Converter<JalvoTorResponse.Action, CompanyActionEntity> {

    @Override
    public CompanyActionEntity map(JalvoTorResponse.Action action) {
        return new CompanyActionEntity(action.getId(), action.getOrder(), action.isEnabled());
    }

    @Override
    public JalvoTorResponse.Action reverseMap(CompanyActionEntity companyActionEntity) {
        // The reverse map starts from an empty Action and sets only these three fields.
        JalvoTorResponse.Action action = new JalvoTorResponse.Action();
        action.setId(companyActionEntity.getId());
        action.setOrder(companyActionEntity.getOrder());
        action.setEnabled(companyActionEntity.isEnabled());
        return action;
    }
}
