/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window element. While windows are kept hidden, a window asked to be visible waits, and shows
 * when they are no longer kept hidden.
 */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final List<ControlWindow> waiting = new ArrayList<ControlWindow>();
  private boolean hiddenForGood = false;
  private int[] location = { 0, 0 };

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    List<ControlWindow> windows = new ArrayList<ControlWindow>(waiting);
    waiting.clear();
    for (ControlWindow window : windows) window.show(true);
  }

  /** The window's content belongs to another container now: the window never shows on its own. */
  public void stayHidden() {
    hiddenForGood = true;
    show(false);
  }

  private void show(boolean visible) {
    Window window = (Window) getObject();
    if (!visible || hiddenForGood) {
      waiting.remove(this);
      window.setVisible(false);
    }
    else if (keepHidden) {
      if (!waiting.contains(this)) waiting.add(this);
    }
    else {
      place();
      window.setVisible(true);
    }
  }

  /** The location is taken on the window's screen; a negative coordinate centres it on that axis. */
  private void place() {
    Window window = (Window) getObject();
    Rectangle screen = window.getGraphicsConfiguration().getBounds();
    int x = location[0]<0 ? (screen.width - window.getWidth())/2 : location[0];
    int y = location[1]<0 ? (screen.height - window.getHeight())/2 : location[1];
    window.setLocation(screen.x + x, screen.y + y);
  }

  @Override
  protected void apply(String property, Object value) {
    Window window = (Window) getObject();
    if ("visible".equals(property)) show(toBoolean(value));
    else if ("location".equals(property)) {
      location = toInts(value);
      place();
    }
    else if ("size".equals(property)) {
      int[] size = toInts(value);
      window.setSize(size[0], size[1]);
    }
  }
}
