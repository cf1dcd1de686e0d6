/*
 * Supplies RxJava schedulers. Each default scheduler is created lazily inside a holder class and
 * offered once to the matching RxJavaPlugins init hook when this class loads. Each getter also
 * passes its scheduler through the plugin hook on every call, so handlers installed later still
 * take effect.
 */
package app.schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

public final class AppSchedulers {
  static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());

  static final Scheduler computationScheduler =
      RxJavaPlugins.initComputationScheduler(new ComputationSupplier());

  static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());

  static final Scheduler defaultScheduler = TrampolineScheduler.instance();

  static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());

  public static Scheduler computation() {
    // The hook runs on each call, so a handler installed after class loading still changes the
    // returned scheduler.
    return RxJavaPlugins.onComputationScheduler(computationScheduler);
  }

  public static Scheduler fromExecutor(Executor executor) {
    // The false flag requests non-interruptible workers, so disposing a task does not interrupt
    // the executor's thread.
    return new ExecutorScheduler(executor, false);
  }

  public static Scheduler io() {
    return RxJavaPlugins.onIoScheduler(ioScheduler);
  }

  /**
   * Returns the single-thread scheduler rather than the trampoline, so tasks run in order on one
   * shared background thread.
   */
  public static Scheduler defaultThread() {
    return RxJavaPlugins.onSingleScheduler(singleScheduler);
  }

  /**
   * Each supplier touches its holder only when called, so no scheduler threads are created if an
   * init handler returns a replacement without calling it.
   */
  static final class ComputationSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return ComputationHolder.instance;
    }
  }

  static final class SingleSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return SingleHolder.instance;
    }
  }

  static final class NewThreadSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return NewThreadHolder.instance;
    }
  }

  static final class IoSupplier implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return IoHolder.instance;
    }
  }

  static final class NewThreadHolder {
    static final Scheduler instance = new NewThreadScheduler();
  }

  static final class IoHolder {
    static final Scheduler instance = new IoScheduler();
  }

  static final class ComputationHolder {
    static final Scheduler instance = new ComputationScheduler();
  }

  static final class SingleHolder {
    static final Scheduler instance = new SingleScheduler();
  }
}
