/*
 * Starts the broker daemon, then acts as an RMI client: it looks up BrokerService in the registry
 * on port 1099, adds a service and a provider remotely, and reads the web page to find them.
 * Nothing here deletes the added service.
 */
package com.dratetro.dms.broker.aifprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratetro.dms.utils.DMSResult;
import com.dratetro.dms.utils.ProviderInfo;
import com.dratetro.dms.utils.ServiceInfo;

import java.io.InputStream;
import java.net.URL;
import java.rmi.registry.LocateRegistry;

import org.junit.Test;

public class BrokerServiceDaemonTest
{
	@Test
	public void startRegistersTheServiceAndServesThePage() throws Exception
	{
		BrokerServiceDaemon.getInstance().start(true);
		BrokerService service = (BrokerService) LocateRegistry.getRegistry(1099).lookup("BrokerService");
		assertTrue(service.addService("Remote", new ServiceInfo("Added remotely")).isSuccess());
		assertTrue(service.addProvider("Remote", "RemoteProvider", "host", "app", new ProviderInfo("remote")).isSuccess());
		// Only the name decides a duplicate, so even a null description gives ALREADY_EXISTS.
		assertEquals(DMSResult.ALREADY_EXISTS, service.addService("Remote", null).getCode());
		try (InputStream page = new URL("http://localhost:8080/Broker").openStream()) {
			String text = new String(page.readAllBytes(), "UTF-8");
			// Matches the page's heading and provider-line formats; the page text serves as the
			// failure message.
			assertTrue(text, text.contains("<h2>Remote</h2>") && text.contains("Provider RemoteProvider on host"));
		}
	}
}
