/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library;

/**
 * What the simulation and the model's callers use of a view.
 */
public interface View {
  java.awt.Component getComponent(String name);
  void update();
  void reset();
}
