/*
 * Holds point charges in three parallel arrays x, y and q, with the count n and the selected index
 * ns, and computes their combined field. _reset restores the display settings and calls configure,
 * which fills in one of the preset layouts. addCharge grows the arrays by one and selects the new
 * charge, while clearCharges empties them. field adds up the terms q·r/|r|³ from every charge
 * except one index, so the view can use it both for the field grid and for the force on a single
 * charge.
 */
package users.dav.wc.em.PointChargeElectricFieldDemo_pkg;

import java.util.Arrays;

import org.colos.ejs.library.*;

/**
 * Point charges in a plane and a test charge
 */
public class PointChargeElectricFieldDemo extends Model {
	public int n, ns, configuration, fieldPoints;
	public double[] x, y, q;
	public boolean showForces, showField, color;
	public double xt, yt;

	public static void main(String[] _args) { new PointChargeElectricFieldDemo(null); }

	public PointChargeElectricFieldDemo(LauncherApplet _applet) {
		this._applet = _applet;
		new PointChargeElectricFieldDemoSimulation(this, null, null, null, true);
		if (_applet == null) ((PointChargeElectricFieldDemoView) _view).mainFrame.setVisible(true);
		else _simulation.initMoodle();
	}

	@Override
	public void _reset() {
		configuration = 0;
		fieldPoints = 11;
		showField = true;
		showForces = color = false;
		xt = yt = 2;
		configure();
	}

/**
 * Places the charges of the configuration and selects charge 0
 */
	public void configure() {
		// Configuration 5 skips clearing and, with a count of 0 below, keeps the current charges.
		if (configuration < 5) clearCharges();
		// The count is indexed by configuration; for example, 3 places 8 charges at 45° steps on a
		// circle of radius 2, each keeping the q of 1 set by addCharge.
		for (int i = 0; i < new int[] {1, 1, 2, 8, 4, 0}[configuration]; i++) {
			addCharge();
			switch (configuration) {
			case 1: q[i] = -1; break;
			// This gives a dipole: i = 0 sits at x = -1 with q = +1, and i = 1 sits at x = 1 with
			// q = -1.
			case 2: x[i] = 2 * i - 1; q[i] = 1 - 2 * i; break;
			case 3: x[i] = 2 * Math.cos(Math.PI * i / 4); y[i] = 2 * Math.sin(Math.PI * i / 4); break;
			case 4: x[i] = 8 * Math.random() - 4; y[i] = 8 * Math.random() - 4; q[i] = Math.random() < 0.5 ? -1 : 1;
			}
		}
		// Charge 0 is selected even when no charges exist.
		ns = 0;
	}

	public void addCharge() {
		// copyOf pads with zeros, so a new charge starts at the origin.
		x = Arrays.copyOf(x, n + 1);
		y = Arrays.copyOf(y, n + 1);
		q = Arrays.copyOf(q, n + 1);
		q[n] = 1;
		// ns takes the new charge's index before n grows.
		ns = n++;
	}

	public void clearCharges() {
		n = ns = 0;
		x = y = q = new double[0];
	}

/**
 * The field {Ex, Ey} at (_x, _y) of the charges but _skip, Coulomb's constant 1
 */
	public double[] field(double _x, double _y, int _skip) {
		double[] e = new double[2];
		for (int i = 0; i < n; i++) {
			// The r > 0 guard gives zero instead of a division by zero when the point lies on a
			// charge; for example, q = 1 at the origin gives E = (1, 0) at (1, 0).
			double dx = _x - x[i], dy = _y - y[i], r = Math.hypot(dx, dy), f = i != _skip && r > 0 ? q[i] / (r * r * r) : 0;
			e[0] += f * dx;
			e[1] += f * dy;
		}
		return e;
	}

	public int _getPreferredStepsPerDisplay() { return 1; }
}
