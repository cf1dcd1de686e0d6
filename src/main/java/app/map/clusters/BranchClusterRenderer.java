/*
 * Map cluster renderer for branch locations that gives each single branch marker the stock pin
 * tinted to the app theme; drawing of clusters is left to the default renderer.
 */
package app.map.clusters;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import theme.ThemeManager;

import ua.renlalix.cb.domain.models.BranchLocation;

/**
 * Draws branch markers using the hue of the theme color.
 */
public class BranchClusterRenderer extends DefaultClusterRenderer<BranchLocation> {

    /**
     * Read once in the constructor, so a later theme change does not recolour the markers of an
     * existing renderer.
     */
    private final int color;

    public BranchClusterRenderer(Context context, GoogleMap map, ClusterManager<BranchLocation> clusterManager, ThemeManager tm) {
        super(context, map, clusterManager);
        color = tm.getPalette().getPrimaryColor();
    }

    @Override
    protected void onBeforeClusterItemRendered(BranchLocation item, MarkerOptions markerOptions) {
        // Only the hue (0 to 360) is kept and saturation and brightness are dropped, so theme
        // colours that share a hue give identical markers.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(hsv[0]));
    }
}
