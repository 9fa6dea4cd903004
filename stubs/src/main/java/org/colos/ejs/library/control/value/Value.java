/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.value;

/**
 * The value of a view variable.
 */
public class Value {
  private final Object object;

  /**
   * This Value is one class that holds any object, while EJS's Value is abstract, with typed
   * subclasses such as DoubleValue.
   */
  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
