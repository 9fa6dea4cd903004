package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

public class CommandLineTest {

  @Test
  public void optionsSetLookAndFeelScreenAndLauncherMode() throws Exception {
    // System properties stay set for the rest of this JVM, so later tests in it see them too.
    System.setProperty("org.osp.launcher", "true");
    System.setProperty("screen", "3");
    synchronous.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    Window main = Arrays.stream(Window.getWindows()).filter(Window::isShowing).findFirst().get();
    // There is no screen 3 here: the window opens on the default screen
    assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(), main.getGraphicsConfiguration().getDevice());
    // In launcher mode closing the window does not end the program (which would end this test's JVM)
    SwingUtilities.invokeAndWait(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
    // A disposed window is no longer displayable. This shows the frame was disposed rather than
    // the JVM ended.
    assertFalse(main.isDisplayable());
  }
}
