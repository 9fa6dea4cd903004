/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.control.value.Value;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A view: named variables, the elements bound to them and the targets that their actions call.
 * Subclasses copy the model's values into the variables in propagateValues() and take a control's
 * change back in read(name).
 */
public class EjsControl {
  private static int defaultScreen = 0;
  private final Object simulation;
  private final String replaceName;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Value> variables = new HashMap<String, Value>();
  private final Set<String> listeners = new HashSet<String>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /**
   * The window element named replaceName, when one is given, belongs to the caller, whose frame
   * is owner: it never shows on its own.
   */
  public EjsControl(Object simulation, String replaceName, Frame owner) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  /** Windows open on this screen where it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static GraphicsConfiguration getScreenConfiguration() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    GraphicsDevice screen = defaultScreen>=0 && defaultScreen<screens.length ? screens[defaultScreen] : environment.getDefaultScreenDevice();
    return screen.getDefaultConfiguration();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  // --- Variables

  public void setValue(String name, boolean value) { variables.put(name, new Value(value)); }
  public void setValue(String name, int value)     { variables.put(name, new Value(value)); }
  public void setValue(String name, double value)  { variables.put(name, new Value(value)); }
  public void setValue(String name, Object value)  { variables.put(name, new Value(value)); }
  public Value getValue(String name)               { return variables.get(name); }
  public double getDouble(String name)   { return ((Number) getValue(name).getObject()).doubleValue(); }
  public int getInt(String name)         { return ((Number) getValue(name).getObject()).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) getValue(name).getObject(); }

  /** From now on a control's change to this variable calls read(name). */
  public void addListener(String name) { listeners.add(name); }

  public void propagateValues() { }
  public void read() { }
  public void read(String name) { }
  public void blockVariable(String name) { }

  /** While false, a control's change only sets its variable and runs no actions. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** The stand-in has nothing to prepare before the first update. */
  public void initialize() { }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The model's values go to the variables, and every element takes its bound properties again. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  public void reset() { update(); }

  /** The user changed a control: its variable takes the value, the model reads it, then the actions run. */
  void userChange(ControlElement element, String variable, Object value, String action) {
    if (variable!=null) {
      Value old = variables.get(variable);
      if (old!=null && old.getObject() instanceof Integer) value = (int) Math.round(((Number) value).doubleValue());
      variables.put(variable, new Value(value));
    }
    if (!updateSimulation) return;
    if (variable!=null && listeners.contains(variable)) {
      blockVariable(variable);
      read(variable);
    }
    element.runAction(action);
    element.runAction("_ejs_SecondAction_");
  }

  /** Calls "target.method()", or "method()" on the simulation. */
  Object invoke(String call) {
    if (call==null) return null;
    String method = call.trim().replaceAll("\\(\\)\\s*;?$", "");
    int dot = method.lastIndexOf('.');
    Object target = dot<0 ? simulation : targets.get(method.substring(0, dot));
    try {
      Method found = target.getClass().getMethod(method.substring(dot + 1));
      found.setAccessible(true);
      return found.invoke(target);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }

  // --- Elements

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    if (name.equals(replaceName) && element instanceof ControlWindow) ((ControlWindow) element).stayHidden();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  /** The element's Swing component; for a window, its content pane. */
  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  /** A right-click menu on every window, with an entry that opens the simulation's description. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem description = new JMenuItem("Description");
    description.addActionListener(event -> ((Simulation) simulation).showDescription());
    menu.add(description);
    for (ControlElement element : elements.values()) {
      Object object = element.getObject();
      if (object instanceof RootPaneContainer) ((JComponent) ((RootPaneContainer) object).getContentPane()).setComponentPopupMenu(menu);
      else if (object instanceof JComponent) ((JComponent) object).setInheritsPopupMenu(true);
    }
  }
}
