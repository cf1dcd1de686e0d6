/*
 * Forwards transfers, confirmations and card payment lookups straight to the card payment API, and
 * keeps the corporates list in memory after its first successful load. A null cache means not
 * loaded, so an empty list, once stored, is still reused until clear.
 */
package app.melsatra;

import storage.CardPaymentsStorage;

import java.util.List;

import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;

import io.reactivex.Single;

import payments.CardPaymentRepository;

public class CorporateRepositoryImpl implements CardPaymentsStorage {
    private final CardPaymentRepository api;
    private final CorporateTypeMapper mapper;
    private List<CorporateEntity> cachedCorporates;

    public CorporateRepositoryImpl(CardPaymentRepository api, CorporateTypeMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Single<List<CorporateEntity>> getCorporates() {
        // isCached is checked when getCorporates is called, so two calls made before the first
        // request finishes each send their own request.
        return isCached() ? Single.just(cachedCorporates) :
                api.getCorporates()
                        .doOnSuccess(list -> setCorporates(list));
    }

    @Override
    public Single<Boolean> sendTransfer(String accountFrom, String accountTo, double sum, String note) {
        return api.sendTransfer(accountFrom, accountTo, sum, note);
    }

    @Override
    public Single<List<CardPaymentEntity>> getCardPayments(String code, CorporateEntity.Type corporateType) {
        return api.getCardPayments(code, corporateType);
    }

    @Override
    public void clear() {
        // The list is emptied before the reference is dropped, so a list handed out earlier to a
        // subscriber also becomes empty.
        if (cachedCorporates != null) {
            cachedCorporates.clear();
            cachedCorporates = null;
        }
    }

    public boolean isCached() {
        return cachedCorporates != null;
    }

    private void setCorporates(List<CorporateEntity> corporates) throws Exception {
        // Stores the received list itself, not a copy.
        cachedCorporates = corporates;
    }

    @Override
    public Single<Boolean> confirmTransfer(String accountFrom, String accountTo, double sum, String note) {
        return api.confirmTransfer(accountFrom, accountTo, sum, note);
    }

    @Override
    public Single<Boolean> confirmPayment(String accountFrom, String accountTo, double sum, String note) {
        return api.confirmPayment(accountFrom, accountTo, sum, note);
    }
}
