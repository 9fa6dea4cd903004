/*
 * Runs the synchronous model as an applet. A static block turns off four optional OSP tools when
 * the class loads. init then adds resource search paths and the three help pages, and builds the
 * model, whose constructor creates the simulation and view. It keeps references to all three. stop
 * hands shutdown to the simulation.
 */
package users.ehu.jma.waves.synchronous_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An Applet for the interference with synchronous sources
 */

public class synchronousApplet extends LauncherApplet  {
  static {
    // Being in a static block, these flags are set before any instance exists and before init
    // runs.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public void init() {
	  super.init();
    ResourceLoader.addAppletSearchPath("/users/ehu/jma/waves/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/waves/");
    ResourceLoader.addSearchPath("users/ehu/jma/waves/");
    // HTML pages per tab
    synchronous._addHtmlPageInfo("Introduction", "_default_", "Introduction", "./synchronous_Intro_1.html");
    synchronous._addHtmlPageInfo("Activities", "_default_", "Activities", "./synchronous_Intro_2.html");
    synchronous._addHtmlPageInfo("Author", "_default_", "Author", "./synchronous_Intro_3.html");
	  // With a parent frame, the model is named Main and given that frame. Otherwise the name and
	  // frame are null. Both branches pass this applet and its codebase.
	  if (getParentFrame()!=null) {
      _model = new synchronous("Main",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view       = _model._getView();
    } 
    else {
      _model = new synchronous(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view       = _model._getView();
    }
    // This runs after the simulation exists, because the override reads this applet's parameters
    // through the simulation.
    _simulation.initMoodle();
  }

  /**
   * Resets the model
   */
  public void _reset()      { ((synchronous) _model)._reset(); }

  /**
   * Resets some variables
   */
  public void _initialize() { ((synchronous) _model)._initialize(); }
  
  /**
   * The stop function for this Applet
   */

  public void stop() {
  	_model.getSimulation().onExit();
  }
}
