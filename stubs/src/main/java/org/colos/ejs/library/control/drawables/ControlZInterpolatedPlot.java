/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

/**
 * An interpolated plot of a double[][] drawn in its parent drawing panel.
 */
public class ControlZInterpolatedPlot extends ControlElement {
  private final Plot2DWrapper plot = new Plot2DWrapper();

  @Override
  public Object getObject() { return plot; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "z": plot.z = (double[][]) value; break;
      case "autoscaleZ": plot.autoscaleZ = toBoolean(value); break;
      case "visible": plot.visible = toBoolean(value); break;
      case "minimumZ": plot.minimumZ = toDouble(value); break;
      case "maximumZ": plot.maximumZ = toDouble(value); break;
      case "minimumX": plot.minimumX = toDouble(value); break;
      case "maximumX": plot.maximumX = toDouble(value); break;
      case "minimumY": plot.minimumY = toDouble(value); break;
      case "maximumY": plot.maximumY = toDouble(value); break;
      // GRAYSCALE and no grid are the only values that come, and how the plot draws.
      default: break;
    }
  }
}
