// Stand-in for the workgroup's registration listener.
package com.dratetro.workgroup.remoting;

public interface IRegistrationListener
{
	public void registered(IServiceRegistrant registrant);
	public void unregistered(IServiceRegistrant registrant);
}
