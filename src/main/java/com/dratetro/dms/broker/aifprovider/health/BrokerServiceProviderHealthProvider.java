/*
 * Reports broker licensing health as one category item plus one string status item, whose value
 * and status mirror the result of a license check. The constructor builds the configuration object
 * and its factory, then assembles the items. It then runs a first check. Each poll through
 * getMutableHealthUpdates reruns the check and returns only the changed items, except the first
 * poll, which clears the changed flag and returns null. update accepts settings only from this
 * provider's own factory type.
 */
package com.dratetro.dms.broker.aifprovider.health;

import com.dratetro.security.Security;
import com.dratetro.workgroup.configuration.ConfigurationObject;
import com.dratetro.workgroup.configuration.ConfigurationStore;
import com.dratetro.workgroup.configuration.IConfigurationFactory;
import com.dratetro.workgroup.health.common.CategoryItem;
import com.dratetro.workgroup.health.common.IConfigurableHealthStatusProvider;
import com.dratetro.workgroup.health.common.IItemCollection;
import com.dratetro.workgroup.health.common.IMutableHealthStatusProvider;
import com.dratetro.workgroup.health.common.StrHealthStatusItem;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BrokerServiceProviderHealthProvider implements
		IMutableHealthStatusProvider, IConfigurableHealthStatusProvider
{
	private BrokerServiceProviderHealthProviderConfigFactory m_configFactory;
	private ConfigurationObject m_configurationObject;

	/**
	 * Lock taken only when the config-changed flag is written; reads of the flag do not take it.
	 */
	private final Object m_synch = new Object();

	private static final Logger s_logger = Logger
			.getLogger(BrokerServiceProviderHealthProvider.class.getPackage()
					.getName());

	private static String s_statusProviderID = "BrokerServiceProviderHealthProvider";
	private static CategoryItem s_categoryItem = new CategoryItem("Licensing",
			s_statusProviderID);
	/**
	 * Initial text, shown until a check replaces it; the constructor's updateItems call overwrites
	 * it right away.
	 */
	private String dongleLicenseMessage = "Checking for license dongle...";
	// health status: 0 = good
	private int dongleLicenseStatus = 0;


	private StrHealthStatusItem licenseHealthItem;
	private IItemCollection m_healthItems;

	public BrokerServiceProviderHealthProvider()
	{
		populateConfigurationObject();

		m_healthItems = new IItemCollection();

		m_healthItems.add(s_categoryItem);
		licenseHealthItem = new StrHealthStatusItem("License Status");
		m_healthItems.add(licenseHealthItem);
		// The item is added before its fields are set; updateItems then copies whatever
		// checkDongle leaves in the two fields.
		licenseHealthItem.setStatus(dongleLicenseStatus);
		licenseHealthItem.setValue(dongleLicenseMessage);
		
		updateItems();
	}

	public Vector getHealthStatusItems()
	{
		return m_healthItems.getItemsVector();
	}

	public Vector getMutableHealthUpdates()
	{
		// after a configuration change, reset the flag and report nothing this round
		if (getConfigSettingsChanged())
		{
			setConfigSettingsChanged(false);
			return null;
		} else
		{
			updateItems();
			return m_healthItems.getChanged();
		}
	}

	public Vector getHealthUpdates()
	{
		return null;
	}

	private boolean updateItems()
	{
		boolean bStructureChanged = false;

		try
		{
			// Any Throwable from the license check is logged and swallowed, so a poll still
			// returns items. The fields keep whatever checkDongle set before throwing: if the
			// throw comes from the license lookup, that is status 2 with the no-dongle message.
			checkDongle();
		} catch (Throwable th)
		{
			s_logger.log(Level.WARNING,
					"Problem updating items.  Details: " + th, th);
		}

		licenseHealthItem.setValue(dongleLicenseMessage);
		licenseHealthItem.setStatus(dongleLicenseStatus);
		
		return bStructureChanged;
	}


	private void populateConfigurationObject()
	{
		// Bound to the constants' path in the default store. The same object goes to the factory
		// built next, and both share it until update swaps the provider's own reference.
		m_configurationObject = new ConfigurationObject(BrokerServiceProviderHealthProviderConstants.s_path, ConfigurationStore.DEFAULT);
		updateSettings(m_configurationObject);
		m_configFactory = new BrokerServiceProviderHealthProviderConfigFactory(
				m_configurationObject, s_statusProviderID);

	}
	
	public IConfigurationFactory update(
			IConfigurationFactory iConfigurationFactory)
	{
		// A factory of any other type is returned unchanged, with no logging and no saving.
		if (iConfigurationFactory instanceof BrokerServiceProviderHealthProviderConfigFactory)
		{
			s_logger.info("Updating Avid AIF DMS Service Health Provider configuration settings..."); //$NON-NLS-1$
			ConfigurationObject co = (ConfigurationObject) iConfigurationFactory
					.getConfigurationObject();
			updateSettings(co);

			// Save to member variable
			m_configurationObject = co;

			s_logger.info("Avid AIF DMS Service Health Provider configuration settings updated."); //$NON-NLS-1$

		}
		return iConfigurationFactory;
	}

	private void updateSettings(ConfigurationObject co)
	{

	}

	/**
	 * Starts true, so the first call to getMutableHealthUpdates clears it and returns null. After
	 * that, only the poll itself writes the flag, and always to false.
	 */
	private boolean m_bConfigSettingsChanged = true;

	private boolean getConfigSettingsChanged()
	{
		return m_bConfigSettingsChanged;
	}

	private void setConfigSettingsChanged(boolean bChange)
	{
		synchronized (m_synch)
		{
			m_bConfigSettingsChanged = bChange;
		}
	}

	public IConfigurationFactory getConfigurationFactory()
	{
		return m_configFactory;
	}

	public String getDongleLicenseMessage()
	{
		return dongleLicenseMessage;
	}

	public void setDongleLicenseMessage(String licenseMessage)
	{
		this.dongleLicenseMessage = licenseMessage;
	}

	public int getDongleLicenseStatus()
	{
		return dongleLicenseStatus;
	}

	public void setDongleLicenseStatus(int licenseStatus)
	{
		this.dongleLicenseStatus = licenseStatus;
	}


	
	/**
	 * check for plugged license dongle
	 */
	private void checkDongle()
	{
		// health status: 2 = fatal
		setDongleLicenseStatus(2);
		// The result starts from the failure case: status 2 and this message stand unless a later
		// check overrides them.
		setDongleLicenseMessage("No valid dongle found.");

		// The checks run in order and stop at the first match. Only a valid broker license sets
		// status 0; a provider or ProEncode license changes just the message. For example, a
		// provider-only license ends with status 2 and the provider message.
		if( com.dratetro.security.Security.getInstance(null).IsValidBroker() )
		{
			setDongleLicenseStatus( 0 );
			setDongleLicenseMessage("Valid Broker dongle found");
		}
		else if (com.dratetro.security.Security.getInstance(null)
				.IsValidProvider())
		{
			setDongleLicenseMessage("Provider dongle found instead of Broker dongle");
		}
		else if (com.dratetro.security.Security.getInstance(null)
				.IsValidProEncodeProvider())
		{
			setDongleLicenseMessage("ProEncode dongle found instead of Broker dongle");
		}
	}


}
