/*
 * Method annotation kept at runtime; the interceptor in this package reads its duration and unit
 * as per-call timeouts.
 */
package app.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheDuration {
    int duration();

    TimeUnit unit();
}
