/*
 * Connects the fields of a wave-interference model to a Swing window of sliders, number fields,
 * buttons and three grayscale interpolated plots, and copies values in both directions. The
 * constructor links the view and the model, resets the model, builds the widgets on the event
 * dispatch thread, and registers one listener per model variable name. read(String) copies one
 * widget value into the matching model field. propagateValues pushes model values back to the
 * widgets, except for any variable that blockVariable has frozen. reset restores the widgets'
 * constant properties, clears every freeze, and then defers to the base class.
 */
package users.ehu.jma.waves.synchronous_pkg;

/**
 * The base control class holds named elements and a variable table, and the methods below address
 * both by string. Every name used in addListener, read, propagateValues, blockVariable and the
 * property values in createControl must be spelled the same way, or that variable silently stops
 * syncing.
 */
class synchronousView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

	private synchronousSimulation _simulation = null;
	/**
	 * Assigned in the constructor by casting the simulation's model. read and propagateValues then
	 * reach its fields directly, with no getters in between.
	 */
	private synchronous _model = null;
	/**
	 * The public widget fields are filled by createControl from each element's getObject(). They
	 * stay null until createControl has run on the event dispatch thread.
	 */
	public java.awt.Component Main;
	public javax.swing.JPanel Controls;
	public org.colos.ejs.library.control.swing.JSliderDouble Number;
	public javax.swing.JPanel Values;
	public javax.swing.JTextField a;
	public javax.swing.JTextField Lambda;
	public javax.swing.JTextField Velocity;
	public javax.swing.JTextField avN;
	public javax.swing.JTextField dt;
	public javax.swing.JButton startButton;
	public javax.swing.JButton stepButton;
	public javax.swing.JButton resetButton;
	public javax.swing.JPanel Graphs;
	public org.opensourcephysics.drawing2d.DrawingPanel2D Drawing;
	public org.colos.ejs.library.control.drawables.Plot2DWrapper Space;
	public org.opensourcephysics.drawing2d.DrawingPanel2D Diagram;
	public org.colos.ejs.library.control.drawables.Plot2DWrapper Interference;
	public org.opensourcephysics.drawing2d.DrawingPanel2D Average;
	public org.colos.ejs.library.control.drawables.Plot2DWrapper Averaged;
	public org.colos.ejs.library.control.swing.JSliderDouble MaxIntensity;

	/**
	 * There is one flag per synced model variable. While a flag is true, propagateValues
	 * overwrites that widget value with the model's. blockVariable sets the flag false, and it
	 * becomes true again only through read of the same name or through reset.
	 */
	private boolean __lambda_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __d_canBeChanged__ = true;
	private boolean __a_canBeChanged__ = true;
	private boolean __nSources_canBeChanged__ = true;
	private boolean __y0_canBeChanged__ = true;
	private boolean __n_canBeChanged__ = true;
	private boolean __space_canBeChanged__ = true;
	private boolean __diagram_canBeChanged__ = true;
	private boolean __v_canBeChanged__ = true;
	private boolean __pi2_canBeChanged__ = true;
	private boolean __k_canBeChanged__ = true;
	private boolean __avDiagram_canBeChanged__ = true;
	private boolean __average_canBeChanged__ = true;
	private boolean __avMax_canBeChanged__ = true;
	private boolean __avN_canBeChanged__ = true;
	private boolean __avCur_canBeChanged__ = true;
	private boolean __avDone_canBeChanged__ = true;
	private boolean __dx_canBeChanged__ = true;
	private boolean __dy_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __dmin_canBeChanged__ = true;
	private boolean __dmax_canBeChanged__ = true;
	private boolean __imax_canBeChanged__ = true;
	private boolean __imax0_canBeChanged__ = true;
	private boolean __maxSources_canBeChanged__ = true;

	public synchronousView(synchronousSimulation _simulation, String _name, java.awt.Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// This cast assumes getModel returns an instance of synchronous. Any other model type
		// throws ClassCastException here, before any widget is built.
		_model = (synchronous) _simulation.getModel();
		// This is a back-reference, so model code can reach this view once construction starts.
		_model._view = this;
		// The action strings in createControl all begin with "_model.", which is the target name
		// registered on the next line. Both registrations happen before any element is created.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Running this before initialize and the first update means the values pushed to the
		// widgets are the model's reset values, not field defaults.
		_model._resetModel(); // to ensure that initial values have been computed
		initialize();
		// The flag stays false across both update calls and the widget construction between them.
		// It is set true only after the interface exists.
		setUpdateSimulation(false);
		// If the jnlp.codebase property is unset, getProperty returns null and the URL constructor
		// throws MalformedURLException. The empty catch swallows that, so the user codebase is
		// simply left unset.
		try{ setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc){ };
		// This first update runs before createControl, while no widget elements exist yet.
		update();
		// The widgets must be created on the event dispatch thread. invokeAndWait blocks the
		// constructor until createControl finishes, so the widget fields are set before the menu
		// entries and the second update. If createControl throws, the exception is only printed
		// and construction continues.
		if(javax.swing.SwingUtilities.isEventDispatchThread())
			createControl();
		else {
			try{
				javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
			catch(InterruptedException exc) { exc.printStackTrace(); }
		}

		// This must follow createControl, because the menu entries come from the elements it just
		// added.
		addElementsMenuEntries();
		// This second update is the one that reaches the newly built widgets with the model's
		// values.
		update();
		setUpdateSimulation(true);
		// These thirty names match, one to one, the branches in read(String), propagateValues and
		// blockVariable. Adding a variable means adding it in all four places.
		addListener("lambda");
		addListener("t");
		addListener("dt");
		addListener("d");
		addListener("a");
		addListener("nSources");
		addListener("y0");
		addListener("n");
		addListener("space");
		addListener("diagram");
		addListener("v");
		addListener("pi2");
		addListener("k");
		addListener("avDiagram");
		addListener("average");
		addListener("avMax");
		addListener("avN");
		addListener("avCur");
		addListener("avDone");
		addListener("dx");
		addListener("dy");
		addListener("xmin");
		addListener("xmax");
		addListener("ymin");
		addListener("ymax");
		addListener("dmin");
		addListener("dmax");
		addListener("imax");
		addListener("imax0");
		addListener("maxSources");
	}

	/**
	 * The no-argument form copies nothing. All transfer from the widgets happens per variable in
	 * read(String).
	 */
	public void read() {
	}

	/**
	 * Each test runs in turn with no else, but the names are distinct, so at most one branch
	 * fires. An unknown name changes nothing. After copying, a branch sets its flag true, so a
	 * variable frozen by blockVariable resumes receiving model values on the next propagateValues.
	 */
	public void read(String _name) {
		if("lambda".equals(_name)) {
			_model.lambda = getDouble("lambda");
			__lambda_canBeChanged__ = true;
		}

		if("t".equals(_name)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}

		if("dt".equals(_name)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}

		if("d".equals(_name)) {
			_model.d = getDouble("d");
			__d_canBeChanged__ = true;
		}

		if("a".equals(_name)) {
			_model.a = getDouble("a");
			__a_canBeChanged__ = true;
		}

		if("nSources".equals(_name)) {
			// nSources, n, avMax, avN, avCur and maxSources are ints and are read with getInt. The
			// others are doubles, except avDone, which is a boolean.
			_model.nSources = getInt("nSources");
			__nSources_canBeChanged__ = true;
		}

		if("y0".equals(_name)) {
			_model.y0 = getDouble("y0");
			__y0_canBeChanged__ = true;
		}

		if("n".equals(_name)) {
			_model.n = getInt("n");
			__n_canBeChanged__ = true;
		}

		if("space".equals(_name)) {
			// The model keeps its own array object: values are copied into it cell by cell,
			// clipped to the smaller size in each dimension. For an incoming 3x5 array and a 4x4
			// model array, rows 0 to 2 and columns 0 to 3 are copied, and the model's row 3 is
			// left untouched. The cast throws if the stored value is not a double[][].
			double _array_[][] = (double[][]) getValue("space").getObject();
			int _length = _array_.length;
			if(_length>_model.space.length) _length = _model.space.length;
			for(int i0=0; i0<_length; i0++) {
				int _bound = _array_[i0].length;
				if(_bound>_model.space[i0].length) _bound = _model.space[i0].length;
				for(int i1=0; i1<_bound; i1++) {
					_model.space[i0][i1] = _array_[i0][i1];
				}
			}
			__space_canBeChanged__ = true;
		}

		if("diagram".equals(_name)) {
			// This uses the same clipped, in-place copy as space. Because each row is bounded
			// separately, a shorter incoming row leaves the rest of that model row unchanged.
			double _array_[][] = (double[][]) getValue("diagram").getObject();
			int _length = _array_.length;
			if(_length>_model.diagram.length) _length = _model.diagram.length;
			for(int i0=0; i0<_length; i0++) {
				int _bound = _array_[i0].length;
				if(_bound>_model.diagram[i0].length) _bound = _model.diagram[i0].length;
				for(int i1=0; i1<_bound; i1++) {
					_model.diagram[i0][i1] = _array_[i0][i1];
				}
			}
			__diagram_canBeChanged__ = true;
		}

		if("v".equals(_name)) {
			_model.v = getDouble("v");
			__v_canBeChanged__ = true;
		}

		if("pi2".equals(_name)) {
			_model.pi2 = getDouble("pi2");
			__pi2_canBeChanged__ = true;
		}

		if("k".equals(_name)) {
			_model.k = getDouble("k");
			__k_canBeChanged__ = true;
		}

		if("avDiagram".equals(_name)) {
			// avDiagram is the array the Averaged plot draws, so this copy changes what that plot
			// shows at the next repaint.
			double _array_[][] = (double[][]) getValue("avDiagram").getObject();
			int _length = _array_.length;
			if(_length>_model.avDiagram.length) _length = _model.avDiagram.length;
			for(int i0=0; i0<_length; i0++) {
				int _bound = _array_[i0].length;
				if(_bound>_model.avDiagram[i0].length) _bound = _model.avDiagram[i0].length;
				for(int i1=0; i1<_bound; i1++) {
					_model.avDiagram[i0][i1] = _array_[i0][i1];
				}
			}
			__avDiagram_canBeChanged__ = true;
		}

		if("average".equals(_name)) {
			// average is synced here but is not bound to any element property in createControl.
			double _array_[][] = (double[][]) getValue("average").getObject();
			int _length = _array_.length;
			if(_length>_model.average.length) _length = _model.average.length;
			for(int i0=0; i0<_length; i0++) {
				int _bound = _array_[i0].length;
				if(_bound>_model.average[i0].length) _bound = _model.average[i0].length;
				for(int i1=0; i1<_bound; i1++) {
					_model.average[i0][i1] = _array_[i0][i1];
				}
			}
			__average_canBeChanged__ = true;
		}

		if("avMax".equals(_name)) {
			_model.avMax = getInt("avMax");
			__avMax_canBeChanged__ = true;
		}

		if("avN".equals(_name)) {
			_model.avN = getInt("avN");
			__avN_canBeChanged__ = true;
		}

		if("avCur".equals(_name)) {
			_model.avCur = getInt("avCur");
			__avCur_canBeChanged__ = true;
		}

		if("avDone".equals(_name)) {
			// avDone is also the visible property of the Averaged plot, so this value decides
			// whether that plot is drawn.
			_model.avDone = getBoolean("avDone");
			__avDone_canBeChanged__ = true;
		}

		if("dx".equals(_name)) {
			_model.dx = getDouble("dx");
			__dx_canBeChanged__ = true;
		}

		if("dy".equals(_name)) {
			_model.dy = getDouble("dy");
			__dy_canBeChanged__ = true;
		}

		if("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}

		if("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}

		if("ymin".equals(_name)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}

		if("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}

		if("dmin".equals(_name)) {
			_model.dmin = getDouble("dmin");
			__dmin_canBeChanged__ = true;
		}

		if("dmax".equals(_name)) {
			_model.dmax = getDouble("dmax");
			__dmax_canBeChanged__ = true;
		}

		if("imax".equals(_name)) {
			// imax is the variable of the MaxIntensity slider and the upper z bound of all three
			// plots, so dragging that slider lands here.
			_model.imax = getDouble("imax");
			__imax_canBeChanged__ = true;
		}

		if("imax0".equals(_name)) {
			_model.imax0 = getDouble("imax0");
			__imax0_canBeChanged__ = true;
		}

		if("maxSources".equals(_name)) {
			// The Number slider's range is fixed at 1 to 20 in createControl and is not bound to
			// maxSources.
			_model.maxSources = getInt("maxSources");
			__maxSources_canBeChanged__ = true;
		}

	}

	/**
	 * The two playback states are pushed on every call and have no freeze flag. The startButton is
	 * bound to _isPaused, so its image follows the simulation state. Every other variable is
	 * pushed only while its flag is true.
	 */
	public void propagateValues() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		if(__lambda_canBeChanged__) setValue("lambda", _model.lambda);
		if(__t_canBeChanged__) setValue("t", _model.t);
		if(__dt_canBeChanged__) setValue("dt", _model.dt);
		if(__d_canBeChanged__) setValue("d", _model.d);
		if(__a_canBeChanged__) setValue("a", _model.a);
		if(__nSources_canBeChanged__) setValue("nSources", _model.nSources);
		if(__y0_canBeChanged__) setValue("y0", _model.y0);
		if(__n_canBeChanged__) setValue("n", _model.n);
		// The model's own array objects are passed, not copies, so the plots bound to space,
		// diagram, avDiagram and average read the model's current contents.
		if(__space_canBeChanged__) setValue("space", _model.space);
		if(__diagram_canBeChanged__) setValue("diagram", _model.diagram);
		if(__v_canBeChanged__) setValue("v", _model.v);
		if(__pi2_canBeChanged__) setValue("pi2", _model.pi2);
		if(__k_canBeChanged__) setValue("k", _model.k);
		if(__avDiagram_canBeChanged__) setValue("avDiagram", _model.avDiagram);
		if(__average_canBeChanged__) setValue("average", _model.average);
		if(__avMax_canBeChanged__) setValue("avMax", _model.avMax);
		if(__avN_canBeChanged__) setValue("avN", _model.avN);
		if(__avCur_canBeChanged__) setValue("avCur", _model.avCur);
		if(__avDone_canBeChanged__) setValue("avDone", _model.avDone);
		if(__dx_canBeChanged__) setValue("dx", _model.dx);
		if(__dy_canBeChanged__) setValue("dy", _model.dy);
		if(__xmin_canBeChanged__) setValue("xmin", _model.xmin);
		if(__xmax_canBeChanged__) setValue("xmax", _model.xmax);
		if(__ymin_canBeChanged__) setValue("ymin", _model.ymin);
		if(__ymax_canBeChanged__) setValue("ymax", _model.ymax);
		if(__dmin_canBeChanged__) setValue("dmin", _model.dmin);
		if(__dmax_canBeChanged__) setValue("dmax", _model.dmax);
		if(__imax_canBeChanged__) setValue("imax", _model.imax);
		if(__imax0_canBeChanged__) setValue("imax0", _model.imax0);
		if(__maxSources_canBeChanged__) setValue("maxSources", _model.maxSources);
	}

	/**
	 * A name that matches no variable is ignored. A blocked variable stays frozen in the widgets
	 * until read is called for that name or reset runs.
	 */
	public void blockVariable(String _name) {
		if("lambda".equals(_name)) __lambda_canBeChanged__ = false;
		if("t".equals(_name)) __t_canBeChanged__ = false;
		if("dt".equals(_name)) __dt_canBeChanged__ = false;
		if("d".equals(_name)) __d_canBeChanged__ = false;
		if("a".equals(_name)) __a_canBeChanged__ = false;
		if("nSources".equals(_name)) __nSources_canBeChanged__ = false;
		if("y0".equals(_name)) __y0_canBeChanged__ = false;
		if("n".equals(_name)) __n_canBeChanged__ = false;
		if("space".equals(_name)) __space_canBeChanged__ = false;
		if("diagram".equals(_name)) __diagram_canBeChanged__ = false;
		if("v".equals(_name)) __v_canBeChanged__ = false;
		if("pi2".equals(_name)) __pi2_canBeChanged__ = false;
		if("k".equals(_name)) __k_canBeChanged__ = false;
		if("avDiagram".equals(_name)) __avDiagram_canBeChanged__ = false;
		if("average".equals(_name)) __average_canBeChanged__ = false;
		if("avMax".equals(_name)) __avMax_canBeChanged__ = false;
		if("avN".equals(_name)) __avN_canBeChanged__ = false;
		if("avCur".equals(_name)) __avCur_canBeChanged__ = false;
		if("avDone".equals(_name)) __avDone_canBeChanged__ = false;
		if("dx".equals(_name)) __dx_canBeChanged__ = false;
		if("dy".equals(_name)) __dy_canBeChanged__ = false;
		if("xmin".equals(_name)) __xmin_canBeChanged__ = false;
		if("xmax".equals(_name)) __xmax_canBeChanged__ = false;
		if("ymin".equals(_name)) __ymin_canBeChanged__ = false;
		if("ymax".equals(_name)) __ymax_canBeChanged__ = false;
		if("dmin".equals(_name)) __dmin_canBeChanged__ = false;
		if("dmax".equals(_name)) __dmax_canBeChanged__ = false;
		if("imax".equals(_name)) __imax_canBeChanged__ = false;
		if("imax0".equals(_name)) __imax0_canBeChanged__ = false;
		if("maxSources".equals(_name)) __maxSources_canBeChanged__ = false;
	}

	/**
	 * Elements are added parent first, because each child names its parent: Main before Controls
	 * and Graphs, Controls before Number and Values, and each drawing panel before its plot. Plain
	 * property values such as "xmin" or "imax" name model variables. Values wrapped in percent
	 * signs name model methods instead. Every element's second action is updateAfterModelAction().
	 */
	private void createControl() {
		// This frame is invisible, sized 100 by 100, and waits for reset. No other element in this
		// method names it as a parent.
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
			.setProperty("waitForReset", "true")
			.setProperty("visible", "false")
			.setProperty("background", "green")
			.setProperty("size", "100,100");
		// Main uses a border layout. Controls sits west, Graphs center and MaxIntensity east.
		// Setting exit to true ties closing this frame to ending the program.
		Main = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"Main")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("exit", "true")
			.setProperty("waitForReset", "true")
			.setProperty("title", "Interference with synchronous sources")
			.setProperty("layout", "border:0,0")
			.setProperty("visible", "true")
			.setProperty("location", "-2,-2")
			.setProperty("size", "600,400")
			.getObject();
		Controls = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Controls")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "west")
			.setProperty("parent", "Main")
			.setProperty("layout", "border:0,0")
			.setProperty("borderType", "LOWERED_ETCHED")
			.getObject();
		// This vertical slider is bound to nSources and runs from 1 to 20 with 20 ticks. Because
		// closest is true, it settles on a tick. Its format shows the value as a whole number.
		Number = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Number")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Controls")
			.setProperty("variable", "nSources")
			.setProperty("minimum", "1")
			.setProperty("maximum", "20")
			.setProperty("format", "N = 0")
			.setProperty("orientation", "VERTICAL")
			.setProperty("ticks", "20")
			.setProperty("closest", "true")
			.setProperty("tooltip", "Number of sources")
			.getObject();
		// The 8-by-1 grid holds exactly the eight children added next: five number fields (a,
		// Lambda, Velocity, avN, dt) followed by three buttons, stacked in that order.
		Values = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Values")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "Controls")
			.setProperty("layout", "grid:8,1,0,0")
			.getObject();
		// Each number field is bound to a model variable and calls a model method as its action.
		// The format string sets both the label and how many decimals are shown.
		a = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"a")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "a")
			.setProperty("format", "a = 0.######")
			.setProperty("action", "_model._method_for_a_action()")
			.setProperty("tooltip", "Distance between sources")
			.getObject();
		Lambda = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"Lambda")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "lambda")
			.setProperty("format", "$\\lambda$ = 0.######")
			.setProperty("action", "_model._method_for_Lambda_action()")
			.setProperty("tooltip", "Wavelength")
			.getObject();
		Velocity = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"Velocity")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "v")
			.setProperty("format", "v = 0.###")
			.setProperty("action", "_model._method_for_Velocity_action()")
			.setProperty("tooltip", "Phase velocity")
			.getObject();
		// avN is an int in the model, and this field's format shows it with no decimals.
		avN = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"avN")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "avN")
			.setProperty("format", "average = 0")
			.setProperty("action", "_model._method_for_avN_action()")
			.setProperty("tooltip", "Number of values to compute average")
			.getObject();
		dt = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"dt")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "dt")
			.setProperty("format", "$\\Delta$t = 0.######")
			.setProperty("action", "_model._method_for_dt_action()")
			.setProperty("tooltip", "Animation step")
			.getObject();
		// This toggle is bound to _isPaused, which propagateValues sets on every call. Its
		// actionOn and actionOff call separate model methods, and imageOn and imageOff supply the
		// play and pause images.
		startButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"startButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "_isPaused")
			.setProperty("tooltip", "Start and stop the simulation.")
			.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
			.setProperty("actionOn", "_model._method_for_startButton_actionOn()")
			.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
			.setProperty("actionOff", "_model._method_for_startButton_actionOff()")
			.getObject();
		// This button has no bound variable. It only calls the model's step method, followed by
		// the shared second action.
		stepButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
			.setProperty("action", "_model._method_for_stepButton_action()")
			.setProperty("tooltip", "Step the simulation.")
			.getObject();
		// The reset button's mnemonic is h. It calls the model's reset method.
		resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("mnemonic", "h")
			.setProperty("action", "_model._method_for_resetButton_action()")
			.setProperty("tooltip", "Reset initial settings")
			.getObject();
		// A horizontal box places the three drawing panels side by side: Drawing west, Diagram
		// center, Average east.
		Graphs = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Graphs")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Main")
			.setProperty("layout", "hbox")
			.getObject();
		// Autoscaling is off, so the axes stay at the model's xmin to xmax and ymin to ymax. A
		// square aspect ratio is requested, with a preferred width of 400 pixels.
		Drawing = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"Drawing")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "west")
			.setProperty("parent", "Graphs")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "xmin")
			.setProperty("maximumX", "xmax")
			.setProperty("minimumY", "ymin")
			.setProperty("maximumY", "ymax")
			.setProperty("square", "true")
			.setProperty("showCoordinates", "false")
			.setProperty("size", "400,0")
			.getObject();
		// This plot draws the model's space array in grayscale. Its extent comes from four model
		// methods rather than from the panel limits.
		Space = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new org.colos.ejs.library.control.drawables.ControlZInterpolatedPlot(),"Space")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Drawing")
			.setProperty("z", "space")
			.setProperty("autoscaleZ", "true")
			.setProperty("minimumZ", "0")
			.setProperty("maximumZ", "imax")
			.setProperty("minimumX", "%_model._method_for_Space_minimumX()%")
			.setProperty("maximumX", "%_model._method_for_Space_maximumX()%")
			.setProperty("minimumY", "%_model._method_for_Space_minimumY()%")
			.setProperty("maximumY", "%_model._method_for_Space_maximumY()%")
			.setProperty("colormode", "GRAYSCALE")
			.setProperty("showgrid", "false")
			.getObject();
		// This panel shares the ymin to ymax vertical range with Drawing, but its horizontal range
		// is dmin to dmax. Its preferred width is 50 pixels.
		Diagram = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"Diagram")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Graphs")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "dmin")
			.setProperty("maximumX", "dmax")
			.setProperty("minimumY", "ymin")
			.setProperty("maximumY", "ymax")
			.setProperty("showCoordinates", "false")
			.setProperty("size", "50,0")
			.getObject();
		// With autoscaleZ off, the gray scale stays fixed from 0 to imax. Moving the MaxIntensity
		// slider therefore changes this plot's contrast directly.
		Interference = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new org.colos.ejs.library.control.drawables.ControlZInterpolatedPlot(),"Interference")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Diagram")
			.setProperty("z", "diagram")
			.setProperty("autoscaleZ", "false")
			.setProperty("minimumZ", "0")
			.setProperty("maximumZ", "imax")
			.setProperty("minimumX", "dmin")
			.setProperty("maximumX", "dmax")
			.setProperty("minimumY", "%_model._method_for_Interference_minimumY()%")
			.setProperty("maximumY", "%_model._method_for_Interference_maximumY()%")
			.setProperty("visible", "true")
			.setProperty("colormode", "GRAYSCALE")
			.setProperty("showgrid", "false")
			.getObject();
		// The 25 pixel left gutter is set only on this panel: it leaves the plot as wide as Diagram's
		// 50 pixels, so its rows stay level with the others.
		Average = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"Average")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "Graphs")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "dmin")
			.setProperty("maximumX", "dmax")
			.setProperty("minimumY", "ymin")
			.setProperty("maximumY", "ymax")
			.setProperty("gutters", "25,0,0,0")
			.setProperty("showCoordinates", "false")
			.setProperty("size", "75,0")
			.getObject();
		// The visible property is bound to avDone, so this plot appears only while the model holds
		// avDone true. It draws avDiagram with autoscaleZ on.
		Averaged = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new org.colos.ejs.library.control.drawables.ControlZInterpolatedPlot(),"Averaged")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Average")
			.setProperty("z", "avDiagram")
			.setProperty("autoscaleZ", "true")
			.setProperty("minimumZ", "0")
			.setProperty("maximumZ", "imax")
			.setProperty("minimumX", "dmin")
			.setProperty("maximumX", "dmax")
			.setProperty("minimumY", "%_model._method_for_Averaged_minimumY()%")
			.setProperty("maximumY", "%_model._method_for_Averaged_maximumY()%")
			.setProperty("visible", "avDone")
			.setProperty("colormode", "GRAYSCALE")
			.setProperty("showgrid", "false")
			.getObject();
		// This slider sits east of Main and is bound to imax. Its top end is the model variable
		// imax0 rather than a constant.
		MaxIntensity = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"MaxIntensity")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "Main")
			.setProperty("variable", "imax")
			.setProperty("minimum", "0.0")
			.setProperty("maximum", "imax0")
			.setProperty("orientation", "VERTICAL")
			.setProperty("tooltip", "Zuriz marrastutako intentsitatea")
			.getObject();
	}

	/**
	 * Only the constant properties are reapplied here. Bindings to model variables, ranges given
	 * by variable or method names, and action strings are left as createControl set them.
	 */
	public void reset() {
		getElement("Main")
			.setProperty("title", "Interference with synchronous sources")
			.setProperty("visible", "true");
		getElement("Controls")
			.setProperty("borderType", "LOWERED_ETCHED");
		getElement("Number")
			.setProperty("minimum", "1")
			.setProperty("maximum", "20")
			.setProperty("format", "N = 0")
			.setProperty("orientation", "VERTICAL")
			.setProperty("ticks", "20")
			.setProperty("closest", "true")
			.setProperty("tooltip", "Number of sources");
		getElement("Values");
		getElement("a")
			.setProperty("format", "a = 0.######")
			.setProperty("tooltip", "Distance between sources");
		getElement("Lambda")
			.setProperty("format", "$\\lambda$ = 0.######")
			.setProperty("tooltip", "Wavelength");
		getElement("Velocity")
			.setProperty("format", "v = 0.###")
			.setProperty("tooltip", "Phase velocity");
		getElement("avN")
			.setProperty("format", "average = 0")
			.setProperty("tooltip", "Number of values to compute average");
		getElement("dt")
			.setProperty("format", "$\\Delta$t = 0.######")
			.setProperty("tooltip", "Animation step");
		getElement("startButton")
			.setProperty("tooltip", "Start and stop the simulation.")
			.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
			.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("stepButton")
			.setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
			.setProperty("tooltip", "Step the simulation.");
		getElement("resetButton")
			.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("mnemonic", "h")
			.setProperty("tooltip", "Reset initial settings");
		getElement("Graphs");
		getElement("Drawing")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("square", "true")
			.setProperty("showCoordinates", "false")
			.setProperty("size", "400,0");
		getElement("Space")
			.setProperty("autoscaleZ", "true")
			.setProperty("minimumZ", "0")
			.setProperty("colormode", "GRAYSCALE")
			.setProperty("showgrid", "false");
		getElement("Diagram")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("showCoordinates", "false")
			.setProperty("size", "50,0");
		getElement("Interference")
			.setProperty("autoscaleZ", "false")
			.setProperty("minimumZ", "0")
			.setProperty("visible", "true")
			.setProperty("colormode", "GRAYSCALE")
			.setProperty("showgrid", "false");
		getElement("Average")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("gutters", "25,0,0,0")
			.setProperty("showCoordinates", "false")
			.setProperty("size", "75,0");
		getElement("Averaged")
			.setProperty("autoscaleZ", "true")
			.setProperty("minimumZ", "0")
			.setProperty("colormode", "GRAYSCALE")
			.setProperty("showgrid", "false");
		getElement("MaxIntensity")
			.setProperty("minimum", "0.0")
			.setProperty("orientation", "VERTICAL")
			.setProperty("tooltip", "Zuriz marrastutako intentsitatea");
		// Every freeze is cleared before the base reset, so afterwards all model values can reach
		// the widgets again.
		__lambda_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__d_canBeChanged__ = true;
		__a_canBeChanged__ = true;
		__nSources_canBeChanged__ = true;
		__y0_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__space_canBeChanged__ = true;
		__diagram_canBeChanged__ = true;
		__v_canBeChanged__ = true;
		__pi2_canBeChanged__ = true;
		__k_canBeChanged__ = true;
		__avDiagram_canBeChanged__ = true;
		__average_canBeChanged__ = true;
		__avMax_canBeChanged__ = true;
		__avN_canBeChanged__ = true;
		__avCur_canBeChanged__ = true;
		__avDone_canBeChanged__ = true;
		__dx_canBeChanged__ = true;
		__dy_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__dmin_canBeChanged__ = true;
		__dmax_canBeChanged__ = true;
		__imax_canBeChanged__ = true;
		__imax0_canBeChanged__ = true;
		__maxSources_canBeChanged__ = true;
		// The base reset runs last, after the element properties and the flags are restored.
		super.reset();
	}

}
