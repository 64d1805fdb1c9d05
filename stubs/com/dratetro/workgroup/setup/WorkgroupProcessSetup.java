// Stand-in for the workgroup process setup: it logs the process that it installs.
package com.dratetro.workgroup.setup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import net.jini.core.entry.Entry;

public class WorkgroupProcessSetup
{
	private static final Logger s_logger = Logger.getLogger(WorkgroupProcessSetup.class.getPackage().getName());
	private static final WorkgroupProcessSetup s_instance = new WorkgroupProcessSetup();

	private boolean m_daemon = false;
	private WorkgroupCapability[] m_capabilities = {};
	private final List<Entry> m_productEntries = new ArrayList<Entry>();
	private final HealthProducerSetup m_healthProducerSetup = new HealthProducerSetup();

	public static WorkgroupProcessSetup getInstance()
	{
		return s_instance;
	}

	public void setDaemon()
	{
		m_daemon = true;
	}

	public void setCapabilities(WorkgroupCapability... capabilities)
	{
		m_capabilities = capabilities;
	}

	public void addProductEntry(Entry entry)
	{
		m_productEntries.add(entry);
	}

	public void install() throws SetupException
	{
		s_logger.info("Installing " + (m_daemon ? "daemon" : "process") + " with capabilities " + Arrays.toString(m_capabilities));
		for (Entry entry : m_productEntries) {
			s_logger.info("Product entry: " + entry);
		}
	}

	public HealthProducerSetup getHealthProducerSetup()
	{
		return m_healthProducerSetup;
	}

	public static class SetupException extends Exception
	{
	}
}
