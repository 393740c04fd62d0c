/*
 * Hosts the game activity and turns flags set in CJni into Android actions, polling them once a
 * second on a Handler. The loop starts in onCreate, reschedules itself at the end of every pass
 * and is stopped in onDestroy. Each pass acts on at most one raised flag, clears it, and may open
 * dialogs, the store, a share chooser or ads, or notify Unity's SystemNotify object. The static
 * methods only forward to CJni.
 */
package ding.free.coin.dozer.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nvnewvinny.adstatistics.ADCtrl;
import com.nvnewvinny.adstatistics.ADNotifyOurAppGame;
import com.nvnewvinny.adstatistics.NewAdCtrl;
import com.unity3d.player.UnityPlayer;

public class Game extends AdAllActivity implements ADNotifyOurAppGame
{
	CheckJniHandler mHandler;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	
        super.onCreate(savedInstanceState);
        
        mHandler = new CheckJniHandler();
        // Queues the first check one second after creation; each later check is queued by the
        // handler itself.
        mHandler.sendMessageDelayed(new Message(), 1000);
        
        // Gives CJni a static reference to this activity.
        CJni.sContext = this;
        
        Log.e("fff","onCreate");
    } 
	
    /**
     * Static entry point that passes the index straight to CJni.
     */
    public static void saveParam(int index)
    {
    	CJni.saveParam(index);
    }

    public static void setCanTalk(int index)
    {
    	CJni.setCanTalk(index);
    }
    
    public static void setCanNotTalk(int index)
    {
    	CJni.setCanNotTalk(index);
    }
    
    public static native void SendInfo(String nGold);
    public static native void sendReady(String ready);
    
	int count = 0;
	
	class CheckJniHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			count++;
			// The else-if chain handles at most one flag per tick in this priority order; any
			// other raised flags stay set and wait for later ticks.
			if(CJni.isShow)
			{
				Log.e("fff","show back dialog");
				NewAdCtrl.dialog();

				CJni.isShow = false;
			}
			else if(CJni.isGood)
			{
				Log.e("fff","show good");
				// Opens the store page of this game's own package.
				openPlayApp(getPackageName());
				CJni.isGood = false;
			}
			
			else if(CJni.bOpenShareDetail)
			{
				CJni.bOpenShareDetail = false;
			}
			
			else if(CJni.isShare)
			{
				Log.e("fff","show share");
				CJni.isShare = false;
				String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
				Intent intent = new Intent(Intent.ACTION_SEND);
	            intent.setType("text/plain");
	            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
	            // The shared text is the content string, a space, the app name, a newline and a
	            // market URL built from this package name.
	            intent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.content)+
	            		" "+getResources().getString(R.string.app_name)+
	            		" \nmarket://details?id="+appPackageName);
	            startActivity(Intent.createChooser(intent, getResources().getString(R.string.title)));
	            CJni.isShare = false;
			}
			else if(CJni.isShowRate)
			{
				Log.e("fff","show rate");
				NewAdCtrl.dialogRate();
				
				CJni.isShowRate = false;
			}
			else if(CJni.isShowVideo)
			{
				Log.e("fff","show video");
				showBetterVideoAd();
				CJni.isShowVideo = false;//避免重复调用
			}
			
			else if(CJni.isShowMore)
		    {
		    	Log.e("fff","show more");
		    	showBetterMore();
		    	
		    	CJni.isShowMore = false;
		    }
			
			else if(CJni.openOurGame)
		    {
		    	CJni.openOurGame = false;
		    	Log.e("openOurGame",ADCtrl.ourAppGamePackage);
		    	openPlayApp(ADCtrl.ourAppGamePackage);
		    }
			
			else if(CJni.isShowAD)
			{
				CJni.isShowAD = false;
				Log.e("fff","show ad");
				showOfferWall();
				showBetterInterstitialAd();
			}
			
			else if(!CJni.isVideoReady)
			{
				if(isVideoAdReady())
			    {
			    	Log.e("fff","VideoAd  is Ready");
			    	UnityPlayer.UnitySendMessage("SystemNotify", "notifyVideoReady", "java call unity");
			    }
			}
			
            
            else if(CJni.isShowOtherAd)
            {
				Log.e("fff","show otherAd");
				showBetterOtherAd();
				CJni.isShowOtherAd = false;
			}
			
			//每秒检测一次
            mHandler.sendMessageDelayed(new Message(), 1000);
		}
		
	}
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // A null token removes every pending message, so the once-a-second loop cannot run after
	    // the activity is destroyed.
	    mHandler.removeCallbacksAndMessages(null);
	}
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    NewAdCtrl.dialog();
	}
	
	@Override
	public void videoAdComplete() {
		super.videoAdComplete();
		Log.e("videoAdComplete","videoAdComplete");

		// Rewards the player by asking Unity's SystemNotify object to add gold.
		UnityPlayer.UnitySendMessage("SystemNotify", "addGold", "java call unity");
	}
	

	public void openPlayApp(String appPackageName){
	    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
	    	// Without an app that handles market URIs, the error is only logged.
	    	try { startActivity(intent); } catch (ActivityNotFoundException e) { Log.e("fff","no store"); }
	    }
	
	/**
	 * Left empty, so these notifications are ignored.
	 */
	@Override
	public void OurAppGameNotify(boolean isShowOur, String packageName,
			String source) {
	}
	
}
