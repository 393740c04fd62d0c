// Stand-in for the ad SDK: it logs each call; a video is always loaded and watched.
package com.nvnewvinny.adstatistics;

import android.util.Log;

public class NewAdCtrl
{
	private static void show(String what) { Log.i("NewAdCtrl", what); }

	public static void dialog() { show("dialog"); }
	public static void dialogRate() { show("dialogRate"); }
	public static void showMore() { show("showMore"); }
	public static void showOfferWall() { show("showOfferWall"); }
	public static void showInterstitialAd() { show("showInterstitialAd"); }
	public static void showOtherAd() { show("showOtherAd"); }
	public static boolean isVideoAdReady() { return true; }

	public static void showVideoAd(Runnable onComplete)
	{
		show("showVideoAd");
		onComplete.run();
	}
}
