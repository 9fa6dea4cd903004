/*
 * Drives the view's controls on the event thread and checks their effect on the model. The Number
 * slider sets the source count and its derived values. The λ field sets its variable, keeps its
 * "name = value" text and restarts time. The average field keeps its value in range and restarts
 * averaging without touching t. The intensity slider scales imax below imax0.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class ParameterTest {
  private final synchronous model = new synchronous(new String[0]);
  private final synchronousView view = model._view;

  /**
   * Setting the text and posting an action event is what pressing Enter does; invokeAndWait makes
   * the model's handling finish before enter returns.
   */
  private void enter(JTextField field, String text) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /** N runs from 1 to 20 over 19 tick spaces: a position just past the third tick snaps to 4. */
  private void moveNumberToFour() throws Exception {
    SwingUtilities.invokeAndWait(() -> view.Number.setValue(view.Number.getMaximum()*3/19 + 10));
  }

  @Test
  public void numberSliderSetsTheSources() throws Exception {
    moveNumberToFour();
    // The expected numbers fit imax0 = N² (9 at N = 3, 16 here) and y0 = -(N - 1)a/2 with a =
    // 0.01, i.e. -3·0.01/2 = -0.015.
    assertEquals(4, model.nSources);
    assertEquals(-0.015, model.y0, 1e-12);
    assertEquals(16, model.imax, 1e-12);
    assertEquals(16, model.imax0, 0);
    assertEquals("N = 4", ((TitledBorder) view.Number.getBorder()).getTitle());
  }

  @Test
  public void numberFieldsSetTheirVariablesAndRestartTime() throws Exception {
    model.t = 0.5;
    model.avDone = true;
    enter(view.Lambda, "0.006");
    assertEquals(0.006, model.lambda, 0);
    // k is 2π/λ: 2π/0.006 ≈ 1047.197.
    assertEquals(1047.2, model.k, 0.05);
    assertEquals(0, model.t, 0);
    assertFalse(model.avDone);
    assertEquals("λ = 0.006", view.Lambda.getText());

    // Text that does not parse leaves lambda unchanged and puts the last valid text back.
    enter(view.Lambda, "six");
    assertEquals(0.006, model.lambda, 0);
    assertEquals("λ = 0.006", view.Lambda.getText());
  }

  @Test
  public void averageFieldRestartsAveragingAndKeepsItsRange() throws Exception {
    model.t = 0.5;
    model.avCur = 7;
    // -5 is clamped to 0 and 5000 to 1000; avCur restarts at 0 while t keeps 0.5.
    enter(view.avN, "-5");
    assertEquals(0, model.avN);
    assertEquals(0, model.avCur);
    assertEquals(0.5, model.t, 0);
    assertEquals("average = 0", view.avN.getText());
    enter(view.avN, "5000");
    assertEquals(1000, model.avN);

    // With avN = 3, avDone stays false before each of three steps and is true after the third, and
    // avDiagram is then the mean of the three diagram rows summed here.
    enter(view.avN, "3");
    double[] sum = new double[model.n];
    SwingUtilities.invokeAndWait(() -> {
      for (int step = 0; step < 3; step++) {
        assertFalse(model.avDone);
        view.stepButton.doClick();
        for (int j = 0; j < model.n; j++) sum[j] += model.diagram[0][j];
      }
      assertTrue(model.avDone);
    });
    // The averaged diagram is the mean of the last avN intensities
    for (int j = 0; j < model.n; j++) assertEquals(sum[j]/3, model.avDiagram[0][j], 1e-9);
  }

  @Test
  public void intensitySliderSetsImaxUpToImax0() throws Exception {
    moveNumberToFour();
    // Half of the slider's range halves imax, from imax0 = 16 to 8.
    SwingUtilities.invokeAndWait(() -> view.MaxIntensity.setValue(view.MaxIntensity.getMaximum()/2));
    assertEquals(8, model.imax, 1e-12);
  }
}
