// Stand-in for the workgroup licence service's request listener.
package com.dratetro.workgroup.license.service.consumer;

import com.dratetro.workgroup.license.service.common.ILicenseToken;

public interface ILicenseRequestListener
{
	public void callback(ILicenseToken licenseToken);
}
