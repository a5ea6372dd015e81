// Stand-in for the EJS runtime's Simulation. Nothing animates the model.
package org.colos.ejs.library;

import java.net.URL;
import java.util.*;
import javax.swing.*;
import org.colos.ejs.library.utils.*;

public abstract class Simulation {
	public VideoUtil videoUtil;
	public MoodleConnection moodle;
	private Model model;
	private JTabbedPane pages = new JTabbedPane();

	public void setUnderEjs(boolean _underEjs) {}

	public void setCodebase(URL _codebase) {}

	/**
	 * Ignored in this stub, unlike the EJS runtime, where it sets the frame rate of the
	 * simulation's animation loop.
	 */
	public void setFPS(int _fps) {}

	public void setStepsPerDisplay(int _steps) {}

	public void setAutoplay(boolean _autoplay) {}

	public void setModel(Model _model) { model = _model; }

	public Model getModel() { return model; }

	public void setView(View _view) {}

	public void reset() { model._reset(); update(); }

	public void update() { model._view.update(); }

	public void addDescriptionPage(String _name, int _width, int _height, boolean _visible) {
		try { pages.addTab(_name, new JEditorPane(model.getClass().getResource(_name + ".html"))); } catch (java.io.IOException e) { throw new RuntimeException(e); }
	}

	public void recreateDescriptionPanel() {
		JFrame frame = new JFrame("Description");
		frame.add(pages);
		frame.setBounds(609, 0, 679, 297);
		frame.setVisible(true);
	}

	public LocaleItem getLocaleItem() { return LocaleItem.getLocaleItem(Locale.getDefault().toLanguageTag()); }

	public void setLocaleItem(LocaleItem _item, boolean _ask) { Locale.setDefault(_item.getLocale()); setViewLocale(); }

	protected void setViewLocale() { update(); }

	public abstract List<String> getWindowsList();

	public abstract String getMainWindow();

	public LauncherApplet initMoodle() { return model._getApplet(); }
}
