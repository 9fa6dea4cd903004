/*
 * Stand-in for the Open Source Physics library (org.opensourcephysics), part of the runtime library
 * that no registry serves: a small working replacement written from what the project's files call.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the runtime: which tools load, launcher mode and the look and feel.
 */
public class OSPRuntime {
  // The stand-in has none of these tools; the flags only record whether they are wanted.
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode = false;

  /** In launcher mode closing a window does not end the program. */
  public static void setLauncherMode(boolean mode) { launcherMode = mode; }
  public static boolean isLauncherMode() { return launcherMode; }

  /**
   * Sets an installed look and feel by name (Metal, Nimbus...) or by class name, and whether frames
   * and dialogs get its window decorations by default.
   */
  public static boolean setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
      return false;
    }
  }
}
