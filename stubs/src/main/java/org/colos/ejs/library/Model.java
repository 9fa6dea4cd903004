/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * The model of a simulation: its variables and pages. Running it is handed on to its simulation.
 */
public abstract class Model {
  protected static TranslatorUtil __translatorUtil = null;
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;
  /** A page may set it to stop the pages that follow it in the same pass. */
  protected boolean __shouldBreak = false;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale);

  public Simulation getSimulation() { return _getSimulation(); }
  public boolean _isApplet() { return __theApplet!=null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play()       { getSimulation().play(); }
  public void _pause()      { getSimulation().pause(); }
  public void _step()       { getSimulation().step(); }
  public void _reset()      { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
}
