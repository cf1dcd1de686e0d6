/*
 * Builds the account-related part of the graph: the builder collects four components, build checks
 * that each was set, and the constructor wires providers so getCardAccountSource yields one lazily
 * created repository per ModuleComponent. The repository's accounts API comes from the client
 * component and its session and cache from the finance component, each fetched through a small
 * adapter that calls the component on every request. getCreditOrderFilter and getPaymentsTabsStore
 * instead return a fresh object per call.
 */
package ua.renlalix.cb.app.injection.components;

import app.config.AccountCache;
import app.config.CompanySession;

import accounts.AccountRepositoryFactory;
import accounts.AccountRepositoryImpl;

import api.AccountsApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di3.ClientComponent;
import app.di3.CreditRequestComponent;
import app.di3.FinanceComponent;
import app.di3.ReceiptComponent;

import javax.inject.Provider;

import payments.PaymentsTabsStore;

import credit.group.ProductGroupFilter;

import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabStore;

import app.account2.CardAccountSource;
import app.account2.CreditOrderFilter;

public final class ModuleComponent implements ActivityInjectorComponent {
    private Provider<AccountCache> accountCacheProvider;
    /**
     * Cached provider: DoubleCheck builds the repository on the first get and returns that same
     * object later, with locking so concurrent first calls share one instance.
     */
    private Provider<CardAccountSource> accountRepositoryProvider;
    private Provider<AccountsApi> accountsApiProvider;
    private Provider<CompanySession> companySessionProvider;
    /**
     * Uncached factory; each get would build a new AccountRepositoryImpl, so it is reached only
     * through the DoubleCheck wrapper above.
     */
    private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    public static Builder builder() {
        // Each builder yields an independent component, so two components hold two separate
        // repositories.
        return new ModuleComponentBuilder();
    }

    private static final class ModuleComponentBuilder implements Builder {
        private FinanceComponent financeComponent;
        private ClientComponent clientComponent;
        private ReceiptComponent receiptComponent;
        private CreditRequestComponent creditRequestComponent;

        @Override
        public ModuleComponentBuilder financeComponent(FinanceComponent financeComponent) {
            // checkNotNull rejects null right in the setter with NullPointerException, before
            // build is reached.
            this.financeComponent = Preconditions.checkNotNull(financeComponent);
            return this;
        }

        @Override
        public ModuleComponentBuilder clientComponent(ClientComponent clientComponent) {
            this.clientComponent = Preconditions.checkNotNull(clientComponent);
            return this;
        }

        @Override
        public ModuleComponentBuilder receiptComponent(ReceiptComponent receiptComponent) {
            this.receiptComponent = Preconditions.checkNotNull(receiptComponent);
            return this;
        }

        @Override
        public ModuleComponentBuilder creditRequestComponent(CreditRequestComponent creditRequestComponent) {
            this.creditRequestComponent = Preconditions.checkNotNull(creditRequestComponent);
            return this;
        }

        @Override
        public ActivityInjectorComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the type whose setter
            // was never called; a setter called twice keeps the last value.
            Preconditions.checkBuilderRequirement(this.financeComponent, FinanceComponent.class);
            Preconditions.checkBuilderRequirement(this.clientComponent, ClientComponent.class);
            Preconditions.checkBuilderRequirement(this.receiptComponent, ReceiptComponent.class);
            Preconditions.checkBuilderRequirement(this.creditRequestComponent, CreditRequestComponent.class);
            return new ModuleComponent(this.financeComponent, this.clientComponent, this.receiptComponent, this.creditRequestComponent);
        }
    }

    @Override
    public CreditOrderFilter getCreditOrderFilter() {
        // No caching: every call returns a new ProductGroupFilter.
        return new ProductGroupFilter();
    }

    @Override
    public PaymentsTabsStore getPaymentsTabsStore() {
        // Likewise a new PaymentsTabStore per call, so callers do not share an instance.
        return new PaymentsTabStore();
    }

    @Override
    public CardAccountSource getCardAccountSource() {
        // The first call runs the repository factory with the accounts API, company session and
        // account cache adapters; later calls return that cached repository.
        return this.accountRepositoryProvider.get();
    }

    private ModuleComponent(FinanceComponent financeComponent, ClientComponent clientComponent, ReceiptComponent receiptComponent, CreditRequestComponent creditRequestComponent) {
        // All provider fields are assigned here, before build returns the component.
        initialize(financeComponent, clientComponent, receiptComponent, creditRequestComponent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(FinanceComponent financeComponent, ClientComponent clientComponent, ReceiptComponent receiptComponent, CreditRequestComponent creditRequestComponent) {
        // The adapters come first because AccountRepositoryFactory.create captures the provider
        // references passed to it; creating the factory earlier would hand it null fields.
        this.accountsApiProvider = new AccountsApiProvider(clientComponent);
        this.companySessionProvider = new CompanySessionProvider(financeComponent);
        this.accountCacheProvider = new AccountCacheProvider(financeComponent);
        this.accountRepositoryImplProvider = AccountRepositoryFactory.create(this.accountsApiProvider, this.companySessionProvider, this.accountCacheProvider);
        // The raw cast lets a provider of AccountRepositoryImpl stand in for one of
        // CardAccountSource; the object is cast to CardAccountSource when getCardAccountSource
        // returns it.
        this.accountRepositoryProvider = DoubleCheck.provider((Provider) this.accountRepositoryImplProvider);
    }

    /**
     * Adapts the client component to a Provider: every get calls getAccountsApi again, with no
     * caching of its own.
     */
    private static class AccountsApiProvider implements Provider<AccountsApi> {
        private final ClientComponent clientComponent;

        AccountsApiProvider(ClientComponent clientComponent) {
            this.clientComponent = clientComponent;
        }

        @Override
        public AccountsApi get() {
            // A null from the component becomes a NullPointerException carrying this message
            // instead of a null dependency.
            return Preconditions.checkNotNull(this.clientComponent.getAccountsApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the company session from the finance component on every get.
     */
    private static class CompanySessionProvider implements Provider<CompanySession> {
        private final FinanceComponent financeComponent;

        CompanySessionProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public CompanySession get() {
            return Preconditions.checkNotNull(this.financeComponent.getCompanySession(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the account cache from the finance component on every get; like the other adapters it
     * rejects null.
     */
    private static class AccountCacheProvider implements Provider<AccountCache> {
        private final FinanceComponent financeComponent;

        AccountCacheProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public AccountCache get() {
            return Preconditions.checkNotNull(this.financeComponent.getAccountCache(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
