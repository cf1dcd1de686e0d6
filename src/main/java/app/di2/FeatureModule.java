/*
 * Builds an error-handling chain: provideFeatureOne makes the base ErrorTransformers as a
 * DefaultErrorTransformers, while provideFeatureTwo and provideFeatureThree wrap a supplied
 * ErrorTransformers into server and payment mappers. The second and third methods therefore depend
 * on an ErrorTransformers input, the type the first produces.
 */
package app.di2;

import app.config.AccountCache;
import app.context.AppContextProvider;
import app.errors.DefaultErrorTransformers;
import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.PaymentErrorMapper;
import app.errors.ServerErrorMapper;
import app.errors.ServerErrorTransformers;
import app.navigation2.ProfileAccountRouter;

public class FeatureModule {

    ErrorTransformers provideFeatureOne(AppContextProvider appContext, ProfileAccountRouter router, AccountCache accountCache) {
        return new DefaultErrorTransformers(appContext, router, accountCache);
    }

    ServerErrorTransformers provideFeatureTwo(AppContextProvider appContext, ErrorTransformers errorTransformers) {
        return new ServerErrorMapper(appContext, errorTransformers);
    }

    PaymentErrorHandler provideFeatureThree(AppContextProvider appContext, ErrorTransformers errorTransformers) {
        return new PaymentErrorMapper(appContext, errorTransformers);
    }

}
