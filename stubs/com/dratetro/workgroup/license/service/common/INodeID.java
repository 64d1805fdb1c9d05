// Stand-in for the workgroup licence service's node ID type.
package com.dratetro.workgroup.license.service.common;

public interface INodeID
{
}
