/*
 * Starts the broker process through a single eagerly created instance. main reads an optional
 * first argument, calls start, and then either shows a dialog and exits, or registers a shutdown
 * hook that logs the stop. start fixes the initial RMI port and, unless told to skip it, checks
 * the broker license through Security; the JVM exits with -1 when that check fails. It then
 * configures the WorkgroupProcessSetup singleton as a daemon with product, description and host
 * entries and installs it. Only after that does it start the web server and install
 * BrokerServiceProviderSetup.
 */
package com.dratetro.dms.broker.aifprovider;

import com.dratetro.dms.broker.GlobalBrokerCore;
import com.dratetro.dms.broker.application.WebServer;
import com.dratetro.security.Security;
import com.dratetro.workgroup.framework.ui.daemon.DaemonInApplicationModeDialog;
import com.dratetro.workgroup.remoting.IServiceRegistrant;
import com.dratetro.workgroup.remoting.entry.AvidProductInfoFactory;
import com.dratetro.workgroup.remoting.entry.HostName;
import com.dratetro.workgroup.remoting.entry.SimpleProductType;
import com.dratetro.workgroup.setup.WorkgroupCapability;
import com.dratetro.workgroup.setup.WorkgroupProcessSetup;

import java.net.UnknownHostException;
import java.util.Locale;
import java.util.logging.Logger;

public class BrokerServiceDaemon
{
	private static final BrokerServiceDaemon thisInstance = new BrokerServiceDaemon();
	public static BrokerServiceDaemon getInstance(){
		return thisInstance;
	}
	
	private BrokerServiceDaemon(){
	}
	
	//if ignoreLicense, then the Broker will NOT check to see if it is licensed, before fully starting
	public void start(boolean ignoreLicense) throws WorkgroupProcessSetup.SetupException, IServiceRegistrant.RegistrationException{
		// fixed initial RMI port
		GlobalBrokerCore.setInitialRMIPort(42000);
		
		//before anything else, check to see if the Broker is licensed...
		if (!ignoreLicense) {
			Security iSecurity = Security.getInstance(null);
			// A missing Security object or one whose state is not OK is handled like an invalid
			// license: both branches end in System.exit(-1), so start never returns in those
			// cases.
			if ((iSecurity != null) && iSecurity.IsStateOK()) {
				if (!iSecurity.IsValidBroker()) {
					//Shut down if License is not OK
					s_logger.warning("Could not validate Broker licensing. Shutting down.");
					System.exit(-1);
				}
			} else {
				//Shut down if Can't get Security object
				s_logger.warning("Could not validate Broker licensing. Could not get Security object.  Shutting down.");
				System.exit(-1);
			}
		}
	
		// Install the Broker, after the license check.
		WorkgroupProcessSetup wps = WorkgroupProcessSetup.getInstance();
		
		// All of these settings are applied before install is called below.
		wps.setDaemon();
		wps.setCapabilities(WorkgroupCapability.DAEMON);
		wps.addProductEntry(new AvidProductInfoFactory().create("Avid DMS Broker Service", BrokerServiceDaemon.class));
		wps.addProductEntry (new SimpleProductType (Locale.ENGLISH,
									"Avid DMS Broker Service",
									"The Broker process that distributes DMS jobs to DMS providers"));
		// A failed host-name lookup only logs a warning, and install still runs without a
		// host-name entry.
		try {
			wps.addProductEntry (HostName.getLocalHostName ());
		} catch (UnknownHostException e) {
			s_logger.warning("Could not get LocalHostName to register with WorkgroupProcessSetup. Details: " + e);
		}		
		
		wps.install();
		
		//start the Broker Web Server
		WebServer.getInstance().Start();

		BrokerServiceProviderSetup ps = BrokerServiceProviderSetup.getInstance();
		ps.install();
	}
	
	public static void main(String[] args)
	{
		try {
			// Obtains the setup singleton before logging or parsing arguments, so it exists before
			// start configures it.
			WorkgroupProcessSetup.getInstance();

			s_logger.info("The Avid DMS Broker Service daemon is starting");
			boolean application = false;
			// Example: args {"Application"} matches case-insensitively and gives true, so start
			// skips the license check and the dialog path runs. No arguments gives false, so the
			// license is checked and the process stays in daemon mode.
			if (args.length > 0) {
				application = args[0].equalsIgnoreCase("application");
			}
			getInstance().start(application);

			if (application) {
				s_logger.info("The Avid DMS Broker Service daemon is starting in Application Mode");
				DaemonInApplicationModeDialog appDialog = new DaemonInApplicationModeDialog("Avid DMS Broker Service");
				appDialog.show();
				s_logger.info("The Avid DMS Broker Service daemon is stopping (Application Mode)");
				// In application mode no shutdown hook is added; the process ends here after show
				// returns.
				System.exit(0);
			} else {
				s_logger.info("The Avid DMS Broker Service daemon is starting in Daemon Mode");
				Runtime.getRuntime().addShutdownHook(new ShutdownThread());	
			}
		} catch (WorkgroupProcessSetup.SetupException e) {
			s_logger.severe("The daemon failed to start.  Details: " + e);
		} catch (IServiceRegistrant.RegistrationException e) {
			s_logger.severe("The daemon failed to start.  Details: " + e);
		}
	}
	private static final Logger s_logger = Logger.getLogger(BrokerServiceDaemon.class.getPackage().getName());

	/**
	 * Only logs a message; main registers it only in the daemon-mode branch.
	 */
	static class ShutdownThread extends Thread
	{
		public void run()
		{
			s_logger.info("The Avid DMS Broker Service daemon is stopping (Daemon Mode)");
		}
	}
}
