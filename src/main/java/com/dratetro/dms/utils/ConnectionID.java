/*
 * Names a connection by a string that alone decides equality and hash, so IDs made from the same
 * text are one map key; toString gives the bare text.
 */
package com.dratetro.dms.utils;

import java.io.Serializable;

public class ConnectionID implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String m_id;

	public ConnectionID(String id)
	{
		m_id = id;
	}

	public boolean equals(Object other)
	{
		return (other instanceof ConnectionID) && m_id.equals(((ConnectionID) other).m_id);
	}

	public int hashCode()
	{
		return m_id.hashCode();
	}

	public String toString()
	{
		return m_id;
	}
}
