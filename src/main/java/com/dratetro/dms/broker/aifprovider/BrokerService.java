/*
 * Remote face of the broker: RMI clients add and remove services, providers and profiles and set a
 * service's parameter lists, and each call returns a DMSResult whose code gives success or the
 * kind of failure. No method takes a ConnectionID. Arguments and results cross the wire by
 * serialization, which is why the utils types implement Serializable, and a transport failure
 * surfaces as RemoteException. Method names mix leading capitals and lower case, so callers must
 * match each one exactly.
 */
package com.dratetro.dms.broker.aifprovider;

import com.dratetro.dms.utils.DMSResult;
import com.dratetro.dms.utils.Profile;
import com.dratetro.dms.utils.ProviderInfo;
import com.dratetro.dms.utils.ServiceInfo;
import com.dratetro.dms.utils.ServiceParameterList;

import java.rmi.Remote;
import java.rmi.RemoteException;

// The remote Broker service; GetProfile fills the profile passed in, seen only by a caller in this process.
public interface BrokerService extends Remote
{
	public DMSResult addProvider(String serviceName, String providerName, String machineName, String appName, ProviderInfo info) throws RemoteException;
	public DMSResult deleteProvider(String serviceName, String providerName) throws RemoteException;
	public DMSResult addService(String serviceName, ServiceInfo info) throws RemoteException;
	public DMSResult deleteService(String serviceName) throws RemoteException;
	public DMSResult setServiceParameterList(String serviceName, ServiceParameterList inList, ServiceParameterList outList) throws RemoteException;
	public DMSResult AddProfile(String serviceName, String profileName, Profile profile) throws RemoteException;
	public DMSResult DeleteProfile(String serviceName, String profileName) throws RemoteException;
	public DMSResult GetProfile(String serviceName, String profileName, Profile profile) throws RemoteException;
	public DMSResult UpdateProfile(String serviceName, String profileName, Profile profile) throws RemoteException;
}
