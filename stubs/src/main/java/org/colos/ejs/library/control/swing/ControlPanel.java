/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel, laid out as "border:h,v", "grid:rows,cols,h,v" or "hbox".
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(toLayout(value.toString(), panel));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    else super.apply(property, value);
  }

  static LayoutManager toLayout(String layout, Container container) {
    String[] parts = layout.split("[:,]");
    int[] numbers = new int[parts.length];
    for (int i = 1; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    switch (parts[0].trim()) {
      case "border": return new BorderLayout(numbers[1], numbers[2]);
      case "grid": return new GridLayout(numbers[1], numbers[2], numbers[3], numbers[4]);
      case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
      // Only border, grid and hbox are read here. EJS also takes other layouts, such as flow and
      // vbox, which throw in this stub.
      default: throw new IllegalArgumentException("Unknown layout: " + layout);
    }
  }
}
