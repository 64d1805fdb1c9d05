// Stand-in for the workgroup licence service's lock ID type.
package com.dratetro.workgroup.license.service.common;

public interface ILockID
{
}
