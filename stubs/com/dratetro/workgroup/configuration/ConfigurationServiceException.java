// Stand-in for the workgroup configuration service's error.
package com.dratetro.workgroup.configuration;

public class ConfigurationServiceException extends Exception
{
	public ConfigurationServiceException(String message)
	{
		super(message);
	}
}
