/*
 * Exposes broker administration of providers, services, parameter lists and profiles as a
 * registered remote service. Each call is forwarded to GlobalBrokerCore's broker under one lazily
 * opened internal connection. The constructor builds the registration entries, adds a health
 * provider and loads settings from the configuration store and ini file. It also hooks
 * registration events so the configuration factory is added once registered, and requests the
 * run-broker license. The license lock ID lives in the shared ConfigurationObject, and license
 * callbacks set licenseStatus and push the result into Security.
 */
package com.dratetro.dms.broker.aifprovider;

import com.dratetro.dms.broker.GlobalBrokerCore;
import com.dratetro.dms.broker.aifprovider.configuration.BrokerServiceProviderConfigurationConstants;
import com.dratetro.dms.broker.aifprovider.configuration.BrokerServiceProviderConfigurationFactory;
import com.dratetro.dms.broker.aifprovider.configuration.BrokerServiceProviderConfigurationIniFile;
import com.dratetro.dms.broker.aifprovider.configuration.BrokerServiceProviderConfigurationSettings;
import com.dratetro.dms.broker.aifprovider.health.BrokerServiceProviderHealthProvider;
import com.dratetro.dms.utils.BrokerInternalConnectionID;
import com.dratetro.dms.utils.ConnectionID;
import com.dratetro.dms.utils.ConnectionInfo;
import com.dratetro.dms.utils.DMSResult;
import com.dratetro.dms.utils.Password;
import com.dratetro.dms.utils.Profile;
import com.dratetro.dms.utils.ProviderInfo;
import com.dratetro.dms.utils.ServiceInfo;
import com.dratetro.dms.utils.ServiceParameterList;
import com.dratetro.security.Security;
import com.dratetro.workgroup.configuration.ConfigurationObject;
import com.dratetro.workgroup.configuration.ConfigurationServiceException;
import com.dratetro.workgroup.configuration.ConfigurationServiceSetup;
import com.dratetro.workgroup.configuration.ConfigurationStore;
import com.dratetro.workgroup.configuration.IConfigurationFactory;
import com.dratetro.workgroup.configuration.IConfigured;
import com.dratetro.workgroup.license.service.common.GroupID;
import com.dratetro.workgroup.license.service.common.ILicenseParams;
import com.dratetro.workgroup.license.service.common.ILicenseToken;
import com.dratetro.workgroup.license.service.common.ILockID;
import com.dratetro.workgroup.license.service.common.INodeID;
import com.dratetro.workgroup.license.service.common.LicenseStatus;
import com.dratetro.workgroup.license.service.common.LockID;
import com.dratetro.workgroup.license.service.common.NodeID;
import com.dratetro.workgroup.license.service.consumer.ILicenseRequestListener;
import com.dratetro.workgroup.license.service.consumer.LicenseRequestManager;
import com.dratetro.workgroup.remoting.AbstractServiceImpl;
import com.dratetro.workgroup.remoting.IRegistrationListener;
import com.dratetro.workgroup.remoting.IServiceRegistrant;
import com.dratetro.workgroup.remoting.ServiceConfigurationParameters;
import com.dratetro.workgroup.setup.WorkgroupProcessSetup;

import java.net.InetAddress;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.logging.Logger;

import net.jini.config.ConfigurationException;
import net.jini.core.entry.Entry;
import net.jini.id.UuidFactory;
import net.jini.lookup.entry.Name;

public class BrokerServiceProvider extends AbstractServiceImpl implements BrokerService, IConfigured
{
	private static BrokerServiceProvider s_ourInstance = null;	// our instance

	// Returns the broker service provider.
	public static BrokerServiceProvider getInstance()
	{
		// Created on first use. When the constructor throws ConfigurationException the field stays
		// null and null is returned, so a later call tries again.
		if (null == s_ourInstance)
		{
			try {
				s_ourInstance = new BrokerServiceProvider();
			} catch (ConfigurationException e) {
				s_logger.severe("Could not create AvidAIFDMSServiceProvider.  Details: " + e);
				s_ourInstance = null;
			}
		}

		return s_ourInstance;
	}
	
	public static boolean isSingleton(){
		return s_singleton;
	}
	public static void setSingleton(boolean singleton){
		s_singleton = singleton;
	}
	/**
	 * Defaults to true and is only read and written through the two accessors above.
	 */
	private static boolean s_singleton = true;

	// our properties
	private static final Logger s_logger = Logger.getLogger(BrokerServiceProvider.class.getPackage().getName());
	/**
	 * Bound to configObj during construction and rebound by update whenever a new configuration
	 * object arrives.
	 */
	private BrokerServiceProviderConfigurationSettings configurationSettings;
	private ConfigurationObject configObj;
	
	/**
	 * Null until getConnectionID first connects, then fixed to the broker internal ID.
	 */
	private ConnectionID connID = null;
	
	// Creates a new BrokerServiceProvider instance.
	private BrokerServiceProvider() throws ConfigurationException
	{
		// getServiceEntries is static because it runs inside the super call, before any instance
		// field exists.
		super(new ServiceConfigurationParameters(BrokerServiceProvider.class.getName(),
				getServiceEntries()));

		// Any throwable from the health provider is logged and does not stop construction.
		try {
			BrokerServiceProviderHealthProvider myHealthProvider = new BrokerServiceProviderHealthProvider();
			WorkgroupProcessSetup.getInstance().getHealthProducerSetup().addStatusProvider(myHealthProvider);
			
		} catch (Throwable th) {
			s_logger.warning("Could not create broker health provider.  Details: " + th);
		}
		
        //---- Factory and Configuration ------------------------------------
		configObj = new ConfigurationObject(ConfigurationStore.DEFAULT);
		// If a step throws, the settings are left without auto-update.
		try {
			// The store is auto-loaded before the ini file is checked against the settings.
			// Binding to configObj and enabling auto-update come last.
			configurationSettings = new BrokerServiceProviderConfigurationSettings(configObj);
			configObj.autoLoad("BrokerServiceProviderConfigurationSettings");
			BrokerServiceProviderConfigurationIniFile.LoadAndCheckIniFile(configurationSettings);
			configurationSettings.setConfigurationObj(configObj);
			configurationSettings.setAutoUpdate(true);
		} catch (ConfigurationServiceException confEx) {
			s_logger.warning("Could not read configuration parameters.  Some configuration parameters may be reset to default values.");
		}
		
		// Registration events go to the private methods: registered adds the configuration
		// factory, and unregistered does nothing.
		addListener(new IRegistrationListener (){
			public void registered (IServiceRegistrant registrant){
				BrokerServiceProvider.this.registered();
			}
			public void unregistered (IServiceRegistrant registrant){
				BrokerServiceProvider.this.unregistered();
			}
		});

		// Called only to obtain the broker before the license request; the returned object is
		// discarded.
		GlobalBrokerCore.getBroker();

		// Runs last because it reads the service ID set up by super and the lock ID stored in
		// configObj.
		initializeLicenseManager();
	}

	private static Entry[] getServiceEntries(){
		ArrayList<Entry> entryList = new ArrayList<Entry>();
		
		entryList.add(new Name("BrokerService"));

		// If the host lookup or URL creation throws, only the Name entry remains and registration
		// still proceeds.
		try {
			//put the URL to the Broker's web page into the registration information
			String brokerURLStr = "http://" + InetAddress.getLocalHost().getHostName () +
			":8080/Broker";
			entryList.add(new BrokerServiceEntry(new URL(brokerURLStr)));
		} catch (Throwable th){
			s_logger.warning("Could not add Broker URL to service registration.");
		}
			
		// The result holds one or two entries, depending on whether the URL entry could be built.
		return entryList.toArray(new Entry[0]);
	}

	private void registered ()
	{
		try {
			// The factory wraps the same configObj the constructor loaded, and this is passed as
			// the IConfigured object.
			ConfigurationServiceSetup.getInstance ().addConfigurationFactory (
				new BrokerServiceProviderConfigurationFactory(configObj), this);
		} catch (ConfigurationServiceSetup.InstallException e) {
			s_logger.severe("Could not set up Provider Configuration.  Details: " + e);
		}
	}


	private void unregistered ()
	{
	}

	public IConfigurationFactory update (IConfigurationFactory iConfigurationFactory){
		
		// Replaces the shared configObj, which the lock-ID methods also read and write, and
		// rebinds the settings to it.
		configObj = (ConfigurationObject) iConfigurationFactory.getConfigurationObject ();
		configurationSettings.setConfigurationObj(configObj);
		updateSystemProperties ();
		return iConfigurationFactory;
	}

	private void updateSystemProperties () {
		// none right now
	}

	
	//-----------------------------------------------------------------------------------------

	private synchronized ConnectionID getConnectionID() {
		// The broker connection is opened on the first call that gets through Connect; later calls
		// reuse the same ID without reconnecting.
		if (connID != null) {
			return connID;
		}

		//Connect the 'rpc' to the 'connectionID'
		ConnectionInfo info = new ConnectionInfo();
		// Type and credentials are fixed, so every forwarding method shares one administrative
		// connection.
		info.setType(1);
		info.setUserName("Administrator");
		info.setPassword(new Password("PLACEHOLDER_PASSWORD"));
		GlobalBrokerCore.getBroker().Connect(BrokerInternalConnectionID.BROKER_INTERNAL_ID, info);
		// connID is set only after Connect returns. Because the method is synchronized, concurrent
		// first callers cannot connect twice.
		connID = BrokerInternalConnectionID.BROKER_INTERNAL_ID;

		return connID;
	}

	public DMSResult addProvider(String serviceName, String providerName, String machineName, String appName, ProviderInfo info) throws RemoteException {
		// Each forwarding method gets the connection ID first, so whichever is called first opens
		// the connection. Its broker result is returned unchanged.
		return GlobalBrokerCore.getBroker().AddProvider(getConnectionID(), serviceName, providerName, machineName, appName, info);
	}
	public DMSResult deleteProvider(String serviceName, String providerName) throws RemoteException {
		return GlobalBrokerCore.getBroker().DeleteProvider(getConnectionID(), serviceName, providerName);
	}
	public DMSResult addService(String serviceName, ServiceInfo info) throws RemoteException {
		return GlobalBrokerCore.getBroker().AddService(getConnectionID(), serviceName, info);
	}
	public DMSResult deleteService(String serviceName) throws RemoteException {
		return GlobalBrokerCore.getBroker().DeleteService(getConnectionID(), serviceName);
	}
	public DMSResult setServiceParameterList(String serviceName, ServiceParameterList inList, ServiceParameterList outList) throws RemoteException {
		return GlobalBrokerCore.getBroker().SetServiceParameterList(getConnectionID(), serviceName, inList, outList);
	}
	public DMSResult AddProfile(String serviceName, String profileName, Profile profile) throws RemoteException {
		return GlobalBrokerCore.getBroker().AddProfile(getConnectionID(), serviceName, profileName, profile);
	}
	public DMSResult DeleteProfile(String serviceName, String profileName) throws RemoteException {
		return GlobalBrokerCore.getBroker().DeleteProfile(getConnectionID(), serviceName, profileName);
	}
	public DMSResult GetProfile(String serviceName, String profileName, Profile profile) throws RemoteException {
		return GlobalBrokerCore.getBroker().GetProfile(getConnectionID(), serviceName, profileName, profile);
	}
	public DMSResult UpdateProfile(String serviceName, String profileName, Profile profile) throws RemoteException {
		return GlobalBrokerCore.getBroker().UpdateProfile(getConnectionID(), serviceName, profileName, profile);
	}

	
	
	//====================== Licensing ==============================================================
	
	private void initializeLicenseManager () {
		ILockID      lockID;
		INodeID      nodeID;

		// Get the lockID.
		lockID = new LockID (getLicenseLockID ());

		// Get the nodeID.
		nodeID = new NodeID (getServiceConfiguration ().getServiceID ().toString ());

		LicenseRequestManager     licenseRequestManager =
			new LicenseRequestManager (nodeID, BrokerServiceProviderConfigurationConstants.CONFIG_LICENSEPRODUCT);

		// The request uses the run-broker feature, an empty group ID and the lock ID.
		ILicenseParams            licenseParams =
			licenseRequestManager.createLicenseParams (
					BrokerServiceProviderConfigurationConstants.CONFIG_LICENSEFEATURE_RUNBROKER,
					new GroupID(""), lockID);

		// Register a request-listener.
		LicenseRequestListener     listener = new LicenseRequestListener ();

		// Make the request for a license.
		try {
			// Any throwable is caught and printed to stderr. In that case licenseStatus stays null
			// unless a callback arrives, so isLicensed returns false.
			licenseRequestManager.request (licenseParams, listener);
			System.out.println ("License request succeeded.");
		}
		catch (Throwable e) {
			System.err.println ("License request failed.  Details: " + e);
		}
	}

	public String getLicenseLockID ()
	{
		// On first call a fresh UUID is set, then load replaces it with the stored value. If
		// loading throws, another fresh UUID is generated and saved instead. Later calls return
		// the cached value.
		if (licenseLockID == null) {
			licenseLockID = UuidFactory.generate ().toString ();
			loadLicenseLockID ();
		}
		return licenseLockID;
	}

	private void loadLicenseLockID ()
	{
		try {
			licenseLockID = (String) configObj.getProperty
						("BrokerServiceProviderConfigurationSettings",
						 "LicenseLockID").getValue ();
		} catch (Throwable th) {
			//could not load it, generate new one and save it
			setLicenseLockID(UuidFactory.generate ().toString ());
		}
	}
	
	
	public void setLicenseLockID (String lockID)
	{
		licenseLockID = lockID;
		// Written both as a plain property and under the settings group; loadLicenseLockID reads
		// only the grouped one.
		configObj.addProperty("LicenseLockID", licenseLockID);
		configObj.addProperty("BrokerServiceProviderConfigurationSettings"
						,"LicenseLockID", licenseLockID);
	}

	private String    licenseLockID = null;

	class LicenseRequestListener
		implements ILicenseRequestListener
	{

		ILicenseToken        m_licenseToken = null;
		
		public synchronized void callback(ILicenseToken licenseToken) {
			m_licenseToken = licenseToken;
			// Tokens for any other feature are stored but leave licenseStatus untouched.
			if (m_licenseToken.getLicenseParams().getFeatureID().equals(BrokerServiceProviderConfigurationConstants.CONFIG_LICENSEFEATURE_RUNBROKER)) {
				setLicenseStatus(m_licenseToken.getStatus ());
			}
		}
		
		private synchronized ILicenseToken getToken() {
			return m_licenseToken;
		}

	}

	private LicenseStatus licenseStatus = null;

	private void setLicenseStatus(LicenseStatus status) {
		// Security receives true only for SUCCESS and false for any other status.
		licenseStatus = status;
		// inform the Security class of our status
		Security.getInstance(null).setValidDMSBrokerSoftwareLicense(isLicensed());
	}
	public LicenseStatus getLicenseStatus() {
		return licenseStatus;
	}
	public boolean isLicensed() {
		// A null status, as before any matching callback, counts as unlicensed.
		return (licenseStatus!= null) && licenseStatus.equals(LicenseStatus.SUCCESS);
	}

	
}
