package users.ehu.jma.waves.synchronous_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class synchronous extends Model  {

  /**
   * Constructor synchronous
   */
  public synchronous() { this(null,null,null,null,null,false); }

  /**
	* Constructor for the model
	*/
  public synchronous(String[] args)
  {
    this(null,null,null,null,args,true);
  }  

  /**
   * Constructor synchronous
   */
  public synchronous(String _name, Frame _frame, URL _codebase, 
                         LauncherApplet _applet, String[] _arguments, boolean _isStandalone)
  { 
    // Keeps windows hidden while the simulation and view are built; they become visible again at
    // the end of the constructor.
    ControlWindow.setKeepHidden(true);
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format  = NumberFormat.getInstance();
    if(_format instanceof DecimalFormat) {
         DecimalFormatSymbols _symbols = ((DecimalFormat) _format).getDecimalFormatSymbols();
         _symbols.setDecimalSeparator('.');
    }
    _simulation = new synchronousSimulation(this,_name,_frame, _codebase, _isStandalone);
    _simulation.processArguments(_arguments);
    ControlWindow.setKeepHidden(false);
 }

  /**
   * Common initialization for applications and model panes
   */
  public static boolean _common_initialization(String[] _args) {
    String lookAndFeel = null;
    boolean decorated = true;
    if (_args!=null) for (int i=0; i<_args.length; i++) {
      // The flag takes the following argument, when there is one, as its value, so that argument is
      // skipped by the loop.
      if      (_args[i].equals("-_lookAndFeel") && i+1<_args.length) lookAndFeel = _args[++i];
      else if (_args[i].equals("-_decorateWindows"))      decorated = true;
      else if (_args[i].equals("-_doNotDecorateWindows")) decorated = false;
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorated,lookAndFeel);
    ResourceLoader.addSearchPath("users/ehu/jma/waves/");
    boolean _pathSet = false, _underEjs = false;
    try {
      if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
    } catch (Exception exc) { }
    try {
      if (System.getProperty("osp_ejs")!=null) {
        _underEjs = true;
        Simulation.setPathToLibrary("/Users/example/EJS_Workspace/bin/config/");
        _pathSet = true;
      }
    } catch (Exception exc) { _pathSet = false; }
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) { }
    // Reached when the EjsS property is absent or setting the path threw, so the library path is
    // always set once.
    if (!_pathSet) Simulation.setPathToLibrary("/Users/example/EJS_Workspace/bin/config/");
    _addHtmlPageInfo("Introduction", "_default_", "Introduction", "./synchronous_Intro_1.html");
    _addHtmlPageInfo("Activities", "_default_", "Activities", "./synchronous_Intro_2.html");
    _addHtmlPageInfo("Author", "_default_", "Author", "./synchronous_Intro_3.html");
    return true;
  }
                       
  /**
   * Real main function
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
        if (OSPRuntime.isLauncherMode()) return;
        System.exit(-1);
    }
    new synchronous(args);
  }
  
  /**
	* Returns a model pane.
	*/
  public static JComponent getModelPane(String[] args, JFrame frame) {
  	if (!_common_initialization(args)) return null;
    return (JComponent)new synchronous("Main",frame,null,null,args,true)._getView().getComponent("Main");
  }

  public static String _getEjsModel()               { return "/users/ehu/jma/waves/synchronous.xml";}
  public static String _getModelDirectory()         { return "users/ehu/jma/waves/";}
  public static Dimension _getEjsAppletDimension()  { return new Dimension(600,422);}
  public static Set<String> _getEjsResources()      { return new HashSet<String>(); }
  
  public synchronousSimulation _simulation = null;
  public synchronousView       _view = null;
  public synchronous         _model = this;
   /**
  * The translator utility.
  */
  static {
    __translatorUtil = new TranslatorUtil();
  }
  
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  
  /**
   * Adds a html help page corresponding to a tab (page name)
   */
  public static void _addHtmlPageInfo(String pageName, String localeStr, String title, String path) {
     Set<HtmlPageInfo> itemSet = __htmlPagesMap.get(pageName);
     if (itemSet==null) {
         itemSet = new HashSet<HtmlPageInfo>();
         __htmlPagesMap.put(pageName, itemSet);
     }
     LocaleItem item = LocaleItem.getLocaleItem(localeStr);
     if (item!=null) itemSet.add(new HtmlPageInfo(item,title,path));
  }

  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem locale) {
     Set<HtmlPageInfo> itemSet = __htmlPagesMap.get(pageName);
     // A page name that was never registered has no help at all, so the caller gets null.
     if (itemSet==null) return null; // Models with no help
     HtmlPageInfo defaultPage = null;
     // An exact locale match wins at once; otherwise the default-locale entry is returned, or null
     // if there is none.
     for(HtmlPageInfo info : itemSet) {
             if (info.getLocaleItem().isDefaultItem()) defaultPage = info;
             if (info.getLocaleItem().equals(locale)) return info;
     }
     return defaultPage;
  }
  
  @Override
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale) {
     return  _getHtmlPageClassInfo(pageName,locale);
  }
  
  
  public String _getClassEjsModel()             { return _getEjsModel();}
  public Set<String> _getClassEjsResources()      { return _getEjsResources();}
  public String _getClassModelDirectory()       { return _getModelDirectory();}
  public View _getView()                        { return _view; }
  public Simulation _getSimulation()            { return _simulation; }
  
  /**
   * One model step per displayed frame.
   */
  public int _getPreferredStepsPerDisplay()     { return 1; }
  /**
   * Resets the Model
   */
  public void _resetModel() {
_isEnabled_initialization1 = true;
_isEnabled_initialization2 = false;
_isEnabled_evolution1 = true;
_isEnabled_constraints1 = true;
_isEnabled_constraints2 = true;
_isEnabled_constraints3 = true;
lambda = 0.003;
t = 0;
dt = 0.001;
d = 1;
a = 0.01;
nSources = 3;
y0 = 0;
n = 100;
space = new double[n][n];
for (int _i1 = 0; _i1 < n; _i1++){
for (int _i2= 0; _i2 < n; _i2++){
space[_i1][_i2] = 0;
}
}

diagram = new double[2][n];
for (int _i3 = 0; _i3 < 2; _i3++){
for (int _i4= 0; _i4 < n; _i4++){
diagram[_i3][_i4] = 0;
}
}

v = 1;
pi2 = 6.283185307179586;
k = 0;
avDiagram = new double[2][n];
for (int _i5 = 0; _i5 < 2; _i5++){
for (int _i6= 0; _i6 < n; _i6++){
avDiagram[_i5][_i6] = 0;
}
}

average = new double[avMax][n];
for (int _i7 = 0; _i7 < avMax; _i7++){
for (int _i8= 0; _i8 < n; _i8++){
average[_i7][_i8] = 0;
}
}

avMax = 1000;
avN = 50;
avCur = 0;
avDone = false;
dx = 1;
dy = 0;
xmin = -0.6;
xmax = 0.6;
ymin = -0.6;
ymax = 0.6;
dmin = 0;
dmax = 0.2;
imax = 4;
imax0 = 4;
maxSources = 20;
  }
  /**
   * Initializes the solvers
   */
  public void _initializeSolvers() {
  }
  /**
   * Initializes the Model. Note that this includes the solvers.
   */
  public void _initializeModel() {
    // The enable flags are read before any page runs, and a page can stop the remaining steps by
    // setting __shouldBreak.
    __shouldBreak = false;
    boolean _init_1 = _isEnabled_initialization1;
    boolean _init_2 = _isEnabled_initialization2;
    if(_init_1) _initialization1();
    if (__shouldBreak) return;
    if(_init_2) _initialization2();
    if (__shouldBreak) return;
    _initializeSolvers();
  }
  /**
   * Resets the solvers
   */
  public void _automaticResetSolvers() {
  }
  /**
   * Partial reset of the solvers
   */
  public void _resetSolvers() { 
  }
  /**
   * Steps the Model once
   */
  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) _evolution1();
    if (__shouldBreak) return;
  }
  /**
   * Updates the model
   */
  public void _updateModel() {
    __shouldBreak = false;
    boolean _constr_1 = _isEnabled_constraints1;
    boolean _constr_2 = _isEnabled_constraints2;
    boolean _constr_3 = _isEnabled_constraints3;
   if(_constr_1) _constraints1();
    if (__shouldBreak) return;
    if(_constr_2) _constraints2();
    if (__shouldBreak) return;
    if(_constr_3) _constraints3();
    if (__shouldBreak) return;
  }
  /**
   * Frees the memory allocated by the Model. To be called when the Model is done and will be deleted.
   */
  public void _freeMemory() {
    // The simulation is ended before the arrays it steps are dropped.
    getSimulation().setEnded();
    space = null;
    diagram = null;
    avDiagram = null;
    average = null;
    System.gc();
  }
  
  public double lambda = 0.003;
  public double t = 0;
  public double dt = 0.001;
  public double d = 1;
  public double a = 0.01;
  public int nSources = 3;
  public double y0 = 0;
  public int n = 100;
  public double[][] space;
  public double[][] diagram;
  public double v = 1;
  public double pi2 = 6.283185307179586;
  public double k = 0;
  public double[][] avDiagram;
  public double[][] average;
  public int avMax = 1000;
  public int avN = 50;
  public int avCur = 0;
  public boolean avDone = false;
  public double dx = 1;
  public double dy = 0;
  public double xmin = -0.6;
  public double xmax = 0.6;
  public double ymin = -0.6;
  public double ymax = 0.6;
  public double dmin = 0;
  public double dmax = 0.2;
  public double imax = 4;
  public double imax0 = 4;
  public int maxSources = 20;
  /**
   * Control flow variable for the page named initial values
   */
  private boolean _isEnabled_initialization1 = true;
  /**
   * Control flow variable for the page named greek
   */
  private boolean _isEnabled_initialization2 = false;
  /**
   * Control flow variable for the page named evolution
   */
  private boolean _isEnabled_evolution1 = true;
  /**
   * Control flow variable for the page named ranges
   */
  private boolean _isEnabled_constraints1 = true;
  /**
   * Control flow variable for the page named values
   */
  private boolean _isEnabled_constraints2 = true;
  /**
   * Control flow variable for the page named average
   */
  private boolean _isEnabled_constraints3 = true;
  /**
   * Enables a certain page
   */
  public void _setPageEnabled(String _pageGroup, boolean _enable) {
  	boolean _found = false;
    if("Initial values".equals(_pageGroup)) {
      _found = true;
      _isEnabled_initialization1 = _enable;
    }
    if("Greek".equals(_pageGroup)) {
      _found = true;
      _isEnabled_initialization2 = _enable;
    }
    if("Evolution".equals(_pageGroup)) {
      _found = true;
      _isEnabled_evolution1 = _enable;
    }
    if("Ranges".equals(_pageGroup)) {
      _found = true;
      _isEnabled_constraints1 = _enable;
    }
    if("Values".equals(_pageGroup)) {
      _found = true;
      _isEnabled_constraints2 = _enable;
    }
    if("Average".equals(_pageGroup)) {
      _found = true;
      _isEnabled_constraints3 = _enable;
    }
    if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageGroup);
  }
  
/**
 * Processes the EjsS page named initial values
 */
 public void _initialization1() {
set_zero();
}
/**
 * Processes the EjsS page named greek
 */
 public void _initialization2() {
_view.getElement("Lambda").setProperty("format","λ = 0.######"); // Greek letter
_view.getElement("dt").setProperty("format","Δt = 0.######");    // Greek letter
}
/**
 * Processes the EjsS page named evolution
 */
 public void _evolution1() {
// x and y are the grid coordinates; this.dx and this.dy are the grid steps set in _constraints2.
t = t+dt;
double y;
double x;
int i;
double si;
int j;
// Each coordinate starts one step below -d/2 and is advanced one step before use, so the grid runs
// from -d/2 to d/2; with d=1 and n=100 the step is 1/99, about 0.0101.
x = -0.5*d-this.dx;
for(i = 0;i<n;i++){
x = x+this.dx;
y = -d/2-this.dy;
for(j = 0;j<n;j++){
y = y+this.dy;
si = 0;
for(int s = 0;s<nSources;++s)
si += Math.cos(k*(hypot(y-(this.y0+s*a), x)-v*t));
// The intensity is the square of the summed amplitude, so N in-phase sources peak at N*N.
space[i][j] = si*si;
// The diagram is the intensity along the last grid line, i == n-1; both rows hold the same values.
if(i==n-1)
{
diagram[0][j] = diagram[1][j] = si*si;
// An avN of 0 turns averaging off and also keeps the modulo below from dividing by zero.
if(this.avN>0)
{
// average acts as a ring buffer of avN rows, and avCur is the row being written.
average[this.avCur][j] = si*si;
// The buffer counts as full once the row at index avN-1 has been written; averages are shown from
// then on.
if(j==0 && this.avCur>=this.avN-1)
{
this.avDone = true;
}
if(this.avDone)
{
double avg = 0;
for(int row=0;row<this.avN;row++)
{
avg += average[row][j];
}
// This stores the mean of the last avN intensities at point j.
avDiagram[0][j] = avDiagram[1][j] = avg/this.avN;
}
if(j==n-1)
{
// The ring index advances once per time step, after the whole row has been written.
this.avCur = (this.avCur+1)%this.avN;
}
}
}
}
}
}
/**
 * Processes the EjsS page named ranges
 */
 public void _constraints1() {
// Keeps the source count between 1 and maxSources.
if(nSources<1)
nSources = 1;
else if (nSources>maxSources)
nSources = maxSources;
}
/**
 * Processes the EjsS page named values
 */
 public void _constraints2() {
// n points span the width d, so the step is d/(n-1); with d=1 and n=100 it is about 0.0101.
dx = dy = d/(n-1);
// Wave number from the wavelength: lambda=0.003 gives k ≈ 2094.4.
k = pi2/lambda;
// Rescales imax in proportion to N*N, the peak intensity; going from 3 to 4 sources turns 4 into
// 4*16/9 ≈ 7.11.
if(imax0!=nSources*nSources)imax *= (nSources*nSources)/imax0;
imax0 = nSources*nSources;
// Centres the sources on y=0 (nSources/2 is integer division): N=3 gives -a, 0, a and N=4 gives
// -1.5a, -0.5a, 0.5a, 1.5a.
y0 = (nSources%2==0 ? -(nSources/2-0.5)*a : -(nSources/2)*a);
}
/**
 * Processes the EjsS page named average
 */
 public void _constraints3() {
// average has avMax rows, so capping avN at avMax keeps avCur, which stays below avN, inside the
// array.
if(avN<0)
avN = 0;
else if (avN>avMax)
avN = avMax;
}

  /**
   * Minimum value to work with the hypot function
   */
  public final double HYPOTMIN = 0.0001;
  
  /**
   * An efficient hypotenuse calculator
   */

  public double hypot(double a, double b) {
  	double r;
  	// Takes absolute values and swaps so that a <= b, which keeps r = a/b within 0..1.
  	if(a<0)
		a = -a;
	if(b<0)
		b = -b;
  	if(a>b) {r = a; a = b; b = r;}
  	// When both arguments are zero, r is NaN and so is the result.
  	r = a/b;
  	if(r<HYPOTMIN)
  		return b+0.5*r*r*b;
  	return b*Math.sqrt(1+r*r);
  }

  /**
   * Restarting time also restarts the averaging buffer, so averages never mix samples taken with
   * old parameters.
   */
  public void set_zero() {
    avCur = 0;
    avDone = false;
    t = 0;
  }
  
  public void _method_for_a_action() {
    set_zero();
  }
  
  public void _method_for_Lambda_action() {
    set_zero();
  }
  
  public void _method_for_Velocity_action() {
    set_zero();
  }
  
  /**
   * Changing the average length restarts the buffer but leaves the time running.
   */
  public void _method_for_avN_action() {
	avCur = 0;
    avDone = false;
  }
  
  public void _method_for_dt_action() {
    set_zero();
  }
  
  public void _method_for_startButton_actionOn() {
    _play();
  }
  
  public void _method_for_startButton_actionOff() {
    _pause();
  }
  
  public void _method_for_stepButton_action() {
    _step();
  }
  
  public void _method_for_resetButton_action() {
    _reset();
  }  public double _method_for_Space_minimumX() {
    // All plot ranges span the grid width d centred on zero.
    return -d/2;
  }
  
  public double _method_for_Space_maximumX() {
    return d/2;
  }
  
  public double _method_for_Space_minimumY() {
    return -d/2;
  }
  
  public double _method_for_Space_maximumY() {
    return d/2;
  }
  
  public double _method_for_Interference_minimumY() {
    return -d/2;
  }
  
  public double _method_for_Interference_maximumY() {
    return d/2;
  }
  
  public double _method_for_Averaged_minimumY() {
    return -d/2;
  }
  
  public double _method_for_Averaged_maximumY() {
    return d/2;
  }
}
