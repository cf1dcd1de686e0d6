/*
 * Creates a TemplatesDataSource each time Paging asks for one, each sharing the same
 * TemplateManager and CompositeDisposable, and publishes the newest source through LiveData so
 * callers can reach its initialState and loadState.
 */
package app.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import payments.TemplateManager;

import ua.renlalix.cb.domain.models.TemplatesPage;
import ua.renlalix.cb.utils.rest.models.Template;

import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class TemplatesDataSourceFactory extends DataSource.Factory<TemplatesPage, Template> {

    private final TemplateManager repository;
    private final MutableLiveData<TemplatesDataSource> sourceLiveData;
    private final CompositeDisposable disposables;

    public TemplatesDataSourceFactory(TemplateManager repository, CompositeDisposable disposables) {
        this.repository = repository;
        sourceLiveData = new MutableLiveData<>();
        this.disposables = disposables;
    }

    @Override
    public DataSource<TemplatesPage, Template> create() {
        TemplatesDataSource dataSource = new TemplatesDataSource(repository, disposables);
        // postValue delivers later on the main thread, so observers see the new source after
        // create has returned.
        sourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public LiveData<TemplatesDataSource> getSourceLiveData() {
        return sourceLiveData;
    }
}
