/*
 * A configuration factory for the health provider that exposes the configuration object and
 * provider ID given at construction. It has no UI of its own: getUI returns the static
 * NO_UI_PANEL, which is null unless something assigns it.
 */
package com.dratetro.dms.broker.aifprovider.health;

import com.dratetro.workgroup.configuration.ConfigurationObject;
import com.dratetro.workgroup.configuration.IConfigurationObject;
import com.dratetro.workgroup.configuration.IIdentifiableConfigurationFactory;

import javax.swing.JPanel;

public class BrokerServiceProviderHealthProviderConfigFactory implements
		IIdentifiableConfigurationFactory {

	private static final long serialVersionUID = 1L;

	private ConfigurationObject m_configurationObject;
	private String m_statusProviderID;

	public BrokerServiceProviderHealthProviderConfigFactory(
			ConfigurationObject configObject, String statusProviderID) {
		m_configurationObject = configObject;
		m_statusProviderID = statusProviderID;
	}

	/**
	 * Public and non-final, so any code may assign it, and then every instance's getUI returns
	 * that same panel.
	 */
	public static JPanel NO_UI_PANEL = null;
	
	public JPanel getUI() {
		return NO_UI_PANEL;
	}

	public String getName() {
		return "Avid AIF DMS Service";
	}

	public IConfigurationObject getConfigurationObject() {
		return m_configurationObject;
	}
	
	public String getID() {
		return m_statusProviderID;
	}

}
