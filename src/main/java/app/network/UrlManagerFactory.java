/*
 * Supplies the RetrofitUrlManager by asking NetworkModule on every get() call, with no other
 * dependencies; provideUrlManager turns a null from the module into a NullPointerException with
 * the quoted message.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class UrlManagerFactory implements Factory<RetrofitUrlManager> {
    private final NetworkModule module;

    public UrlManagerFactory(NetworkModule module) {
        this.module = module;
    }

    public static UrlManagerFactory create(NetworkModule module) {
        return new UrlManagerFactory(module);
    }

    public static RetrofitUrlManager provideUrlManager(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUrlManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RetrofitUrlManager get() {
        return provideUrlManager(module);
    }
}
