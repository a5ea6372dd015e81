/*
 * Builds a Swing frame that holds a drawing panel and a control panel, and registers each
 * component by name with the View base. Every action changes model fields and then calls update,
 * which copies the model back into the text fields, check boxes and radio buttons and repaints the
 * plot. The panel maps model coordinates from -5 to 5 on both axes to pixels through px and py. It
 * draws the field grid, the charges, optional force arrows and the draggable test charge. The five
 * formatted fields are indexed as 0 for the selected charge, 1 to 3 for its x, y and q, and 4 for
 * the grid size.
 */
package users.dav.wc.em.PointChargeElectricFieldDemo_pkg;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

import org.colos.ejs.library.View;

/**
 * The plot, 33 pixels a unit, and the controls
 */
class PointChargeElectricFieldDemoView extends View {
	private PointChargeElectricFieldDemo model;
	private JPanel controlPanel = new JPanel(new GridLayout(0, 1));
	JFrame mainFrame = add("mainFrame", new JFrame());
	JLabel testText = add("testText", new JLabel());
	JPanel electricFieldPlottingPanel = add("electricFieldPlottingPanel", new JPanel() {
		@Override
		protected void paintComponent(Graphics _g) {
			super.paintComponent(_g);
			// The axis titles are read from the panel's client properties titleX and titleY.
			_g.drawString((String) getClientProperty("titleX"), 195, 360);
			_g.drawString((String) getClientProperty("titleY"), 15, 175);
			// Hiding the field makes rows 0, so the grid loop below never runs.
			int rows = model.showField ? model.fieldPoints : 0;
			double cell = 10.0 / rows;
			for (int i = 0; i < rows * rows; i++) {
				// The grid cells have their centers inside the -5 to 5 square; with 11 rows the
				// cell is 10/11 ≈ 0.909 and i = 0 sits at (-4.545, -4.545).
				double cx = (i % rows + 0.5) * cell - 5, cy = (i / rows + 0.5) * cell - 5, e[] = model.field(cx, cy, -1), magnitude = Math.hypot(e[0], e[1]);
				// The hue falls from 0.7 at zero field toward 0 as the field grows; a magnitude of
				// 1 gives 0.14.
				_g.setColor(model.color ? Color.getHSBColor((float) (0.7 / (1 + 4 * magnitude)), 1, 1) : Color.GRAY);
				// Dividing by the magnitude gives color mode a fixed arrow length of 0.8·cell,
				// while length mode uses 4·magnitude capped at one cell; zero field draws no
				// arrow.
				if (magnitude > 0) arrow(_g, cx, cy, e, (model.color ? 0.8 * cell : Math.min(cell, 4 * magnitude)) / magnitude);
			}
			for (int i = 0; i < model.n; i++) {
				_g.setColor(model.q[i] > 0 ? Color.RED : Color.BLUE);
				_g.fillOval(px(model.x[i]) - 8, py(model.y[i]) - 8, 16, 16);
				// The force is q_i times the field of the other charges, so for a negative charge
				// the arrow points against that field.
				if (model.showForces) arrow(_g, model.x[i], model.y[i], model.field(model.x[i], model.y[i], i), 4 * model.q[i]);
			}
			_g.setColor(Color.GREEN);
			_g.fillOval(px(model.xt) - 5, py(model.yt) - 5, 10, 10);
			// The test charge is drawn as a unit positive charge feeling every charge.
			arrow(_g, model.xt, model.yt, model.field(model.xt, model.yt, -1), 4);
			_g.drawString(testText.getText(), px(model.xt) + 8, py(model.yt) - 8);
		}
	});
	JComboBox<String> configurationComboBox = add("configurationComboBox", new JComboBox<>());
	/**
	 * setSelectedIndex fires the combo box listener, which sets configuration to 0 and runs
	 * configure again.
	 */
	JButton resetButton = button("resetButton", new JButton(), () -> { model._reset(); configurationComboBox.setSelectedIndex(0); });
	JButton addParticle = button("addParticle", new JButton(), () -> model.addCharge());
	JButton clear = button("clear", new JButton(), () -> model.clearCharges());
	JFormattedTextField[] fields = new JFormattedTextField[5];
	/**
	 * The flag is toggled in the model, and update then sets the box from it.
	 */
	JCheckBox showForcesCheckBox = button("showForcesCheckBox", new JCheckBox(), () -> model.showForces ^= true);
	JCheckBox showFieldCheckBox = button("showFieldCheckBox", new JCheckBox(), () -> model.showField ^= true);
	JRadioButton lengthRadio = button("lengthRadio", new JRadioButton(), () -> model.color = false);
	JRadioButton colorRadio = button("colorRadio", new JRadioButton(), () -> model.color = true);

	PointChargeElectricFieldDemoView(PointChargeElectricFieldDemoSimulation _simulation, String _ejsManaged, Frame _ejsParentFrame) {
		model = (PointChargeElectricFieldDemo) _simulation.getModel();
		// Choosing a layout replaces the charges, except for index 5, which keeps them.
		configurationComboBox.addActionListener(e -> { model.configuration = configurationComboBox.getSelectedIndex(); model.configure(); update(); });
		electricFieldPlottingPanel.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent _e) {
				// This inverts px and py, so pixel (30, 10) maps to (-5, 5), the top-left corner.
				model.xt = (_e.getX() - 30) / 33.0 - 5;
				model.yt = 5 - (_e.getY() - 10) / 33.0;
				update();
			}
		});
		row(resetButton, configurationComboBox, addParticle, clear);
		row("nsLabel", field("nsField", 0), "xLabel", field("xField", 1), "yLabel", field("yField", 2), "qLabel", field("qField", 3));
		row("visualizationLabel", showForcesCheckBox, showFieldCheckBox);
		row("fieldPointsLabel", field("fieldPointsField", 4), "rowLabel", lengthRadio, colorRadio);
		mainFrame.add(electricFieldPlottingPanel);
		mainFrame.add(controlPanel, BorderLayout.SOUTH);
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

/**
 * A row of controls; a name stands for a registered label
 */
	private void row(Object... _items) {
		JPanel panel = new JPanel();
		// Each string becomes a new label registered under that name.
		for (Object item : _items) panel.add(item instanceof String ? add((String) item, new JLabel()) : (Component) item);
		controlPanel.add(panel);
	}

	private <T extends AbstractButton> T button(String _name, T _button, Runnable _action) {
		// Every button action is followed by update, so the controls and the plot show the model's
		// state.
		add(_name, _button).addActionListener(e -> { _action.run(); update(); });
		return _button;
	}

	private JFormattedTextField field(String _name, int _index) {
		JFormattedTextField field = fields[_index] = add(_name, new JFormattedTextField());
		field.setColumns(4);
		field.addActionListener(e -> {
			// getValue holds the last committed value, so text that was never committed leaves the
			// previous number.
			double value = ((Number) field.getValue()).doubleValue();
			// The index is clamped to the existing charges; with n = 0 it becomes 0.
			if (_index == 0) model.ns = Math.max(0, Math.min(model.n - 1, (int) value));
			else if (_index == 4) model.fieldPoints = (int) value;
			else if (model.n > 0) charge(_index)[model.ns] = value;
			update();
		});
		return field;
	}

	/**
	 * The arrays are fetched on each call because addCharge and clearCharges replace them.
	 */
	private double[] charge(int _index) { return new double[][] {model.x, model.y, model.q}[_index - 1]; }

	@Override
	public void update() {
		// When there are no charges, fields 1 to 3 show 0.
		for (int i = 0; i < 5; i++) fields[i].setValue(i == 0 ? model.ns : i == 4 ? model.fieldPoints : model.n > 0 ? charge(i)[model.ns] : 0);
		showForcesCheckBox.setSelected(model.showForces);
		showFieldCheckBox.setSelected(model.showField);
		lengthRadio.setSelected(!model.color);
		colorRadio.setSelected(model.color);
		electricFieldPlottingPanel.repaint();
	}

	/**
	 * At 33 pixels a unit, x = -5 falls at pixel 30 and x = 0 at 195; y is flipped so that y = 5
	 * falls at pixel 10.
	 */
	private int px(double _x) { return (int) (30 + (_x + 5) * 33); }

	private int py(double _y) { return (int) (10 + (5 - _y) * 33); }

	private void arrow(Graphics _g, double _x, double _y, double[] _e, double _k) {
		// The arrow's tip is the point plus _k times the vector.
		int x = px(_x + _k * _e[0]), y = py(_y + _k * _e[1]);
		_g.drawLine(px(_x), py(_y), x, y);
		_g.fillOval(x - 2, y - 2, 5, 5);
	}
}
