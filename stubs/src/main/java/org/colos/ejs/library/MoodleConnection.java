/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves. This one
 * is a plain stand-in for the connection to a Moodle server: it keeps the applet's parameters that
 * it was made with and contacts no server.
 */
package org.colos.ejs.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoodleConnection {
  private static final String[] PARAMETERS = { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" };
  private final Map<String, String> parameters = new LinkedHashMap<String, String>();
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.simulation = simulation;
    for (String name : PARAMETERS) parameters.put(name, applet.getParameter(name));
  }
}
