// Stand-in for the EJS runtime's course server link; it contacts none.
package org.colos.ejs.library;

public class MoodleConnection {
	public MoodleConnection(LauncherApplet _applet, Simulation _simulation) {}
}
