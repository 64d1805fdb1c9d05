/*
 * Holds named parameter values in a linked map and prints them in map form, such as {source=,
 * format=mxf}.
 */
package com.dratetro.dms.utils;

import java.io.Serializable;
import java.util.LinkedHashMap;

// Parameter names in the order they were set, each with its value.
public class ServiceParameterList implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final LinkedHashMap<String, String> m_parameters = new LinkedHashMap<String, String>();

	public void setParameter(String name, String value)
	{
		// Setting an existing name replaces its value but keeps its original position.
		m_parameters.put(name, value);
	}

	// Replaces all parameters with those of the given list.
	public void setParameters(ServiceParameterList list)
	{
		// Clearing first drops names the source lacks, so this list ends up equal to the source.
		m_parameters.clear();
		m_parameters.putAll(list.m_parameters);
	}

	public String toString()
	{
		return m_parameters.toString();
	}
}
