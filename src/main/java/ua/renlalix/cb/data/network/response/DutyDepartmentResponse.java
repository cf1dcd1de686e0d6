/*
 * Region name and its branch list, supplied only through the constructor. The list passed in is
 * stored and returned as is, not copied, so later changes to it are visible through getBranches.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

public class DutyDepartmentResponse {

    private final String region;
    private final List<String> branches;

    public DutyDepartmentResponse(String region, List<String> branches) {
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
