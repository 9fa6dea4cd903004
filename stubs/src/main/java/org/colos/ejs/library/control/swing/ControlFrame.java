/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

/**
 * A frame, on the default screen. With exit, closing it ends the program, except in launcher mode.
 */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame(EjsControl.getScreenConfiguration());
  private boolean exit = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (exit && !OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.toLayout(value.toString(), frame.getContentPane())); break;
      case "exit": exit = toBoolean(value); break;
      case "background":
        try { frame.getContentPane().setBackground((Color) Color.class.getField(value.toString()).get(null)); }
        catch (ReflectiveOperationException exc) { System.err.println("Unknown color: " + value); }
        break;
      // Windows are kept hidden while the simulation is built, up to its first reset, so a window
      // that waits for the reset needs nothing more.
      case "waitForReset": break;
      default: super.apply(property, value);
    }
  }
}
