/*
 * Holds the process's single Broker, created on first request under the class lock so that racing
 * first calls get the same instance.
 */
package com.dratetro.dms.broker;

public class GlobalBrokerCore
{
	private static int s_initialRMIPort;
	private static Broker s_broker = null;

	public static void setInitialRMIPort(int port)
	{
		s_initialRMIPort = port;
	}

	// Creates the one broker on the first call.
	public static synchronized Broker getBroker()
	{
		if (null == s_broker)
		{
			s_broker = new Broker();
		}
		return s_broker;
	}
}
