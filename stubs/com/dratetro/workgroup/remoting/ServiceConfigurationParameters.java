// Stand-in for the workgroup's service registration parameters.
package com.dratetro.workgroup.remoting;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceID;
import net.jini.id.Uuid;
import net.jini.id.UuidFactory;

public class ServiceConfigurationParameters
{
	private final String m_name;
	private final Entry[] m_entries;
	private final ServiceID m_serviceID;

	public ServiceConfigurationParameters(String name, Entry[] entries)
	{
		m_name = name;
		m_entries = entries;
		Uuid uuid = UuidFactory.generate();
		m_serviceID = new ServiceID(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
	}

	public Entry[] getEntries()
	{
		return m_entries;
	}

	public ServiceID getServiceID()
	{
		return m_serviceID;
	}
}
