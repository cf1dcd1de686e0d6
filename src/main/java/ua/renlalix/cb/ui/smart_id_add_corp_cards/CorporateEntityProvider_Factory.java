/*
 * Dagger factory that supplies the CorporateEntity for injection by reading it from the current
 * SignDocumentDialog's arguments through CorporateEntityArgs.
 */
package ua.renlalix.cb.ui.smart_id_add_corp_cards;

import app.sign.SignDocumentDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CorporateEntity;

public final class CorporateEntityProvider_Factory implements Factory<CorporateEntity> {

    private final CorporateEntityArgs argsReader;
    private final Provider<SignDocumentDialog> argumentsProvider;

    public CorporateEntityProvider_Factory(CorporateEntityArgs argsReader, Provider<SignDocumentDialog> argumentsProvider) {
        this.argsReader = argsReader;
        this.argumentsProvider = argumentsProvider;
    }

    public static CorporateEntityProvider_Factory create(CorporateEntityArgs argsReader, Provider<SignDocumentDialog> argumentsProvider) {
        return new CorporateEntityProvider_Factory(argsReader, argumentsProvider);
    }

    public static CorporateEntity provideCorporateEntity(CorporateEntityArgs argsReader, SignDocumentDialog fragment) {
        // A missing entity makes checkNotNull throw NullPointerException with this message instead
        // of injecting null into dependents.
        return Preconditions.checkNotNull(argsReader.readCorporateEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CorporateEntity get() {
        // The dialog is fetched from its provider on every get call, so each call reads the
        // arguments of whichever dialog the provider currently returns.
        return provideCorporateEntity(argsReader, argumentsProvider.get());
    }

}
