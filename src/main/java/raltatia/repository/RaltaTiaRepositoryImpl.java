/*
 * Implements the RaltaTiaRepository contract for corporate cards by turning each call into a
 * remote request and each response into domain entities. Nearly every public method follows one
 * chain: build a request body (many wrap the CorporateEntity through corporateMapper as the
 * recipient), pass the api call to executor.execute, convert the result with a private helper,
 * then compose schedulers.applySchedulers() last. Many action methods map the response to
 * Boolean.TRUE without reading it, so their emitted value carries nothing from the response. By
 * contrast, sendOtp reports Response.isSuccessful, and addCardWithConfirm turns a non-empty error
 * code into an ApiException. Shared mutable state is limited to the date format used by blockCards
 * and the statement summary mapper, whose type is set before each mapping.
 */
package raltatia.repository;

import exceptions.LimitExceededException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import app.util2.StringUtils;

import rest.errors.CustomCodeErrorHandler;

import retrofit2.Response;

import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.RaltaTiaInfoUser;
import ua.renlalix.cb.core.entity.CorporateCardBranchEntity;
import ua.renlalix.cb.core.entity.CorporateCardCheckLimitEntity;
import ua.renlalix.cb.core.entity.CorporateCardCityEntity;
import ua.renlalix.cb.core.entity.CorporateCardCompanyLimitsEntity;
import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateCardLimitEntity;
import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;
import ua.renlalix.cb.core.entity.CorporateCardRegionEntity;
import ua.renlalix.cb.core.entity.CorporateCardSummaryStatementsEntity;
import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.core.entity.CorporateSummaryEntity;
import ua.renlalix.cb.core.entity.NotBlockCardEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.RaltaTiaAddCardWithConfirmRequestMapper;
import ua.renlalix.cb.data.network.mappers.CorporateEntityToCorporateRequestMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmChannelMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmStateMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardStatementMapper;
import ua.renlalix.cb.data.network.mappers.CorporateDataMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardListMapper;
import ua.renlalix.cb.data.network.mappers.RaltaTiaStatementMapper;
import ua.renlalix.cb.data.network.mappers.MelroToTransactionTypeMapper;
import ua.renlalix.cb.data.network.mappers.PrefixStringMapper;
import ua.renlalix.cb.data.network.mappers.MelroToMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardLimitsMapper;
import ua.renlalix.cb.data.network.request.corp_cards.BaseCorporationDataRequest;
import ua.renlalix.cb.data.network.request.corp_cards.BaseCorporationRecipientRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaAddCardExecuteRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaAddCardWithConfirmRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaAddFuelCardRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaCashOrderRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaChangeCardCashLimitBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaChangeCardInternetLimitBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaCheckLimitRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaConfirmBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaConfirmSendOtpRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaConfirmSubmitRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaGetBranchesRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaLangRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaNotBlockCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaReissueCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaRenameCardBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaRenameGroupBaseRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaSaveTermsConditionsDocRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaSearchCardsRequest;
import ua.renlalix.cb.data.network.response.RaltaTiaCardStatementResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaCardStatementsResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaMelroToResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaCorporateStatementsResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaOperationGetTcResponse;
import ua.renlalix.cb.data.network.response.CorporateCardAddCardResponse;
import ua.renlalix.cb.data.network.response.CorporateCardBranchResponse;
import ua.renlalix.cb.data.network.response.CorporateCardCheckLimitResponse;
import ua.renlalix.cb.data.network.response.CorporateCardCityResponse;
import ua.renlalix.cb.data.network.response.CorporateCardCustomerResponse;
import ua.renlalix.cb.data.network.response.CorporateCardLimitResponse;
import ua.renlalix.cb.data.network.response.CorporateCardOperationGetLetterResponse;
import ua.renlalix.cb.data.network.response.CorporateCardRegionResponse;
import ua.renlalix.cb.data.network.response.MelsaTraSummaryResponse;
import ua.renlalix.cb.data.network.response.CorporatesSummaryResponse;

import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.auth.RaltaTiaAuth;

import app.util.Maybe;

import exceptions.ApiException;

import app.api.RaltaTiaRepository;

public class RaltaTiaRepositoryImpl implements RaltaTiaRepository {

    /**
     * Used only by blockCards to write each period's start and end as a four-digit year, two-digit
     * month and two-digit day joined by hyphens. The pattern is fixed, but the locale is the
     * device default taken when this repository is constructed.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Every remote call in this class is wrapped by execute before mapping. getUserInfo also reads
     * card info directly from it, synchronously.
     */
    private final RaltaTiaAuth executor;
    private final RaltaTiaApi api;
    private final CorporateEntityToCorporateRequestMapper corporateMapper;
    private final RaltaTiaAddCardWithConfirmRequestMapper addCardMapper;
    private final CorporateDataMapper corporateSummaryMapper;
    /**
     * Supplies the transformer that each Single chain composes as its final step, after all
     * mapping and error recovery.
     */
    private final CustomCodeErrorHandler schedulers;
    private final CorporateCardMapper cardMapper;
    private final CorporateCardOperationMapper operationMapper;
    private final MelroToTransactionTypeMapper statementPanMapper;
    private final PrefixStringMapper statementMapper;
    private final CorporateCardListMapper corporateListMapper;
    private final ConfirmChannelMapper confirmChannelMapper;
    private final ConfirmStateMapper confirmMapper;
    /**
     * One mapper instance is shared across calls, and getCardStatements changes its type each
     * time. The type must be set immediately before mapList, or statements are mapped with
     * whatever type the previous call left.
     */
    private final CorporateCardStatementMapper statementSummaryMapper;
    private final RaltaTiaStatementMapper panInfoMapper;
    private final CorporateCardLimitsMapper companyLimitsMapper;

    /**
     * Stores every collaborator unchanged without checking for null. Mapper fields are reused
     * across all calls, except in toSortedStatements, which builds a fresh MelroToMapper for each
     * response.
     */
    public RaltaTiaRepositoryImpl(RaltaTiaAuth executor, RaltaTiaApi api, CorporateEntityToCorporateRequestMapper corporateMapper, RaltaTiaAddCardWithConfirmRequestMapper addCardMapper, CorporateDataMapper corporateSummaryMapper, CustomCodeErrorHandler schedulers, CorporateCardMapper cardMapper, CorporateCardOperationMapper operationMapper, MelroToTransactionTypeMapper statementPanMapper, PrefixStringMapper statementMapper, CorporateCardListMapper corporateListMapper, ConfirmChannelMapper confirmChannelMapper, ConfirmStateMapper confirmMapper, CorporateCardStatementMapper statementSummaryMapper, RaltaTiaStatementMapper panInfoMapper, CorporateCardLimitsMapper companyLimitsMapper) {
        this.executor = executor;
        this.api = api;
        this.corporateMapper = corporateMapper;
        this.addCardMapper = addCardMapper;
        this.corporateSummaryMapper = corporateSummaryMapper;
        this.schedulers = schedulers;
        this.cardMapper = cardMapper;
        this.operationMapper = operationMapper;
        this.statementPanMapper = statementPanMapper;
        this.statementMapper = statementMapper;
        this.corporateListMapper = corporateListMapper;
        this.confirmChannelMapper = confirmChannelMapper;
        this.confirmMapper = confirmMapper;
        this.statementSummaryMapper = statementSummaryMapper;
        this.panInfoMapper = panInfoMapper;
        this.companyLimitsMapper = companyLimitsMapper;
    }

    @Override
    public Single<List<CorporateCardRegionEntity>> getRegions(String lang) {
        // Wraps the language code in a request body, so the same region list can come back with
        // names in the requested language.
        return executor.execute(api.getRegions(new RaltaTiaLangRequest(lang)))
                .map(RaltaTiaRepositoryImpl::toRegionEntities)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> executeAddCard(String reference) {
        RaltaTiaAddCardExecuteRequest body = new RaltaTiaAddCardExecuteRequest(reference);
        // Only the reference goes to the server; the Boolean result is TRUE whenever the call
        // produces a response.
        return executor.execute(api.executeAddCard(body))
                .map(RaltaTiaRepositoryImpl::mapExecuteAddCard)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> createCashOrder(String panId, String amount, String currencyId, String pinCode, int denomination, int sumTotal, String branchId) {
        // Pin code, denomination, total sum and branch go in the body, while panId, amount and
        // currencyId are passed to the api as separate arguments.
        RaltaTiaCashOrderRequest body = new RaltaTiaCashOrderRequest(pinCode, denomination, sumTotal, branchId);
        return executor.execute(api.createCashOrder(panId, amount, currencyId, body))
                .map(RaltaTiaRepositoryImpl::mapCashOrder)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> sendCardRequest(CorporateEntity corporate, String panId) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaCardBaseRequest body = new RaltaTiaCardBaseRequest(recipient, panId);
        // Sends the card-plus-recipient body to the api's unlockCard endpoint and maps any
        // response to TRUE.
        return executor.execute(api.unlockCard(body))
                .map(RaltaTiaRepositoryImpl::mapCardBase)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<List<CorporateCardCityEntity>> getCities(String regionId, String lang) {
        // The region id is passed separately from the language body; the cities are converted by
        // the same id/name pattern as regions.
        return executor.execute(api.getCities(regionId, new RaltaTiaLangRequest(lang)))
                .map(RaltaTiaRepositoryImpl::toCityEntities)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> releaseCard(CorporateEntity corporate, String panId) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaCardBaseRequest body = new RaltaTiaCardBaseRequest(recipient, panId);
        // Sends the same card-plus-recipient body shape as sendCardRequest, but to the closeCard
        // endpoint.
        return executor.execute(api.closeCard(body))
                .map(RaltaTiaRepositoryImpl::mapCardUnblock)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<MelsaTraSummaryEntity> getCardsSummary(String corporateCode, String corporateType, String statusType, int countFrom, int currentPageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpCod", corporateCode);
        params.put("corpType", corporateType);
        // numOfEntr carries countFrom as given, while packNum is one-based. For example, a caller
        // asking for page 0 sends packNum 1, and the resulting summary still records 0.
        params.put("numOfEntr", countFrom);
        params.put("packNum", currentPageNum + 1);
        params.put("panState", statusType);
        return executor.execute(api.getCardsSummary(params))
                .map(response -> toCardsSummary(currentPageNum, response))
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<List<MelroToEntity>> getStatements(CorporateEntity corporate, String dateFrom, String dateTo) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaBaseRequest body = new RaltaTiaBaseRequest(recipient);
        // The date range goes as separate arguments and the recipient in the body. The corporate
        // entity is captured again for mapping, because its type decides how statements are built.
        return executor.execute(api.getCorporateStatements(dateFrom, dateTo, body))
                .map(response -> toSortedStatements(corporate, response))
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> cancelCard(CorporateEntity corporate, String panId) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaCardBaseRequest body = new RaltaTiaCardBaseRequest(recipient, panId);
        // Uses the cancelCardOperation endpoint; the Boolean ignores the response body.
        return executor.execute(api.cancelCardOperation(body))
                .map(RaltaTiaRepositoryImpl::mapCancelCard)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> reissueCard(CorporateEntity corporate, String panId, String branchId) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        // Adds the branch id to the usual recipient and panId, then sends the body to the reissue
        // endpoint.
        RaltaTiaReissueCardBaseRequest body = new RaltaTiaReissueCardBaseRequest(recipient, panId, branchId);
        return executor.execute(api.reissueCard(body))
                .map(RaltaTiaRepositoryImpl::mapReissueCard)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> blockCards(CorporateEntity corporate, String panId, String securityWord, List<NotBlockCardEntity> notBlockCards) {
        // Builds one not-block entry per input entity in input order. An empty list sends no
        // entries, and a null list throws before any request is made.
        List<RaltaTiaNotBlockCardBaseRequest.NotBlockCardRequest> notBlockRequests = new ArrayList<>();
        for (NotBlockCardEntity entity : notBlockCards) {
            PeriodEntity period = entity.getPeriod();
            // Each entry gets its period bounds formatted as text. The same securityWord is copied
            // into every entry rather than being sent once for the whole body.
            notBlockRequests.add(new RaltaTiaNotBlockCardBaseRequest.NotBlockCardRequest(
                    dateFormat.format(period.getStart()),
                    dateFormat.format(period.getEnd()),
                    entity.getCountry(),
                    entity.getCities(),
                    securityWord
            ));
        }
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaNotBlockCardBaseRequest body = new RaltaTiaNotBlockCardBaseRequest(recipient, panId, notBlockRequests);
        return executor.execute(api.setNotBlockCard(body))
                .map(RaltaTiaRepositoryImpl::mapNotBlockCards)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<CorporateSummaryEntity> getCorporateSummary() {
        Map<String, Object> params = new HashMap<>();
        // Fixed filter values are sent as strings, unlike getCardsSummary, which sends numOfEntr
        // as an int.
        params.put("panState", "o");
        params.put("numOfEntr", "0");
        return executor.execute(api.getCorporatesSummary(params))
                .map(this::toCorporateSummary)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> removeCards(List<String> panIdList) {
        // The list of pan ids is passed directly to the confirmLetter endpoint; the result is TRUE
        // for any response.
        return executor.execute(api.confirmLetter(panIdList))
                .map(RaltaTiaRepositoryImpl::mapRemoveCards)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<CorporateCardCompanyLimitsEntity> getCompanyLimits() {
        // The method reference passes the raw api result straight to companyLimitsMapper, with no
        // handling in this class.
        return executor.execute(api.getCompanyLimits())
                .map(companyLimitsMapper::map)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Maybe<String>> getLetter() {
        // Delegates to toLetterResult, which looks at the HTTP status code before the body.
        return executor.execute(api.getLetter())
                .map(RaltaTiaRepositoryImpl::toLetterResult)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> sendOtp(String chCode, String refCode) {
        final RaltaTiaConfirmSendOtpRequest body = new RaltaTiaConfirmSendOtpRequest(chCode, refCode);
        // Unlike most Boolean methods here, the result reflects the HTTP status: false for a
        // non-2xx response that still reaches this map.
        return executor.execute(api.sendConfirmationOtp(body))
                .map(Response::isSuccessful)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public RaltaTiaInfoUser getUserInfo() {
        // Returns synchronously, with no Single and no scheduler, whatever the executor currently
        // holds.
        return executor.getCardsInfo();
    }

    @Override
    public Single<Boolean> submitConfirm(String otp, ConfirmChannel confirmChannel) {
        // The channel enum is turned back into its server code before being paired with the OTP.
        String chCode = confirmChannelMapper.reverseMap(confirmChannel);
        final RaltaTiaConfirmSubmitRequest body = new RaltaTiaConfirmSubmitRequest(otp, chCode);
        return executor.execute(api.submitConfirmation(body))
                .map(RaltaTiaRepositoryImpl::mapConfirmSubmit)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> confirmOperation(String refCode) {
        final RaltaTiaConfirmBaseRequest request = new RaltaTiaConfirmBaseRequest(refCode);
        // Sends the reference to the cancelConfirmation endpoint. Error recovery runs before the
        // schedulers are applied, so a NoSuchElementException from the call or the map becomes
        // TRUE, while every other error passes through.
        return executor.execute(api.cancelConfirmation(request))
                .map(RaltaTiaRepositoryImpl::mapConfirmBase)
                .onErrorResumeNext(RaltaTiaRepositoryImpl::recoverEmptyConfirm)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> renameGroup(CorporateEntity corporate, String alias) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        // Renames the whole group identified by the recipient; no panId is involved.
        RaltaTiaRenameGroupBaseRequest body = new RaltaTiaRenameGroupBaseRequest(recipient, alias);
        return executor.execute(api.renameGroup(body))
                .map(RaltaTiaRepositoryImpl::mapRenameGroup)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> saveTermsConditions(String doc) {
        // The document text is sent as given inside the request body.
        RaltaTiaSaveTermsConditionsDocRequest body = new RaltaTiaSaveTermsConditionsDocRequest(doc);
        return executor.execute(api.saveTermsConditions(body))
                .map(RaltaTiaRepositoryImpl::mapSaveTerms)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<List<CorporateCardEntity>> searchCards(String query) {
        RaltaTiaSearchCardsRequest body = new RaltaTiaSearchCardsRequest(query);
        // The response is a corporates summary; its corporate data list is converted into card
        // entities by toMelsaTra.
        return executor.execute(api.searchCards(body))
                .map((response) -> toMelsaTra(response))
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<String> getTermsConditions(CorporateEntity corporate) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaBaseRequest body = new RaltaTiaBaseRequest(recipient);
        // Emits the base64 text from the response unchanged; decoding is left to the caller.
        return executor.execute(api.getTermsConditions(body))
                .map(RaltaTiaOperationGetTcResponse::getBase64)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> addFuelCard(CorporateEntity corporate, String pin) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        // The recipient wrapper is always built with the constant 0, alongside the corporate
        // recipient and pin.
        RaltaTiaAddFuelCardRequest body = new RaltaTiaAddFuelCardRequest(recipient, pin, new BaseCorporationRecipientRequest(0));
        return executor.execute(api.addFuelCard(body))
                .map(RaltaTiaRepositoryImpl::mapAddFuelCard)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<MelsaTraAddNewCardConfirmEntity> addCardWithConfirm(CorporateEntity corporate, AddCardModel model) {
        // Packs both inputs into a Pair because addCardMapper takes a single argument.
        final Pair<CorporateEntity, AddCardModel> data = Pair.create(corporate, model);
        final RaltaTiaAddCardWithConfirmRequest body = addCardMapper.map(data);
        return executor.execute(api.addCardWithConfirm(body))
                .doOnSuccess(this::checkErrorCode)
                .map(RaltaTiaRepositoryImpl::toAddCardConfirmEntity)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<ConfirmEntity> getConfirmEntity(String refCode) {
        final RaltaTiaConfirmBaseRequest body = new RaltaTiaConfirmBaseRequest(refCode);
        // confirmMapper turns the server's confirm-state response into the domain ConfirmEntity.
        return executor.execute(api.checkConfirmState(body))
                .map(confirmMapper::map)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> getCardState(CorporateEntity corporate, String panId) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaCardBaseRequest body = new RaltaTiaCardBaseRequest(recipient, panId);
        // Despite the method's name, the body is sent to the api's blockCard endpoint, and the
        // result is TRUE for any response.
        return executor.execute(api.blockCard(body))
                .map(RaltaTiaRepositoryImpl::mapCardState)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<List<CorporateCardBranchEntity>> getBranches(String regionId, String cityId, int typeId, String reasonId, String lang) {
        // Type, reason and language go in the body, while the region and city ids are passed as
        // separate api arguments.
        RaltaTiaGetBranchesRequest body = new RaltaTiaGetBranchesRequest(typeId, reasonId, lang);
        return executor.execute(api.getBranches(regionId, cityId, body))
                .map(RaltaTiaRepositoryImpl::toBranchEntities)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> changeInternetLimit(CorporateEntity corporate, String panId, float limit) {
        // Formats the limit as a whole number with no decimals, rounding half up. For example,
        // 1500.5f becomes "1501" and 1500.4f becomes "1500".
        String limitValue = String.format("%.0f", limit);
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaChangeCardInternetLimitBaseRequest body = new RaltaTiaChangeCardInternetLimitBaseRequest(recipient, panId, limitValue);
        return executor.execute(api.changeInternetLimit(body))
                .map(RaltaTiaRepositoryImpl::mapChangeInternetLimit)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> renameCard(CorporateEntity corporate, String panId, String alias) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaRenameCardBaseRequest body = new RaltaTiaRenameCardBaseRequest(recipient, panId, alias);
        // Renames one card; the alias travels with the recipient and panId.
        return executor.execute(api.renameCard(body))
                .map(RaltaTiaRepositoryImpl::mapRenameCard)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<CorporateCardLimitEntity> getCardLimit(CorporateEntity corporate, String panId) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaCardBaseRequest body = new RaltaTiaCardBaseRequest(recipient, panId);
        // The two limit values from the response are copied into the entity by toCardLimitEntity.
        return executor.execute(api.getCardLimits(body))
                .map(RaltaTiaRepositoryImpl::toCardLimitEntity)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> resetCardLimits(CorporateEntity corporate, String panId) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaCardBaseRequest body = new RaltaTiaCardBaseRequest(recipient, panId);
        // Sends the card body to the api's orderCard endpoint and maps any response to TRUE.
        return executor.execute(api.orderCard(body))
                .map(RaltaTiaRepositoryImpl::mapResetLimits)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<List<CorporateCardOperationEntity>> getOperations(CorporateEntity corporate, String dateFrom, String dateTo, String panId, String cardState) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaBaseRequest body = new RaltaTiaBaseRequest(recipient);
        // Filters go as separate api arguments. The instance method reference is needed because
        // operationMapper is an instance field.
        return executor.execute(api.getOperations(dateFrom, dateTo, panId, cardState, body))
                .map(this::toOperationEntities)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<CorporateCardCheckLimitEntity> checkLimit(int operationType, int operationSum, String panId) {
        // Only the operation type and panId are sent; operationSum stays local and is compared
        // with the returned limit in toCheckLimitEntity.
        final RaltaTiaCheckLimitRequest body = new RaltaTiaCheckLimitRequest(operationType, panId);
        return executor.execute(api.checkLimit(body))
                .map(response -> toCheckLimitEntity(operationSum, response))
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<Boolean> changeCashLimit(CorporateEntity corporate, String panId, float limit, String limitType, int term) {
        // Formats the limit the same way as changeInternetLimit; limitType and term are passed
        // through unchanged.
        String limitValue = String.format("%.0f", limit);
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaChangeCardCashLimitBaseRequest body = new RaltaTiaChangeCardCashLimitBaseRequest(recipient, panId, limitValue, limitType, term);
        return executor.execute(api.changeCashLimit(body))
                .map(RaltaTiaRepositoryImpl::mapChangeCashLimit)
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<CorporateCardSummaryStatementsEntity> getCardStatements(CorporateEntity corporate, String panId, String dateFrom, String dateTo, int countFrom) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaCardBaseRequest body = new RaltaTiaCardBaseRequest(recipient, panId);
        // countFrom is passed to the api with the date range; the corporate entity is captured so
        // its type can be set on the shared mapper.
        return executor.execute(api.getCardStatements(dateFrom, dateTo, countFrom, body))
                .map(response -> toStatementSummary(corporate, response))
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Single<List<CorporateCardCustomerEntity>> getCardCustomers(CorporateEntity corporate, String lang) {
        BaseCorporationDataRequest recipient = corporateMapper.map(corporate);
        RaltaTiaBaseRequest body = new RaltaTiaBaseRequest(recipient);
        // Language is not sent to the server; it is used only afterwards to choose which set of
        // names to keep.
        return executor.execute(api.getCustomers(body))
                .map(response -> toCustomerEntities(lang, response))
                .compose(schedulers.applySchedulers());
    }

    /**
     * Like every helper here that takes a raw Response and returns Boolean, this ignores the
     * response completely and returns TRUE; it exists so the chain has a map step.
     */
    private static Boolean mapAddFuelCard(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapCardBase(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapCashOrder(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapChangeCashLimit(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapChangeInternetLimit(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapCardUnblock(Response response) throws Exception {
        return Boolean.TRUE;
    }

    /**
     * Used only by confirmOperation, where recoverEmptyConfirm also yields TRUE for one kind of
     * error.
     */
    private static Boolean mapConfirmBase(Response response) throws Exception {
        return Boolean.TRUE;
    }

    // An empty response still counts as a successful confirmation.
    private static SingleSource<Boolean> recoverEmptyConfirm(Throwable throwable) throws Exception {
        // Any other throwable is passed on unchanged, so it still reaches the subscriber as an
        // error.
        if (throwable instanceof NoSuchElementException) return Single.just(Boolean.TRUE);
        return Single.error(throwable);
    }

    private static Boolean mapConfirmSubmit(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapResetLimits(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapNotBlockCards(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapReissueCard(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapCardState(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapRenameCard(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapRenameGroup(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapSaveTerms(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapCancelCard(Response response) throws Exception {
        return Boolean.TRUE;
    }

    /**
     * Runs as a side effect inside doOnSuccess. Throwing here turns the successful emission into
     * an error carrying status 200 and the server's error code. A null or empty code lets the
     * response continue unchanged.
     */
    private void checkErrorCode(CorporateCardAddCardResponse response) throws ApiException {
        if (StringUtils.isNullOrEmpty(response.getErrorCode())) return;
        throw new ApiException(200, null, response.getErrorCode());
    }

    private static Boolean mapRemoveCards(Response response) throws Exception {
        return Boolean.TRUE;
    }

    private static Boolean mapExecuteAddCard(Response response) throws Exception {
        return Boolean.TRUE;
    }

    /**
     * The typed List return type lets this method serve as the map function for the typed Single;
     * each region keeps only its id and name.
     */
    private static List<CorporateCardRegionEntity> toRegionEntities(List<CorporateCardRegionResponse> regions) throws Exception {
        List<CorporateCardRegionEntity> entities = new ArrayList<>();
        // Keeps the response order, producing one entity per region; an empty list gives an empty
        // list.
        for (CorporateCardRegionResponse region : regions) {
            entities.add(new CorporateCardRegionEntity(region.getId(), region.getName()));
        }
        return entities;
    }

    /**
     * packNum is the caller's zero-based page, not the one-based value sent in the request. The
     * totals for all cards and cards shown are copied from the response.
     */
    private MelsaTraSummaryEntity toCardsSummary(int packNum, MelsaTraSummaryResponse response) throws Exception {
        List<CorporateCardEntity> cards = cardMapper.mapList(response.getPanDataList());
        return new MelsaTraSummaryEntity(cards, response.getAllCards(), response.getCardsShown(), packNum);
    }

    /**
     * Orders statements by ascending date; toSortedStatements reverses the order afterwards.
     */
    private static int compareStatementDates(MelroToEntity first, MelroToEntity second) {
        return first.getDate().compareTo(second.getDate());
    }

    private static Maybe<String> toLetterResult(Response<CorporateCardOperationGetLetterResponse> response) throws Exception {
        // A 201 status yields a result with null content, whatever the body holds. Any other
        // status uses the body's content, or null when there is no body.
        if (response.code() == 201) return Maybe.of(null);
        return Maybe.of(response.body() != null
                ? response.body().getContent() : null);
    }

    private CorporateCardSummaryStatementsEntity toStatementSummary(CorporateEntity corporate, RaltaTiaCardStatementsResponse response) throws Exception {
        List<RaltaTiaCardStatementResponse> statements = response.getStatements();
        // Setting the type must come before mapList, because the mapper instance is shared across
        // calls.
        statementSummaryMapper.setType(corporate.getType());
        // The final-portion flag is copied so callers can tell whether more statements remain.
        return new CorporateCardSummaryStatementsEntity(statementSummaryMapper.mapList(statements), response.isFinalPortion());
    }

    // Uses the names in the requested language, falling back to the other language when they are all empty.
    private List<CorporateCardCustomerEntity> toCustomerEntities(String lang, List<CorporateCardCustomerResponse> customers) throws Exception {
        List<CorporateCardCustomerEntity> entities = new ArrayList<>();
        for (CorporateCardCustomerResponse customer : customers) {
            CorporateCardCustomerEntity entity;
            // The match is case-insensitive, so "RU" or "Ru" also select Russian. Any other value,
            // including null, takes the Ukrainian branch.
            if ("ru".equalsIgnoreCase(lang)) {
                // All three Russian names must be empty before falling back. For example, a
                // customer with only a Russian last name still gets the Russian set, with empty
                // first and middle names.
                entity = StringUtils.isNullOrEmpty(customer.getRusFirstName()) && StringUtils.isNullOrEmpty(customer.getRusLastName()) && StringUtils.isNullOrEmpty(customer.getRusMiddleName())
                        ? toUkrCustomer(customer) : toRusCustomer(customer);
            } else {
                entity = StringUtils.isNullOrEmpty(customer.getUkrFirstName()) && StringUtils.isNullOrEmpty(customer.getUkrLastName()) && StringUtils.isNullOrEmpty(customer.getUkrMiddleName())
                        ? toRusCustomer(customer) : toUkrCustomer(customer);
            }
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Copies the client id and the three Russian name parts, in first, last, middle order.
     */
    private CorporateCardCustomerEntity toRusCustomer(CorporateCardCustomerResponse response) {
        return new CorporateCardCustomerEntity(
                response.getClientId(),
                response.getRusFirstName(),
                response.getRusLastName(),
                response.getRusMiddleName());
    }

    /**
     * Builds the same shape as toRusCustomer, using the Ukrainian name parts.
     */
    private CorporateCardCustomerEntity toUkrCustomer(CorporateCardCustomerResponse response) {
        return new CorporateCardCustomerEntity(
                response.getClientId(),
                response.getUkrFirstName(),
                response.getUkrLastName(),
                response.getUkrMiddleName());
    }

    /**
     * The List return type matches the Single of card entities that searchCards declares.
     */
    private List<CorporateCardEntity> toMelsaTra(CorporatesSummaryResponse response) throws Exception {
        // Only the corporate data list is read; the other summary fields in the response are
        // ignored.
        return corporateListMapper.map(response.getCorporateDataList());
    }

    private List<CorporateCardOperationEntity> toOperationEntities(List responses) throws Exception {
        List<CorporateCardOperationEntity> entities = operationMapper.mapList(responses);
        // Reverses the mapped order in place. For example, operations returned as A, B, C are
        // emitted as C, B, A; the list is not sorted.
        Collections.reverse(entities);
        return entities;
    }

    private static List<CorporateCardBranchEntity> toBranchEntities(List<CorporateCardBranchResponse> branches) throws Exception {
        List<CorporateCardBranchEntity> entities = new ArrayList<>();
        // Keeps the response order and copies only the id and name of each branch.
        for (CorporateCardBranchResponse branch : branches) {
            entities.add(new CorporateCardBranchEntity(branch.getId(), branch.getName()));
        }
        return entities;
    }

    private static List<CorporateCardCityEntity> toCityEntities(List<CorporateCardCityResponse> cities) throws Exception {
        List<CorporateCardCityEntity> entities = new ArrayList<>();
        // Same id/name copying as for branches and regions, keeping the response order.
        for (CorporateCardCityResponse city : cities) {
            entities.add(new CorporateCardCityEntity(city.getId(), city.getName()));
        }
        return entities;
    }

    private static MelsaTraAddNewCardConfirmEntity toAddCardConfirmEntity(CorporateCardAddCardResponse response) throws Exception {
        // Keeps only the confirmation reference and phone from the response; these are needed for
        // the OTP confirmation steps.
        return new MelsaTraAddNewCardConfirmEntity(response.getConfirmRef(), response.getPhone());
    }

    static private CorporateCardCheckLimitEntity toCheckLimitEntity(int operationSum, CorporateCardCheckLimitResponse response) throws Exception {
        // Matches "yes" case-insensitively, so "YES" or "Yes" counts as having a limit. Any other
        // result, including null, counts as not having one.
        boolean hasLimit = "yes".equalsIgnoreCase(response.getResult());
        // An exception is thrown only when there is no limit and the returned limit is strictly
        // below the sum. For example, a limit of 500 with a sum of 800 throws. A limit of 800 with
        // a sum of 800, or any "yes" result, returns an entity.
        if (!hasLimit && response.getLimit() < operationSum)
            throw new LimitExceededException();
        return new CorporateCardCheckLimitEntity(response.getLimit(), response.getMessage(), hasLimit);
    }

    private CorporateSummaryEntity toCorporateSummary(CorporatesSummaryResponse response) throws Exception {
        // Converts the corporate data list into domain corporates and keeps the overall card count
        // next to them.
        List<CorporateEntity> corporates = corporateSummaryMapper.mapList(response.getCorporateDataList());
        return new CorporateSummaryEntity(corporates, response.getAllCards());
    }

    private static CorporateCardLimitEntity toCardLimitEntity(CorporateCardLimitResponse response) throws Exception {
        // Constructor argument order is cash limit first, then internet limit.
        return new CorporateCardLimitEntity(response.getCashLimValue(), response.getInetLimValue());
    }

    private List<MelroToEntity> toSortedStatements(CorporateEntity corporate, RaltaTiaCorporateStatementsResponse response) throws Exception {
        List<RaltaTiaMelroToResponse> statements = response.getStatements();
        List<RaltaTiaCorporateStatementsResponse.PanInfo> panInfoList = response.getPanInfoList();
        // A new mapper is built for each response because it needs that response's pan info list
        // to resolve statements.
        MelroToMapper mapper = new MelroToMapper(panInfoList, statementPanMapper, statementMapper, panInfoMapper);
        // The account type must be set before mapList, since the mapper uses it while converting
        // each statement.
        mapper.setAccountType(corporate.getType());
        List<MelroToEntity> rawStatements = mapper.mapList(statements);
        // Collections.sort is stable and ascending by date; the reverse that follows gives newest
        // first. Entries with equal dates end up in the opposite order from the one the mapper
        // produced. For example, dates 1, 3, 2 become 1, 2, 3 and then 3, 2, 1.
        Collections.sort(rawStatements, RaltaTiaRepositoryImpl::compareStatementDates);
        Collections.reverse(rawStatements);
        return rawStatements;
    }

}
