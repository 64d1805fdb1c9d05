/*
 * Drives the shared BrokerServiceProvider and checks both its results and the state left in the
 * one global Broker. It covers the licence status, the stored licence lock ID, recovery from a
 * settings file that cannot be loaded, a full service life cycle, and error codes that change
 * nothing. Each test that adds a service deletes it at the end, because all tests share the same
 * broker.
 */
package com.dratetro.dms.broker.aifprovider;

import static com.dratetro.dms.utils.DMSResult.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratetro.dms.broker.Broker;
import com.dratetro.dms.broker.GlobalBrokerCore;
import com.dratetro.dms.broker.aifprovider.configuration.BrokerServiceProviderConfigurationConstants;
import com.dratetro.dms.broker.aifprovider.configuration.BrokerServiceProviderConfigurationFactory;
import com.dratetro.dms.utils.ConnectionID;
import com.dratetro.dms.utils.DMSResult;
import com.dratetro.dms.utils.Profile;
import com.dratetro.dms.utils.ProviderInfo;
import com.dratetro.dms.utils.ServiceInfo;
import com.dratetro.dms.utils.ServiceParameterList;
import com.dratetro.security.Security;
import com.dratetro.workgroup.configuration.ConfigurationObject;
import com.dratetro.workgroup.configuration.ConfigurationStore;
import com.dratetro.workgroup.configuration.IConfigurationFactory;
import com.dratetro.workgroup.license.service.common.LicenseStatus;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;

import org.junit.Test;

public class BrokerServiceProviderTest
{
	private final BrokerServiceProvider m_provider = BrokerServiceProvider.getInstance();

	@Test
	public void licenceIsDenied()
	{
		assertFalse(m_provider.isLicensed());
		assertEquals(LicenseStatus.DENIED, m_provider.getLicenseStatus());
		// Besides the provider reporting DENIED, the broker flag in Security must be off too.
		assertFalse(Security.getInstance(null).IsValidBroker());
	}

	@Test
	public void licenceLockIDIsTheStoredOne() throws Exception
	{
		// Reads the settings file straight from the store, so the provider must report the same
		// LicenseLockID; getProperty throws if the key is absent, which fails the test.
		ConfigurationObject stored = new ConfigurationObject(ConfigurationStore.DEFAULT);
		stored.autoLoad("BrokerServiceProviderConfigurationSettings");
		assertEquals(stored.getProperty(BrokerServiceProviderConfigurationConstants.CONFIG_SECTION, "LicenseLockID").getValue(), m_provider.getLicenseLockID());
	}

	@Test
	public void updateAfterAFailedLoad() throws Exception
	{
		File file = new File("config/BrokerServiceProviderConfigurationSettings.properties");
		File kept = new File("config/kept");
		// Moving the file away and putting a directory at its path makes any load of it fail. If
		// the rename fails, && skips mkdir and the assert fails before the try, so the finally
		// block does not run.
		assertTrue(file.renameTo(kept) && file.mkdir());
		try {
			Constructor<BrokerServiceProvider> constructor = BrokerServiceProvider.class.getDeclaredConstructor();
			// A fresh instance is built by reflection, so its set-up runs while the directory is
			// in place.
			constructor.setAccessible(true);
			IConfigurationFactory factory = new BrokerServiceProviderConfigurationFactory(new ConfigurationObject(ConfigurationStore.DEFAULT));
			assertSame(factory, constructor.newInstance().update(factory));
		} finally {
			// delete removes the now-empty directory before the kept file is moved back.
			file.delete();
			kept.renameTo(file);
		}
	}

	@Test
	public void servicesProvidersAndProfiles() throws Exception
	{
		// Takes one service through its whole life: parameter lists, two providers, and a profile
		// that is added, replaced, read and removed; then it inspects the broker's maps directly.
		assertOK(m_provider.addService("Transcode", new ServiceInfo("Transcodes media")));
		ServiceParameterList in = new ServiceParameterList();
		in.setParameter("source", "");
		in.setParameter("format", "mxf");
		ServiceParameterList out = new ServiceParameterList();
		out.setParameter("result", "");
		assertOK(m_provider.setServiceParameterList("Transcode", in, out));
		assertOK(m_provider.addProvider("Transcode", "first", "host1", "app1", new ProviderInfo("one")));
		assertOK(m_provider.addProvider("Transcode", "second", "host2", "app2", new ProviderInfo("two")));
		Profile profile = new Profile();
		profile.setParameter("format", "mxf");
		assertOK(m_provider.AddProfile("Transcode", "fast", profile));
		profile = new Profile();
		profile.setParameter("format", "mov");
		assertOK(m_provider.UpdateProfile("Transcode", "fast", profile));
		Profile read = new Profile();
		assertOK(m_provider.GetProfile("Transcode", "fast", read));
		// GetProfile replaced the content of read with the stored profile, which UpdateProfile had
		// changed from mxf to mov.
		assertEquals("{format=mov}", read.toString());
		assertOK(m_provider.DeleteProfile("Transcode", "fast"));
		assertOK(m_provider.deleteProvider("Transcode", "first"));
		Broker.Service service = GlobalBrokerCore.getBroker().getServices().get("Transcode");
		// Linked maps keep the order in which values were set, and an empty value prints as
		// nothing after =.
		assertEquals("{source=, format=mxf} {result=}", service.m_inList + " " + service.m_outList);
		assertEquals(List.of("second"), List.copyOf(service.m_providers.keySet()));
		assertTrue(service.m_profiles.isEmpty());
		assertOK(m_provider.deleteService("Transcode"));
		assertFalse(GlobalBrokerCore.getBroker().getServices().containsKey("Transcode"));
	}

	@Test
	public void errorsChangeNothing() throws Exception
	{
		// Calls the broker directly with an ID that never connected, so check fails before any
		// name or map is looked at.
		assertEquals(NOT_CONNECTED, GlobalBrokerCore.getBroker().AddService(new ConnectionID("never"), "Never", null).getCode());
		assertEquals(INVALID_NAME, m_provider.addService("", null).getCode());
		assertOK(m_provider.addService("Errors", null));
		// The rejected second add leaves the first service's null description in place.
		assertEquals(ALREADY_EXISTS, m_provider.addService("Errors", new ServiceInfo("again")).getCode());
		assertEquals(INVALID_NAME, m_provider.addProvider("Errors", null, "host", "app", null).getCode());
		// NOT_FOUND comes from checkService, because no service named Missing exists.
		assertEquals(NOT_FOUND, m_provider.addProvider("Missing", "first", "host", "app", null).getCode());
		assertOK(m_provider.addProvider("Errors", "first", "host", "app", null));
		// The rejected duplicate leaves the first provider's host unchanged.
		assertEquals(ALREADY_EXISTS, m_provider.addProvider("Errors", "first", "other", "app", null).getCode());
		assertEquals(NOT_FOUND, m_provider.deleteProvider("Errors", "second").getCode());
		assertOK(m_provider.AddProfile("Errors", "fast", new Profile()));
		assertEquals(ALREADY_EXISTS, m_provider.AddProfile("Errors", "fast", new Profile()).getCode());
		assertEquals(NOT_FOUND, m_provider.GetProfile("Errors", "slow", new Profile()).getCode());
		assertEquals(NOT_FOUND, m_provider.deleteService("Missing").getCode());
		Broker.Service service = GlobalBrokerCore.getBroker().getServices().get("Errors");
		assertNull(service.m_info);
		assertEquals("host", service.m_providers.get("first").m_machineName);
		assertFalse(GlobalBrokerCore.getBroker().getServices().containsKey("Never"));
		assertOK(m_provider.deleteService("Errors"));
	}

	private static void assertOK(DMSResult result)
	{
		// The result's text, such as "3: Service Errors already exists", becomes the failure
		// message.
		assertTrue(result.toString(), result.isSuccess());
	}
}
