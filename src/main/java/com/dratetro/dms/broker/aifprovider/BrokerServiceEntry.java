/*
 * Jini lookup entry carrying a URL, in the public-field, public no-argument form that Jini entries
 * need.
 */
package com.dratetro.dms.broker.aifprovider;

import java.net.URL;

import net.jini.entry.AbstractEntry;

public class BrokerServiceEntry extends AbstractEntry
{
	private static final long serialVersionUID = 1L;

	public URL url;

	public BrokerServiceEntry()
	{
	}

	public BrokerServiceEntry(URL url)
	{
		this.url = url;
	}
}
