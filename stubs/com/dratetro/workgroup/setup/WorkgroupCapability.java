// Stand-in for the workgroup's process capabilities.
package com.dratetro.workgroup.setup;

public enum WorkgroupCapability
{
	DAEMON
}
