package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreatePaymentOrderRequest {

    @c_2("whr")
    private final String type;

    @c_2("a_pan")
    private final String senderPan;

    @c_2("b_pan")
    private final String receiverPan;

    @c_2("b_acc")
    private final String receiverAccount;

    @c_2("amt")
    private final double amount;

    @c_2("details")
    private final String details;

    public CreatePaymentOrderRequest(String type, String senderPan, String receiverPan,
                                     String receiverAccount, double amount, String details) {
        this.type = type;
        this.senderPan = senderPan;
        this.receiverPan = receiverPan;
        this.receiverAccount = receiverAccount;
        this.amount = amount;
        this.details = details;
    }
}
