// Stand-in for the workgroup health status provider.
package com.dratetro.workgroup.health.common;

import java.util.Vector;

public interface IMutableHealthStatusProvider
{
	public Vector getHealthStatusItems();
	public Vector getMutableHealthUpdates();
	public Vector getHealthUpdates();
}
