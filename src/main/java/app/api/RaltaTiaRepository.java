/*
 * Declares the corporate-card calls, almost all as Singles of entities or Booleans; getUserInfo is
 * the one that returns its value directly. The default methods hold no logic. Each passes its
 * arguments by position, unchanged, to one abstract method, often under another name and with
 * differently named parameters. A default therefore does exactly what its target does.
 */
package app.api;

import app.util.Maybe;
import io.reactivex.Single;
import java.util.List;
import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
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
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.CorporateSummaryEntity;
import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.core.entity.NotBlockCardEntity;
import ua.renlalix.cb.core.entity.RaltaTiaInfoUser;

/**
 * The corporate cards service: companies and their cards, limits, statements and operations,
 * card orders and blocking, with OTP confirmation (implemented by
 * raltatia.repository.RaltaTiaRepositoryImpl). The default methods are other names callers use.
 */
public interface RaltaTiaRepository {

    Single<List<CorporateCardRegionEntity>> getRegions(String lang);

    Single<Boolean> executeAddCard(String reference);

    Single<Boolean> createCashOrder(String panId, String amount, String currencyId, String pinCode, int denomination, int sumTotal, String branchId);

    Single<Boolean> sendCardRequest(CorporateEntity corporate, String panId);

    Single<List<CorporateCardCityEntity>> getCities(String regionId, String lang);

    Single<Boolean> releaseCard(CorporateEntity corporate, String panId);

    Single<MelsaTraSummaryEntity> getCardsSummary(String corporateCode, String corporateType, String statusType, int countFrom, int currentPageNum);

    Single<List<MelroToEntity>> getStatements(CorporateEntity corporate, String dateFrom, String dateTo);

    Single<Boolean> cancelCard(CorporateEntity corporate, String panId);

    Single<Boolean> reissueCard(CorporateEntity corporate, String panId, String branchId);

    Single<Boolean> blockCards(CorporateEntity corporate, String panId, String securityWord, List<NotBlockCardEntity> notBlockCards);

    Single<CorporateSummaryEntity> getCorporateSummary();

    Single<Boolean> removeCards(List<String> panIdList);

    Single<CorporateCardCompanyLimitsEntity> getCompanyLimits();

    Single<Maybe<String>> getLetter();

    Single<Boolean> sendOtp(String chCode, String refCode);

    /**
     * Returns its value directly, not as a Single, so callers receive it on the calling thread.
     */
    RaltaTiaInfoUser getUserInfo();

    Single<Boolean> submitConfirm(String otp, ConfirmChannel confirmChannel);

    Single<Boolean> confirmOperation(String refCode);

    Single<Boolean> renameGroup(CorporateEntity corporate, String alias);

    Single<Boolean> saveTermsConditions(String doc);

    Single<List<CorporateCardEntity>> searchCards(String query);

    Single<String> getTermsConditions(CorporateEntity corporate);

    Single<Boolean> addFuelCard(CorporateEntity corporate, String pin);

    Single<MelsaTraAddNewCardConfirmEntity> addCardWithConfirm(CorporateEntity corporate, AddCardModel model);

    Single<ConfirmEntity> getConfirmEntity(String refCode);

    Single<Boolean> getCardState(CorporateEntity corporate, String panId);

    Single<List<CorporateCardBranchEntity>> getBranches(String regionId, String cityId, int typeId, String reasonId, String lang);

    Single<Boolean> changeInternetLimit(CorporateEntity corporate, String panId, float limit);

    Single<Boolean> renameCard(CorporateEntity corporate, String panId, String alias);

    Single<CorporateCardLimitEntity> getCardLimit(CorporateEntity corporate, String panId);

    Single<Boolean> resetCardLimits(CorporateEntity corporate, String panId);

    Single<List<CorporateCardOperationEntity>> getOperations(CorporateEntity corporate, String dateFrom, String dateTo, String panId, String cardState);

    /**
     * The operation type and sum are ints, so this check carries no fraction, unlike the float
     * limits of changeInternetLimit and changeCashLimit.
     */
    Single<CorporateCardCheckLimitEntity> checkLimit(int operationType, int operationSum, String panId);

    Single<Boolean> changeCashLimit(CorporateEntity corporate, String panId, float limit, String limitType, int term);

    Single<CorporateCardSummaryStatementsEntity> getCardStatements(CorporateEntity corporate, String panId, String dateFrom, String dateTo, int countFrom);

    Single<List<CorporateCardCustomerEntity>> getCardCustomers(CorporateEntity corporate, String lang);

    default Single<MelsaTraSummaryEntity> getCards(String corporateCode, String corporateType, String statusType, int countFrom, int currentPageNum) {
        // Passes all five paging arguments to getCardsSummary in the same order.
        return getCardsSummary(corporateCode, corporateType, statusType, countFrom, currentPageNum);
    }

    default Single<CorporateCardCompanyLimitsEntity> getCardCompanyLimits() {
        return getCompanyLimits();
    }

    default RaltaTiaInfoUser getCardsInfoUser() {
        return getUserInfo();
    }

    default Single<Boolean> sendConfirmCode(String otp, ConfirmChannel confirmChannel) {
        // Forwards the OTP and the channel to submitConfirm.
        return submitConfirm(otp, confirmChannel);
    }

    default Single<MelsaTraAddNewCardConfirmEntity> addCard(CorporateEntity corporate, AddCardModel model) {
        return addCardWithConfirm(corporate, model);
    }

    default Single<ConfirmEntity> getConfirmation(String refCode) {
        return getConfirmEntity(refCode);
    }

    default Single<Boolean> setCardLimitAmount(CorporateEntity corporate, String panId, float limit) {
        // The limit goes to changeInternetLimit, the float internet limit, not to changeCashLimit.
        return changeInternetLimit(corporate, panId, limit);
    }

    default Single<Boolean> cancelCardOrder(CorporateEntity corporate, String panId) {
        return cancelCard(corporate, panId);
    }

    default Single<Boolean> getCardStatus(CorporateEntity corporate, String panId) {
        return getCardState(corporate, panId);
    }

    default Single<Boolean> unblockCard(CorporateEntity corporate, String panId) {
        // unblockCard reaches releaseCard, while unlockCard further down reaches sendCardRequest.
        // The two similar names lead to different calls.
        return releaseCard(corporate, panId);
    }

    default Single<Boolean> acceptTerms(String doc) {
        return saveTermsConditions(doc);
    }

    default Single<Boolean> setCompanyTitle(CorporateEntity corporate, String alias) {
        return renameGroup(corporate, alias);
    }

    default Single<Boolean> orderCard(String regionId, String cityId, String branchId, String phoneNumber, int delivery, int quantity, String date) {
        // Arguments reach createCashOrder by position. regionId arrives as panId, cityId as amount
        // and branchId as currencyId. phoneNumber arrives as pinCode, delivery as denomination,
        // quantity as sumTotal and date as branchId.
        return createCashOrder(regionId, cityId, branchId, phoneNumber, delivery, quantity, date);
    }

    default Single<Boolean> checkPromoCode(String promoCode) {
        // The promo code reaches executeAddCard as its reference.
        return executeAddCard(promoCode);
    }

    default Single<Boolean> requestCardsInfo(List<String> corporateIds) {
        // The id list reaches removeCards as panIdList.
        return removeCards(corporateIds);
    }

    default Single<Maybe<String>> getLanguages() {
        // Returns the result of getLetter unchanged.
        return getLetter();
    }

    default Single<Boolean> verifyCode(String cardId, String code) {
        // cardId arrives at sendOtp as chCode, and code arrives as refCode.
        return sendOtp(cardId, code);
    }

    default Single<Boolean> resendCode(String cardId) {
        // cardId arrives at confirmOperation as refCode.
        return confirmOperation(cardId);
    }

    default Single<Boolean> setCardTitle(CorporateEntity corporate, String newName) {
        // setCardTitle and setCompanyTitle both call renameGroup with the corporate and the new
        // name. renameCard, which takes a panId, is used by neither.
        return renameGroup(corporate, newName);
    }

    default Single<List<CorporateCardEntity>> getMelsaTra(String corporateId) {
        // corporateId becomes the query string of searchCards.
        return searchCards(corporateId);
    }

    default Single<String> getCorporateId(CorporateEntity corporate) {
        // Returns the terms-and-conditions string that getTermsConditions yields for the
        // corporate.
        return getTermsConditions(corporate);
    }

    default Single<Boolean> setCardLimit(CorporateEntity corporate, String panId, String limitName) {
        // limitName arrives at reissueCard as branchId.
        return reissueCard(corporate, panId, limitName);
    }

    default Single<Boolean> unlockCard(CorporateEntity corporate, String panId) {
        // Forwards the same corporate and panId to sendCardRequest.
        return sendCardRequest(corporate, panId);
    }

    default Single<Boolean> resetCardPin(CorporateEntity corporate, String panId) {
        // Forwards the same corporate and panId to resetCardLimits.
        return resetCardLimits(corporate, panId);
    }

    default Single<Boolean> updateCardLimits(CorporateEntity corporate, String panId, float limit, String reason, int activate) {
        // limit passes through as is, reason arrives at changeCashLimit as limitType, and activate
        // arrives as term.
        return changeCashLimit(corporate, panId, limit, reason, activate);
    }
}
