// Stand-in for the workgroup configuration store: a folder of properties files.
package com.dratetro.workgroup.configuration;

import java.io.File;
import java.io.Serializable;

public class ConfigurationStore implements Serializable
{
	public static final ConfigurationStore DEFAULT = new ConfigurationStore(new File("config"));

	final File m_folder;

	private ConfigurationStore(File folder)
	{
		m_folder = folder;
	}
}
