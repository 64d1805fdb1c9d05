// Stand-in for the workgroup framework's window for a daemon run in application mode.
package com.dratetro.workgroup.framework.ui.daemon;

import com.dratetro.workgroup.configuration.ConfigurationServiceSetup;
import com.dratetro.workgroup.configuration.IConfigurationFactory;
import com.dratetro.workgroup.configuration.IConfigured;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DaemonInApplicationModeDialog
{
	private final JDialog m_dialog;

	public DaemonInApplicationModeDialog(String title)
	{
		m_dialog = new JDialog((JDialog) null, title, true);
		JPanel panel = new JPanel(new GridLayout(0, 1));
		panel.add(new JLabel(title + " is running in application mode. Close this window to stop it."));
		for (final Map.Entry<IConfigurationFactory, IConfigured> factory : ConfigurationServiceSetup.getInstance().getConfigurationFactories().entrySet()) {
			JButton button = new JButton(factory.getKey().getName());
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					JPanel ui = factory.getKey().getUI();
					Object message = (ui != null) ? ui : new JLabel("No settings");
					if (JOptionPane.showConfirmDialog(m_dialog, message, factory.getKey().getName(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
						factory.getValue().update(factory.getKey());
					}
				}
			});
			panel.add(button);
		}
		m_dialog.setContentPane(panel);
		m_dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		m_dialog.pack();
	}

	// Blocks until the window is closed.
	public void show()
	{
		m_dialog.setVisible(true);
	}
}
