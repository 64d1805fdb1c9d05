/*
 * Supplies the broker's configuration screen and object. It holds one ConfigurationObject and
 * hands it to each new BrokerServiceProviderConfigurationPanel built by getUI.
 * getConfigurationObject reports the same object back.
 */
package com.dratetro.dms.broker.aifprovider.configuration;

import com.dratetro.workgroup.configuration.ConfigurationObject;
import com.dratetro.workgroup.configuration.IConfigurationFactory;
import com.dratetro.workgroup.configuration.IConfigurationObject;

import java.util.logging.Logger;

import javax.swing.JPanel;

public class BrokerServiceProviderConfigurationFactory implements IConfigurationFactory
{
	private static final long serialVersionUID = 1L;

	private static final Logger s_logger = Logger.getLogger(BrokerServiceProviderConfigurationFactory.class.getPackage().getName());
	
	ConfigurationObject m_configurationObject;
	
	public BrokerServiceProviderConfigurationFactory(ConfigurationObject configurationObject)
	{
		s_logger.fine("Creating BrokerServiceProviderConfigurationFactory...");
		m_configurationObject = configurationObject;
	}
	
	public JPanel getUI()
	{
		// Builds a new panel on every call, bound to whatever object is held at that moment. An
		// object set later through setConfigurationObject therefore reaches only panels created
		// afterwards.
		return new BrokerServiceProviderConfigurationPanel( m_configurationObject );
	}
	
	public String getName()
	{
		return "Broker";
	}
	
	public IConfigurationObject getConfigurationObject()
	{
		return m_configurationObject;
	}
	
	public void setConfigurationObject(ConfigurationObject configurationObject)
	{
		m_configurationObject = configurationObject;
	}
}
