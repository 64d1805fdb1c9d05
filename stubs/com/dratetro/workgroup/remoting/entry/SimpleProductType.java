// Stand-in for the workgroup's product type entry.
package com.dratetro.workgroup.remoting.entry;

import java.util.Locale;

import net.jini.lookup.entry.ServiceType;

public class SimpleProductType extends ServiceType
{
	public Locale locale;
	public String name;
	public String description;

	public SimpleProductType(Locale locale, String name, String description)
	{
		this.locale = locale;
		this.name = name;
		this.description = description;
	}

	public String getDisplayName()
	{
		return name;
	}

	public String getShortDescription()
	{
		return description;
	}
}
