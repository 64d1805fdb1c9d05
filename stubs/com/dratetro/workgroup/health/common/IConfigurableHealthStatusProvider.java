// Stand-in for the workgroup health status provider that has a configuration.
package com.dratetro.workgroup.health.common;

import com.dratetro.workgroup.configuration.IConfigurationFactory;
import com.dratetro.workgroup.configuration.IConfigured;

public interface IConfigurableHealthStatusProvider extends IConfigured
{
	public IConfigurationFactory getConfigurationFactory();
}
