/*
 * Turns the card entries of a corporate payments response into CardPaymentEntity objects for one
 * corporate type. The constructor fixes that type and a target card number. map uses the type to
 * decide whether the currency code becomes a fuel type or a currency, and uses the target number
 * to mark the matching card as selected. mapList filters the entries on their state fields first
 * and passes each remaining one to map. reverseMap is not supported and throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CardPaymentEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.FuelType;
import ua.renlalix.cb.data.network.response.CardsPaymentsResponse;

public class CardPaymentMapper extends Converter<CardsPaymentsResponse.Data.CorpData.Pan, CardPaymentEntity> {
    private final CurrencyMapper accountMapper;
    private final FuelTypeMapper fuelMapper;
    private final CorporateEntity.Type corporateType;
    private final String targetCardNumber;

    public CardPaymentMapper(CurrencyMapper accountMapper, FuelTypeMapper fuelMapper, CorporateEntity.Type corporateType, String targetCardNumber) {
        this.accountMapper = accountMapper;
        this.fuelMapper = fuelMapper;
        this.corporateType = corporateType;
        this.targetCardNumber = targetCardNumber;
    }

    /**
     * With a null target number this returns false, so no card is selected. Otherwise the numbers
     * are compared with equals, which is case-sensitive.
     */
    private boolean matchesCardNumber(CardsPaymentsResponse.Data.CorpData.Pan response) {
        return targetCardNumber != null ? targetCardNumber.equals(response.getNumber()) : false;
    }

    @Override
    public CardPaymentEntity map(CardsPaymentsResponse.Data.CorpData.Pan entity) {
        CurrencyEntity currency = null;
        FuelType fuelType = null;
        // Exactly one of currency and fuelType is filled and the other stays null: for FUEL
        // corporates the currency code is read as a fuel type, for any other type as a currency.
        if (corporateType == CorporateEntity.Type.FUEL) {
            fuelType = fuelMapper.map(entity.getCurrencyCode());
        } else {
            currency = accountMapper.map(entity.getCurrencyCode());
        }

        boolean selected = matchesCardNumber(entity);
        // When isBeliever() is true, a fixed constant string replaces the value from getInnFiz().
        String taxId = entity.isBeliever() ? "0000000000" : entity.getInnFiz();

        String series = null;
        String number = null;
        String certNumber = null;
        // With a null or empty series, the document number goes into certNumber and series and
        // number stay null. Otherwise series and number are filled and certNumber stays null.
        if (StringUtils.isNullOrEmpty(entity.getDocumentSeries()))
            certNumber = entity.getDocumentNumber();
        else {
            series = entity.getDocumentSeries();
            number = entity.getDocumentNumber();
        }

        return new CardPaymentEntity(entity.getNumber(), entity.getFioFiz(), entity.getBalance(), currency, fuelType,
                selected, taxId, entity.isBeliever(), series, number, certNumber);
    }

    @Override
    public CardsPaymentsResponse.Data.CorpData.Pan reverseMap(CardPaymentEntity entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    @Override
    public List<CardPaymentEntity> mapList(final List<CardsPaymentsResponse.Data.CorpData.Pan> list) throws Exception {
        List<CardPaymentEntity> corporateCardEntities = new ArrayList<>();
        for (CardsPaymentsResponse.Data.CorpData.Pan pan : list) {
            // A pan is kept only if its pan state is not "f", its account state is null or "a",
            // and its contract type is not "undefined", all compared ignoring case. For example,
            // pan state "F" drops the entry, while account state "A" passes. Kept entries stay in
            // input order.
            if (!"f".equalsIgnoreCase(pan.getPanState())
                    && (pan.getAccountState() == null || "a".equalsIgnoreCase(pan.getAccountState()))
                    && !"undefined".equalsIgnoreCase(pan.getContractType())) {
                corporateCardEntities.add(map(pan));
            }
        }
        return corporateCardEntities;
    }
}
