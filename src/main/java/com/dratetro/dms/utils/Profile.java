/*
 * Keeps ServiceParameterList's ordered storage, copying and printing, under a separate type.
 */
package com.dratetro.dms.utils;

// Values for a service's parameters.
public class Profile extends ServiceParameterList
{
	private static final long serialVersionUID = 1L;
}
