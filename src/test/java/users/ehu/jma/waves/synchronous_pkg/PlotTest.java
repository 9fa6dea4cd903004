/*
 * Paints the three DrawingPanel2D plots into images and compares the gray level of the pixels in
 * one column with a model array mapped linearly from black to white. This shows which array each
 * plot draws and over which value range: a fixed 0..imax for Diagram, and the array's own minimum
 * to maximum for Drawing and Average.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class PlotTest {
  private final synchronous model = new synchronous(new String[0]);
  private final synchronousView view = model._view;

  private BufferedImage paint(DrawingPanel2D panel) throws Exception {
    // The image has the panel's current size and is painted on the event thread.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
    return image;
  }

  /**
   * Mean difference, in gray levels, between the panel's pixels along x at the grid's rows
   * (-d/2..d/2) and the values mapped from low (black) to high (white).
   */
  private double offBy(DrawingPanel2D panel, double x, double[] values, double low, double high) throws Exception {
    BufferedImage image = paint(panel);
    double sum = 0;
    for (int j = 0; j < values.length; j++) {
      // The value is scaled into 0..1, clamped and mapped to 0..255; for example low 0, high 9 and
      // value 4.5 give 127.5.
      double expected = 255*Math.max(0, Math.min(1, (values[j] - low)/(high - low)));
      // Row j lies evenly between -d/2 at j = 0 and d/2 at the last index.
      double y = -model.d/2 + j*model.d/(values.length - 1);
      // The & 0xff takes the blue channel, which equals the gray level on a gray pixel; the point
      // is turned into pixels through the panel's own xToPix and yToPix.
      sum += Math.abs((image.getRGB((int) panel.xToPix(x), (int) panel.yToPix(y)) & 0xff) - expected);
    }
    return sum/values.length;
  }

  private static double[] range(double[][] data) {
    // The 2D array is flattened so that min and max cover all its values at once.
    double[] all = Arrays.stream(data).flatMapToDouble(Arrays::stream).toArray();
    return new double[] { Arrays.stream(all).min().getAsDouble(), Arrays.stream(all).max().getAsDouble() };
  }

  @Test
  public void plotsShowTheModelsArraysOverTheirRanges() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      // avN is set to 2 before the first step, so one step leaves averaging unfinished.
      model.avN = 2;
      view.stepButton.doClick();
    });
    // The diagram is not autoscaled: 0 is black and imax white
    assertTrue(offBy(view.Diagram, 0.1, model.diagram[0], 0, model.imax) < 5);
    BufferedImage average = paint(view.Average);
    // With averaging unfinished, the point two thirds across the Average plot shows only its
    // background.
    assertEquals(view.Average.getBackground().getRGB(), average.getRGB(average.getWidth()*2/3, average.getHeight()/2));

    SwingUtilities.invokeAndWait(() -> {
      view.MaxIntensity.setValue(view.MaxIntensity.getMaximum()/2);
      view.stepButton.doClick();
    });
    // Half the slider gives 4.5, half of imax0 = 9 with three sources.
    assertEquals(4.5, model.imax, 1e-9);
    assertTrue(offBy(view.Diagram, 0.1, model.diagram[0], 0, model.imax) < 5);
    double[] space = range(model.space);
    // -0.5 + 50/99 is the x of index 50 when 100 points span -0.5 to 0.5.
    assertTrue(offBy(view.Drawing, -0.5 + 50/99.0, model.space[50], space[0], space[1]) < 5);
    // Average shows the averaged diagram, autoscaled, once avDone is true
    assertTrue(model.avDone);
    double[] averaged = range(model.avDiagram);
    assertTrue(offBy(view.Average, 0.1, model.avDiagram[0], averaged[0], averaged[1]) < 5);
  }
}
