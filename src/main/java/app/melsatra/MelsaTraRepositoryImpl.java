/*
 * Implements MelsaTraStorage mostly by passing calls to RaltaTiaRepository. Along the way it turns
 * entities into their ids, periods into formatted date strings, and enum values into API strings
 * through the three mappers. It also keeps state in memory. The corporate list and total card
 * count from the last successful corporate summary are reused by loadCorporates and getCorporates
 * until clear resets them. The country list is parsed from the countries.json asset on the first
 * call to getBlockedCards. signTermsConditions also updates the user-info object when the API
 * reports success.
 */
package app.melsatra;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import data.repository.MelsaTraStorage;

import app.util.Maybe;

import java.lang.reflect.Type;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.config.SessionData;
import app.labels.RateLabels;

import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.RaltaTiaInfoUser;
import ua.renlalix.cb.core.entity.CorporateCardBranchEntity;
import ua.renlalix.cb.core.entity.CorporateCardCityEntity;
import ua.renlalix.cb.core.entity.CorporateCardCompanyLimitsEntity;
import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateCardLimitEntity;
import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;
import ua.renlalix.cb.core.entity.CorporateCardRegionEntity;
import ua.renlalix.cb.core.entity.CorporateCardSummaryStatementsEntity;
import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.core.entity.NotBlockCardEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationStatusMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationTypeMapper;
import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;
import ua.renlalix.cb.data.network.response.CountryJsonResponse;

import io.reactivex.Single;

import app.api.RaltaTiaRepository;

public class MelsaTraRepositoryImpl implements MelsaTraStorage {

    private final RaltaTiaRepository apiService;
    private final CorporateCardOperationTypeMapper operationTypeMapper;
    private final CorporateCardOperationStatusMapper operationStatusMapper;
    private final CorporateTypeMapper corporateTypeMapper;
    private final SessionData languageSettings;
    private final RateLabels assetReader;

    /**
     * Null means the corporates have not been loaded. It is set by a successful loadCorporates and
     * set back to null by clear.
     */
    private List<CorporateEntity> corporates;
    /**
     * Stays 0 until a corporate summary has loaded, and returns to 0 after clear.
     */
    private int cardsTotalCount;
    /**
     * Parsed once from the asset and then reused. clear does not reset it.
     */
    private List<CountryJsonResponse> countries;

    /**
     * Shared by getStatements, getCardOperations and getCardStatements. It writes two-digit day
     * and month and a four-digit year separated by dots, and Locale.US keeps the digits ASCII
     * whatever the device language.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    public MelsaTraRepositoryImpl(RaltaTiaRepository apiService, CorporateCardOperationTypeMapper operationTypeMapper, CorporateCardOperationStatusMapper operationStatusMapper,
                                        CorporateTypeMapper corporateTypeMapper, SessionData languageSettings, RateLabels assetReader) {
        this.apiService = apiService;
        this.operationTypeMapper = operationTypeMapper;
        this.operationStatusMapper = operationStatusMapper;
        this.corporateTypeMapper = corporateTypeMapper;
        this.languageSettings = languageSettings;
        this.assetReader = assetReader;
    }

    @Override
    public int getCardCount() {
        return cardsTotalCount;
    }

    @Override
    public Single<Boolean> createCardBlockRequest(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity, String reason, List<NotBlockCardEntity> model) {
        return apiService.blockCards(corporateEntity, socialCardEntity.getId(), reason, model);
    }

    @Override
    public Single<CorporateCardLimitEntity> getCardLimit(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity) {
        return apiService.getCardLimit(corporateEntity, socialCardEntity.getId());
    }

    @Override
    public Single<Boolean> setCardNickname(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity, String newName) {
        return apiService.renameCard(corporateEntity, socialCardEntity.getId(), newName);
    }

    @Override
    public Single<Boolean> closeCard(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity) {
        return apiService.unblockCard(corporateEntity, socialCardEntity.getId());
    }

    @Override
    public Single<List<MelroToEntity>> getStatements(CorporateEntity corporateEntity, PeriodEntity period) {
        String start = dateFormat.format(period.getStart());
        String end = dateFormat.format(period.getEnd());
        return apiService.getStatements(corporateEntity, start, end);
    }

    @Override
    public Single<Boolean> createCardOrder(CorporateCardRegionEntity regionEntity, CorporateCardCityEntity cityEntity, CorporateCardBranchEntity branchEntity, String phoneNumber, int delivery, int quantity, PeriodEntity period) {
        // This request uses a separate year-month-day pattern with dashes, and a new formatter is
        // built on each call.
        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(period.getStart());
        return apiService.orderCard(regionEntity.getId(), cityEntity.getId(), branchEntity.getId(), phoneNumber, delivery, quantity, dateString);
    }

    @Override
    public Single<Boolean> addRaltaTia(String promoCode) {
        return apiService.checkPromoCode(promoCode);
    }

    @Override
    public Single<MelsaTraSummaryEntity> getCardsSummary(String corporateId, CorporateEntity.Type type, final ShowCardsType showCardsType, int page, int count) {
        // Only ACTIVE maps to "o". Every other value, including null, maps to "c".
        String state = showCardsType == ShowCardsType.ACTIVE ? "o" : "c";
        String typeIn = corporateTypeMapper.reverseMap(type);
        return apiService.getCards(corporateId, typeIn, state, page, count);
    }

    @Override
    public Single<Boolean> unblockCard(CorporateEntity entity, CorporateCardEntity corporateCard) {
        return apiService.cancelCardOrder(entity, corporateCard.getId());
    }

    // Returns the cached corporates when present, otherwise loads them and caches the summary.
    public Single<List<CorporateEntity>> loadCorporates() {
        Single<List<CorporateEntity>> getCardsListSingle;

        if (hasCorporates()) {
            // Single.just holds this list object. clear() empties the same object before dropping
            // it, so a Single built here before clear emits an empty list.
            getCardsListSingle = Single.just(corporates);
        } else {
            // doOnSuccess stores the summary before map runs, so map returns the list just cached.
            // If the summary's list is null, the field stays null and map's null result makes the
            // Single fail with a NullPointerException.
            getCardsListSingle = apiService.getCorporateSummary().doOnSuccess(corporateSummaryEntity -> {
                        cardsTotalCount = corporateSummaryEntity.getCardsTotalCount();
                        corporates = corporateSummaryEntity.getCorporates();
                    }
            ).map(corporateSummaryEntity -> corporates);
        }
        return getCardsListSingle;
    }

    public boolean hasCorporates() {
        return corporates != null;
    }

    @Override
    public Single<Boolean> deleteCards(List<String> corporateIds) {
        return apiService.requestCardsInfo(corporateIds);
    }

    @Override
    public Single<CorporateCardCompanyLimitsEntity> getCompanyLimits() {
        return apiService.getCardCompanyLimits();
    }

    @Override
    public void clear() {
        // Only the corporate cache and the card count are reset. The parsed country list survives.
        cardsTotalCount = 0;
        if (corporates != null) {
            corporates.clear();
            corporates = null;
        }
    }

    @Override
    public Single<Maybe<String>> getCardAccounts() {
        return apiService.getLanguages();
    }

    @Override
    public Single<Boolean> changeCardPinCode(String cardId, String code) {
        return apiService.verifyCode(cardId, code);
    }

    @Override
    public RaltaTiaInfoUser getCardsUserInfo() {
        return apiService.getCardsInfoUser();
    }

    @Override
    public Single<Boolean> sendConfirmCode(String phone, ConfirmChannel confirmChannel) {
        return apiService.sendConfirmCode(phone, confirmChannel);
    }

    @Override
    public Single<Boolean> removeCard(String cardId) {
        return apiService.resendCode(cardId);
    }

    @Override
    public Single<Boolean> addCard(CorporateEntity corporateEntity, String newName) {
        return apiService.addFuelCard(corporateEntity, newName);
    }

    @Override
    public Single<Boolean> signTermsConditions(String cardId) {
        // markTermsSigned runs only after the API emits a value. A false or failed result leaves
        // the user info untouched.
        return apiService.acceptTerms(cardId).doOnSuccess(this::markTermsSigned);
    }

    @Override
    public Single<List<CorporateCardEntity>> getCardsByAccount(String corporateId) {
        return apiService.getMelsaTra(corporateId);
    }

    @Override
    public Single<String> getCompanyData(CorporateEntity corporateEntity) {
        return apiService.getCorporateId(corporateEntity);
    }

    @Override
    public Single<Boolean> updateCardAmount(CorporateEntity corporateEntity, String newName) {
        return apiService.setCompanyTitle(corporateEntity, newName);
    }

    @Override
    public Single<MelsaTraAddNewCardConfirmEntity> addNewCard(CorporateEntity corporateEntity, AddCardModel addCardModel) {
        return apiService.addCard(corporateEntity, addCardModel);
    }

    @Override
    public Single<ConfirmEntity> getConfirmation(String corporateId) {
        return apiService.getConfirmation(corporateId);
    }

    @Override
    public Single<List<CorporateCardOperationEntity>> getCardOperations(CorporateEntity corporateEntity, PeriodEntity period, CorporateCardOperationType operationType, CorporateCardOperationStatusType operationStatus) {
        String start = dateFormat.format(period.getStart());
        String end = dateFormat.format(period.getEnd());

        String operationTypeString = operationTypeMapper.reverseMap(operationType);
        String operationStatusString = operationStatusMapper.reverseMap(operationStatus);

        return apiService.getOperations(corporateEntity, start, end, operationTypeString, operationStatusString);
    }

    @Override
    public Single<Boolean> blockCard(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity) {
        return apiService.getCardStatus(corporateEntity, socialCardEntity.getId());
    }

    @Override
    public List<String> getBlockedCards() {
        if (countries == null) {
            // The asset is read and parsed only on the first call. Later calls reuse the parsed
            // list until the repository is discarded.
            String fileData = assetReader.loadAsset("countries.json");
            Gson gson = new Gson();

            // The anonymous TypeToken subclass keeps the generic type List<CountryJsonResponse>,
            // so Gson builds CountryJsonResponse elements instead of plain maps.
            Type type = new TypeToken<List<CountryJsonResponse>>() {
            }.getType();
            countries = gson.fromJson(fileData, type);
        }

        // The language code is read from getAppLanguage. For any value other than "ru", "uk" or
        // "en" no names are added and an empty list is returned. A null value throws from the
        // switch.
        String locale = languageSettings.getAppLanguage();
        // This local list shadows the field, so the loop below reads the parsed data through
        // this.countries.
        List<String> countries = new ArrayList<>();

        for (CountryJsonResponse countryJsonResponse : this.countries) {
            switch (locale) {
                case "ru":
                    countries.add(countryJsonResponse.getNameRu());
                    break;
                case "uk":
                    countries.add(countryJsonResponse.getNameUa());
                    break;
                case "en":
                    countries.add(countryJsonResponse.getNameEn());
                    break;
            }
        }

        // Collator.getInstance() uses the default locale's rules, so names are ordered
        // alphabetically for that language rather than by raw character codes.
        Collections.sort(countries, Collator.getInstance());

        return countries;
    }

    @Override
    public Single<Boolean> changeCardName(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity, String limitName) {
        return apiService.setCardLimit(corporateEntity, socialCardEntity.getId(), limitName);
    }

    @Override
    public Single<Boolean> activateCard(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity) {
        return apiService.unlockCard(corporateEntity, socialCardEntity.getId());
    }

    @Override
    public Single<Boolean> setCardLimit(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity, float value) {
        return apiService.setCardLimitAmount(corporateEntity, socialCardEntity.getId(), value);
    }

    @Override
    public Single<List<CorporateCardCustomerEntity>> getCardCustomers(CorporateEntity corporateEntity) {
        // getAppLanguage is passed here as the language argument, as in getCountries.
        return apiService.getCardCustomers(corporateEntity, languageSettings.getAppLanguage());
    }

    @Override
    public Single<CorporateCardSummaryStatementsEntity> getCardStatements(CorporateEntity corporateEntity, CorporateCardEntity corporateCard, PeriodEntity period, int idx) {
        String start = dateFormat.format(period.getStart());
        String end = dateFormat.format(period.getEnd());
        return apiService.getCardStatements(corporateEntity, corporateCard.getId(), start, end, idx);
    }

    @Override
    public Single<Boolean> unlinkCard(CorporateEntity corporateEntity, CorporateCardEntity socialCardEntity) {
        return apiService.resetCardPin(corporateEntity, socialCardEntity.getId());
    }

    @Override
    public Single<List<CorporateEntity>> getCorporates(CorporateEntity.Type type) {
        // The cache is reused or loaded first, then flattened and filtered by identity comparison
        // on the type. If no corporate matches, the result is an empty list.
        return loadCorporates()
                .toObservable()
                .flatMapIterable(corporateEntities -> corporateEntities)
                .filter(corporateEntity -> corporateEntity.getType() == type)
                .toList();
    }

    @Override
    public Single<Boolean> setCardSpendingLimit(CorporateEntity corporateEntity, CorporateCardEntity corporateCard, float limit, String reason, boolean activate) {
        // The API takes the activate flag as 1 or 0.
        return apiService.updateCardLimits(corporateEntity, corporateCard.getId(), limit, reason, activate ? 1 : 0);
    }

    /**
     * The flag is set only when success is true and getCardsUserInfo returns an object, and it is
     * set on that returned object.
     */
    private void markTermsSigned(Boolean success) throws Exception {
        if (success) {
            RaltaTiaInfoUser raltaTiaInfoUser = getCardsUserInfo();
            if (raltaTiaInfoUser != null) {
                raltaTiaInfoUser.setHasSignedTermsConditions(true);
            }
        }
    }

}
