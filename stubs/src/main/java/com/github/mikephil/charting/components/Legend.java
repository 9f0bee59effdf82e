// Stand-in for MPAndroidChart's Legend: the chart's key; the stand-in chart draws its data set's label when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
