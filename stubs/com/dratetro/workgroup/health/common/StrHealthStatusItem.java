// Stand-in for the workgroup health status item with a text value.
package com.dratetro.workgroup.health.common;

public class StrHealthStatusItem
{
	private final String m_name;
	private String m_value;
	private int m_status;

	public StrHealthStatusItem(String name)
	{
		m_name = name;
	}

	public void setStatus(int status)
	{
		m_status = status;
	}

	public void setValue(String value)
	{
		m_value = value;
	}

	public String toString()
	{
		return m_name + " = " + m_value + " (status " + m_status + ")";
	}
}
