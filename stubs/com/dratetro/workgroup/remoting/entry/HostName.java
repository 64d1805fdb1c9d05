// Stand-in for the workgroup's host name entry.
package com.dratetro.workgroup.remoting.entry;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.jini.entry.AbstractEntry;

public class HostName extends AbstractEntry
{
	public String hostName;

	public static HostName getLocalHostName() throws UnknownHostException
	{
		HostName entry = new HostName();
		entry.hostName = InetAddress.getLocalHost().getHostName();
		return entry;
	}
}
