/*
 * Dagger factory for AccountModelMapper. create returns one shared factory, while get and
 * newInstance build a fresh mapper per call, so each injection gets its own company id field.
 */
package ua.renlalix.cb.data.disk.mappers;

import dagger.internal.Factory;

public final class AccountModelMapper_Factory implements Factory<AccountModelMapper> {
    private static final AccountModelMapper_Factory INSTANCE = new AccountModelMapper_Factory();

    public static AccountModelMapper_Factory create() {
        return INSTANCE;
    }

    public static AccountModelMapper newInstance() {
        return new AccountModelMapper();
    }

    @Override
    public AccountModelMapper get() {
        return newInstance();
    }
}
