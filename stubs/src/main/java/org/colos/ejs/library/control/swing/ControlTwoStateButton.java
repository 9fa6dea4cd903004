/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button for a boolean variable: while it is true the button shows imageOn and a click runs
 * actionOn; while it is false, imageOff and actionOff. A click turns the variable over.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private Icon imageOn = null, imageOff = null;
  private boolean state = true;

  public ControlTwoStateButton() {
    button.addActionListener(event -> userChange(!state, state ? "actionOn" : "actionOff"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void show(Object value) {
    state = toBoolean(value);
    button.setIcon(state ? imageOn : imageOff);
  }

  @Override
  protected void apply(String property, Object value) {
    if ("imageOn".equals(property)) imageOn = ControlButton.toIcon(value);
    else if ("imageOff".equals(property)) imageOff = ControlButton.toIcon(value);
    else super.apply(property, value);
    refreshVariable();
  }
}
