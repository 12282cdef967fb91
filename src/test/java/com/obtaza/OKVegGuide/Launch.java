/*
 * Runs the app from its launcher entry to each tab's screen and prints what each one shows. The
 * splash is polled with real sleeps, after which the main looper is idled so the intent the splash
 * started can be read. That intent and each tab's content intent go through start(Intent), which
 * builds whatever activity the intent names. setTab walks the tabs by index until none is current.
 * print walks each screen's view tree recursively.
 */
package com.obtaza.OKVegGuide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher would, under Robolectric, and prints what each screen shows.
 * Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The package manager gives the same intent a launcher would use, so the activity it names
		// is whatever the manifest marks as the launcher entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = start(launch);
		System.out.println("Started " + launch.getComponent().getShortClassName() + "; waiting for the splash");
		// Polls every 100 ms and gives up after 5000 ms of real time.
		for (int waited = 0; !splash.isFinishing() && waited < 5000; waited += 100) {
			Thread.sleep(100);
		}
		// Runs work still posted to the main looper, so any activity the splash started is
		// recorded before it is read below.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(TabHolder.class.getName(), next.getComponent().getClassName());

		TabHost tabHost = (TabHost) start(next).findViewById(android.R.id.tabhost);
		System.out.println("Main screen " + next.getComponent().getShortClassName() + ", tabs:");
		// Stops at the first index for which no tab becomes current.
		for (int i = 0; setTab(tabHost, i); i++) {
			TabHost.TabSpec spec = shadowOf(tabHost).getCurrentTabSpec();
			Intent content = shadowOf(spec).getContentAsIntent();
			System.out.println("== " + shadowOf(spec).getIndicatorLabel() + " (" + content.getComponent().getShortClassName() + ")");
			print(start(content).findViewById(android.R.id.content));
		}
	}

	/**
	 * Setting an index past the last tab leaves the current tab tag null, which ends the caller's
	 * loop.
	 */
	private static boolean setTab(TabHost tabHost, int index) {
		tabHost.setCurrentTab(index);
		return tabHost.getCurrentTabTag() != null;
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the intent names a class that is not an
		// Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Prints the texts and pictures of the views shown, and each row of a list. */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("   " + ((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			System.out.println("   [picture]");
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, list));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
