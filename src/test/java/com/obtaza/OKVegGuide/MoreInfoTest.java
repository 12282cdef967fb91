/*
 * Tests the MoreInfo screen. Topic rows switch a ViewSwitcher to the detail page, and the back
 * button returns to the menu. The insects picture plays a bee sound that stops when the screen
 * closes. A destroyed screen can be garbage collected, and link rows start view intents. Each test
 * gets a fresh activity. Every media player created is added to players through a create listener,
 * so tests can count players and check their state.
 */
package com.obtaza.OKVegGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MoreInfoTest {

	private ActivityController<MoreInfo> controller;
	private MoreInfo moreInfo;
	/**
	 * Filled by the create listener in setup, in creation order.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void startMoreInfo() {
		controller = Robolectric.buildActivity(MoreInfo.class).setup();
		moreInfo = controller.get();
		// The device's decoder would supply the bee sound; Robolectric needs it registered.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + moreInfo.getPackageName() + "/" + R.raw.bee),
				new ShadowMediaPlayer.MediaInfo(400, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/**
	 * Returns 0 for the menu and 1 for a topic's detail page.
	 */
	private int shownPage() {
		return ((ViewSwitcher) moreInfo.findViewById(R.id.moreInfoSwitcher)).getDisplayedChild();
	}

	@Test
	public void eachTopicShowsItsTitleAndPictureFromTheTopAndBackReturnsToMenu() {
		// The three arrays line up by index, so rows[i] must show titles[i] and pictures[i].
		int[] rows = {R.id.layoutLetterFromRabbi, R.id.layoutIntroduction, R.id.layoutInsectsLookLike, R.id.layoutPrepareWash, R.id.layoutGeneralInstructions};
		String[] titles = {"Letter From Rabbi", "Introduction", "What Do Insects Look Like?", "How to Prepare Wash", "General Instructions"};
		int[] pictures = {R.drawable.letterfromrabbi, R.drawable.introduction, R.drawable.insects, R.drawable.washprep, R.drawable.generalinstructions};
		ScrollView page = (ScrollView) moreInfo.findViewById(R.id.svMoreInfo);
		for (int i = 0; i < rows.length; i++) {
			moreInfo.findViewById(rows[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, shownPage());
			// Because the previous pass scrolled the page to 1000, a zero here shows that opening
			// a topic resets the scroll to the top.
			assertEquals(titles[i], 0, page.getScrollY());
			page.scrollTo(0, 1000);
			// Proves the page is tall enough to scroll, so the reset check above has something to
			// detect.
			assertTrue(page.getScrollY() > 0);
			assertEquals(titles[i], ((TextView) moreInfo.findViewById(R.id.lblMoreInfoName)).getText().toString());
			assertEquals(pictures[i], shadowOf(((ImageView) moreInfo.findViewById(R.id.imgMoreInfo)).getDrawable()).getCreatedFromResId());
			moreInfo.findViewById(R.id.btnMoreInfoBack).performClick();
			assertEquals(0, shownPage());
		}
	}

	@Test
	public void insectsPicturePlaysTheBeeSoundUntilTheScreenCloses() {
		moreInfo.findViewById(R.id.layoutInsectsLookLike).performClick();
		moreInfo.findViewById(R.id.imgMoreInfo).performClick();
		assertEquals(1, players.size());
		assertEquals(R.raw.bee, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// Taking the activity through pause, stop and destroy must leave the player in END, its
		// released state.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void closedScreenIsFreed() throws InterruptedException {
		// Only a weak reference is kept, so the activity can be collected once nothing else holds
		// it.
		WeakReference<MoreInfo> closed = new WeakReference<MoreInfo>(Robolectric.buildActivity(MoreInfo.class).setup().pause().stop().destroy().get());
		// Tries up to ten collections, 50 ms apart, stopping early once the reference is cleared.
		for (int i = 0; i < 10 && closed.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertNull(closed.get());
	}

	@Test
	public void tapWhilePlayingDoesNotRestartAndPictureIsSilentAfterBack() {
		moreInfo.findViewById(R.id.layoutInsectsLookLike).performClick();
		moreInfo.findViewById(R.id.imgMoreInfo).performClick();
		ShadowMediaPlayer bee = players.get(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		moreInfo.findViewById(R.id.imgMoreInfo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The position must be at least the 200 ms already played, so the second tap did not
		// restart the sound.
		assertTrue(bee.getCurrentPositionRaw() >= 200);

		// Another 500 ms runs past the 400 ms length, so playback has completed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, bee.getState());
		moreInfo.findViewById(R.id.btnMoreInfoBack).performClick();
		moreInfo.findViewById(R.id.layoutIntroduction).performClick();
		moreInfo.findViewById(R.id.imgMoreInfo).performClick();
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, bee.getState());
		// The introduction picture tap made no new player, and the bee player stayed completed.
		assertEquals(1, players.size());
	}

	@Test
	public void eachLinkOpensItsAddress() {
		// rows[i] must open addresses[i].
		int[] rows = {R.id.layoutHomePage, R.id.layoutKosherMagazine, R.id.layoutKosherFoodGuide};
		String[] addresses = {"http://www.certifier.example", "http://www.magazine.example/about.asp", "http://www.certifier.example/kfg.asp?ir=r"};
		for (int i = 0; i < rows.length; i++) {
			moreInfo.findViewById(rows[i]).performClick();
			// getNextStartedActivity returns the next recorded started intent, one per click.
			Intent opened = shadowOf(moreInfo).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(addresses[i], opened.getDataString());
		}
	}
}
