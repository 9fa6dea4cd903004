/*
 * Links the synchronous model to its view and sets up playback. The constructor joins model and
 * simulation in both directions, creates the view, sets 25 frames per second and the model's steps
 * per display, resets, adds three description pages and picks a locale. setViewLocale reapplies
 * titles, formats, tooltips and button images by element name, then defers to the superclass.
 * initMoodle opens a Moodle connection only when the applet supplies all six listed parameters.
 */
package users.ehu.jma.waves.synchronous_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
* A Simulation class for the synchronous sources
*/
class synchronousSimulation extends Simulation {
  /**
   * Holds the view under its concrete type so that setViewLocale can look up elements by name. It
   * is assigned once, in the constructor.
   */
  private synchronousView mMainView; // Type casted MainView, the root of the hierarchy
  public synchronousSimulation(synchronous _model, String _name, Frame _frame, URL _codebase, boolean _isStandalone) {
    super();
    videoUtil = new VideoUtil();
    try{
       // Reading a system property can throw a SecurityException under a restrictive security
       // manager, as in an applet sandbox. The catch then treats the run as outside EJS.
       setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) { setUnderEjs(false);}
    setCodebase(_codebase);
    setModel(_model);
    // Both back-references on the model are set here, so the model already holds this simulation
    // and its view when reset runs below.
    _model._simulation = this;
    mMainView = _model._view = new synchronousView(this, _name, _frame);
    setView(_model._view);
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "Main");
    setFPS(25);
    // The model returns 1, so a display follows every model step.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset and turn off autoplay. Only the order differs: a standalone run disables
    // autoplay before the reset, any other run after it.
    if (_isStandalone) { setAutoplay(false); reset();}
    else {
            reset();
            setAutoplay(false);
    }
    // Create the side description panel
    addDescriptionPage("Introduction", 679, 297, true);
    addDescriptionPage("Activities", 679, 297, true);
    addDescriptionPage("Author", 679, 297, true);
    // The panel is rebuilt once, after all three pages are added, so that it contains them.
    recreateDescriptionPanel();
    // An applet locale parameter takes precedence. Otherwise the current locale item is applied
    // again.
    if ((_model._getApplet()!=null) && (_model._getApplet().getParameter("locale") != null)){
        setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
        }
    else setLocaleItem(getLocaleItem(), false);
  }

  /**
   * Return the names of all windows declared for this simulation
   */
  public List<String> getWindowsList() { 
    // Main is the only window.
    List<String> _lista = new ArrayList<String>();
    _lista.add("Main");
    return _lista; 
  }
  
  public String getMainWindow() { return "Main"; } 
  

  /**
   * Define EJS Strings used in Translator
   * All proeprties of the subelements are written explicitly
   */
  protected void setViewLocale() {
    // Calls without setProperty still look up the element but change none of its properties.
    mMainView.getConfigurableElement("Main")
      .setProperty("title", "Interference with synchronous sources")
      .setProperty("size", "600,400");
    mMainView.getConfigurableElement("Controls");
    mMainView.getConfigurableElement("Number")
      .setProperty("format", "N = 0")
      .setProperty("tooltip", "Number of sources");
    mMainView.getConfigurableElement("Values");
    mMainView.getConfigurableElement("a")
      .setProperty("format", "a = 0.######")
      .setProperty("tooltip", "Distance between sources");
    // These formats use $-delimited markup, while the Greek page writes the λ and Δ characters
    // directly into the same two elements.
    mMainView.getConfigurableElement("Lambda")
      .setProperty("format", "$\\lambda$ = 0.######") // Greek letter
      .setProperty("tooltip", "Wavelength");
    mMainView.getConfigurableElement("Velocity")
      .setProperty("format", "v = 0.###")
      .setProperty("tooltip", "Phase velocity");
    mMainView.getConfigurableElement("avN")
      .setProperty("format", "average = 0")
      .setProperty("tooltip", "Number of values to compute average");
    mMainView.getConfigurableElement("dt")
      .setProperty("format", "$\\Delta$t = 0.######") // Greek letter
      .setProperty("tooltip", "Animation step");
    mMainView.getConfigurableElement("startButton")
      .setProperty("tooltip", "Start and stop the simulation.")
      .setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    mMainView.getConfigurableElement("stepButton")
      .setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
      .setProperty("tooltip", "Step the simulation.");
    mMainView.getConfigurableElement("resetButton")
      .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("mnemonic", "h")
      .setProperty("tooltip", "Reset initial settings");
    mMainView.getConfigurableElement("Graphs");
    mMainView.getConfigurableElement("Drawing")
      .setProperty("size", "400,0");
    mMainView.getConfigurableElement("Space");
    mMainView.getConfigurableElement("Diagram")
      .setProperty("size", "50,0");
    mMainView.getConfigurableElement("Interference");
    mMainView.getConfigurableElement("Average")
      .setProperty("size", "75,0");
    mMainView.getConfigurableElement("Averaged");
    mMainView.getConfigurableElement("MaxIntensity")
      .setProperty("tooltip", "Zuriz marrastutako intentsitatea");
    // The superclass call comes last, after every element has its properties.
    super.setViewLocale();
  }

  /**
   * Search for Moodle initialization objects
   */
  @Override
  public LauncherApplet initMoodle() {
    // The superclass may return null. A connection is considered only when an applet is returned.
    LauncherApplet applet = super.initMoodle();
    if (applet!=null) {
       // All six parameters must be non-null. If any one is missing, moodle is left unchanged.
       if ((applet.getParameter("moodle_upload_file") != null) &&
           (applet.getParameter("ejsapp_id") != null) &&           
           (applet.getParameter("user_id") != null) && 
           (applet.getParameter("context_id") != null) && 
           (applet.getParameter("language") != null) &&
           (applet.getParameter("username") != null)) moodle = new MoodleConnection(applet, this);
                        
    }
    return applet;
  }
}
