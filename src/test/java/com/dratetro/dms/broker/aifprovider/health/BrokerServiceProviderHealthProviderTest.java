/*
 * Expects the health provider's first getMutableHealthUpdates call to return null and the second
 * to report the no-dongle licence status text.
 */
package com.dratetro.dms.broker.aifprovider.health;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BrokerServiceProviderHealthProviderTest
{
	@Test
	public void reportsNoDongleAfterTheFirstRound()
	{
		BrokerServiceProviderHealthProvider provider = new BrokerServiceProviderHealthProvider();
		assertNull(provider.getMutableHealthUpdates());
		assertTrue(provider.getMutableHealthUpdates().toString().contains("License Status = No valid dongle found. (status 2)"));
	}
}
