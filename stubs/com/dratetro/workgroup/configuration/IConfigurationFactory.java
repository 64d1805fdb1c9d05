// Stand-in for the workgroup configuration factory: it names a configuration and builds its panel.
package com.dratetro.workgroup.configuration;

import java.io.Serializable;

import javax.swing.JPanel;

public interface IConfigurationFactory extends Serializable
{
	public JPanel getUI();
	public String getName();
	public IConfigurationObject getConfigurationObject();
}
