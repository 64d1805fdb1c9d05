// Stand-in for the workgroup health monitor: it logs the status providers' items and polls their updates.
package com.dratetro.workgroup.setup;

import com.dratetro.workgroup.configuration.ConfigurationServiceSetup;
import com.dratetro.workgroup.health.common.IConfigurableHealthStatusProvider;
import com.dratetro.workgroup.health.common.IMutableHealthStatusProvider;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.logging.Logger;

public class HealthProducerSetup
{
	private static final Logger s_logger = Logger.getLogger(HealthProducerSetup.class.getPackage().getName());

	private final Timer m_timer = new Timer("Health producer", true);

	public void addStatusProvider(final IMutableHealthStatusProvider provider)
	{
		s_logger.info("Health status items: " + provider.getHealthStatusItems());
		m_timer.schedule(new TimerTask() {
			public void run() {
				Vector updates = provider.getMutableHealthUpdates();
				if ((updates != null) && !updates.isEmpty()) {
					s_logger.info("Health updates: " + updates);
				}
			}
		}, 10000, 10000);
		if (provider instanceof IConfigurableHealthStatusProvider) {
			IConfigurableHealthStatusProvider configurable = (IConfigurableHealthStatusProvider) provider;
			try {
				ConfigurationServiceSetup.getInstance().addConfigurationFactory(configurable.getConfigurationFactory(), configurable);
			} catch (ConfigurationServiceSetup.InstallException e) {
				s_logger.warning("Could not add the health provider's configuration.  Details: " + e);
			}
		}
	}
}
