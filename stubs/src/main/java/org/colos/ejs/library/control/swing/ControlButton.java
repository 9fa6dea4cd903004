/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button with an image that runs its action when clicked.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userChange(null, "action"));
  }

  /** The image at a resource path, or none where it is missing. */
  static Icon toIcon(Object path) {
    URL url = ResourceLoader.getResource(path.toString());
    return url==null ? null : new ImageIcon(url);
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    if ("image".equals(property)) button.setIcon(toIcon(value));
    else if ("mnemonic".equals(property)) button.setMnemonic(KeyEvent.getExtendedKeyCodeForChar(value.toString().charAt(0)));
    else super.apply(property, value);
  }
}
