// Stand-in for the workgroup's registrant of a remote service.
package com.dratetro.workgroup.remoting;

public interface IServiceRegistrant
{
	public void register() throws RegistrationException;

	public static class RegistrationException extends Exception
	{
		public RegistrationException(String message)
		{
			super(message);
		}
	}
}
