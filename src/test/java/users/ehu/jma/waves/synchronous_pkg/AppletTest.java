/*
 * Checks the applet path end to end. open builds a synchronousApplet with a stub that serves the
 * given map as its parameters, runs init and start in a frame of the model's applet size, and
 * returns the model. The test then drives the model through the applet: the locale and Moodle
 * parameters reach the simulation, _initialize keeps variables while _reset restores them, and
 * stop releases the space array.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

@SuppressWarnings("removal")
public class AppletTest {

  /** The browser's part, as examples/AppletPage.java does it. */
  private static synchronous open(Map<String, String> parameters) throws Exception {
    // The code base is the working directory as a file URL, and the document base returns the same
    // URL.
    URL codeBase = Paths.get("").toUri().toURL();
    synchronousApplet applet = new synchronousApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // Lookups go straight to the map, so a missing name gives null; removing "username" later
      // relies on this.
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame();
    frame.add(applet);
    frame.setSize(synchronous._getEjsAppletDimension());
    // Calls run in a browser's order: init, then start, then the frame is shown.
    applet.init();
    applet.start();
    frame.setVisible(true);
    // Checks that the content of the view's Main window now sits in the applet rather than in a
    // window of its own.
    assertSame(applet._model._getView().getComponent("Main"), applet.getContentPane());
    return (synchronous) applet._model;
  }

  @Test
  public void appletRunsTheSimulationInsideThePage() throws Exception {
    // The map is copied into a HashMap because Map.of is immutable and "username" is removed from
    // it further down.
    Map<String, String> parameters = new HashMap<String, String>(Map.of("locale", "es", "moodle_upload_file", "upload.php",
        "ejsapp_id", "1", "user_id", "2", "context_id", "3", "language", "es", "username", "student"));
    synchronous model = open(parameters);
    synchronousApplet applet = (synchronousApplet) model._getApplet();
    // Drawing shows through the applet while the Main window itself stays hidden.
    assertTrue(model._view.Drawing.isShowing());
    assertFalse(model._view.Main.isShowing());
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertNotNull(model._simulation.moodle);

    // One click of the step button advances t from 0 by exactly one dt.
    SwingUtilities.invokeAndWait(model._view.stepButton::doClick);
    assertEquals(model.dt, model.t, 0);
    model.lambda = 0.006;
    // Simulation.initialize reruns the initialization without resetting variables, so t returns to
    // 0 while lambda keeps 0.006; reset then restores the start value 0.003.
    applet._initialize();
    assertEquals(0, model.t, 0);
    assertEquals(0.006, model.lambda, 0);
    applet._reset();
    assertEquals(0.003, model.lambda, 0);

    // After stop the model's space array is null and a further _step leaves t at 0.
    applet.stop();
    assertNull(model.space);
    model._step();
    assertEquals(0, model.t, 0);

    // Without "username" among the parameters, the new applet's simulation gets no Moodle
    // connection.
    parameters.remove("username");
    assertNull(open(parameters)._simulation.moodle);
  }
}
