/*
 * Dependency-free Dagger factory with one shared instance; each get() builds a new
 * AccountCardCache.
 */
package app.credit.text;

import dagger.internal.Factory;

public final class StaticStringsFactory implements Factory<AccountCardCache> {

	private static final StaticStringsFactory INSTANCE = new StaticStringsFactory();

	public static StaticStringsFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public AccountCardCache get() {
		return new AccountCardCache();
	}
}
