// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): components.Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
