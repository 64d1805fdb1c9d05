/*
 * Keeps the broker's state in memory: the connected IDs and, by name, each service with its
 * providers, profiles and parameter lists. Every public operation first runs check, checkService
 * or checkProfile. These test, in turn, that the caller's ID was registered by Connect, that each
 * name is non-empty, and that the named service or profile is there. Only then does the operation
 * change a map. All operations lock the Broker instance, the same monitor the web page takes
 * before reading getServices, so whatever a check proved still holds when the map is used.
 */
package com.dratetro.dms.broker;

import com.dratetro.dms.utils.ConnectionID;
import com.dratetro.dms.utils.ConnectionInfo;
import com.dratetro.dms.utils.DMSResult;
import com.dratetro.dms.utils.Profile;
import com.dratetro.dms.utils.ProviderInfo;
import com.dratetro.dms.utils.ServiceInfo;
import com.dratetro.dms.utils.ServiceParameterList;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// The open connections and DMS services, in memory; synchronized, as calls come in on RMI threads.
public class Broker
{
	/**
	 * One named service; its linked maps keep providers and profiles in the order they were added,
	 * which is also the order the web page lists them.
	 */
	public static class Service
	{
		public final ServiceInfo m_info;
		/**
		 * Not final: SetServiceParameterList replaces both lists whole, and until then they are
		 * empty.
		 */
		public ServiceParameterList m_inList = new ServiceParameterList();
		public ServiceParameterList m_outList = new ServiceParameterList();
		public final Map<String, Provider> m_providers = new LinkedHashMap<String, Provider>();
		public final Map<String, Profile> m_profiles = new LinkedHashMap<String, Profile>();

		Service(ServiceInfo info)
		{
			m_info = info;
		}
	}

	public static class Provider
	{
		public final String m_machineName;
		public final String m_appName;
		public final ProviderInfo m_info;

		Provider(String machineName, String appName, ProviderInfo info)
		{
			m_machineName = machineName;
			m_appName = appName;
			m_info = info;
		}
	}

	/**
	 * ConnectionID equality is its id string, so a second Connect with the same id replaces the
	 * stored info.
	 */
	private final Map<ConnectionID, ConnectionInfo> m_connections = new HashMap<ConnectionID, ConnectionInfo>();
	private final Map<String, Service> m_services = new LinkedHashMap<String, Service>();

	// No password check: sign-in is not part of the broker.
	public synchronized DMSResult Connect(ConnectionID id, ConnectionInfo info)
	{
		m_connections.put(id, info);
		return DMSResult.OK;
	}

	public synchronized DMSResult AddService(ConnectionID id, String serviceName, ServiceInfo info)
	{
		DMSResult result = check(id, serviceName);
		// putIfAbsent returns the service already under that name, so a duplicate add leaves the
		// first service as it was and reports ALREADY_EXISTS.
		if (result.isSuccess() && (m_services.putIfAbsent(serviceName, new Service(info)) != null)) {
			result = exists("Service", serviceName);
		}
		return result;
	}

	public synchronized DMSResult DeleteService(ConnectionID id, String serviceName)
	{
		DMSResult result = check(id, serviceName);
		if (result.isSuccess() && (m_services.remove(serviceName) == null)) {
			result = missing("Service", serviceName);
		}
		return result;
	}

	public synchronized DMSResult AddProvider(ConnectionID id, String serviceName, String providerName, String machineName, String appName, ProviderInfo info)
	{
		// The service name must come first, because checkService looks up names[0]; the get on the
		// next line cannot give null, since the check proved the service exists and the lock is
		// still held.
		DMSResult result = checkService(id, serviceName, providerName);
		if (result.isSuccess() && (m_services.get(serviceName).m_providers.putIfAbsent(providerName, new Provider(machineName, appName, info)) != null)) {
			result = exists("Provider", providerName);
		}
		return result;
	}

	public synchronized DMSResult DeleteProvider(ConnectionID id, String serviceName, String providerName)
	{
		DMSResult result = checkService(id, serviceName, providerName);
		if (result.isSuccess() && (m_services.get(serviceName).m_providers.remove(providerName) == null)) {
			result = missing("Provider", providerName);
		}
		return result;
	}

	public synchronized DMSResult SetServiceParameterList(ConnectionID id, String serviceName, ServiceParameterList inList, ServiceParameterList outList)
	{
		DMSResult result = checkService(id, serviceName);
		if (result.isSuccess()) {
			// The given list objects are stored as they are, not copied.
			m_services.get(serviceName).m_inList = inList;
			m_services.get(serviceName).m_outList = outList;
		}
		return result;
	}

	public synchronized DMSResult AddProfile(ConnectionID id, String serviceName, String profileName, Profile profile)
	{
		DMSResult result = checkService(id, serviceName, profileName);
		if (result.isSuccess() && (m_services.get(serviceName).m_profiles.putIfAbsent(profileName, profile) != null)) {
			result = exists("Profile", profileName);
		}
		return result;
	}

	public synchronized DMSResult UpdateProfile(ConnectionID id, String serviceName, String profileName, Profile profile)
	{
		// Unlike AddProfile, the profile must already exist, so updating a missing name gives
		// NOT_FOUND instead of adding it.
		DMSResult result = checkProfile(id, serviceName, profileName);
		if (result.isSuccess()) {
			m_services.get(serviceName).m_profiles.put(profileName, profile);
		}
		return result;
	}

	public synchronized DMSResult DeleteProfile(ConnectionID id, String serviceName, String profileName)
	{
		DMSResult result = checkProfile(id, serviceName, profileName);
		if (result.isSuccess()) {
			m_services.get(serviceName).m_profiles.remove(profileName);
		}
		return result;
	}

	// Copies the stored profile's values into the profile passed in.
	public synchronized DMSResult GetProfile(ConnectionID id, String serviceName, String profileName, Profile profile)
	{
		DMSResult result = checkProfile(id, serviceName, profileName);
		if (result.isSuccess()) {
			// setParameters clears the caller's profile first, so a stored {format=mov} leaves it
			// holding exactly {format=mov}.
			profile.setParameters(m_services.get(serviceName).m_profiles.get(profileName));
		}
		return result;
	}

	// The services by name, for the Broker web page; callers hold the broker's lock while they read.
	public Map<String, Service> getServices()
	{
		return m_services;
	}

	/**
	 * The connection is tested before the names, so an unknown ID gives NOT_CONNECTED even when a
	 * name is empty; a connected caller passing "Transcode" and "" gets INVALID_NAME. Null counts
	 * as empty.
	 */
	private DMSResult check(ConnectionID id, String... names)
	{
		if (!m_connections.containsKey(id)) {
			return new DMSResult(DMSResult.NOT_CONNECTED, "Connection " + id + " is not connected");
		}
		for (String name : names) {
			if ((name == null) || name.isEmpty()) {
				return new DMSResult(DMSResult.INVALID_NAME, "A service, provider or profile name is empty");
			}
		}
		return DMSResult.OK;
	}

	// As check, and the service, named first, must be there.
	private DMSResult checkService(ConnectionID id, String... names)
	{
		DMSResult result = check(id, names);
		// Callers must pass at least the service name, or names[0] throws.
		return (result.isSuccess() && !m_services.containsKey(names[0])) ? missing("Service", names[0]) : result;
	}

	private DMSResult checkProfile(ConnectionID id, String serviceName, String profileName)
	{
		DMSResult result = checkService(id, serviceName, profileName);
		return (result.isSuccess() && !m_services.get(serviceName).m_profiles.containsKey(profileName)) ? missing("Profile", profileName) : result;
	}

	private static DMSResult exists(String kind, String name)
	{
		// For example, exists("Service", "Errors") prints as "3: Service Errors already exists"
		// through DMSResult.toString.
		return new DMSResult(DMSResult.ALREADY_EXISTS, kind + " " + name + " already exists");
	}

	private static DMSResult missing(String kind, String name)
	{
		return new DMSResult(DMSResult.NOT_FOUND, kind + " " + name + " does not exist");
	}
}
