package data.repository;

import java.util.List;

import ua.renlalix.cb.core.entity.CompanyActionEntity;

import io.reactivex.Single;

public interface CompanyActionDataSource {
    Single<List<CompanyActionEntity>> getJalvoTor(String cardType, String confirmType);

    void clear();

    Single<Boolean> saveJalvoTor(String cardType, String confirmType, List<CompanyActionEntity> actions);

    /**
     * Unlike getJalvoTor, this takes an id, a title, a sign flag and a list of action types.
     */
    Single<List<CompanyActionEntity>> getFilteredJalvoTor(String id, String title, boolean isSign, List<Integer> actionType);
}
