package com.mimemex.magicaltabla;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class adClass
{
	/**
	 * The maker's more-apps server; here the stand-in of stubs/server, on this machine at its
	 * default port. Icon urls of the list are relative to it.
	 */
	public static final String BASEURL = "http://localhost:8765/";
	/**
	 * Posted as the form's category, so the request is action=game_images&category=1.
	 */
	public static final int COMPANYID = 1;
	/**
	 * One list object for the whole run: SplaseScreen fills it in place and moreAppAdp holds it.
	 */
	public static final ArrayList<MoreAppsData> arrayListMoreApps = new ArrayList<MoreAppsData>();
	/**
	 * This stays null until setAdd first runs.
	 */
	public static InterstitialAd mInterstitialAd;

	/**
	 * Requests another interstitial into mInterstitialAd, made once so that its listener stays.
	 */
	public static void setAdd(Context context)
	{
		if (mInterstitialAd == null)
		{
			mInterstitialAd = new InterstitialAd(context);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		}
		// Every call asks for a new ad, including calls after the first, which reuse the existing
		// object.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
