// Stand-in for the workgroup's product information entry factory.
package com.dratetro.workgroup.remoting.entry;

import net.jini.lookup.entry.ServiceInfo;

public class AvidProductInfoFactory
{
	public ServiceInfo create(String productName, Class<?> c)
	{
		return new ServiceInfo(productName, null, null, c.getPackage().getImplementationVersion(), null, null);
	}
}
