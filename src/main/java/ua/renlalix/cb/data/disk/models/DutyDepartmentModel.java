/*
 * Pairs a region string with a list of branch strings, both public and stored as given, including
 * null or empty lists.
 */
package ua.renlalix.cb.data.disk.models;

import java.util.List;

public class DutyDepartmentModel {
    public String region;
    public List<String> branches;

    public DutyDepartmentModel(String region, List<String> branches) {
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
