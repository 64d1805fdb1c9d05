/*
 * Serializable record of a connection's type, user name and password, set field by field;
 * Broker.Connect stores it under the connection's ID.
 */
package com.dratetro.dms.utils;

import java.io.Serializable;

public class ConnectionInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int m_type;
	private String m_userName;
	private Password m_password;

	public void setType(int type)
	{
		m_type = type;
	}

	public void setUserName(String userName)
	{
		m_userName = userName;
	}

	public void setPassword(Password password)
	{
		m_password = password;
	}
}
