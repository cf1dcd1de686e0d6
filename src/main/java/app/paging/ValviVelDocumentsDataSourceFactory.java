/*
 * Creates ValviVelDocumentsDataSource instances from settings held on the factory: the expanded
 * flag, filter and period are copied into each new source when Paging calls create. The newest
 * source is kept in LiveData for callers that need its status streams.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import reporting.ValviVelClient;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelFilterEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;

import androidx.paging.DataSource;

public class ValviVelDocumentsDataSourceFactory extends DataSource.Factory<Integer, ValviVelDocumentEntity> {

    private final ValviVelClient repository;
    private final MutableLiveData<ValviVelDocumentsDataSource> sourceLiveData;
    private boolean expanded;
    private ValviVelFilterEntity filter;
    private PeriodEntity period;

    public ValviVelDocumentsDataSourceFactory(ValviVelClient repository) {
        this.repository = repository;
        sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource<Integer, ValviVelDocumentEntity> create() {
        // The expanded flag becomes the source's canLoadPrevious, so while it is false the new
        // source delivers no first page.
        ValviVelDocumentsDataSource dataSource = new ValviVelDocumentsDataSource(expanded, repository, filter, period);
        // setValue publishes immediately, so getCurrentSource returns this source as soon as
        // create has returned.
        sourceLiveData.setValue(dataSource);
        return dataSource;
    }

    public ValviVelDocumentsDataSource getCurrentSource() {
        return sourceLiveData.getValue();
    }

    public MutableLiveData<ValviVelDocumentsDataSource> getSourceLiveData() {
        return sourceLiveData;
    }

    /**
     * The setters change only the fields that create reads; a source already built keeps the
     * values it was given.
     */
    public void setFilter(ValviVelFilterEntity filter) {
        this.filter = filter;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPeriod(PeriodEntity period) {
        this.period = period;
    }
}
