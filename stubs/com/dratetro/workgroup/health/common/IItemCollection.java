// Stand-in for the workgroup health item collection: it keeps the items in order and tells which changed.
package com.dratetro.workgroup.health.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class IItemCollection
{
	private final Vector<Object> m_items = new Vector<Object>();
	// each item as last reported by getChanged; an item's text holds its value and status
	private final Map<Object, String> m_reported = new HashMap<Object, String>();

	public void add(Object item)
	{
		m_items.add(item);
	}

	public Vector getItemsVector()
	{
		return new Vector<Object>(m_items);
	}

	public Vector getChanged()
	{
		Vector<Object> changed = new Vector<Object>();
		for (Object item : m_items) {
			String text = item.toString();
			if (!text.equals(m_reported.put(item, text))) {
				changed.add(item);
			}
		}
		return changed;
	}
}
