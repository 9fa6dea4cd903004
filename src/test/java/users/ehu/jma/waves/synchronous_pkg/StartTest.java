/*
 * Builds a model and checks the one window it opens: its title, its 600 by 400 size, the starting
 * texts and tooltips of the controls, and the left-to-right order of the panels and plots.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class StartTest {

  @Test
  public void startOpensOneWindowWithTheModelsValues() throws Exception {
    synchronous model = new synchronous(new String[0]);
    // The empty task waits for events already queued, so the window is showing before the count.
    SwingUtilities.invokeAndWait(() -> { });
    // Only showing windows are kept, because Window.getWindows also lists hidden and disposed
    // ones.
    List<Window> showing = Arrays.stream(Window.getWindows()).filter(Window::isShowing).collect(Collectors.toList());
    assertEquals(1, showing.size());
    JFrame main = (JFrame) showing.get(0);
    assertEquals("Interference with synchronous sources", main.getTitle());
    assertEquals(new Dimension(600, 400), main.getSize());

    synchronousView view = model._view;
    assertEquals("N = 3", ((TitledBorder) view.Number.getBorder()).getTitle());
    assertEquals("a = 0.01", view.a.getText());
    assertEquals("λ = 0.003", view.Lambda.getText());
    assertEquals("v = 1", view.Velocity.getText());
    assertEquals("average = 50", view.avN.getText());
    assertEquals("Δt = 0.001", view.dt.getText());
    assertEquals("Start and stop the simulation.", view.startButton.getToolTipText());
    assertEquals("Step the simulation.", view.stepButton.getToolTipText());
    assertEquals("Reset initial settings", view.resetButton.getToolTipText());
    // Controls at the left, the three plots side by side, the intensity slider at the right
    assertTrue(view.Controls.getX() < view.Graphs.getX() && view.Graphs.getX() < view.MaxIntensity.getX());
    assertTrue(view.Drawing.getX() < view.Diagram.getX() && view.Diagram.getX() < view.Average.getX());
  }
}
