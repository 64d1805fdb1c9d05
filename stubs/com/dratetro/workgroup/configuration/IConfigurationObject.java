// Stand-in for the workgroup configuration object type.
package com.dratetro.workgroup.configuration;

import java.io.Serializable;

public interface IConfigurationObject extends Serializable
{
}
