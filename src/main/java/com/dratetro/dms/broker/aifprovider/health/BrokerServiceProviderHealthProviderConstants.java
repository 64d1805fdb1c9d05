/*
 * Holds the name of the configuration file the health provider opens, plus status-item keys and
 * default limits. The private constructor prevents instances.
 */
package com.dratetro.dms.broker.aifprovider.health;

public class BrokerServiceProviderHealthProviderConstants {
	
	// Our config file:
	public static final String s_path = "AvidAIFDMSServiceHealthProvider";
	
	// Config keys
	public static final String s_myItemConfigKey = "My Status Item";
	public static final String s_myWarningKey = "My Status Item.Warning";
	public static final String s_myCriticalKey = "My Status Item.Critical"; 
	
	// Default config values
	public static final int s_defaultMyLoLimit = 0;
	/**
	 * The defaults rise from low 0 to warning 50, error 75 and high 100.
	 */
	public static final int s_defaultMyErrorLimit = 75;
	public static final int s_defaultMyWarningLimit = 50;
	public static final int s_defaultMyHiLimit = 100;

	public static final float s_defaultMyValue = 30;

	
	private BrokerServiceProviderHealthProviderConstants(){}
	
}
