package app.labels;

import data.repository.DepositsStorage;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;

/**
 * Label source for deposit screens. Labels come from deposit entities, their states and order
 * types, or from code strings.
 */
public interface DepositLabels {
    String getTypeLabel(String typeCode);

    String getRateLabel(String rateCode);

    String getTitle();

    /**
     * Attaches a DepositsStorage before the entity-based labels are asked for.
     */
    void bind(DepositsStorage storage);

    String getDepositTypeName(DepositTypeEntity entity);

    String getStateLabel(DepositEntity.State state);

    String getOrderTypeLabel(DepositOrderEntity.Type type);

    String getRateText(DepositRateEntity rate);

    String getDepositTitle(DepositEntity deposit);

    String getTypeDescription(DepositTypeEntity type);

    String getOrderLabel(DepositOrderEntity order);
}
