/*
 * Outcome of a broker call: a code (zero for success, one to four for the failure kinds) plus a
 * message, which toString joins, as in "4: Profile slow does not exist".
 */
package com.dratetro.dms.utils;

import java.io.Serializable;

public class DMSResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final int SUCCESS = 0;
	public static final int NOT_CONNECTED = 1;
	public static final int INVALID_NAME = 2;
	public static final int ALREADY_EXISTS = 3;
	public static final int NOT_FOUND = 4;

	/**
	 * One shared success value; callers test results with isSuccess or getCode.
	 */
	public static final DMSResult OK = new DMSResult(SUCCESS, "OK");

	private final int m_code;
	private final String m_message;

	public DMSResult(int code, String message)
	{
		m_code = code;
		m_message = message;
	}

	public int getCode()
	{
		return m_code;
	}

	public boolean isSuccess()
	{
		return m_code == SUCCESS;
	}

	public String toString()
	{
		return m_code + ": " + m_message;
	}
}
