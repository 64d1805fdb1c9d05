// Stand-in for the licence dongle reader: no dongle is attached here.
package com.dratetro.security;

public class Security
{
	private static final Security s_instance = new Security();

	// set only by the broker's software licence status
	private volatile boolean m_validBroker = false;

	public static Security getInstance(Object context)
	{
		return s_instance;
	}

	public boolean IsStateOK()
	{
		return true;
	}

	public boolean IsValidBroker()
	{
		return m_validBroker;
	}

	public boolean IsValidProvider()
	{
		return false;
	}

	public boolean IsValidProEncodeProvider()
	{
		return false;
	}

	public void setValidDMSBrokerSoftwareLicense(boolean valid)
	{
		m_validBroker = valid;
	}
}
