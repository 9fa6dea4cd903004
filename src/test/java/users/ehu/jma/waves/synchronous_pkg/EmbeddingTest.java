/*
 * Checks two ways of using the model outside its own window. getModelPane returns one component
 * that holds the whole simulation for a caller's frame. Pages can be switched on and off by name,
 * and an unknown name is reported on System.out. After each test closeWindows disposes every
 * window, so window counts in later tests start from zero.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EmbeddingTest {

  /**
   * Counts, depth first, every component of the given type below the container but not the
   * container itself; a match that is also a container is searched as well.
   */
  private static long count(Container container, Class<?> type) {
    long found = 0;
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found++;
      if (component instanceof Container) found += count((Container) component, type);
    }
    return found;
  }

  @After
  public void closeWindows() {
    // Window.getWindows lists every window in the JVM, hidden ones included, so all of them are
    // disposed.
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test
  public void modelPaneHoldsTheWholeSimulationInTheCallersFrame() throws Exception {
    JFrame frame = new JFrame("Caller");
    JComponent pane = synchronous.getModelPane(new String[0], frame);
    frame.setContentPane(pane);
    frame.setSize(600, 400);
    frame.setVisible(true);
    // An empty task waits until all events queued before it have run, so the window count sees the
    // frame as shown.
    SwingUtilities.invokeAndWait(() -> { });
    // Only the caller's frame shows, so the model opened no window of its own.
    assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
    // The counts match the view's two sliders (Number, MaxIntensity), five fields (a, Lambda,
    // Velocity, avN, dt) and three plots (Drawing, Diagram, Average).
    assertEquals(2, count(pane, JSliderDouble.class));
    assertEquals(5, count(pane, JTextField.class));
    assertEquals(3, count(pane, DrawingPanel2D.class));
  }

  @Test
  public void pagesAreSwitchedOnAndOff() throws Exception {
    synchronous model = new synchronous(new String[0]);
    // The format is set before _initialize so that the field texts checked next already use it;
    // with Greek enabled, the labels are expected as λ and Δt.
    model._view.getElement("Lambda").setProperty("format", "0.###");
    model._setPageEnabled("Greek", true);
    model._initialize();
    assertEquals("λ = 0.003", model._view.Lambda.getText());
    assertEquals("Δt = 0.001", model._view.dt.getText());

    // With Evolution off, a step changes neither t nor row 50 of space.
    model._setPageEnabled("Evolution", false);
    double[] row = model.space[50].clone();
    model._step();
    assertEquals(0, model.t, 0);
    assertArrayEquals(row, model.space[50], 0);

    // System.out is swapped for a buffer so the message printed for the misspelled page name can
    // be read back. The original stream is restored before the assertion.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    model._setPageEnabled("Evolutions", true);
    System.setOut(out);
    assertTrue(printed.toString().contains("Page not found: Evolutions"));
    // The misspelled name switched nothing on, so Evolution stays off and t remains 0.
    model._step();
    assertEquals(0, model.t, 0);
  }
}
