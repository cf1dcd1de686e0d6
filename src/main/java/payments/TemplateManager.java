/*
 * Lists, copies, deletes and favorites a company's payment templates, through a server API or,
 * when the session is an offline login, through local storage keyed by the company ID. Page loads
 * share one TemplatesPage: setType and setQuery feed createFirstPage, and fetchPage fills the page
 * and advances its number. Each loaded list is grouped by copy-from ID and cut to one template per
 * group with TemplateSelector. Batch operations run one stream per template through flatMap, turn
 * each failure into an empty result while storing it in a one-slot array, and report a
 * BatchResult.
 */
package payments;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import data.repository.OfflineStorage;

import app.config.CompanySession;
import app.config.SessionData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.util2.MathUtils;

import app.account.PaymentTemplatesRepository;

import data.BatchResult;

import app.analytics.Operation;
import app.analytics.SessionClient;

import app.mapper.TemplateMapper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observables.GroupedObservable;

import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.domain.models.TemplatesPage;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.TemplatesType;
import ua.renlalix.cb.utils.rest.models.json.OfflineTemplatesResponse;
import ua.renlalix.cb.utils.rest.models.json.TemplatesResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class TemplateManager {

    /**
     * Single page object reused by createFirstPage, loadFirstPage and every fetchPage call given
     * it; each load mutates it in place, so a caller holding an earlier result sees it change.
     */
    private final TemplatesPage page = new TemplatesPage();
    private final PaymentTemplatesRepository api;
    private final SessionData config;
    private final OfflineStorage localStore;
    private final TemplateMapper mapper;
    private final CompanySession session;
    private final SessionClient analytics;
    /**
     * type and query are read only by createFirstPage, and type also by the offline filter in
     * fetchPage, so they must be set before the first page is created to take effect.
     */
    private TemplatesType type;
    private String query;

    public TemplateManager(final PaymentTemplatesRepository api,
                           final SessionData config,
                           final OfflineStorage localStore,
                           final TemplateMapper mapper,
                           final CompanySession session,
                           final SessionClient analytics) {
        this.api = api;
        this.config = config;
        this.localStore = localStore;
        this.mapper = mapper;
        this.session = session;
        this.analytics = analytics;
    }

    /**
     * Wraps processTemplates as a transformer so fetchPage can apply the group-and-merge step with
     * compose.
     */
    private ObservableTransformer<List<Template>, List<Template>> createLoader() {
        return new ObservableTransformer<List<Template>, List<Template>>() {
            @Override
            public ObservableSource<List<Template>> apply(
                    Observable<List<Template>> upstream) {
                return processTemplates(upstream);
            }
        };
    }

    private ObservableSource<TemplateEntity> saveUnfavoriteLocally(
            TemplateEntity templateEntity) throws Exception {
        return localStore.saveTemplate(
                session.getCompanyId(), templateEntity).toObservable();
    }

    /**
     * reduce folds each group pairwise with a fresh TemplateSelector: for t1, t2, t3 sharing one
     * copy-from ID it emits apply(apply(t1, t2), t3) as the only result, and a group of one
     * template emits it unchanged.
     */
    private ObservableSource<Template> mergeTemplates(GroupedObservable<String, Template> group)
            throws Exception {
        return group.reduce(new TemplateSelector(this)).toObservable();
    }

    /**
     * Runs only after a local save succeeds, so a failed offline copy submits no analytics event;
     * the saved entity is not inspected.
     */
    private void logCopyEvent(TemplateEntity templateEntity) throws Exception {
        analytics.submitResult(
                new Operation("Offline", "OfflineMode", "CopyTPM"));
    }

    private ObservableSource<TemplateEntity> saveCopyLocally(
            TemplateEntity templateEntity) throws Exception {
        return localStore.saveTemplate(
                session.getCompanyId(), templateEntity).doOnSuccess(this::logCopyEvent).toObservable();
    }

    private ObservableSource<TemplateEntity> saveFavoritesLocally(
            TemplateEntity templateEntity) throws Exception {
        return localStore.saveTemplate(
                session.getCompanyId(), templateEntity).toObservable();
    }

    // The last error is kept in errors[0] so the batch result can report it
    private ObservableSource<Template> processTemplate(
            final Throwable[] errors,
            final ua.renlalix.cb.utils.rest.models.Template template) throws Exception {
        if (config.isOfflineLogin()) {
            // In offline-login mode the copy is made entirely in local storage and marked as the user's
            // own template.
            return Observable.just(template).doOnNext(new Consumer<Template>() {
                @Override
                public void accept(Template template) throws Exception {
                    // The update date is the current time in day.month.year hours:minutes:seconds
                    // form, with the US locale fixing the format; this and the next two changes
                    // mutate the caller's Template object itself, since just emits that same
                    // reference.
                    template.setUpdateDate(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",
                            Locale.US).format(GregorianCalendar.getInstance().getTime()));
                    template.setTemplateType(Template.Type.MY);
                }
            }).doOnNext(new Consumer<Template>() {
                @Override
                public void accept(Template templateForCopy) throws Exception {
                    // With the ID cleared, the entity handed to the store carries no ID of the
                    // source template.
                    templateForCopy.setTemplateID(null);
                }
            }).map(mapper::map)
                    .flatMap(this::saveCopyLocally)
                    .map(mapper::reverseMap)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(error -> {
                        // A failure anywhere in the chain overwrites any earlier error in the
                        // shared slot, and the template yields nothing, so the rest of the batch
                        // keeps going.
                        errors[0] = error;
                        return Observable.empty();
                    });
        }
        // Outside offline-login mode, local templates and server templates are copied through different
        // API calls.
        return template.isLocal() ? api.copyLocalTemplate(template).subscribeOn(Schedulers.io()).onErrorResumeNext(error -> {
            errors[0] = error;
            return Observable.empty();
        }) : api.copyTemplate(template).subscribeOn(Schedulers.io()).onErrorResumeNext(error -> {
            errors[0] = error;
            return Observable.empty();
        });
    }

    private ObservableSource<List<Template>> copyTemplatesByIds(List<Template> templates)
            throws Exception {
        // Keeps one template per copy-from ID, so templates whose copy-from IDs are A, A, B become
        // two templates; concatMap handles the groups one after another, toList gathers them into
        // one list, and the work is subscribed on the computation scheduler.
        return Observable
                .fromIterable(templates)
                .groupBy(new Function<Template, String>() {
                    @Override
                    public String apply(Template template) {
                        return template.getCopyFromID();
                    }
                }).concatMap(TemplateManager.this::mergeTemplates)
                .toList().toObservable()
                .subscribeOn(Schedulers.computation());
    }

    private ObservableSource<List<Template>> processTemplates(Observable<List<Template>> o) {
        // Each list emitted upstream, one per page response, is replaced by its merged form.
        return o.flatMap(new Function<List<Template>, ObservableSource<List<Template>>>() {
            @Override
            public ObservableSource<List<Template>> apply(List<Template> templates) throws Exception {
                return copyTemplatesByIds(templates);
            }
        });
    }

    /**
     * Copies start concurrently through flatMap, so results arrive in completion order, not input
     * order. Failed copies emit nothing, so the collected list holds only successes, and the
     * BatchResult gets that list, the last stored error, the number requested and the number
     * copied; 5 templates with 2 failures report 5 and 3.
     */
    public Observable<BatchResult<Template>> copyTemplates(final List<Template> templates) {
        // One-slot holder shared by every per-template stream of this call; a new one per call
        // keeps errors of different batches apart.
        final Throwable[] ptr = new Throwable[1];
        return Observable.fromIterable(templates)
                .flatMap(new Function<Template, ObservableSource<Template>>() {
                    @Override
                    public ObservableSource<Template> apply(final Template copyTemplate)
                            throws Exception {
                        return processTemplate(ptr, copyTemplate);
                    }
                })
                .collectInto(new ArrayList<Template>(), ArrayList::add)
                .map(new Function<ArrayList<Template>, BatchResult<Template>>() {
                    @Override
                    public BatchResult<Template> apply(ArrayList<Template> acc) {
                        return new BatchResult<>(
                                acc, ptr[0], templates.size(), acc.size());
                    }
                })
                .toObservable();
    }

    /**
     * Resets the shared page to number 1 with hasNext true and the current query and type; the
     * list from an earlier load stays until the next load replaces it.
     */
    public TemplatesPage createFirstPage() {
        page.setHasNext(true);
        page.setNumber(1);
        page.setQuery(query);
        page.setType(type);
        return page;
    }

    /**
     * Starts from the reset shared page, so any paging progress on it is lost.
     */
    public Observable<TemplatesPage> loadFirstPage(final int size) {
        return fetchPage(createFirstPage(), size);
    }

    public Observable<TemplatesPage> fetchPage(final TemplatesPage page, final int size) {
        // Without a type nothing is loaded and a new empty page is returned; the shared page is
        // left untouched.
        if (page.getType() == null) {
            return Observable.just(new TemplatesPage());
        }
        Observable<TemplatesResponse> apiCall;
        // Offline, the whole stored list for the company is read and paged in memory, and the
        // page's query is not applied.
        if (config.isOfflineLogin()) {
            apiCall = localStore.getTemplates(session.getCompanyId())
                    .toObservable().map(mapper::reverseMapList).map(new Function<List<Template>, TemplatesResponse>() {
                        @Override
                        public TemplatesResponse apply(List<Template> templateEntityList) throws Exception {
                            List<Template> nominalList = new ArrayList<>();
                            // Example: size 20 and page number 3 give offset 40; with 45 stored
                            // templates and MathUtils.clamp bounded by 0 and 45, endIndex is 45,
                            // the slice holds items 40 to 44, and hasNext is false. Page 4 gives
                            // offset 60 and an empty slice.
                            int offset = (page.getNumber() - 1) * size;
                            int endIndex = MathUtils.clamp(size + offset, 0, templateEntityList.size());
                            // The start index is limited to the end index, so a page number past
                            // the end gives an empty slice.
                            List<Template> listItems = templateEntityList.subList(Math.min(offset, endIndex), endIndex);
                            // hasNext is judged on the unfiltered list and the filter runs after
                            // slicing, so a page can hold fewer than size templates, even none,
                            // while hasNext is still true.
                            boolean hasNext = endIndex < templateEntityList.size();
                            // The filter reads the manager's type field, not page.getType();
                            // createFirstPage copies that field into the page.
                            if (type == TemplatesType.MY) {
                                for (Template temp : listItems) {
                                    if (temp.getTemplateType() == Template.Type.MY) {
                                        nominalList.add(temp);
                                    }
                                }
                            } else if (type == TemplatesType.FAVORITE) {
                                for (Template temp : listItems) {
                                    if (temp.isFavoriteTemplate()) {
                                        nominalList.add(temp);
                                    }
                                }
                            } else {
                                nominalList.addAll(listItems);
                            }
                            return new OfflineTemplatesResponse(nominalList, hasNext);
                        }
                    });
        } else {
            apiCall = api.getTemplates(
                    page.getType(), page.getNumber(), size, page.getQuery());
        }
        // hasNext is copied from the response first; the list then passes the merge step, and only
        // after that is the page number advanced and the list stored, so the returned page can be
        // passed back to fetchPage for the next page.
        return apiCall
                .doOnNext(new Consumer<TemplatesResponse>() {
                    @Override
                    public void accept(TemplatesResponse templatesResponse) {
                        page.setHasNext(templatesResponse.hasNext());
                    }
                }).map(TemplatesResponse::getTemplates)
                .compose(createLoader())
                .map(new Function<List<Template>, TemplatesPage>() {
                    @Override
                    public TemplatesPage apply(List<Template> list) {
                        page.setNumber(page.getNumber() + 1);
                        page.setList(list);
                        return page;
                    }
                });
    }

    public TemplatesType getType() {
        return type;
    }

    /**
     * A local template is not sent to the server: the only work is the local-store call with the
     * company ID and template ID, and the same template is emitted as removed. A server template
     * goes through the API delete call. Either way a failure is stored in errors and the template
     * emits nothing.
     */
    private ObservableSource<Template> removeTemplate(final Throwable[] errors,
                                                     final Template template) throws Exception {
        return template.isLocal() ? Observable.just(template)
                .doOnNext(new Consumer<Template>() {
                    @Override
                    public void accept(Template template1)
                            throws Exception {
                        localStore.saveTemplateCount(session.getCompanyId(), template1.getTemplateID());
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<Template>>() {
                    @Override
                    public ObservableSource<Template> apply(Throwable throwable) {
                        errors[0] = throwable;
                        return Observable.empty();
                    }
                }) : api.deleteTemplate(template)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<Template>>() {
                    @Override
                    public ObservableSource<Template> apply(Throwable throwable) {
                        errors[0] = throwable;
                        return Observable.empty();
                    }
                });
    }

    /**
     * Same batch pattern as copyTemplates: concurrent per-template removals, successes collected,
     * the last stored error kept, and counts of templates requested and removed.
     */
    public Observable<BatchResult<Template>> deleteTemplates(final List<Template> templates) {
        final Throwable[] ptr = new Throwable[1];
        return Observable.fromIterable(templates)
                .flatMap(new Function<Template, ObservableSource<Template>>() {
                    @Override
                    public ObservableSource<Template> apply(final Template template)
                            throws Exception {
                        return removeTemplate(ptr, template);
                    }
                })
                .collectInto(new ArrayList<Template>(), ArrayList::add)
                .map(new Function<ArrayList<Template>, BatchResult<Template>>() {
                    @Override
                    public BatchResult<Template> apply(ArrayList<Template> acc) {
                        return new BatchResult<>(
                                acc, ptr[0], templates.size(), acc.size());
                    }
                })
                .toObservable();
    }

    /**
     * Templates already marked favorite emit nothing, so they count neither as done nor as failed:
     * 3 templates with 1 already favorite and no errors give total 3, done 2 and a null error.
     * Local templates get the flag set and are saved to the store; others go through the API.
     */
    private ObservableSource<Template> addTemplateToFavorites(final Throwable[] errors,
                                                              Template template) throws Exception {
        return template.isFavoriteTemplate() ? Observable.empty() : template.isLocal() ? Observable
                .just(template).doOnNext(new Consumer<Template>() {
                    @Override
                    public void accept(Template template1) throws Exception {
                        template1.setFavoriteTemplate(true);
                    }
                }).map(mapper::map)
                .flatMap(TemplateManager.this::saveFavoritesLocally)
                .map(mapper::reverseMap)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(error -> {
                    errors[0] = error;
                    return Observable.empty();
                }) : api.addToFavorites(template)
                .subscribeOn(Schedulers.io()).onErrorResumeNext(error -> {
                    errors[0] = error;
                    return Observable.empty();
                });
    }

    /**
     * Mirror of addTemplateToFavorites: templates not marked favorite are skipped, local ones get
     * the flag cleared and are saved to the store, and others go through the API removal call.
     */
    private ObservableSource<Template> removeTemplateFromFavorites(final Throwable[] errors,
                                                                   Template template)
            throws Exception {
        return !template.isFavoriteTemplate() ? Observable.empty() : template.isLocal() ? Observable.just(template)
                .doOnNext(new Consumer<Template>() {
                    @Override
                    public void accept(Template template1)
                            throws Exception {
                        template1.setFavoriteTemplate(false);
                    }
                }).map(mapper::map)
                .flatMap(TemplateManager.this::saveUnfavoriteLocally)
                .map(mapper::reverseMap)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(error -> {
                    errors[0] = error;
                    return Observable.empty();
                }) : api.removeFromFavorites(template)
                .subscribeOn(Schedulers.io()).onErrorResumeNext(error -> {
                    errors[0] = error;
                    return Observable.empty();
                });
    }

    /**
     * Skipped templates lower the done count just as failures do, but leave no error, so a gap
     * between the counts with a null error means skips only.
     */
    public Observable<BatchResult<Template>> addTemplatesToFavorites(final List<Template> templates) {
        final Throwable[] ptr = new Throwable[1];
        return Observable.fromIterable(templates)
                .flatMap(new Function<Template, ObservableSource<Template>>() {
                    @Override
                    public ObservableSource<Template> apply(final Template template)
                            throws Exception {
                        return addTemplateToFavorites(ptr, template);
                    }
                })
                .collectInto(new ArrayList<Template>(), ArrayList::add)
                .map(new Function<ArrayList<Template>, BatchResult<Template>>() {
                    @Override
                    public BatchResult<Template> apply(ArrayList<Template> acc) {
                        return new BatchResult<>(
                                acc, ptr[0], templates.size(), acc.size());
                    }
                })
                .toObservable();
    }

    /**
     * Same as addTemplatesToFavorites, with the removal step run for each template.
     */
    public Observable<BatchResult<Template>> removeTemplatesFromFavorites(
            final List<Template> templates) {
        final Throwable[] ptr = new Throwable[1];
        return Observable.fromIterable(templates)
                .flatMap(new Function<Template, ObservableSource<Template>>() {
                    @Override
                    public ObservableSource<Template> apply(final Template template)
                            throws Exception {
                        return removeTemplateFromFavorites(ptr, template);
                    }
                })
                .collectInto(new ArrayList<Template>(), ArrayList::add)
                .map(new Function<ArrayList<Template>, BatchResult<Template>>() {
                    @Override
                    public BatchResult<Template> apply(ArrayList<Template> acc) {
                        return new BatchResult<>(
                                acc, ptr[0], templates.size(), acc.size());
                    }
                })
                .toObservable();
    }

    /**
     * Takes effect at the next createFirstPage or loadFirstPage; a page already created keeps its
     * own query.
     */
    public void setQuery(final String query) {
        this.query = query;
    }

    /**
     * A null type makes fetchPage return an empty page once createFirstPage has copied it.
     */
    public void setType(final TemplatesType type) {
        this.type = type;
    }
}
