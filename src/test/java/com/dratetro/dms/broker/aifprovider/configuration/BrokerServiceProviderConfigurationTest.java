/*
 * Checks the configuration path end to end. Ini values are held by a settings object, flushed into
 * a named configuration object and saved to its store, and a panel edit is written back into the
 * object.
 */
package com.dratetro.dms.broker.aifprovider.configuration;

import static com.dratetro.dms.broker.aifprovider.configuration.BrokerServiceProviderConfigurationConstants.CONFIG_SECTION;
import static org.junit.Assert.assertEquals;

import com.dratetro.workgroup.configuration.ConfigurationObject;
import com.dratetro.workgroup.configuration.ConfigurationStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Test;

public class BrokerServiceProviderConfigurationTest
{
	@Test
	public void iniValuesReachTheSectionAndTheStore() throws Exception
	{
		// Removes a file saved by an earlier run, so autoLoad starts empty and only this run's
		// values can match.
		new File("config/IniFileTest.properties").delete();
		// The ini file has a plain value, one with spaces around =, and an empty one that must be
		// skipped.
		Path ini = Files.write(Paths.get(BrokerServiceProviderConfigurationConstants.CONFIG_INIFILE), "first=1\nsecond = 2\nempty=\n".getBytes());
		ConfigurationObject configObj = new ConfigurationObject(ConfigurationStore.DEFAULT);
		try {
			// Naming the object makes each addProperty save the object to the store.
			configObj.autoLoad("IniFileTest");
			BrokerServiceProviderConfigurationSettings settings = new BrokerServiceProviderConfigurationSettings(configObj);
			// Auto-update is still off, so the values are held and not yet in configObj.
			BrokerServiceProviderConfigurationIniFile.LoadAndCheckIniFile(settings);
			settings.setConfigurationObj(configObj);
			settings.setAutoUpdate(true);
		} finally {
			Files.delete(ini);
		}
		Map<String, String> expected = new TreeMap<String, String>(Map.of("first", "1", "second", "2"));
		assertEquals(expected, configObj.getProperties(CONFIG_SECTION));
		ConfigurationObject stored = new ConfigurationObject(ConfigurationStore.DEFAULT);
		// A second object loading the same file proves the values were saved, not only kept in
		// memory.
		stored.autoLoad("IniFileTest");
		assertEquals(expected, stored.getProperties(CONFIG_SECTION));
	}

	@Test
	public void panelEditReachesTheObject() throws Exception
	{
		ConfigurationObject configObj = new ConfigurationObject(ConfigurationStore.DEFAULT);
		configObj.addProperty(CONFIG_SECTION, "key", "old");
		// Relies on the factory's UI having the panel's scroll pane as its first component;
		// JTable.setValueAt passes the edit to the model's override.
		JScrollPane pane = (JScrollPane) new BrokerServiceProviderConfigurationFactory(configObj).getUI().getComponent(0);
		((JTable) pane.getViewport().getView()).setValueAt("new", 0, 1);
		assertEquals("new", configObj.getProperty(CONFIG_SECTION, "key").getValue());
	}
}
