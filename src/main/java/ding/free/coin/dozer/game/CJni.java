/*
 * Static state shared between the game side and the ad code. saveParam raises one request flag for
 * each index from 0 to 9. setCanTalk clears isVideoReady and setCanNotTalk sets it, and both
 * ignore their argument.
 */
package ding.free.coin.dozer.game;

import android.content.Context;

public class CJni
{
	public static Context sContext;

	public static boolean isShow, isGood, bOpenShareDetail, isShare, isShowRate, isShowVideo,
			isShowMore, openOurGame, isShowAD, isShowOtherAd;

	/** False while Game may tell the game that a video ad is ready. */
	public static boolean isVideoReady;

	/**
	 * Flags are only raised here, never cleared, so a repeated index leaves its flag set. An index
	 * outside 0 to 9, such as 10, changes nothing.
	 */
	public static void saveParam(int index)
	{
		isShow |= index == 0;
		isGood |= index == 1;
		bOpenShareDetail |= index == 2;
		isShare |= index == 3;
		isShowRate |= index == 4;
		isShowVideo |= index == 5;
		isShowMore |= index == 6;
		openOurGame |= index == 7;
		isShowAD |= index == 8;
		isShowOtherAd |= index == 9;
	}

	public static void setCanTalk(int index)
	{
		isVideoReady = false;
	}

	public static void setCanNotTalk(int index)
	{
		isVideoReady = true;
	}
}
