/*
 * Serializable holder of the details needed to add a card: card and payment-system types, card
 * number, phone choice, inn, fio and client id, all fixed at construction. Only ref is mutable; it
 * starts null and is filled later through setRef.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class AddCardModel implements Serializable {

    private final CardType cardType;

    private final PaymentSystemType paymentSystemType;

    private final String cardNumber;

    /**
     * Stored apart from phoneNumber. The model does not tie the two together, so phoneNumber may
     * be set or null whatever this flag says.
     */
    private final boolean usePhone;

    private final String phoneNumber;

    private final String inn;

    private final String fio;

    private final String clientId;

    private String ref;

    public AddCardModel(CardType cardType, PaymentSystemType paymentSystemType, String cardNumber, boolean usePhone, String phoneNumber, String inn, String fio, String clientId) {
        this.cardType = cardType;
        this.paymentSystemType = paymentSystemType;
        this.cardNumber = cardNumber;
        this.usePhone = usePhone;
        this.phoneNumber = phoneNumber;
        this.inn = inn;
        this.fio = fio;
        this.clientId = clientId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFio() {
        return fio;
    }

    public String getInn() {
        return inn;
    }

    public PaymentSystemType getPaymentSystemType() {
        return paymentSystemType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRef() {
        return ref;
    }

    public boolean isUsePhone() {
        return usePhone;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

}
