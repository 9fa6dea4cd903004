// Does a web browser's part for synchronousApplet, since no browser here runs applets: it gives the
// applet a code base and the name=value parameters of its command line, puts it in a frame of the
// applet's size, calls init() and start(), and stop() when the frame closes. Run it as
//   java -cp target/synchronous.jar examples/AppletPage.java [name=value ...]
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.ehu.jma.waves.synchronous_pkg.synchronous;
import users.ehu.jma.waves.synchronous_pkg.synchronousApplet;

/**
 * Removal of the applet API is only warned about here, so the example still compiles on JDKs that
 * flag it.
 */
@SuppressWarnings("removal")
public class AppletPage {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    for (String arg : args) {
      int equals = arg.indexOf('=');
      // An argument with no '=', or one that starts with '=', is skipped. A repeated name keeps
      // its last value, and "name=" gives an empty value.
      if (equals>0) parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
    }
    // The current working directory serves as both code base and document base.
    URL codeBase = Paths.get("").toUri().toURL();
    synchronousApplet applet = new synchronousApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("synchronousApplet");
    // Window listeners run before the default close operation, so stop() is called before the JVM
    // exits.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    frame.add(applet);
    frame.setSize(synchronous._getEjsAppletDimension());
    // Call init() before start(), and both before the frame is shown.
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
