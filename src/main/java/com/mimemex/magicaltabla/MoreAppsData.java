/*
 * Immutable more-apps row parsed from the server's JSON: display name, icon url relative to
 * adClass.BASEURL, and package name.
 */
package com.mimemex.magicaltabla;

public class MoreAppsData
{
	private final String name;
	private final String url;
	private final String pkName;

	public MoreAppsData(String name, String url, String pkName)
	{
		this.name = name;
		this.url = url;
		this.pkName = pkName;
	}

	public String getName()
	{
		return name;
	}

	public String getUrl()
	{
		return url;
	}

	public String getPKName()
	{
		return pkName;
	}
}
