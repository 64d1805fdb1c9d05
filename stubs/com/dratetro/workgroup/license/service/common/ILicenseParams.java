// Stand-in for the workgroup licence service's request parameters.
package com.dratetro.workgroup.license.service.common;

public interface ILicenseParams
{
	public String getFeatureID();
}
