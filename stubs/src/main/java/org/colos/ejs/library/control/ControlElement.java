/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.colos.ejs.library.control.value.Value;

/**
 * An element of a view. A property's value "%m()%" is the result of calling m on the named target
 * at each update; a value that names a variable binds the property to it; anything else is a
 * constant.
 */
public abstract class ControlElement {
  private static final List<String> NOT_BOUND = Arrays.asList("variable", "parent", "position", "action", "actionOn", "actionOff", "_ejs_SecondAction_");
  protected EjsControl control = null;
  protected String name = null;
  private String variable = null;
  private final Map<String, String> properties = new LinkedHashMap<String, String>();

  /** The element's Swing object. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("variable".equals(property)) {
      variable = value;
      refreshVariable();
    }
    else if ("parent".equals(property) || "position".equals(property)) attach();
    else if (!NOT_BOUND.contains(property)) apply(property, resolve(value));
    return this;
  }

  /** Takes the value of a property; subclasses apply theirs and hand the others on. */
  protected void apply(String property, Object value) {
    if (!(getObject() instanceof JComponent)) return;
    JComponent component = (JComponent) getObject();
    if ("tooltip".equals(property)) component.setToolTipText(value.toString());
    else if ("visible".equals(property)) component.setVisible(toBoolean(value));
  }

  /** Shows the value of the element's variable. */
  protected void show(Object value) { }

  /** The user changed the control: hands the new value of its variable and the action to run on. */
  protected void userChange(Object value, String action) { control.userChange(this, variable, value, action); }

  protected void refreshVariable() {
    Value value = variable==null ? null : control.getValue(variable);
    if (value!=null) show(value.getObject());
  }

  /** Takes the bound properties again, then the variable's value. */
  void refresh() {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      String value = entry.getValue();
      boolean bound = value.startsWith("%") || control.getValue(value)!=null;
      if (bound && !NOT_BOUND.contains(entry.getKey())) apply(entry.getKey(), resolve(value));
    }
    refreshVariable();
  }

  void runAction(String property) { control.invoke(properties.get(property)); }

  private Object resolve(String value) {
    if (value.length()>1 && value.startsWith("%") && value.endsWith("%")) return control.invoke(value.substring(1, value.length() - 1));
    Value bound = control.getValue(value);
    return bound==null ? value : bound.getObject();
  }

  private void attach() {
    String parent = properties.get("parent");
    if (parent!=null) control.getElement(parent).addChild(this, properties.get("position"));
  }

  /** Puts a child's component in this element's container, at its border-layout place. */
  protected void addChild(ControlElement child, String position) {
    Container container = (Container) control.getComponent(name);
    Component component = (Component) child.getObject();
    if (container.getLayout() instanceof BorderLayout) {
      String place = position==null ? "center" : position;
      container.add(component, Character.toUpperCase(place.charAt(0)) + place.substring(1));
    }
    else container.add(component);
    container.revalidate();
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "600,400" gives {600, 400}. */
  protected static int[] toInts(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }
}
