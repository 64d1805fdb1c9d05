// Stand-in for the workgroup health category item.
package com.dratetro.workgroup.health.common;

public class CategoryItem
{
	private final String m_name;
	private final String m_providerID;

	public CategoryItem(String name, String providerID)
	{
		m_name = name;
		m_providerID = providerID;
	}

	public String toString()
	{
		return m_name + " (" + m_providerID + ")";
	}
}
