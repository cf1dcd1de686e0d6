/*
 * Wraps an Observable so it runs under an authorised module session. The two abstract methods pick
 * the session; the defaults are aliases that forward to them.
 */
package auth;

import io.reactivex.Observable;

/**
 * Runs requests under an authorised module session (implemented by app.auth.TemplatesAuth).
 */
public interface TokenStore {

    /** Runs the source in the session of the given key (a company id). */
    <T> Observable<T> switchToSession(Observable<T> source, String sessionName);

    /** Runs the source in the session of the current company. */
    <T> Observable<T> switchToCompanySession(Observable<T> source);

    /**
     * Same as switchToCompanySession.
     */
    default <T> Observable<T> authorize(Observable<T> source) {
        return switchToCompanySession(source);
    }

    /**
     * Forwards companyId as the session key, which matches how switchToSession is described.
     */
    default <T> Observable<T> authorizeForCompany(Observable<T> source, String companyId) {
        return switchToSession(source, companyId);
    }
}
