// Stand-in for the EJS runtime's Model.
package org.colos.ejs.library;

public abstract class Model {
	public Simulation _simulation;
	public View _view;
	protected LauncherApplet _applet;

	public abstract void _reset();

	public LauncherApplet _getApplet() { return _applet; }

	public boolean _isApplet() { return _applet != null; }
}
