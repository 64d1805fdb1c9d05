/*
 * Routes values into the provider's section of a configuration object. Auto-update starts off, so
 * values collect in a held map; setConfigurationObj then writes them to the new object in the
 * order first set, and after setAutoUpdate(true) each value goes straight to the object.
 */
package com.dratetro.dms.broker.aifprovider.configuration;

import com.dratetro.workgroup.configuration.ConfigurationObject;

import java.util.LinkedHashMap;
import java.util.Map;

// The provider's settings section; without auto-update, values are held for setConfigurationObj.
public class BrokerServiceProviderConfigurationSettings
{
	private ConfigurationObject m_configurationObject;
	private boolean m_autoUpdate = false;
	private final Map<String, String> m_heldValues = new LinkedHashMap<String, String>();

	public BrokerServiceProviderConfigurationSettings(ConfigurationObject configurationObject)
	{
		m_configurationObject = configurationObject;
	}

	public void setConfigurationObj(ConfigurationObject configurationObject)
	{
		m_configurationObject = configurationObject;
		for (Map.Entry<String, String> value : m_heldValues.entrySet()) {
			m_configurationObject.addProperty(BrokerServiceProviderConfigurationConstants.CONFIG_SECTION, value.getKey(), value.getValue());
		}
		// Cleared so that a later setConfigurationObj does not write the same values again.
		m_heldValues.clear();
	}

	public void setAutoUpdate(boolean autoUpdate)
	{
		m_autoUpdate = autoUpdate;
	}

	public void setValue(String key, String value)
	{
		if (m_autoUpdate) {
			m_configurationObject.addProperty(BrokerServiceProviderConfigurationConstants.CONFIG_SECTION, key, value);
		} else {
			// Setting a held key again replaces its value but keeps its first position.
			m_heldValues.put(key, value);
		}
	}
}
