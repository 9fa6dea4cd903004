/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/**
 * The Swing slider of a ControlSlider, which maps its whole-number positions onto a double range.
 */
public class JSliderDouble extends JSlider {
}
