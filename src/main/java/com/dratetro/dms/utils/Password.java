/*
 * Serializable holder for the password string that ConnectionInfo carries.
 */
package com.dratetro.dms.utils;

import java.io.Serializable;

public class Password implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String m_password;

	public Password(String password)
	{
		m_password = password;
	}
}
