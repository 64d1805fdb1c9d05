/*
 * Fixed names shared by the provider's licence checks, its configuration section and ini reading;
 * the private constructor keeps the class from being instantiated.
 */
package com.dratetro.dms.broker.aifprovider.configuration;

public class BrokerServiceProviderConfigurationConstants
{
	// licensing
	public static final String CONFIG_LICENSEPRODUCT = "BrokerService";
	public static final String CONFIG_LICENSEFEATURE_RUNBROKER = "RunBroker";

	// the section of the provider's configuration object that holds the settings
	public static final String CONFIG_SECTION = "BrokerServiceProviderConfigurationSettings";

	// read from the working directory at start
	public static final String CONFIG_INIFILE = "BrokerServiceProvider.ini";

	private BrokerServiceProviderConfigurationConstants(){}
}
