/*
 * Copies id and name between a budget code response and its entity, in both directions. That makes
 * map and reverseMap exact inverses over these two fields.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.BudgetCodeEntity;
import ua.renlalix.cb.data.network.response.BudgetCodeResponse;
import app.util.Converter;

public class BudgetCodeMapper extends Converter<BudgetCodeResponse, BudgetCodeEntity> {

    @Override
    public BudgetCodeEntity map(BudgetCodeResponse budgetCodeResponse) throws Exception {
        return new BudgetCodeEntity(budgetCodeResponse.getId(), budgetCodeResponse.getName());
    }

    @Override
    public BudgetCodeResponse reverseMap(BudgetCodeEntity budgetCodeEntity) {
        return new BudgetCodeResponse(budgetCodeEntity.getId(), budgetCodeEntity.getName());
    }

}
