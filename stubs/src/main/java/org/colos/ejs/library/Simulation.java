/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library;

import java.awt.Frame;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and keeps its view up to date: a Swing timer steps the model at the frame rate and
 * the view is updated after each frame.
 */
public class Simulation {
  private static String pathToLibrary = null;
  public VideoUtil videoUtil = null;
  public MoodleConnection moodle = null;

  private Model model = null;
  private View view = null;
  private boolean underEjs = false, autoplay = false, ended = false;
  private URL codebase = null;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, event -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  private record Page(String name, int width, int height, boolean visible) { }
  private final List<Page> pages = new ArrayList<Page>();
  private final JTabbedPane descriptionPanel = new JTabbedPane();
  private JDialog descriptionWindow = null;

  /** Where the library's own files lie; the stand-in has none to read there. */
  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase)     { this.codebase = codebase; }
  public void setModel(Model model)         { this.model = model; }
  public Model getModel()                   { return model; }
  public void setView(View view)            { this.view = view; }
  public void setFPS(int fps)               { timer.setDelay(1000/fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play)     { autoplay = play; }

  /** Takes the library's own command-line options; the stand-in has none, so all are left. */
  public void processArguments(String[] args) { }

  // --- Running

  public void play() { if (!ended) timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  /** One frame: stepsPerDisplay model steps, each followed by the constraints, then a view update. */
  public void step() {
    if (ended) return;
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  /** Stops the simulation for good. */
  public void setEnded() {
    ended = true;
    timer.stop();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  /** Runs the initialization pages again without resetting the variables. */
  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** The second action of every view element: the model takes the change and the view shows it. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  // --- Locale and description

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean updateView) {
    if (item!=null) localeItem = item;
    setViewLocale();
    if (updateView) view.update();
  }

  /** Subclasses set the view's texts for the locale and call super, which renews the description. */
  protected void setViewLocale() { recreateDescriptionPanel(); }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    pages.add(new Page(name, width, height, visible));
  }

  /** One tab per visible page, with the model's page for the current locale. */
  public void recreateDescriptionPanel() {
    descriptionPanel.removeAll();
    for (Page page : pages) {
      HtmlPageInfo info = page.visible() ? model._getHtmlPageInfo(page.name(), localeItem) : null;
      if (info==null) continue;
      JEditorPane html = new JEditorPane();
      html.setEditable(false);
      html.setContentType("text/html");
      URL url = ResourceLoader.getResource(info.getLink());
      try (InputStream in = url.openStream()) { html.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
      catch (Exception exc) { html.setText("Page not found: " + info.getLink()); }
      descriptionPanel.addTab(info.getTitle(), new JScrollPane(html));
    }
  }

  /** Opens the description in a window of the pages' size. */
  public void showDescription() {
    if (descriptionWindow==null) {
      descriptionWindow = new JDialog((Frame) null, "Description");
      descriptionWindow.setContentPane(descriptionPanel);
    }
    int width = 0, height = 0;
    for (Page page : pages) if (page.visible()) {
      width = Math.max(width, page.width());
      height = Math.max(height, page.height());
    }
    descriptionWindow.setSize(width, height);
    descriptionWindow.setVisible(true);
  }

  /** The Moodle setup looks for the applet that runs the model; outside one there is none. */
  public LauncherApplet initMoodle() { return model._getApplet(); }
}
