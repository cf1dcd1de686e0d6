/*
 * Marks each company on a page with whether a Smart ID key exists for it, and answers questions
 * about that flag. companiesTransformer plugs into an Rx chain, and each page goes through
 * loadCompaniesWithKeys. That method builds one key alias per unrestricted company and asks the
 * API on the io scheduler which aliases have keys. applySmartIdKeys then writes the answers onto
 * the same Company objects before the page is emitted again.
 */
package ua.renlalix.cb.ui.companies;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;

import api.ApiService;

import app.config.UserSession;
import app.mapper.CompanyMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.CheckSmartIdKeyResult;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.domain.models.CompaniesPage;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import smartid.SmartIdHelper;

public class CompaniesHelper {
    private final ApiService companiesService;
    private final SmartIdHelper keyStorage;
    private final CompanyMapper companyMapper;
    private final UserSession userProfile;

    public CompaniesHelper(ApiService companiesService, SmartIdHelper keyStorage,
                           CompanyMapper companyMapper, UserSession userProfile) {
        this.companiesService = companiesService;
        this.keyStorage = keyStorage;
        this.companyMapper = companyMapper;
        this.userProfile = userProfile;
    }

    private ObservableSource loadCompaniesWithKeys(CompaniesPage page) throws Exception {
        List<Company> companyList = page.getCompanies();
        // Keyed by alias so that results from the server can be matched back; when companies share
        // an alias, only the later one is kept.
        Map<String, Company> keysMap = new HashMap<>();
        for (Company company : companyList) {
            // Restricted companies are never checked, so their flag keeps its earlier value.
            if (company.isCustomerRestrict()) {
                continue;
            }
            CompanyEntity entity = companyMapper.map(company);
            keysMap.put(keyStorage.buildKeyAlias(entity, userProfile.getUser(), KeyType.SMART_ID), company);
        }
        // With no aliases there is no API call, and the page passes through untouched.
        if (keysMap.size() > 0) {
            return companiesService.checkSmartIdKeys(new ArrayList<>(keysMap.keySet()))
                    .map(checkResults -> applySmartIdKeys(keysMap, page, checkResults))
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        }

        return Observable.just(page);
    }

    /**
     * Result labels that match no alias are ignored, and companies without a result keep their
     * earlier flag.
     */
    private static CompaniesPage applySmartIdKeys(Map<String, Company> map, CompaniesPage page, List<CheckSmartIdKeyResult> keys) throws Exception {
        for (CheckSmartIdKeyResult key : keys) {
            Company company = map.get(key.getNameKeyLabel());
            if (company != null) {
                company.setSmartIdKeyPresent(key.isPresentKey());
            }
        }
        return page;
    }

    public ObservableTransformer<CompaniesPage, CompaniesPage> companiesTransformer() {
        return this::applyLoad;
    }

    private ObservableSource applyLoad(Observable companiesPageObservable) {
        return companiesPageObservable.flatMap((Function<CompaniesPage, ObservableSource>) this::loadCompaniesWithKeys);
    }

    /**
     * Counts companies whose flag is false, which includes restricted ones that were never
     * checked.
     */
    public int countWithoutSmartIdKey(List<Company> companies) {
        int count = 0;
        for (Company company : companies) {
            if (!company.isSmartIdKeyPresent()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the first company without a key, in list order, or null if every company has one or
     * the list is empty.
     */
    public Company findWithoutSmartIdKey(List<Company> companies) {
        for (Company company : companies) {
            if (!company.isSmartIdKeyPresent()) {
                return company;
            }
        }
        return null;
    }

}
