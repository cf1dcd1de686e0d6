/*
 * Declares texts for deposits: types, states, order types and statuses, rate ranges, terms and
 * error messages. It also declares setDepositsStorage, the one member that takes a DepositsStorage
 * instead of returning text. Every default but getCurrencyLabel forwards its argument unchanged to
 * one abstract method; getCurrencyLabel reads the deposit itself.
 */
package app.labels;

import data.repository.DepositsStorage;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;

public interface DepositLabels {
    String getText(String depositType);

    String getServerErrorMessage(String serverError);

    String getAccessDeniedMessage();

    void setDepositsStorage(DepositsStorage depositsStorage);

    String getDepositTypeName(DepositTypeEntity entity);

    String getDepositStateName(DepositEntity.State state);

    String getOrderTypeName(DepositOrderEntity.Type type);

    String getRateRange(DepositRateEntity rate);

    String getDepositTerm(DepositEntity deposit);

    String getFullRateDescription(DepositTypeEntity type);

    String getOrderStatusName(DepositOrderEntity order);

    /**
     * setStorage only calls setDepositsStorage, so either name sets the same storage.
     */
    default void setStorage(DepositsStorage depositsStorage) {
        setDepositsStorage(depositsStorage);
    }

    default String getTypeLabel(DepositTypeEntity type) {
        return getDepositTypeName(type);
    }

    default String getTypeName(DepositTypeEntity type) {
        return getDepositTypeName(type);
    }

    default String getTypeTitle(DepositTypeEntity type) {
        return getDepositTypeName(type);
    }

    default String getDepositTypeLabel(DepositTypeEntity type) {
        return getDepositTypeName(type);
    }

    /**
     * Unlike the four other type aliases, which give getDepositTypeName, this one gives the full
     * rate description.
     */
    default String getDepositTypeDescription(DepositTypeEntity type) {
        return getFullRateDescription(type);
    }

    default String getStateLabel(DepositEntity.State state) {
        return getDepositStateName(state);
    }

    default String getOrderTypeLabel(DepositOrderEntity.Type type) {
        return getOrderTypeName(type);
    }

    default String getStatusLabel(DepositOrderEntity order) {
        return getOrderStatusName(order);
    }

    default String getRateText(DepositRateEntity rate) {
        return getRateRange(rate);
    }

    default String getRateTitle(DepositRateEntity rate) {
        return getRateRange(rate);
    }

    /**
     * getMinTerm and getMinTermInfo both return getDepositTerm for the whole deposit.
     */
    default String getMinTerm(DepositEntity deposit) {
        return getDepositTerm(deposit);
    }

    default String getMinTermInfo(DepositEntity deposit) {
        return getDepositTerm(deposit);
    }

    /** Our own text for the code, or null when there is none. */
    default String resolve(String code) {
        return getText(code);
    }

    default String defaultMessage(String code) {
        return getServerErrorMessage(code);
    }

    String getNoConnectionMessage();

    /** The deposit's currency code, shown after its type label. */
    default String getCurrencyLabel(DepositEntity deposit) {
        // A null deposit or currency entity throws NullPointerException here instead of returning
        // a text.
        return deposit.getCurrencyEntity().name();
    }
}
