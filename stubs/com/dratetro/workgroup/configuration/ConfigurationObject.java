// Stand-in for the workgroup configuration object: properties by section, kept in <name>.properties of its store.
package com.dratetro.workgroup.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Logger;

public class ConfigurationObject implements IConfigurationObject
{
	private static final Logger s_logger = Logger.getLogger(ConfigurationObject.class.getPackage().getName());

	private final ConfigurationStore m_store;
	private String m_name;
	// a property of a section is kept under "section.key"
	private final Properties m_properties = new Properties();

	public ConfigurationObject(ConfigurationStore store)
	{
		this(null, store);
	}

	public ConfigurationObject(String name, ConfigurationStore store)
	{
		m_name = name;
		m_store = store;
	}

	public void autoLoad(String name) throws ConfigurationServiceException
	{
		m_name = name;
		File file = getFile();
		if (!file.exists()) {
			return;
		}
		try (InputStream in = new FileInputStream(file)) {
			m_properties.load(in);
		} catch (IOException e) {
			throw new ConfigurationServiceException("Could not read " + file + ".  Details: " + e);
		}
	}

	public Map.Entry<String, Object> getProperty(String section, String key) throws ConfigurationServiceException
	{
		String value = m_properties.getProperty(section + "." + key);
		if (null == value) {
			throw new ConfigurationServiceException("No property " + key + " in section " + section);
		}
		return new AbstractMap.SimpleEntry<String, Object>(key, value);
	}

	// The properties of a section, by key.
	public Map<String, String> getProperties(String section)
	{
		Map<String, String> properties = new TreeMap<String, String>();
		for (String name : m_properties.stringPropertyNames()) {
			if (name.startsWith(section + ".")) {
				properties.put(name.substring(section.length() + 1), m_properties.getProperty(name));
			}
		}
		return properties;
	}

	public void addProperty(String section, String key, Object value)
	{
		addProperty(section + "." + key, value);
	}

	public synchronized void addProperty(String key, Object value)
	{
		m_properties.setProperty(key, String.valueOf(value));
		if (null == m_name) {
			return;
		}
		m_store.m_folder.mkdirs();
		try (OutputStream out = new FileOutputStream(getFile())) {
			m_properties.store(out, m_name);
		} catch (IOException e) {
			s_logger.warning("Could not save " + getFile() + ".  Details: " + e);
		}
	}

	private File getFile()
	{
		return new File(m_store.m_folder, m_name + ".properties");
	}
}
