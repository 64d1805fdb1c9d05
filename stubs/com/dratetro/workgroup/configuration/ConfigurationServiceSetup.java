// Stand-in for the workgroup configuration service: it keeps each configuration factory with its receiver.
package com.dratetro.workgroup.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationServiceSetup
{
	private static final ConfigurationServiceSetup s_instance = new ConfigurationServiceSetup();

	private final Map<IConfigurationFactory, IConfigured> m_factories = new LinkedHashMap<IConfigurationFactory, IConfigured>();

	public static ConfigurationServiceSetup getInstance()
	{
		return s_instance;
	}

	public synchronized void addConfigurationFactory(IConfigurationFactory factory, IConfigured configured) throws InstallException
	{
		m_factories.put(factory, configured);
	}

	public synchronized Map<IConfigurationFactory, IConfigured> getConfigurationFactories()
	{
		return new LinkedHashMap<IConfigurationFactory, IConfigured>(m_factories);
	}

	public static class InstallException extends Exception
	{
	}
}
