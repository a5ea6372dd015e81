// Stand-in for the EJS runtime's LauncherApplet, made with a web page's parameters.
package org.colos.ejs.library;

import java.util.Map;
import javax.swing.*;

public class LauncherApplet extends JApplet {
	private Map<String, String> parameters;

	public LauncherApplet(Map<String, String> _parameters) { parameters = _parameters; }

	@Override
	public String getParameter(String _name) { return parameters.get(_name); }

	public void captureWindow(Model _model, String _name) {
		setContentPane(((JFrame) _model._view.getConfigurableElement(_name).component).getContentPane());
	}
}
