/*
 * Checks hypot against Math.hypot for a very small ratio (5e-7 against 0.01) and for a negative
 * argument. It also checks that, after one step, the first row of diagram is the same read from
 * either end.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ModelTest {
  private final synchronous model = new synchronous(new String[0]);

  @Test
  public void hypotMatchesTheHypotenuseForSmallRatios() {
    assertEquals(Math.hypot(5e-7, 0.01), model.hypot(5e-7, 0.01), 1e-15);
    assertEquals(Math.hypot(-0.3, 0.4), model.hypot(-0.3, 0.4), 1e-15);
  }

  @Test
  public void diagramIsSymmetricAboutTheCentredSources() throws Exception {
    SwingUtilities.invokeAndWait(model::_step);
    int n = model.n;
    // Each value is compared with its mirror at index n - 1 - j, to within 1e-6.
    for (int j = 0; j < n; j++) assertEquals(model.diagram[0][j], model.diagram[0][n - 1 - j], 1e-6);
  }
}
