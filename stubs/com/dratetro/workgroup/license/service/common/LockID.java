// Stand-in for the workgroup licence service's lock ID.
package com.dratetro.workgroup.license.service.common;

public class LockID implements ILockID
{
	public LockID(String id)
	{
	}
}
