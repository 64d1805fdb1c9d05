// Stand-in for the workgroup licence service's node ID.
package com.dratetro.workgroup.license.service.common;

public class NodeID implements INodeID
{
	public NodeID(String id)
	{
	}
}
