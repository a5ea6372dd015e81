/*
 * Connects a model and a newly built view to the Ejs simulation runtime, then sets frame rate,
 * steps per display, description pages and language. The constructor stores the view both on the
 * model and in a private field, which setViewLocale later uses to push fixed English titles,
 * tooltips, formats and sizes into named view elements. The window list and main window both name
 * the single frame "mainFrame", which is also the frame an applet captures. initMoodle opens a
 * Moodle connection only when six specific applet parameters are all present.
 */
package users.dav.wc.em.PointChargeElectricFieldDemo_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class PointChargeElectricFieldDemoSimulation extends Simulation { 
	
/**
  * Constructor PointChargeElectricFieldDemoSimulation
	 * @param _model PointChargeElectricFieldDemo
	 * @param _ejsManaged String
	 * @param _ejsParentFrame Frame
	 * @param _codebase URL
	 * @param _createViews boolean
  */
	public PointChargeElectricFieldDemoSimulation(PointChargeElectricFieldDemo _model, String _ejsManaged, Frame _ejsParentFrame, URL _codebase, boolean _createViews) {
		videoUtil = new VideoUtil();
		// When the osp_ejs property is unset, getProperty returns null and equals throws a
		// NullPointerException, so the catch treats a missing property as not running under Ejs.
		try { setUnderEjs(System.getProperty("osp_ejs").equals("true")); } catch (Exception e) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		// The chained assignment stores the same view in the model and in mMainView, so
		// setViewLocale can reach its elements later.
		_model._view = mMainView = new PointChargeElectricFieldDemoView(this, _ejsManaged, _ejsParentFrame);
		setView(_model._view);
		// Applets capture the frame under "mainFrame", the same name getMainWindow and
		// getWindowsList report.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
		// === Setup Simulation ===
		setFPS(20);
		// Steps per display come from the model's preference rather than a fixed value.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset and turn autoplay off; only the order differs. With views, autoplay
		// is disabled before reset, otherwise after it.
		if (_createViews) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
		addDescriptionPage("Point Charge Electric Field Demo",679,297,true);
		addDescriptionPage("Electric Field Exploration",679,297,true);
		// The panel is rebuilt once, after both description pages have been added.
		recreateDescriptionPanel();
		// An applet "locale" parameter takes precedence; without an applet or that parameter, the
		// current locale item is reapplied.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
			{ setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false); }
		else { setLocaleItem(getLocaleItem(),false); } // Set the language for the simulation
	} // End of constructor

/**
 * Returns the list of windows to capture
 */
	@Override
	public List<String> getWindowsList() {
		// A new one-entry list is built on each call.
		List<String> list = new ArrayList<String>();
		list.add("mainFrame");
		return list;
	}

/**
 * Returns the name of the main window
 */
	@Override
	public String getMainWindow() { return "mainFrame"; }

/**
 * Rebuild the view labels
 */
	@Override
	protected void setViewLocale() {
		// Each setProperty returns the element, which lets several properties be chained on one
		// lookup.
		mMainView.getConfigurableElement("mainFrame").setProperty("title","Point Charge Electric Field Demo").setProperty("size","609,545");
		mMainView.getConfigurableElement("electricFieldPlottingPanel").setProperty("titleX","x").setProperty("titleY","y");
		// Lookups like this one set no property and leave the element as it is.
		mMainView.getConfigurableElement("testChargeGrid");
		mMainView.getConfigurableElement("chargeShapes");
		mMainView.getConfigurableElement("vectorField");
		mMainView.getConfigurableElement("colorVectorField");
		mMainView.getConfigurableElement("testChargeGroup");
		mMainView.getConfigurableElement("testCharge");
		mMainView.getConfigurableElement("forceArrow");
		mMainView.getConfigurableElement("testText").setProperty("text","test charge");
		mMainView.getConfigurableElement("forceArrows");
		mMainView.getConfigurableElement("controlPanel");
		mMainView.getConfigurableElement("buttonsPanel");
		mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size","40,23").setProperty("tooltip","Resets to the initial configuration.");
		// The options string lists six configurations separated by semicolons, in the order the
		// combo box shows them.
		mMainView.getConfigurableElement("configurationComboBox").setProperty("options","Positive Charge;Negative Charge;Dipole;Ring;Random;User Defined").setProperty("tooltip","Selects the charge configuration.");
		mMainView.getConfigurableElement("inputChargePanel");
		mMainView.getConfigurableElement("nsPanel");
		mMainView.getConfigurableElement("nsLabel").setProperty("text","i = ").setProperty("tooltip","Index of selected charge.");
		// Format "0" shows the index as a whole number, while the position and charge fields use
		// "0.00" for two decimals.
		mMainView.getConfigurableElement("nsField").setProperty("format","0").setProperty("size","0,24").setProperty("tooltip","Index of selected particle.");
		mMainView.getConfigurableElement("xPanel");
		mMainView.getConfigurableElement("xLabel").setProperty("text"," x[i] = ");
		mMainView.getConfigurableElement("xField").setProperty("format","0.00").setProperty("size","0,24").setProperty("tooltip","X-position of selected particle.");
		mMainView.getConfigurableElement("yPanel");
		mMainView.getConfigurableElement("yLabel").setProperty("text"," y[i] = ");
		mMainView.getConfigurableElement("yField").setProperty("format","0.00").setProperty("size","0,24").setProperty("tooltip","Y-position of selected particle.");
		mMainView.getConfigurableElement("qPanel");
		mMainView.getConfigurableElement("qLabel").setProperty("text"," q[i] = ");
		mMainView.getConfigurableElement("qField").setProperty("format","0.00").setProperty("size","0,24").setProperty("tooltip","Charge of selected particle.");
		mMainView.getConfigurableElement("addParticlePanel");
		mMainView.getConfigurableElement("addParticle").setProperty("image","/org/opensourcephysics/resources/controls/images/hilite.gif").setProperty("size","40,23").setProperty("tooltip","Add charge.");
		mMainView.getConfigurableElement("clear").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","removes charged particles.");
		mMainView.getConfigurableElement("upperPanel");
		mMainView.getConfigurableElement("visualizationPanel");
		mMainView.getConfigurableElement("visualizationLabel").setProperty("text"," Visualization:");
		mMainView.getConfigurableElement("showForcesCheckBox").setProperty("text","Forces");
		mMainView.getConfigurableElement("showFieldCheckBox").setProperty("text","Test charge grid ").setProperty("tooltip","Autoscale the y axis.");
		mMainView.getConfigurableElement("radioPanel");
		mMainView.getConfigurableElement("fieldPointsPanel");
		mMainView.getConfigurableElement("fieldPointsLabel").setProperty("text","with");
		mMainView.getConfigurableElement("fieldPointsField").setProperty("format","0").setProperty("size","0,24").setProperty("tooltip","Number of field measurements.");
		mMainView.getConfigurableElement("rowLabel").setProperty("text","rows using");
		mMainView.getConfigurableElement("lengthRadio").setProperty("text","length");
		mMainView.getConfigurableElement("colorRadio").setProperty("text","color");
		// The superclass call runs only after every element-specific label above has been set.
		super.setViewLocale();
	}

	@Override
	public LauncherApplet initMoodle() {
		LauncherApplet applet = super.initMoodle();
		// All six parameters must be non-null; if any is missing, or there is no applet, moodle is
		// left unchanged and the possibly null applet is still returned.
		if (applet!=null && applet.getParameter("moodle_upload_file")!=null && applet.getParameter("ejsapp_id")!=null && applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null && applet.getParameter("language")!=null && applet.getParameter("username")!=null) {
			moodle = new MoodleConnection(applet, this);
		}
		return applet;
	}
	
	/**
	 * Assigned once in the constructor; setViewLocale relies on it being non-null.
	 */
	private PointChargeElectricFieldDemoView mMainView;}
