/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field that shows its variable through a format and, on Enter, takes the number typed, either
 * plain or with the format's prefix. Text that is no number leaves the variable as it was.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = toFormat("0.###");
  private Object value = 0;
  private String shown = null;

  public ControlParsedNumberField() {
    field.addActionListener(event -> enter());
  }

  /** A DecimalFormat pattern with a literal prefix, in which $\lambda$ and $\Delta$ stand for λ and Δ. */
  static DecimalFormat toFormat(String pattern) {
    return new DecimalFormat(pattern.replace("$\\lambda$", "λ").replace("$\\Delta$", "Δ"), DecimalFormatSymbols.getInstance(Locale.US));
  }

  private void enter() {
    String text = field.getText().trim();
    ParsePosition position = new ParsePosition(0);
    Number number = format.parse(text, position);
    if (number==null || position.getIndex()<text.length()) {
      try { number = Double.valueOf(text); }
      catch (NumberFormatException exc) { number = null; }
    }
    shown = null;
    if (number==null) show(value);
    else userChange(number.doubleValue(), "action");
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void show(Object shownValue) {
    value = shownValue;
    String text = format.format(shownValue);
    // The text is written only when it changes, so that typing is not overwritten while running.
    if (!text.equals(shown)) field.setText(text);
    shown = text;
  }

  @Override
  protected void apply(String property, Object value) {
    if ("format".equals(property)) {
      format = toFormat(value.toString());
      shown = null;
      refreshVariable();
    }
    else super.apply(property, value);
  }
}
