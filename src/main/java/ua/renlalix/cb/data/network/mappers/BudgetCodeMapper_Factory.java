/*
 * Has no dependencies, so callers share the static INSTANCE through getInstance, and get() needs
 * no arguments to build each BudgetCodeMapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a single instance. Each get() returns a new BudgetCodeMapper.
 */
public final class BudgetCodeMapper_Factory implements Factory<BudgetCodeMapper> {
    private static final BudgetCodeMapper_Factory INSTANCE = new BudgetCodeMapper_Factory();

    public static BudgetCodeMapper_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public BudgetCodeMapper get() {
        return new BudgetCodeMapper();
    }
}
