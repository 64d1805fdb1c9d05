/*
 * Reads the ini file from the working directory as Java properties and hands each trimmed,
 * non-empty value to the settings object, which holds or stores it according to its own mode.
 */
package com.dratetro.dms.broker.aifprovider.configuration;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

public class BrokerServiceProviderConfigurationIniFile
{
	private static final Logger s_logger = Logger.getLogger(BrokerServiceProviderConfigurationIniFile.class.getPackage().getName());

	public static void LoadAndCheckIniFile(BrokerServiceProviderConfigurationSettings settings)
	{
		Properties ini = new Properties();
		try (FileInputStream in = new FileInputStream(BrokerServiceProviderConfigurationConstants.CONFIG_INIFILE)) {
			ini.load(in);
		} catch (IOException e) {
			// A missing or unreadable file counts as normal: it is logged and the settings stay
			// untouched.
			s_logger.info("No ini file read.  Details: " + e);
			return;
		}
		for (String key : ini.stringPropertyNames()) {
			// Properties.load skips the spaces before a value but keeps trailing ones, so "second
			// = 2 " arrives as "2 " and trim makes it "2".
			String value = ini.getProperty(key).trim();
			if (value.isEmpty()) {
				s_logger.warning("The ini file key " + key + " has no value; it is skipped.");
			} else {
				settings.setValue(key, value);
			}
		}
	}

	private BrokerServiceProviderConfigurationIniFile(){}
}
