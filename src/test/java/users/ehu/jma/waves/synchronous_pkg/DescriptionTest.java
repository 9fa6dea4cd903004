/*
 * Opens the description from the first item of the Main component's popup menu and checks the
 * dialog it shows: its size, its three tabs and a known phrase on each page. It then checks the
 * page lookup, which falls back to the default pages for a locale that has none of its own and
 * gives null for a page name that is not known. The static _common_initialization runs before the
 * model is built.
 */
package users.ehu.jma.waves.synchronous_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

public class DescriptionTest {

  @Test
  public void menuOpensTheThreeDescriptionPages() throws Exception {
    synchronous._common_initialization(new String[0]);
    synchronous model = new synchronous(new String[0]);
    JComponent main = (JComponent) model._view.getComponent("Main");
    // The click runs on the event thread and invokeAndWait returns only after it, so the dialog is
    // already showing when the window search runs.
    SwingUtilities.invokeAndWait(() -> ((JMenuItem) main.getComponentPopupMenu().getComponent(0)).doClick());
    JDialog window = (JDialog) Arrays.stream(Window.getWindows())
        .filter(w -> w.isShowing() && w instanceof JDialog).findFirst().get();
    // showDescription sizes the dialog to the widest width and the tallest height among the
    // visible pages, so 679 by 297 are those two maxima.
    assertEquals(new Dimension(679, 297), window.getSize());
    JTabbedPane tabs = (JTabbedPane) window.getContentPane();
    String[] titles = { "Introduction", "Activities", "Author" };
    String[] texts = { "Interference with synchronous sources", "Lower the slider", "users/ehu/jma/waves" };
    assertEquals(3, tabs.getTabCount());
    for (int i = 0; i < 3; i++) {
      assertEquals(titles[i], tabs.getTitleAt(i));
      // Each tab holds a JScrollPane, and its viewport view is the page's non-editable
      // JEditorPane.
      JEditorPane page = (JEditorPane) ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
      assertTrue(page.getText().contains(texts[i]));
    }
    // A locale with no pages of its own gets the default pages; an unknown page has none
    assertTrue(synchronous._getHtmlPageClassInfo("Author", LocaleItem.getLocaleItem("es")).getLocaleItem().isDefaultItem());
    assertNull(synchronous._getHtmlPageClassInfo("Credits", LocaleItem.getLocaleItem("_default_")));
  }
}
