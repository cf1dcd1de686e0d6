/*
 * Backs a screen for one statement. The constructor builds payer and receiver sub-view-models from
 * the statement and publishes them together as one pair, and it subscribes to a string callback
 * whose every value navigates back. loadInvoice creates a temporary PDF in the cache directory and
 * has the StatementsLoader download the statement into it on an IO thread. While that runs,
 * invoiceNetworkState moves from EMPTY to RUNNING and then to SUCCESS, and the downloaded file is
 * posted as a PaymentInvoice event. repeatPayment passes a Payment built from the statement to the
 * router.
 */
package ua.renlalix.cb.ui.statement;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.StringValueCallback;

import app.navigation2.ProfileAccountRouter;

import java.io.File;
import java.io.IOException;

import app.color.StatusColorMapper;
import payments.StatementsLoader;

import app.context.AppContextProvider;

import theme.ThemeManager;

import app.resources.ResourceProvider;
import io.reactivex.schedulers.Schedulers;
import app.livedata.SingleLiveEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PaymentSourceFromStatementsEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.statements.StatementPayerViewModel;
import ua.renlalix.cb.ui.statements.StatementReceiverViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;
import ua.renlalix.cb.utils.rest.models.Statement;

public class StatementViewModel extends AppViewModel {

    /**
     * Set once in the constructor and never changed afterwards, so observers always receive the
     * same pair.
     */
    private final MutableLiveData<Pair<StatementPayerViewModel, StatementReceiverViewModel>> statementMutableLiveData =
            new MutableLiveData<>();
    /**
     * Starts as EMPTY and is changed only by the callbacks in loadInvoice.
     */
    private final MutableLiveData<ViewState> invoiceNetworkState = new MutableLiveData<>(ViewState.EMPTY);
    /**
     * Receives each downloaded invoice; it is exposed read-only through getInvoiceLiveEvent.
     */
    private final SingleLiveEvent<PaymentInvoice> invoiceLiveEvent = new SingleLiveEvent<>();
    private final AppContextProvider app;
    private final ResourceProvider resourceProvider;
    private final ProfileAccountRouter rootRouter;
    private final Company company;
    private final Statement statement;
    private final StatementsLoader statementsStorage;

    public StatementViewModel(AppContextProvider app, ThemeManager themeManager, ResourceProvider resourceProvider,
                              StatusColorMapper statusColorMapper, ProfileAccountRouter rootRouter, Company company,
                              Statement statement, StatementsLoader statementsStorage,
                              StringValueCallback stringValueCallback) {
        this.app = app;
        this.resourceProvider = resourceProvider;
        this.rootRouter = rootRouter;
        this.company = company;
        this.statement = statement;
        this.statementsStorage = statementsStorage;
        StatementPayerViewModel statementPayerViewModel = new StatementPayerViewModel(themeManager, resourceProvider,
                statusColorMapper, company, statement);
        StatementReceiverViewModel statementReceiverViewModel =
                new StatementReceiverViewModel(resourceProvider, statement);
        // setValue delivers synchronously and requires the main thread, so this view model has to
        // be constructed there.
        statementMutableLiveData.setValue(new Pair<>(statementPayerViewModel, statementReceiverViewModel));
        // navigate back whenever the callback emits a value
        untilCleared(stringValueCallback.observeValues().subscribe(s -> rootRouter.navigateBack()));
    }

    public LiveData<PaymentInvoice> getInvoiceLiveEvent() {
        return invoiceLiveEvent;
    }

    /**
     * Returns the mutable type, so callers can write the state as well as observe it.
     */
    public MutableLiveData<ViewState> getInvoiceNetworkState() {
        return invoiceNetworkState;
    }

    public Statement getStatement() {
        return statement;
    }

    public LiveData<Pair<StatementPayerViewModel, StatementReceiverViewModel>> getStatementLiveData() {
        return statementMutableLiveData;
    }

    public void loadInvoice() {

        // If createTempFile throws, the stack trace is printed and invoiceFile is still null when
        // it is passed to the loader.
        File invoiceFile = null;
        try {
            invoiceFile = File.createTempFile("invoice", ".pdf", app.getContext().getCacheDir());
            // Deletion is only scheduled for when the JVM exits, so each call leaves another
            // invoice file in the cache directory until then.
            invoiceFile.deleteOnExit();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both state updates and the result use postValue, which works from any thread, so they do
        // not depend on the observeOn switch to the main thread.
        untilCleared(statementsStorage.downloadStatement(invoiceFile, statement)
                .map(f -> new PaymentInvoice(null, f))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> invoiceNetworkState.postValue(ViewState.RUNNING))
                .doAfterTerminate(() -> invoiceNetworkState.postValue(ViewState.SUCCESS))
                .subscribe(invoiceLiveEvent::postValue, e -> {
                    // Unchecked exceptions show a generic string resource; any other throwable
                    // shows its own message text.
                    if (e instanceof RuntimeException) {
                        rootRouter.showMessage(resourceProvider.getString(R.string.error_not_expected));
                    } else rootRouter.showMessage(e.getMessage());
                }));
    }

    /**
     * Uses only the company and statement fixed at construction; it does not need loadInvoice to
     * have run.
     */
    public void repeatPayment() {
        rootRouter.showPaymentSuccess(company, new Payment(statement),
                new PaymentSourceFromStatementsEntity());
    }
}
