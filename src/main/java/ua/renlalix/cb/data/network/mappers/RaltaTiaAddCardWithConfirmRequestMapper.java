/*
 * Builds the add-card-with-confirmation request from a pair of corporate data and an AddCardModel.
 * The corporate part goes through CorporateEntityToCorporateRequestMapper. The card fields are
 * adjusted here: empty values become null, the fio is Base64-encoded, and either the phone or the
 * inn is chosen as the recipient identifier. Only the forward mapping is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import androidx.core.util.Pair;
import app.util.Converter;
import app.util2.StringUtils;
import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.CardType;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PaymentSystemType;
import ua.renlalix.cb.data.network.request.corp_cards.BaseCorporationDataRequest;
import ua.renlalix.cb.data.network.request.corp_cards.BaseCorporationRecipientRequest;
import ua.renlalix.cb.data.network.request.corp_cards.RaltaTiaAddCardWithConfirmRequest;

public class RaltaTiaAddCardWithConfirmRequestMapper extends Converter<Pair<CorporateEntity, AddCardModel>, RaltaTiaAddCardWithConfirmRequest> {
    /**
     * Charset used to turn the fio into bytes before Base64 encoding.
     */
    private static final String DEFAULT_ENCODING = "UTF-8";
    private final CorporateEntityToCorporateRequestMapper corporateEntityToCorporateRequestMapper;

    /**
     * The constructor is package-private, so instances come from the generated factory or other
     * code in this package.
     */
    RaltaTiaAddCardWithConfirmRequestMapper(CorporateEntityToCorporateRequestMapper corporateEntityToCorporateRequestMapper) {
        this.corporateEntityToCorporateRequestMapper = corporateEntityToCorporateRequestMapper;
    }

    @Override
    public RaltaTiaAddCardWithConfirmRequest map(Pair<CorporateEntity, AddCardModel> pair) {
        BaseCorporationDataRequest corporationDataRequest
                = corporateEntityToCorporateRequestMapper.map(pair.first);
        AddCardModel addCardModel = pair.second;
        // A null or empty card number is sent as null rather than as an empty string.
        String cardNumber = StringUtils.isNullOrEmpty(addCardModel.getCardNumber())
                ? null
                : addCardModel.getCardNumber();
        // A type code is set only for DIGITAL cards. VISA gives "v" and any other payment system
        // gives "m"; other card types send null.
        String type = addCardModel.getCardType() == CardType.DIGITAL
                ? addCardModel.getPaymentSystemType() == PaymentSystemType.VISA ? "v" : "m"
                : null;
        String clientId = addCardModel.getClientId() != null ? addCardModel.getClientId() : null;
        String encodedFio = null;
        if (!StringUtils.isNullOrEmpty(addCardModel.getFio())) {
            try {
                // NO_WRAP keeps the output on one line with no trailing newline. For example, a
                // fio of "Ann" becomes "QW5u".
                encodedFio = Base64.encodeToString(addCardModel.getFio().getBytes(DEFAULT_ENCODING), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException ignored) {
                // the name is left out of the request
            }
        }
        String phone = null;
        String inn = null;
        // Phone and inn never appear together. With isUsePhone set, the phone is taken even if it
        // is empty. Otherwise the inn is taken only when it is not empty.
        if (addCardModel.isUsePhone()) {
            phone = addCardModel.getPhoneNumber();
        } else {
            if (!StringUtils.isNullOrEmpty(addCardModel.getInn())) {
                inn = addCardModel.getInn();
            }
        }

        BaseCorporationRecipientRequest recipientRequest = new BaseCorporationRecipientRequest(
                clientId, encodedFio, phone, inn
        );
        return new RaltaTiaAddCardWithConfirmRequest(
                corporationDataRequest,
                cardNumber,
                type,
                recipientRequest
        );
    }

    @Override
    public Pair<CorporateEntity, AddCardModel> reverseMap(RaltaTiaAddCardWithConfirmRequest request) {
        throw new UnsupportedOperationException();
    }
}
