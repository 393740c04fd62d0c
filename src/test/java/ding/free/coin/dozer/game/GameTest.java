/*
 * Robolectric tests that drive a set-up Game by raising request flags through Game.saveParam and
 * then advancing the main looper. They check the results through started intents and through the
 * log lines written by the NewAdCtrl and UnityPlayer stubs. Every test starts with all flags and
 * isVideoReady false.
 */
package ding.free.coin.dozer.game;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	static final List<String> FLAGS = Arrays.asList("isShow", "isGood", "bOpenShareDetail", "isShare",
			"isShowRate", "isShowVideo", "isShowMore", "openOurGame", "isShowAD", "isShowOtherAd");
	static final String NOTIFY = "SystemNotify.notifyVideoReady ";

	Game game;

	@Before
	public void start() throws Exception
	{
		// The flags are static fields that saveParam never clears, so they are reset by reflection
		// before each test. Each name in FLAGS must match a CJni field, or getField throws.
		for (String flag : FLAGS) CJni.class.getField(flag).setBoolean(null, false);
		CJni.isVideoReady = false;
		game = Robolectric.buildActivity(Game.class).setup().get();
	}

	void tick()
	{
		// Runs the main-looper work due within the next second, which the tests count as one Game
		// tick.
		ShadowLooper.idleMainLooper(1, SECONDS);
	}

	String logged(String tag)
	{
		String logged = "";
		// Each message is followed by a space, so expected strings end in one, and no entries give
		// an empty string.
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(tag)) logged += log.msg + " ";
		return logged;
	}

	Intent request(int index)
	{
		Game.saveParam(index);
		tick();
		// Null when the tick started no activity.
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void startSetsContextAndTicksEverySecondUntilDestroyed()
	{
		assertSame(game, CJni.sContext);
		// A destroyed Game must stop ticking: after two ticks the live one has counted 2 and this
		// one 0.
		Game gone = Robolectric.buildActivity(Game.class).setup().destroy().get();
		tick();
		tick();
		assertEquals(2, game.count);
		assertEquals(0, gone.count);
	}

	@Test
	public void requestsRunOnePerTickInOrderAndClearUnknownOnesRaiseNone() throws Exception
	{
		// Raising the flags from 9 down to 0 keeps the order of raising from explaining the order
		// of handling.
		for (int index = 9; index >= 0; index--) Game.saveParam(index);
		// Before tick number done, exactly the flags with index done or higher are still set. So
		// the lowest index is handled first, one per tick, and at done 10 all are clear.
		for (int done = 0; done <= 10; done++, tick())
		{
			// Index 10 matches no flag, so raising it on every pass must change nothing.
			Game.saveParam(10);
			// Keeps isVideoReady true, which the index 9 request waits for.
			Game.setCanNotTalk(0);
			for (String flag : FLAGS)
				assertEquals(flag, FLAGS.indexOf(flag) >= done, CJni.class.getField(flag).getBoolean(null));
		}
	}

	@Test
	public void dialogsAndAdsButNoShareDetail()
	{
		// The share-detail request starts no activity.
		assertNull(request(2));
		request(0);
		request(4);
		request(6);
		request(8);
		// Four requests give five log entries, in this order.
		assertEquals("dialog dialogRate showMore showOfferWall showInterstitialAd ", logged("NewAdCtrl"));
	}

	@Test
	public void storePages()
	{
		Intent store = request(1);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=ding.free.coin.dozer.game", store.getDataString());
		assertEquals("market://details?id=com.example.othergame", request(7).getDataString());
		// From here startActivity throws when no activity resolves, so these two requests pass
		// only if Game handles that failure itself.
		shadowOf(game.getApplication()).checkActivities(true); // no store
		request(1);
		request(7);
	}

	@Test
	public void share()
	{
		// The share request starts a chooser whose extra holds the text/plain send intent.
		Intent chooser = request(3), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(game.getString(R.string.title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("text/plain", send.getType());
		assertEquals(game.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(game.getString(R.string.content) + " " + game.getString(R.string.app_name)
				+ " \nmarket://details?id=ding.free.coin.dozer.game", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rewardedVideoAddsGoldAndArmsTheNotice()
	{
		Game.setCanNotTalk(0);
		request(5);
		// The stub completes the video at once, which clears isVideoReady, and the notice is
		// expected after addGold.
		tick();
		assertEquals("showVideoAd ", logged("NewAdCtrl"));
		assertEquals("SystemNotify.addGold " + NOTIFY, logged("UnityPlayer"));
	}

	@Test
	public void videoNoticeRepeatsUntilSetCanNotTalkAndOtherAdWaitsForIt()
	{
		request(9);
		tick();
		Game.setCanNotTalk(0);
		tick();
		tick();
		Game.setCanTalk(0);
		tick();
		// The notice is logged on each tick while isVideoReady is false. Ticks one, two and five
		// give three notices; the two ticks after setCanNotTalk give none.
		assertEquals(NOTIFY + NOTIFY + NOTIFY, logged("UnityPlayer"));
		assertEquals("showOtherAd ", logged("NewAdCtrl"));
	}

	@Test
	public void backKeyFinishesAndShowsTheExitDialog()
	{
		game.onBackPressed();
		assertTrue(game.isFinishing());
		assertEquals("dialog ", logged("NewAdCtrl"));
	}
}
