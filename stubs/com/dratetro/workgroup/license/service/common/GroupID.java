// Stand-in for the workgroup licence service's group ID.
package com.dratetro.workgroup.license.service.common;

public class GroupID
{
	public GroupID(String id)
	{
	}
}
