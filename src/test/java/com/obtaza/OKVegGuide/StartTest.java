/*
 * Tests the start of the app. The launcher intent must name SplashScreen, which runs full screen,
 * finishes within 5 s and starts TabHolder. TabHolder must hold exactly three tabs, each with its
 * label, icon and content activity. Cover must show the cover drawable.
 */
package com.obtaza.OKVegGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSplashOpensTabHolderAndFinishes() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		// A nonzero masked value means the window has the full-screen flag set.
		assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

		for (int waited = 0; !splash.isFinishing() && waited < 5000; waited += 100) {
			Thread.sleep(100);
		}
		// Runs posted main-looper work so the started intent is recorded before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertEquals(TabHolder.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabHolderShowsThreeTabsWithLabelsIconsAndScreens() {
		TabHolder tabHolder = Robolectric.buildActivity(TabHolder.class).setup().get();
		TabHost tabHost = (TabHost) tabHolder.findViewById(android.R.id.tabhost);
		String[] labels = {"Introduction", "More Info", "Vegetables"};
		Class<?>[] screens = {Cover.class, MoreInfo.class, VegetableList.class};
		int[] icons = {R.drawable.introductiontab, R.drawable.infotab, R.drawable.vegetabletab};
		for (int i = 0; i < labels.length; i++) {
			tabHost.setCurrentTab(i);
			// The tab host's shadow gives the current spec, and that spec's own shadow exposes its
			// label, icon and content intent.
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getCurrentTabSpec());
			assertEquals(labels[i], spec.getIndicatorLabel());
			// Icons are compared by the resource id each drawable was created from.
			assertEquals(icons[i], shadowOf(spec.getIndicatorIcon()).getCreatedFromResId());
			assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
		}
		// An index one past the last tab must leave no tab current, proving there are exactly
		// three tabs.
		tabHost.setCurrentTab(labels.length);
		assertEquals(null, tabHost.getCurrentTabTag());
	}

	@Test
	public void coverShowsTheCoverPicture() {
		Cover cover = Robolectric.buildActivity(Cover.class).setup().get();
		// The picture is expected as the first child of the activity's content frame.
		ImageView picture = (ImageView) ((ViewGroup) cover.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.cover, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}
