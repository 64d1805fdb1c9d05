/*
 * Shows the settings section as a two-column Swing table, read once when the panel is built, and
 * writes each edited value straight back into the configuration object under that row's name.
 */
package com.dratetro.dms.broker.aifprovider.configuration;

import com.dratetro.workgroup.configuration.ConfigurationObject;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

// Name and value table of the settings section; an edit goes back into the object.
public class BrokerServiceProviderConfigurationPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	public BrokerServiceProviderConfigurationPanel(final ConfigurationObject configurationObject)
	{
		super(new BorderLayout());
		DefaultTableModel model = new DefaultTableModel(new Object[] { "Name", "Value" }, 0) {
			private static final long serialVersionUID = 1L;

			public boolean isCellEditable(int row, int column) {
				// Only the values can be edited, because the names are the keys that edits are
				// written back to.
				return column == 1;
			}

			public void setValueAt(Object value, int row, int column) {
				super.setValueAt(value, row, column);
				// super runs first so the table shows the new value; the key comes from column 0
				// of the same row.
				configurationObject.addProperty(BrokerServiceProviderConfigurationConstants.CONFIG_SECTION, (String) getValueAt(row, 0), value);
			}
		};
		for (Map.Entry<String, String> property : configurationObject.getProperties(BrokerServiceProviderConfigurationConstants.CONFIG_SECTION).entrySet()) {
			model.addRow(new Object[] { property.getKey(), property.getValue() });
		}
		JTable table = new JTable(model);
		// Swing ends an open edit when focus leaves the table, so a typed value is committed
		// through setValueAt instead of being lost.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		add(new JScrollPane(table));
	}
}
