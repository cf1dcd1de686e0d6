/*
 * Lists the native modules, each with a snake_case string returned by getValue. No lookup from
 * string to constant is defined here.
 */
package ua.renlalix.cb.domain.models;

public enum NativeModule {
    /**
     * Each value is the constant name in lowercase; for example, CREATE_FEA_CONVERT_ORDER has the
     * value "create_fea_convert_order".
     */
    STATEMENT("statement"), PAYMENTS("payments"), DEPOSITS("deposits"), CREDITS("credits"),
    FEA("fea"), E_REPORTING("e_reporting"), CORP_CARDS("corp_cards"), SETTINGS("settings"),
    SCAN_QR("scan_qr"), TEMPLATES("templates"), REQUISITES("requisites"), CHARITY("charity"),
    CREATE_PAYMENT_BY_REQUISITES("create_payment_by_requisites"),
    CREATE_PAYMENT_TO_MY_ACCOUNT("create_payment_to_my_account"),
    CREATE_PAYMENT_TO_BUDGET("create_payment_to_budget"), CREATE_DEPOSIT("create_deposit"),
    CREATE_FEA_SALE_ORDER("create_fea_sale_order"), CREATE_FEA_BUY_ORDER("create_fea_buy_order"),
    CREATE_FEA_BUY_WITHOUT_OBLIGATION_ORDER("create_fea_buy_without_obligation_order"),
    CREATE_FEA_CONVERT_ORDER("create_fea_convert_order"),
    CREATE_E_REPORT("create_e_report"), CREATE_SMART_ID("create_smart_id"), FEEDBACK("feedback"),
    CHANNELS("channels"), CHANNELS_MESSAGES("channels_messages"), MAP("map"),
    DEV_SETTINGS("dev_settings"), EXCHANGE_RATES("exchange_rates"), SIGN_SMART_ID("sign_smart_id"),
    AUTH("auth");

    private final String value;

    NativeModule(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
