/*
 * Turns a Retrofit instance into typed HTTP client interfaces, one create method per interface,
 * plus one method that wraps RateLabels in a CreditRequestDetailsData. The module has no fields,
 * so its methods keep no state and each result depends only on the argument passed in. The
 * ApiServicesModule_Provide...Factory classes call these methods and reject a null result.
 */
package ua.renlalix.cb.data.network;

import retrofit2.Retrofit;

import app.agents.BankApi;
import app.closeaccount.CloseAccountApi;
import app.auth.ExtAuthApi;
import app.payment.CardPaymentApi;
import raltatia.repository.RaltaTiaApi;
import credit.order.CreditsService;
import app.deposit.data.DepositApiV3;
import app.deposit.data.DepositApi;
import valvivel.ValviVelApi;
import app.smartid2.SmartIdApi;
import app.jalvotor.JalvoTorApi;
import app.profile.ProfileApi;
import quarivia.sign.QuariViaApi;
import app.teldelia.TeldeLiaApi;
import app.tariff.TariffPlanApi;
import api.TemplatesAuthApi;
import documents.ElectronicDocumentApi;
import network.api.PaymentsApi;
import app.labels.RateLabels;

import ua.renlalix.cb.data.network.data.CreditRequestDetailsData;

public class ApiServicesModule {

    /**
     * Retrofit.create builds an object that carries out the interface's annotated methods as HTTP
     * calls through this Retrofit's settings; it throws IllegalArgumentException if the class
     * passed in is not an interface.
     */
    BankApi createBankApi(Retrofit retrofit) {
        return retrofit.create(BankApi.class);
    }

    CloseAccountApi createCloseAccountApi(Retrofit retrofit) {
        return retrofit.create(CloseAccountApi.class);
    }

    /**
     * createGatewayApi, createBackendApi, createBackendServiceApi and createRemoteApi all call
     * create with PaymentsApi.class and identical code; any difference between their results comes
     * only from the Retrofit instance each one receives.
     */
    PaymentsApi createGatewayApi(Retrofit retrofit) {
        return retrofit.create(PaymentsApi.class);
    }

    ExtAuthApi createExtAuthApi(Retrofit retrofit) {
        return retrofit.create(ExtAuthApi.class);
    }

    CardPaymentApi createCardPaymentApi(Retrofit retrofit) {
        return retrofit.create(CardPaymentApi.class);
    }

    RaltaTiaApi createRaltaTiaApi(Retrofit retrofit) {
        return retrofit.create(RaltaTiaApi.class);
    }

    /**
     * The only method here that does not use Retrofit; it builds the object directly from the
     * RateLabels passed in.
     */
    CreditRequestDetailsData createCreditRequestDetailsData(RateLabels rateLabels) {
        return new CreditRequestDetailsData(rateLabels);
    }

    CreditsService createCreditsService(Retrofit retrofit) {
        return retrofit.create(CreditsService.class);
    }

    DepositApiV3 createDepositApiV3(Retrofit retrofit) {
        return retrofit.create(DepositApiV3.class);
    }

    DepositApi createDepositApi(Retrofit retrofit) {
        return retrofit.create(DepositApi.class);
    }

    ValviVelApi createValviVelApi(Retrofit retrofit) {
        return retrofit.create(ValviVelApi.class);
    }

    ElectronicDocumentApi createElectronicDocumentApi(Retrofit retrofit) {
        return retrofit.create(ElectronicDocumentApi.class);
    }

    PaymentsApi createBackendApi(Retrofit retrofit) {
        return retrofit.create(PaymentsApi.class);
    }

    PaymentsApi createBackendServiceApi(Retrofit retrofit) {
        return retrofit.create(PaymentsApi.class);
    }

    JalvoTorApi createJalvoTorApi(Retrofit retrofit) {
        return retrofit.create(JalvoTorApi.class);
    }

    PaymentsApi createRemoteApi(Retrofit retrofit) {
        return retrofit.create(PaymentsApi.class);
    }

    ProfileApi createProfileApi(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    QuariViaApi createQuariViaApi(Retrofit retrofit) {
        return retrofit.create(QuariViaApi.class);
    }

    TeldeLiaApi createTeldeLiaApi(Retrofit retrofit) {
        return retrofit.create(TeldeLiaApi.class);
    }

    SmartIdApi createSmartIdApi(Retrofit retrofit) {
        return retrofit.create(SmartIdApi.class);
    }

    TariffPlanApi createTariffPlanApi(Retrofit retrofit) {
        return retrofit.create(TariffPlanApi.class);
    }

    TemplatesAuthApi createTemplatesAuthApi(Retrofit retrofit) {
        return retrofit.create(TemplatesAuthApi.class);
    }

}
