/*
 * Stand-in for the Open Source Physics library (org.opensourcephysics), part of the runtime library
 * that no registry serves: a small working replacement written from what the project's files call.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.drawables.Plot2DWrapper;

/**
 * A panel that draws its plots in a world range: x grows to the right and y upwards, inside the
 * gutters, with equal scales on both axes when it is square.
 */
public class DrawingPanel2D extends JPanel {
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square = false;
  private Insets gutters = new Insets(0, 0, 0, 0);
  private Dimension size = new Dimension(0, 0);
  private final List<Plot2DWrapper> plots = new ArrayList<Plot2DWrapper>();

  public void setRange(double minimumX, double maximumX, double minimumY, double maximumY) {
    this.minimumX = minimumX;
    this.maximumX = maximumX;
    this.minimumY = minimumY;
    this.maximumY = maximumY;
  }

  public void setSquare(boolean square) { this.square = square; }

  /** Left, top, right and bottom, in pixels. */
  public void setGutters(int left, int top, int right, int bottom) { gutters = new Insets(top, left, bottom, right); }

  /** A width or height of 0 keeps what the layout gives. */
  public void setPanelSize(int width, int height) {
    size = new Dimension(width, height);
    revalidate();
  }

  public void addPlot(Plot2DWrapper plot) { plots.add(plot); }

  /** The layout's dimension, with the width and height that were asked for in place of its own. */
  private Dimension asked(Dimension given) {
    if (size.width>0) given.width = size.width;
    if (size.height>0) given.height = size.height;
    return given;
  }

  @Override
  public Dimension getPreferredSize() { return asked(super.getPreferredSize()); }

  @Override
  public Dimension getMaximumSize() { return asked(super.getMaximumSize()); }

  /** A panel can shrink down to its gutters. */
  @Override
  public Dimension getMinimumSize() {
    return new Dimension(gutters.left + gutters.right, gutters.top + gutters.bottom);
  }

  private double[] scales() {
    double scaleX = (getWidth() - gutters.left - gutters.right)/(maximumX - minimumX);
    double scaleY = (getHeight() - gutters.top - gutters.bottom)/(maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    return new double[] { scaleX, scaleY };
  }

  /** The horizontal pixel of a world x; the drawing is centred in the space the gutters leave. */
  public double xToPix(double x) {
    double scale = scales()[0];
    double free = getWidth() - gutters.left - gutters.right - scale*(maximumX - minimumX);
    return gutters.left + free/2 + (x - minimumX)*scale;
  }

  public double yToPix(double y) {
    double scale = scales()[1];
    double free = getHeight() - gutters.top - gutters.bottom - scale*(maximumY - minimumY);
    return gutters.top + free/2 + (maximumY - y)*scale;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Plot2DWrapper plot : plots) plot.draw(this, (Graphics2D) g);
  }
}
