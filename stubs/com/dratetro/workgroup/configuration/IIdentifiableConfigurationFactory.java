// Stand-in for the workgroup configuration factory with an ID.
package com.dratetro.workgroup.configuration;

public interface IIdentifiableConfigurationFactory extends IConfigurationFactory
{
	public String getID();
}
