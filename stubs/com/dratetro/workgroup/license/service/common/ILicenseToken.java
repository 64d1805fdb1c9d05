// Stand-in for the workgroup licence service's answer to a request.
package com.dratetro.workgroup.license.service.common;

public interface ILicenseToken
{
	public ILicenseParams getLicenseParams();
	public LicenseStatus getStatus();
}
