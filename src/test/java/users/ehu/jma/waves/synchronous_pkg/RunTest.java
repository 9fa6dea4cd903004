/*
 * Checks the three run buttons. Start toggles timer-driven play and its icon between play.gif and
 * pause.gif. Step runs a single frame without playing. Reset stops play and restores the start
 * values and the texts that show them.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class RunTest {
  private final synchronous model = new synchronous(new String[0]);
  private final synchronousView view = model._view;

  /**
   * The icon's description holds its image path, so its ending tells which image shows.
   */
  private String startImage() {
    return ((ImageIcon) view.startButton.getIcon()).getDescription();
  }

  @Test
  public void startButtonRunsAndPauses() throws Exception {
    assertTrue(startImage().endsWith("play.gif"));
    SwingUtilities.invokeAndWait(view.startButton::doClick);
    // The sleep lets the Swing timer fire several frames before the state is read.
    Thread.sleep(400);
    SwingUtilities.invokeAndWait(() -> {
      assertTrue(model._simulation.isPlaying());
      assertTrue(startImage().endsWith("pause.gif"));
      view.startButton.doClick();
    });
    // t must exceed two steps and be a whole multiple of dt, since every frame adds whole steps of
    // dt.
    double t = model.t;
    assertTrue(t > 2*model.dt);
    assertEquals(0, t/model.dt - Math.round(t/model.dt), 1e-6);
    assertTrue(model.diagram[0][0] != 0);
    // Once paused, t stays unchanged 200 ms later, so the timer has stopped.
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
    assertTrue(startImage().endsWith("play.gif"));
  }

  @Test
  public void stepButtonRunsOneFrame() throws Exception {
    SwingUtilities.invokeAndWait(view.stepButton::doClick);
    assertEquals(model.dt, model.t, 0);
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  public void resetButtonRestoresTheStartValues() throws Exception {
    // All changes and the reset run in one event-thread task, so no timer frame can step in
    // between.
    SwingUtilities.invokeAndWait(() -> {
      view.startButton.doClick();
      model.nSources = 7;
      model.lambda = 0.006;
      model.avCur = 12;
      model.t = 1;
      view.resetButton.doClick();
    });
    assertFalse(model._simulation.isPlaying());
    assertEquals(0, model.t, 0);
    assertEquals(3, model.nSources);
    assertEquals(0.003, model.lambda, 0);
    assertEquals(0, model.avCur);
    assertEquals(9, model.imax0, 0);
    assertEquals("N = 3", ((TitledBorder) view.Number.getBorder()).getTitle());
    assertEquals("λ = 0.003", view.Lambda.getText());
    assertTrue(startImage().endsWith("play.gif"));
  }
}
