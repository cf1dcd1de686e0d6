/*
 * Fetches credit requests, and the stage details of one request, from the credits service and
 * turns the responses into domain entities. Each call sends a service request through
 * creditsAuthClient.authorize, maps the result on the computation scheduler and passes the whole
 * chain through the shared error transformer. Both requests carry the company id read from
 * companyIdStorage at call time. getCreditRequests also sends a one-year date window that ends at
 * the moment of the call.
 */
package ua.renlalix.cb.data.network.clients.credits;

import android.text.TextUtils;

import app.credits.CreditsAuthClient;

import app.config.CompanySession;

import rest.errors.NetworkErrorConverter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.schedulers.AppSchedulers;

import credit.order.CreditsService;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import ua.renlalix.cb.core.entity.CreditClientTypeEntity;
import ua.renlalix.cb.core.entity.CreditRequestDetailsEntity;
import ua.renlalix.cb.core.entity.CreditRequestEntity;
import ua.renlalix.cb.core.entity.CreditTypeEntity;
import ua.renlalix.cb.data.network.data.CreditRequestStagesListBuilder;
import ua.renlalix.cb.data.network.mappers.CreditRequestDetailsEntityMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestEntityMapper;
import ua.renlalix.cb.data.network.mappers.CreditTypeMapper;
import ua.renlalix.cb.data.network.request.CreditRequestDetailsRequest;
import ua.renlalix.cb.data.network.request.CreditRequestRequest;
import ua.renlalix.cb.data.network.response.CreditRequestDetails;
import ua.renlalix.cb.data.network.response.CreditRequestType;

import app.util.DateStringConverter;

/**
 * Keeps no mutable state: every collaborator comes in through the constructor, and dateMapper is
 * fixed for each instance.
 */
public class CreditRequestsClientImpl implements CreditRequestsClient {

    private final CreditsAuthClient                         creditsAuthClient;
    private final CreditsService                            creditsService;
    private final CreditRequestEntityMapper                 creditRequestEntityMapper;
    private final CreditRequestDetailsEntityMapper          creditRequestDetailsEntityMapper;
    private final CreditTypeMapper                          creditTypeMapper;
    private final CreditRequestStagesListBuilder            creditRequestStagesListBuilder;
    private final CompanySession                companyIdStorage;
    private final NetworkErrorConverter                   baseErrorHandler;
    /**
     * Formats the window dates for getCreditRequests; only reverseMap, from Date to String, is
     * used here.
     */
    private final DateStringConverter dateMapper = new DateStringConverter("dd.MM.yyyy", "yyyy-MM-dd");

    public CreditRequestsClientImpl(
            CreditsAuthClient creditsAuthClient,
            CreditsService creditsService,
            CreditRequestEntityMapper creditRequestEntityMapper,
            CreditRequestDetailsEntityMapper creditRequestDetailsEntityMapper,
            CreditTypeMapper creditTypeModelMapper,
            CreditRequestStagesListBuilder creditRequestStagesListBuilder,
            CompanySession companyIdStorage,
            NetworkErrorConverter baseErrorHandler) {
        this.creditsAuthClient = creditsAuthClient;
        this.creditsService = creditsService;
        this.creditRequestEntityMapper = creditRequestEntityMapper;
        this.creditRequestDetailsEntityMapper = creditRequestDetailsEntityMapper;
        this.creditTypeMapper = creditTypeModelMapper;
        this.creditRequestStagesListBuilder = creditRequestStagesListBuilder;
        this.companyIdStorage = companyIdStorage;
        this.baseErrorHandler = baseErrorHandler;
    }

    /**
     * Requests the stages of one credit request and maps them to detail entities. The credit type
     * and the VIP flag are worked out once, before the call, and are used by both the stage
     * builder and the detail mapper.
     */
    @Override
    public Single<List<CreditRequestDetailsEntity>> getCreditRequestDetails(
            String requestId,
            CreditTypeEntity creditType,
            CreditClientTypeEntity creditClientType
            ) {
        CreditRequestType creditTypeRequest = creditTypeMapper.reverseMap(creditType);
        // Compares the enum by identity, so a null client type or any type other than VIP gives
        // false.
        boolean isVipClient = creditClientType == CreditClientTypeEntity.VIP;

        // An item of the response list is kept only if its external state is non-null and its oper
        // is not "c". TextUtils.equals accepts null, so an item whose oper is null is kept. An
        // empty list, or one with every item filtered out, still reaches the builder as an empty
        // list. subscribeOn moves the filtering and mapping onto the computation scheduler.
        // Failures from authorize, the service, the builder or the mapper all go through the
        // default error transformer.
        return creditsAuthClient
                .authorize(creditsService.getCreditRequestDetails(
                        new CreditRequestDetailsRequest(requestId, companyIdStorage.getCompanyId())
                ))
                .flatMap((list) ->
                        Single.just(list)
                                .flatMap((notValidList) -> Observable.fromIterable(notValidList)
                                            .filter((response) -> response.getExternalState() != null && !TextUtils.equals(response.getOper(), "c"))
                                            .toList())
                                .map((r) ->
                                        creditRequestStagesListBuilder.build(r, creditTypeRequest, isVipClient)
                                )
                                .map(r -> creditRequestDetailsEntityMapper.map(new CreditRequestDetails(r, creditTypeRequest, isVipClient)))
                                .subscribeOn(AppSchedulers.computation())
                )
                .compose(baseErrorHandler.defaultErrorTransformer());
    }

    /**
     * Lists the credit requests of the year before the call.
     */
    @Override
    public Single<List<CreditRequestEntity>> getCreditRequests() {
        Calendar now = GregorianCalendar.getInstance();
        // getTime returns a separate Date, so moving the calendar back afterwards leaves finish at
        // the current moment.
        final Date finish = now.getTime();
        // Calendar.add clamps a day that does not exist in the target year, so a call on 29
        // February gives 28 February of the previous year as start.
        now.add(Calendar.YEAR, -1);
        Date start = now.getTime();

        // finishDate holds the formatted date one year back and startDate the formatted current
        // date. The request receives them in that order, as its second and third arguments.
        String finishDate = dateMapper.reverseMap(start);
        String startDate = dateMapper.reverseMap(finish);

        CreditRequestRequest request = new CreditRequestRequest(companyIdStorage.getCompanyId(), finishDate, startDate);

        // The whole list is mapped on the computation scheduler, and errors from any step pass
        // through the default error transformer.
        return creditsAuthClient
                .authorize(creditsService.getCreditRequests(request))
                .flatMap(
                (list) ->
                    Single.just(list)
                            .map(creditRequestEntityMapper::mapList)
                            .subscribeOn(AppSchedulers.computation())
                )
                .compose(baseErrorHandler.defaultErrorTransformer());
    }

}
