/*
 * Shares one run of a source Observable among subscribers and caches it once it completes. Each
 * subscription goes through defer into resolve, where a one-permit semaphore lets one subscriber
 * build a replaying copy and holds the permit until that copy terminates, blocking the others.
 * After completion every later subscriber replays the cached copy; after an error nothing is
 * cached and the next subscriber runs the source again.
 */
package app.util;

import java.util.concurrent.Semaphore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class MemoizedSingle<T> {

    public static <T> Observable<T> memoize(Observable<T> source){
        return new MemoizedSingle<>(source).value;
    }

    private final Observable<T> value;
    private final Semaphore lock = new Semaphore(1);

    private Observable<T> cached = null;
    private Observable<T> pending = null;

    private MemoizedSingle(Observable<T> source){
        value = Observable.defer(() -> resolveSource(source));
    }

    private Observable<T> resolve(Observable<T> source) {
        lock.acquireUninterruptibly();
        if (cached != null){
            lock.release();
            return cached;
        } else {
            // doOnComplete sits before doOnTerminate, so storeResult copies pending into cached
            // before releaseLock sets pending to null.
            pending = source
                    .doOnComplete(this::storeResult)
                    .doOnTerminate(this::releaseLock)
                    .replay()
                    .autoConnect();
            return pending;
        }
    }

    private ObservableSource resolveSource(Observable source) throws Exception {
        return resolve(source);
    }

    private void storeResult() {
        cached = pending;
    }

    private void releaseLock() {
        pending = null;
        lock.release();
    }

}
