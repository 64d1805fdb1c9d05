/*
 * Serializable provider description; toString returns the text given to the constructor.
 */
package com.dratetro.dms.utils;

import java.io.Serializable;

public class ProviderInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String m_description;

	public ProviderInfo(String description)
	{
		m_description = description;
	}

	public String toString()
	{
		return m_description;
	}
}
