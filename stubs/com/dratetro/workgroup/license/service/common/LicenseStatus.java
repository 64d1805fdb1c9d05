// Stand-in for the workgroup licence service's status.
package com.dratetro.workgroup.license.service.common;

public enum LicenseStatus
{
	SUCCESS, DENIED
}
