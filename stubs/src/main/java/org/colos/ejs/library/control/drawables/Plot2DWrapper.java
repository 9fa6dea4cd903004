/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A grayscale plot of z[nx][ny] (first index along x) over the rectangle minimumX..maximumY,
 * interpolated between grid points: minimumZ is black and maximumZ white, or, with autoscaleZ, the
 * data's minimum and maximum.
 */
public class Plot2DWrapper {
  double[][] z = null;
  boolean autoscaleZ = true, visible = true;
  double minimumZ = 0, maximumZ = 1, minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || z==null || z.length==0 || z[0]==null) return;
    int nx = z.length, ny = z[0].length;
    double low = minimumZ, high = maximumZ;
    if (autoscaleZ) {
      low = Double.POSITIVE_INFINITY;
      high = Double.NEGATIVE_INFINITY;
      for (double[] column : z) for (double value : column) {
        low = Math.min(low, value);
        high = Math.max(high, value);
      }
    }
    // Every level maps to a gray, while the OSP ColorMapper that EJS plots use also offers colour
    // palettes.
    BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < nx; i++) for (int j = 0; j < ny; j++) {
      double level = high>low ? (z[i][j] - low)/(high - low) : 0;
      int gray = (int) Math.round(255*Math.max(0, Math.min(1, level)));
      image.setRGB(i, ny - 1 - j, gray*0x010101);
    }
    // Each grid point stands at the centre of its image pixel, so the image reaches half a cell
    // beyond the rectangle, which clips it.
    double cellX = (maximumX - minimumX)/Math.max(1, nx - 1), cellY = (maximumY - minimumY)/Math.max(1, ny - 1);
    double left = panel.xToPix(minimumX - cellX/2), right = panel.xToPix(maximumX + cellX/2);
    double top = panel.yToPix(maximumY + cellY/2), bottom = panel.yToPix(minimumY - cellY/2);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.clip(new Rectangle2D.Double(panel.xToPix(minimumX), panel.yToPix(maximumY),
        panel.xToPix(maximumX) - panel.xToPix(minimumX), panel.yToPix(minimumY) - panel.yToPix(maximumY)));
    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    AffineTransform transform = AffineTransform.getTranslateInstance(left, top);
    transform.scale((right - left)/nx, (bottom - top)/ny);
    g2.drawImage(image, transform, null);
    g2.dispose();
  }
}
