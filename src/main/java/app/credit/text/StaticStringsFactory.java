package app.credit.text;

import qa.d_2;

/**
 * Supplies a fresh AccountCardCache on every get call, although the factory itself is a single
 * shared instance.
 */
public final class StaticStringsFactory implements d_2<AccountCardCache> {

	private static final StaticStringsFactory INSTANCE = new StaticStringsFactory();

	public static StaticStringsFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public AccountCardCache get() {
		return new AccountCardCache();
	}
}
