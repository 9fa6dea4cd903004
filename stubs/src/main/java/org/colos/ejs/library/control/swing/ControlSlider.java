/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider over minimum..maximum for an int or double variable, labelled with its formatted value.
 * With ticks it shows that number of tick marks and, with closest, snaps to them.
 */
public class ControlSlider extends ControlElement {
  private static final int STEPS = 1000;
  private final JSliderDouble slider = new JSliderDouble();
  private double minimum = 0, maximum = 1, value = Double.NaN;
  private int ticks = 0;
  private boolean closest = false, refreshing = false;
  private DecimalFormat format = null;
  private String label = null;

  public ControlSlider() {
    slider.setMaximum(STEPS);
    slider.addChangeListener(event -> {
      if (refreshing) return;
      double chosen = minimum + (maximum - minimum)*slider.getValue()/slider.getMaximum();
      if (closest && ticks>1) {
        double step = (maximum - minimum)/(ticks - 1);
        chosen = minimum + Math.round((chosen - minimum)/step)*step;
      }
      if (chosen!=value) userChange(chosen, "action");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void show(Object shown) {
    value = toDouble(shown);
    refreshing = true;
    slider.setValue((int) Math.round((value - minimum)/(maximum - minimum)*slider.getMaximum()));
    refreshing = false;
    String text = format==null ? null : format.format(value);
    if (text!=null && !text.equals(label)) slider.setBorder(BorderFactory.createTitledBorder(text));
    label = text;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimum": minimum = toDouble(value); refreshVariable(); break;
      case "maximum": maximum = toDouble(value); refreshVariable(); break;
      case "format": format = ControlParsedNumberField.toFormat(value.toString()); label = null; refreshVariable(); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(value) ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      case "closest": closest = toBoolean(value); break;
      case "ticks":
        // One hundred positions between ticks, so that the tick marks fall on positions.
        ticks = (int) toDouble(value);
        refreshing = true;
        slider.setMaximum(ticks>1 ? (ticks - 1)*100 : STEPS);
        refreshing = false;
        slider.setMajorTickSpacing(100);
        slider.setPaintTicks(ticks>1);
        refreshVariable();
        break;
      default: super.apply(property, value);
    }
  }
}
