// Stand-in for the workgroup's Jini service registration: binds the service in the RMI registry of this machine.
package com.dratetro.workgroup.remoting;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import net.jini.config.ConfigurationException;
import net.jini.core.entry.Entry;
import net.jini.lookup.entry.Name;

public abstract class AbstractServiceImpl implements IServiceRegistrant
{
	private static final Logger s_logger = Logger.getLogger(AbstractServiceImpl.class.getPackage().getName());

	private final ServiceConfigurationParameters m_parameters;
	private final List<IRegistrationListener> m_listeners = new ArrayList<IRegistrationListener>();

	public AbstractServiceImpl(ServiceConfigurationParameters parameters) throws ConfigurationException
	{
		m_parameters = parameters;
	}

	public void addListener(IRegistrationListener listener)
	{
		m_listeners.add(listener);
	}

	public ServiceConfigurationParameters getServiceConfiguration()
	{
		return m_parameters;
	}

	public void register() throws RegistrationException
	{
		String name = null;
		for (Entry entry : m_parameters.getEntries()) {
			if (entry instanceof Name) {
				name = ((Name) entry).name;
			}
		}
		try {
			Remote stub = UnicastRemoteObject.exportObject((Remote) this, 0);
			Registry registry = LocateRegistry.getRegistry(1099);
			try {
				registry.list();
			} catch (RemoteException e) {
				// none answers: this process serves the registry
				registry = LocateRegistry.createRegistry(1099);
			}
			registry.rebind(name, stub);
		} catch (RemoteException e) {
			throw new RegistrationException("Could not register " + name + ".  Details: " + e);
		}
		s_logger.info("Registered " + name + " with entries " + Arrays.toString(m_parameters.getEntries()));
		for (IRegistrationListener listener : m_listeners) {
			listener.registered(this);
		}
	}
}
