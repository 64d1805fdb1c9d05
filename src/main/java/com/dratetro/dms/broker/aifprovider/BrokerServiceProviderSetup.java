/*
 * Installs the broker service provider by getting its shared instance and registering it; a null
 * instance becomes a RegistrationException, so install never silently does nothing.
 */
package com.dratetro.dms.broker.aifprovider;

import com.dratetro.workgroup.remoting.IServiceRegistrant;

public class BrokerServiceProviderSetup
{
	private static final BrokerServiceProviderSetup s_instance = new BrokerServiceProviderSetup();

	public static BrokerServiceProviderSetup getInstance()
	{
		return s_instance;
	}

	public void install() throws IServiceRegistrant.RegistrationException
	{
		BrokerServiceProvider provider = BrokerServiceProvider.getInstance();
		if (null == provider) {
			throw new IServiceRegistrant.RegistrationException("Could not create the broker service provider.");
		}
		provider.register();
	}
}
