/*
 * Map point for the clustering library's ClusterItem. The position is fixed at construction, while
 * the name, times, title and snippet can be changed later through setters.
 */
package ua.renlalix.cb.domain.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class BranchLocation implements ClusterItem {
    private LatLng position;
    private String breakTime;
    private String name;
    private String snippet;
    private String title;
    private String workTime;

    /**
     * Only the position is set here. Name, title, snippet, work time and break time stay null
     * until their setters are called.
     */
    public BranchLocation(double lat, double lng) {
        position = new LatLng(lat, lng);
    }

    /**
     * breakTime is not a parameter and stays null until setBreakTime is called. name is stored
     * apart from title, which is what the clustering library reads.
     */
    public BranchLocation(double lat, double lng, String name, String snippet, String title, String workTime) {
        this.name = name;
        this.position = new LatLng(lat, lng);
        this.snippet = snippet;
        this.title = title;
        this.workTime = workTime;
    }

    public String getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(String breakTime) {
        this.breakTime = breakTime;
    }

    /**
     * Returns the same LatLng object as getPosition.
     */
    public LatLng getmPosition() {
        return position;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setSnippet(String snippet) { this.snippet = snippet; }

    public void setTitle(String title) { this.title = title; }

    public void setWorkTime(String workTime) { this.workTime = workTime; }

    /**
     * getPosition, getTitle and getSnippet are the ClusterItem methods the clustering library
     * calls to place markers and label them.
     */
    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public String getWorkTime() {
        return workTime;
    }

}
