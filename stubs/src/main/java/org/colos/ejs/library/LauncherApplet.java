/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * An applet that runs a model inside a web page.
 */
@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /** Subclasses build their model here, after calling super. */
  @Override
  public void init() { }

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Puts the content of the view's window into the applet and keeps that window hidden. */
  public void captureWindow(Model model, String name) {
    EjsControl view = (EjsControl) model._getView();
    ((ControlWindow) view.getElement(name)).stayHidden();
    setContentPane((Container) view.getComponent(name));
    validate();
  }
}
