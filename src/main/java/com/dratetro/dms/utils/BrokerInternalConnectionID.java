/*
 * Shares one ConnectionID; any other ID made from the same text equals it.
 */
package com.dratetro.dms.utils;

public class BrokerInternalConnectionID
{
	// the broker's own connection
	public static final ConnectionID BROKER_INTERNAL_ID = new ConnectionID("BrokerInternal");

	private BrokerInternalConnectionID(){}
}
