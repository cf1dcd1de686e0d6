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
 * Reads are mixed: getCachedDeposits, getDepositList and getDepositRate return at once, while the
 * rest return a Single.
 */
public interface DepositsStorage {

    Single<List<AccountEntity>> getDepositAccounts();

    void clear();

    Single<List<DepositEntity>> getDepositsByType(DepositsType depositType);

    Single<Map<CurrencyEntity, List<DepositRatesEntity>>> getDepositRates();

    ArrayList<DepositEntity> getCachedDeposits();

    ArrayList<DepositEntity> getDepositList();

    Single<String> getDepositPdf(String id);

    /**
     * createDeposit, closeDeposit and updateDeposit take their fields as a string map rather than
     * typed arguments.
     */
    Single<Boolean> createDeposit(Map<String, String> params);

    Single<List<DepositSignerEntity>> getDepositSigners();

    Single<Boolean> closeDeposit(Map<String, String> params);

    Single<Boolean> extendDeposit(DepositEntity depositEntity, Date date);

    Single<Boolean> updateDeposit(Map<String, String> params);

    Single<Boolean> renameDeposit(DepositEntity depositEntity, String newName);

    Single<Boolean> prolongDeposit(String cardsPinCode, String vmPinCode);

    Single<List<DepositOrderEntity>> getDepositOrders(Date fromDate, Date toDate);

    Single<DepositEntity> getDepositOrder(DepositEntity depositEntity);

    Single<List<DepositStatementEntity>> getDepositStatements(String depositAccountNumber, String accountNumber, PeriodEntity period);

    void clearCache();

    void refreshDeposits();

    void resetDeposits();

    Single<List<DepositEntity>> getDeposits();

    DepositRatesEntity getDepositRate(CurrencyEntity currency, DepositTypeEntity depositTypeEntity);
}
