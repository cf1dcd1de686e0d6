/*
 * Fetches account statements and statement files for one company and account through
 * AccountStatementRepository. Each request uses the period stored by setPeriod, and loadStatements
 * also sends the cursor from setCursor, so set these before loading. Statement lists are narrowed
 * to one account entry of the result, and each statement's currency is overwritten in place with
 * the account's currency. The two download methods write the response body into the given file and
 * emit that file.
 */
package payments;

import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.account.AccountStatementRepository;

import okhttp3.ResponseBody;

import app.payment.model.DateRange;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Statement;
import ua.renlalix.cb.utils.rest.models.StatementsSummary;
import ua.renlalix.cb.utils.rest.models.json.StatementsResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class StatementsLoader {

    private final AccountStatementRepository api;
    private final Company company;
    private final Account24 account;
    /**
     * setPeriod copies start and end into this instance rather than keeping the caller's object,
     * so later changes to the caller's DateRange do not reach requests.
     */
    private final DateRange period = new DateRange();
    /**
     * Null until setCursor runs; only loadStatements reads it.
     */
    private String cursor;

    public StatementsLoader(AccountStatementRepository api, Company company, Account24 account) {

        this.api = api;
        this.company = company;
        this.account = account;
    }

    private static File returnFile(File file, Response ignored) throws Exception {
        return file;
    }

    public void setPeriod(DateRange period) {
        this.period.setEnd(period.getEnd());
        this.period.setStart(period.getStart());
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public Observable<File> downloadStatement(final File dest, Statement statement) {
        return api.getStatementInvoice(company, statement)
                .doOnNext(response -> {
                            // A response outside the 2xx range becomes an IOException, so the
                            // stream errors instead of writing an error body to dest.
                            if (!response.isSuccessful()) {
                                throw new IOException("Failed to download file: " + response);
                            }

                            FileOutputStream fos = new FileOutputStream(dest);
                            BufferedOutputStream sink = new BufferedOutputStream(fos);
                            // The whole body is read into memory before writing, and dest is
                            // overwritten if it already exists.
                            byte[] contents = ((ResponseBody) response.body()).bytes();
                            sink.write(contents);
                            sink.flush();
                            sink.close();
                        }
                )
                .map(r -> returnFile(dest, r));
    }

    private Pair<List<Statement>, StatementsSummary> selectAccountStatements(StatementsResult result) throws Exception {
        List<Statement> statements = Collections.<Statement>emptyList();
        StatementsSummary summary = null;
        List<StatementsResult.Statements> statementsByAcc = result.getStatementsByAcc();
        if (statementsByAcc != null) {
            for (StatementsResult.Statements statementsResult : statementsByAcc) {
                // Matches by account number. The loop does not stop at a match, so if several
                // entries share the number the last one wins; with no match, the statements stay
                // an empty list.
                if (account.getAcc().equals(statementsResult.getAcc())) {
                    statements = statementsResult.getStatements();
                    summary = statementsResult.getSummary();
                }
            }
        }

        // A missing summary becomes an empty StatementsSummary, so the second element of the pair
        // is never null.
        summary = summary == null ? new StatementsSummary() : summary;
        return new Pair<>(statements, summary);
    }

    public Observable<Pair<List<Statement>, StatementsSummary>> loadStatementsWithSummary(int maxPage, String acc_key, String direction, String search) {
        return api
                .getStatements(company, account, period, maxPage, acc_key, direction, search)
                .flatMap(statementsResult ->
                        Observable.just(statementsResult)
                                .map(this::selectAccountStatements)
                                .subscribeOn(Schedulers.computation())
                )
                .map(this::applyCurrencyToPair);
    }

    public Observable<File> downloadStatementsFile(final File dest) {
        return api.getAccountStatement(company, account, period)
                .doOnNext(response -> {
                    if (!response.isSuccessful()) {
                        // Same download steps as downloadStatement, but for the account statement
                        // over the stored period.
                        throw new IOException("Failed to download file: " + response);
                    }

                    FileOutputStream fos = new FileOutputStream(dest);
                    BufferedOutputStream sink = new BufferedOutputStream(fos);
                    byte[] contents = ((ResponseBody) response.body()).bytes();
                    sink.write(contents);
                    sink.flush();
                    sink.close();
                }
            )
            .map(r -> returnFileAfterSave(dest, r));
    }

    /**
     * Unlike selectAccountStatements, this takes the first entry of the result without checking
     * its account. An absent or empty result, or a first entry with null statements, gives an
     * empty list.
     */
    private static List<Statement> extractFirstAccountStatements(StatementsResult result) throws Exception {
        List<Statement> statements = Collections.<Statement>emptyList();
        List<StatementsResult.Statements> statementsByAcc = result.getStatementsByAcc();
        if (statementsByAcc != null && statementsByAcc.size() > 0) {
            StatementsResult.Statements statementsResult = statementsByAcc.get(0);
            if (statementsResult.getStatements() != null) {
                statements = statementsResult.getStatements();
            }
        }
        return statements;
    }

    private static ObservableSource<List<Statement>> loadFirstAccountStatements(StatementsResult statementsResult) throws Exception {
        return Observable.just(statementsResult).map(StatementsLoader::extractFirstAccountStatements)
                .subscribeOn(Schedulers.computation());
    }

    private void setStatementCurrency(Statement statement) throws Exception {
        statement.setCurrency(account.getCurrency());
    }

    /**
     * Sets the currency on each statement in place and re-collects the statements into a new list
     * on the computation scheduler; empty input still emits an empty list.
     */
    private ObservableSource<List<Statement>> applyCurrencyToStatements(List<Statement> statements) throws Exception {
        return Observable.fromIterable(statements)
                .doOnNext(this::setStatementCurrency)
                .toList()
                .subscribeOn(Schedulers.computation())
                .toObservable();
    }

    /**
     * Mutates the statements inside the pair and returns the same pair, so the caller's objects
     * carry the account currency.
     */
    private Pair applyCurrencyToPair(Pair<?, ?> result) throws Exception {
        List<Statement> statements = (List<Statement>) result.first;
        for (Statement statement : statements) {
            statement.setCurrency(account.getCurrency());
        }
        return result;
    }

    private static File returnFileAfterSave(File file, Response response) {
        return file;
    }

    /**
     * Ассинкхронно запрашивает список выписок для этого аккаунта, и возвращает найденные выписки,
     * так же заполняет поле currency валютой аккаунта.
     */
    public Observable<List<Statement>> loadStatements(int maxPage, int page) {
        // searchStatements takes the cursor, and the result is cut to its first account entry
        // before currencies are set.
        return api
                .searchStatements(company, account, period, cursor, maxPage, page)
                .flatMap(StatementsLoader::loadFirstAccountStatements)
                .flatMap(this::applyCurrencyToStatements);
    }

}
