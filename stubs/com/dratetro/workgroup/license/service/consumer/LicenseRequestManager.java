// Stand-in for the workgroup licence server's client: no licence server here, so every request is denied.
package com.dratetro.workgroup.license.service.consumer;

import com.dratetro.workgroup.license.service.common.GroupID;
import com.dratetro.workgroup.license.service.common.ILicenseParams;
import com.dratetro.workgroup.license.service.common.ILicenseToken;
import com.dratetro.workgroup.license.service.common.ILockID;
import com.dratetro.workgroup.license.service.common.INodeID;
import com.dratetro.workgroup.license.service.common.LicenseStatus;

public class LicenseRequestManager
{
	public LicenseRequestManager(INodeID nodeID, String product)
	{
	}

	public ILicenseParams createLicenseParams(final String featureID, GroupID groupID, ILockID lockID)
	{
		return new ILicenseParams() {
			public String getFeatureID() {
				return featureID;
			}
		};
	}

	public void request(final ILicenseParams licenseParams, ILicenseRequestListener listener)
	{
		listener.callback(new ILicenseToken() {
			public ILicenseParams getLicenseParams() {
				return licenseParams;
			}

			public LicenseStatus getStatus() {
				return LicenseStatus.DENIED;
			}
		});
	}
}
