// Stand-in for the workgroup's receiver of an edited configuration.
package com.dratetro.workgroup.configuration;

public interface IConfigured
{
	public IConfigurationFactory update(IConfigurationFactory iConfigurationFactory);
}
