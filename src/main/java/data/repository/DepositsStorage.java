/*
 * Declares the deposit store, which reads accounts, active and archived deposits, rates, orders,
 * signers and statements, and requests creation, refill, withdrawal, prolongation, closing and
 * order signing. Three invalidate methods sit beside clear, so callers can drop cached state for
 * all deposits, for active ones only or for archived ones only.
 */
package data.repository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.core.entity.DepositStatementEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.core.entity.PeriodEntity;

import io.reactivex.Single;

/**
 * Reads are mixed: getDepositsForRefill, getDepositsForWithdraw and getRates return at once, while the
 * rest return a Single.
 */
public interface DepositsStorage {

    Single<List<AccountEntity>> getAccounts();

    void clear();

    Single<List<DepositEntity>> getDeposits(DepositsType depositType);

    Single<Map<CurrencyEntity, List<DepositRatesEntity>>> loadRates();

    ArrayList<DepositEntity> getDepositsForRefill();

    ArrayList<DepositEntity> getDepositsForWithdraw();

    Single<String> getDepositOrderDocument(String id);

    /**
     * createDeposit, requestWithdraw and refillDeposit take their fields as a string map rather than
     * typed arguments.
     */
    Single<Boolean> createDeposit(Map<String, String> params);

    Single<List<DepositSignerEntity>> getSigners();

    Single<Boolean> requestWithdraw(Map<String, String> params);

    Single<Boolean> longateDeposit(DepositEntity depositEntity, Date date);

    Single<Boolean> refillDeposit(Map<String, String> params);

    Single<Boolean> closeDeposit(DepositEntity depositEntity, String reason);

    /**
     * The order is addressed by its reference string, and the signed document travels with it as a
     * string.
     */
    Single<Boolean> signDepositOrder(String ref, String signedDocument);

    Single<List<DepositOrderEntity>> getOrders(Date fromDate, Date toDate);

    Single<DepositEntity> getDeposit(DepositEntity depositEntity);

    /**
     * Statements need both the deposit account number and a second account number, bounded by the
     * period.
     */
    Single<List<DepositStatementEntity>> getStatements(String depositAccountNumber, String accountNumber, PeriodEntity period);

    void invalidate();

    void invalidateDeposits();

    void invalidateArchiveDeposits();

    Single<List<DepositEntity>> getArchiveDeposits();

    /**
     * Looks up one rate entry by currency together with deposit type, whereas loadRates yields all
     * rate lists grouped by currency.
     */
    DepositRatesEntity getRates(CurrencyEntity currency, DepositTypeEntity depositTypeEntity);
}
