/*
 * Thin Activity whose methods each pass one ad request on to the static NewAdCtrl calls. The video
 * ad is shown with videoAdComplete as its completion callback, so finishing a video clears
 * CJni.isVideoReady.
 */
package ding.free.coin.dozer.game;

import android.app.Activity;

import com.nvnewvinny.adstatistics.NewAdCtrl;

public class AdAllActivity extends Activity
{
	public void showBetterVideoAd()
	{
		NewAdCtrl.showVideoAd(this::videoAdComplete);
	}

	public boolean isVideoAdReady()
	{
		return NewAdCtrl.isVideoAdReady();
	}

	public void showBetterMore()
	{
		NewAdCtrl.showMore();
	}

	public void showOfferWall()
	{
		NewAdCtrl.showOfferWall();
	}

	public void showBetterInterstitialAd()
	{
		NewAdCtrl.showInterstitialAd();
	}

	public void showBetterOtherAd()
	{
		NewAdCtrl.showOtherAd();
	}

	public void videoAdComplete()
	{
		CJni.isVideoReady = false;
	}
}
