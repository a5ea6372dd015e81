// Stand-in for the EJS runtime's View: a registry of components by name.
package org.colos.ejs.library;

import java.awt.*;
import java.text.DecimalFormat;
import java.util.HashMap;
import javax.swing.*;
import javax.swing.text.*;

public abstract class View {
	private HashMap<String, Element> elements = new HashMap<>();

	public <T extends Component> T add(String _name, T _component) {
		elements.put(_name, new Element(_component));
		return _component;
	}

	public Element getConfigurableElement(String _name) { return elements.get(_name); }

	public abstract void update();

	public static class Element {
		Component component;

		Element(Component _component) { component = _component; }

		/**
		 * Only the seven names below take effect here, and any other name is just stored as a
		 * client property, unlike EJS, where each element type handles its own properties.
		 */
		public Element setProperty(String _property, String _value) {
			switch (_property) {
			case "title": ((Frame) component).setTitle(_value); break;
			case "size": String[] size = _value.split(","); component.setSize(Integer.parseInt(size[0]), Integer.parseInt(size[1])); break;
			case "text":
				if (component instanceof JLabel) ((JLabel) component).setText(_value);
				else ((AbstractButton) component).setText(_value);
				break;
			case "tooltip": ((JComponent) component).setToolTipText(_value); break;
			case "image": ((AbstractButton) component).setIcon(new ImageIcon(View.class.getResource(_value))); break;
			case "options": ((JComboBox<String>) component).setModel(new DefaultComboBoxModel<>(_value.split(";"))); break;
			case "format": ((JFormattedTextField) component).setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(_value)))); break;
			default: ((JComponent) component).putClientProperty(_property, _value);
			}
			return this;
		}
	}
}
