/*
 * Pairs a region name with its list of branch names. The list is stored and returned as the same
 * reference, so changes made through getBranches affect this object.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class DutyDepartmentEntity {

    private final String region;
    private final List<String> branches;

    public DutyDepartmentEntity(String region, List<String> branches) {
        this.region = region;
        this.branches = branches;
    }

    public List<String> getBranches() {
        return branches;
    }

    public String getRegion() {
        return region;
    }
}
