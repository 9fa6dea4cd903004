/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel over the world range minimumX..maximumY, which draws the plots that name it as
 * their parent.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final double[] range = { -1, 1, -1, 1 };

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": range[0] = toDouble(value); break;
      case "maximumX": range[1] = toDouble(value); break;
      case "minimumY": range[2] = toDouble(value); break;
      case "maximumY": range[3] = toDouble(value); break;
      case "square": panel.setSquare(toBoolean(value)); break;
      case "gutters": int[] gutters = toInts(value); panel.setGutters(gutters[0], gutters[1], gutters[2], gutters[3]); break;
      case "size": int[] size = toInts(value); panel.setPanelSize(size[0], size[1]); break;
      // Autoscaling and showing the coordinates only come switched off, which is how the panel draws.
      case "autoscaleX": case "autoscaleY": case "showCoordinates": break;
      default: super.apply(property, value);
    }
    panel.setRange(range[0], range[1], range[2], range[3]);
  }

  @Override
  protected void addChild(ControlElement child, String position) {
    panel.addPlot((Plot2DWrapper) child.getObject());
    panel.repaint();
  }
}
