/*
 * Reactive facade for deposits. Reads come back as Single entities, lists or maps, and
 * state-changing calls (withdraw, replenish, save, signOrder, closeDeposit, updateDeposit) report
 * a Boolean. withdraw, replenish and save take a loose String map of form parameters, so their
 * keys are fixed by the implementation, not by this type.
 */
package domain;

import io.reactivex.Single;
import java.util.Date;
import java.util.List;
import java.util.Map;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositInfoEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.core.entity.DepositStatementEntity;

/**
 * Deposits of the company: list, details, rates, statements, orders and their signing, top-up,
 * withdrawal and closing (implemented by app.deposit.data.DepositRepositoryImpl).
 */
public interface DepositRepository {

    Single<Boolean> withdraw(Map<String, String> params);

    Single<Boolean> replenish(Map<String, String> params);

    Single<List<DepositEntity>> getDeposits();

    Single<Boolean> save(Map<String, String> params);

    Single<DepositInfoEntity> getDepositInfo(String depositId, String productId, String branchId);

    Single<List<DepositEntity>> getDepositList();

    Single<List<DepositSignerEntity>> getSigners();

    Single<String> getDocumentText(String orderId);

    /**
     * Rates are grouped by currency, with one list of rate entries per CurrencyEntity key.
     */
    Single<Map<CurrencyEntity, List<DepositRatesEntity>>> getDepositRates();

    /**
     * The period bounds are plain long values here, while getStatements takes Date bounds.
     */
    Single<List<DepositOrderEntity>> getOrders(long startDate, long endDate);

    Single<Boolean> signOrder(long orderId, String signCode);

    Single<Boolean> closeDeposit(String dealRef, String dealType, String dealBranch, String signerId);

    Single<Boolean> updateDeposit(String dealRef, String dealType, String dealBranch, boolean capFl, Date endDate);

    Single<List<DepositStatementEntity>> getStatements(String depositId, String depositType, Date startDate, Date endDate);
}
