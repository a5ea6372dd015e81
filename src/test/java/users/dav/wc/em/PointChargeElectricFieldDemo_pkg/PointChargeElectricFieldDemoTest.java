/*
 * Drives the model and view through their Swing components with JUnit, and each test starts from a
 * new model built without an applet. The tests cover the configurations and reset, editing charge
 * fields, display toggles and dragging, and construction under an applet with locale and course
 * parameters.
 */
package users.dav.wc.em.PointChargeElectricFieldDemo_pkg;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.*;
import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;

public class PointChargeElectricFieldDemoTest {
	PointChargeElectricFieldDemo m = new PointChargeElectricFieldDemo(null);
	PointChargeElectricFieldDemoView v = (PointChargeElectricFieldDemoView) m._view;

	@Test
	public void startConfigurationsAndReset() {
		assertEquals("Point Charge Electric Field Demo", v.mainFrame.getTitle());
		v.configurationComboBox.setSelectedIndex(2);
		// In the dipole, each charge adds 1 along +x at the origin, for a total of 2.
		assertEquals(2, m.field(0, 0, -1)[0], 0);
		v.resetButton.doClick();
		assertEquals(1, m.n);
	}

	@Test
	public void chargeFieldsAddAndClear() throws Exception {
		v.fields[1].setText("1.5");
		v.fields[1].commitEdit();
		v.fields[1].postActionEvent();
		v.fields[3].setText("abc");
		v.fields[3].postActionEvent();
		// x was committed as 1.5, while "abc" was never committed, so q stays 1 and the sum is
		// 2.5.
		assertEquals(2.5, m.x[0] + m.q[0], 0);
		v.addParticle.doClick();
		v.clear.doClick();
		assertEquals(0, m.n);
	}

	@Test
	public void displayOptionsAndDrag() {
		v.colorRadio.doClick();
		// Pixel (30, 10) should map to (-5, 5).
		v.electricFieldPlottingPanel.dispatchEvent(new MouseEvent(v.mainFrame, MouseEvent.MOUSE_DRAGGED, 0, 0, 30, 10, 1, false));
		assertTrue(m.color && m.xt == -5 && m.yt == 5);
	}

	@Test
	public void appletWithLocaleAndCourse() {
		Map<String, String> p = new HashMap<>();
		// Every parameter, including locale, is set to "de".
		for (String k : "moodle_upload_file ejsapp_id user_id context_id language username locale".split(" ")) p.put(k, "de");
		Locale l = Locale.getDefault();
		m = new PointChargeElectricFieldDemo(new LauncherApplet(p));
		p.remove("username");
		// With username missing, no course link is expected, while the full set above yields one.
		assertNull(new PointChargeElectricFieldDemo(new LauncherApplet(p))._simulation.moodle);
		// This restores the default locale that the "de" applet changed.
		Locale.setDefault(l);
		// The German locale writes decimals with a comma, so q = 1 shows as "1,00".
		assertEquals("1,00", ((PointChargeElectricFieldDemoView) m._view).fields[3].getText());
		assertNotNull(m._simulation.moodle);
	}
}
