/*
 * Declares the corporate card store. Many calls take the company entity and often a card entity.
 * Card actions such as block, unblock, activate, close, rename, nickname, limits and PIN change
 * answer with a Boolean Single, while other calls read summaries, statements, operations,
 * customers and limits. Card addition involves several calls: sendConfirmCode, getConfirmation,
 * addNewCard, which returns a confirm entity, and addCard, which takes a code. getCardsUserInfo,
 * getBlockedCards and getCardCount return their values at once rather than through a Single.
 */
package data.repository;

import app.util.Maybe;

import java.util.List;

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

import io.reactivex.Single;

public interface MelsaTraStorage {

    Single<List<CorporateEntity>> getCorporates(CorporateEntity.Type cardType);

    /**
     * Besides the card to block, the request carries a reason string and a list of
     * NotBlockCardEntity items.
     */
    Single<Boolean> createCardBlockRequest(CorporateEntity company, CorporateCardEntity cardEntity, String reason, List<NotBlockCardEntity> notBlockList);

    /**
     * The summary is chosen by company id, corporate type and a ShowCardsType value, and statement
     * paging is given by statementPage and documentsPerStatement.
     */
    Single<MelsaTraSummaryEntity> getCardsSummary(String id, CorporateEntity.Type corporateType, ShowCardsType show_cards_type, int statementPage, int documentsPerStatement);

    Single<CorporateCardLimitEntity> getCardLimit(CorporateEntity company, CorporateCardEntity card);

    Single<Boolean> changeCardName(CorporateEntity company, CorporateCardEntity selectedCard, String name);

    Single<Boolean> activateCard(CorporateEntity company, CorporateCardEntity activateCard);

    Single<List<MelroToEntity>> getStatements(CorporateEntity company, PeriodEntity withStatementsPeriod);

    Single<Boolean> createCardOrder(CorporateCardRegionEntity selectedRegion, CorporateCardCityEntity selectedCity, CorporateCardBranchEntity selectedBranch, String userName, int paymentType, int deliveryType, PeriodEntity period);

    Single<Boolean> removeCard(String id);

    Single<Boolean> unlinkCard(CorporateEntity corporate, CorporateCardEntity entity);

    /**
     * Takes a list of string ids, whereas removeCard takes a single id.
     */
    Single<Boolean> deleteCards(List<String> list);

    void clear();

    Single<CorporateCardCompanyLimitsEntity> getCompanyLimits();

    /**
     * The result is the app's Maybe type wrapped inside the Single, not a plain string.
     */
    Single<Maybe<String>> getCardAccounts();

    Single<Boolean> changeCardPinCode(String cardsPinCode, String vmPinCode);

    RaltaTiaInfoUser getCardsUserInfo();

    /**
     * Despite its name, the second parameter is a ConfirmChannel value, not an address string.
     */
    Single<Boolean> sendConfirmCode(String cardType, ConfirmChannel email);

    Single<Boolean> addRaltaTia(String id);

    Single<Boolean> addCard(CorporateEntity corporate, String code);

    Single<Boolean> signTermsConditions(String terminalType);
    Single<List<CorporateCardEntity>> getCardsByAccount(String accountCardType);

    Single<String> getCompanyData(CorporateEntity company);

    Single<Boolean> updateCardAmount(CorporateEntity company, String limitUuid);

    Single<MelsaTraAddNewCardConfirmEntity> addNewCard(CorporateEntity company, AddCardModel card);

    Single<ConfirmEntity> getConfirmation(String confirm);

    Single<List<CorporateCardOperationEntity>> getCardOperations(CorporateEntity entity, PeriodEntity periodEntity, CorporateCardOperationType operationType, CorporateCardOperationStatusType status);

    Single<Boolean> blockCard(CorporateEntity corporate, CorporateCardEntity card);

    List<String> getBlockedCards();

    Single<Boolean> setCardNickname(CorporateEntity entity, CorporateCardEntity cardEntity, String nickname);

    Single<Boolean> unblockCard(CorporateEntity entity, CorporateCardEntity cardEntity);

    /**
     * The limit is passed as a float here, whereas setCardSpendingLimit also takes a currency and
     * an enable flag.
     */
    Single<Boolean> setCardLimit(CorporateEntity entity, CorporateCardEntity cardEntity, float limit);

    Single<List<CorporateCardCustomerEntity>> getCardCustomers(CorporateEntity entity);

    /**
     * Statements are requested for one card of the company over the period, with a page size.
     */
    Single<CorporateCardSummaryStatementsEntity> getCardStatements(CorporateEntity entity, CorporateCardEntity activeEntity, PeriodEntity period, int pageSize);

    Single<Boolean> closeCard(CorporateEntity corporate, CorporateCardEntity cardEntity);

    Single<Boolean> setCardSpendingLimit(CorporateEntity corporateEntity, CorporateCardEntity cardEntity, float spendingLimit, String currency, boolean limitEnable);

    int getCardCount();
}
