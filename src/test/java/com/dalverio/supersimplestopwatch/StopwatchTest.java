/*
 * Drives the Stopwatch activity under Robolectric by clicking its buttons and moving the main
 * looper's clock forward, then checks the digit text, which of start and stop is visible, and the
 * lap list. JUnit makes a new test instance for each test, so every test starts from a freshly
 * built and resumed activity. The tests cover counting, pausing, laps, reset, lifecycle and
 * rotation.
 */
package com.dalverio.supersimplestopwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {
	/**
	 * setup() takes the activity through create, start and resume, so the views exist before any
	 * test body runs.
	 */
	private ActivityController<Stopwatch> controller = Robolectric.buildActivity(Stopwatch.class).setup();
	private Stopwatch activity = controller.get();

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String digits() {
		return ((TextView)view(R.id.numbers)).getText().toString();
	}

	private void click(int id) {
		view(id).performClick();
	}

	private void idle(long ms) {
		// With the looper paused, idleFor moves the system clock forward by this span and runs
		// every task that falls due within it; idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private ListView laps() {
		return (ListView)view(R.id.lapListView);
	}

	@Test
	public void launchShowsMainScreen() {
		assertEquals("0:00:00.0", digits());
		Typeface tf = ((TextView)view(R.id.numbers)).getTypeface();
		// The shadow typeface records the asset path the font was loaded from as its family name.
		assertEquals("fonts/DS-DIGI.TTF", shadowOf(tf).getFontDescription().getFamilyName());
		assertEquals(View.VISIBLE, view(R.id.start).getVisibility());
		assertEquals(View.GONE, view(R.id.stop).getVisibility());
		AdView ad = (AdView)((LinearLayout)view(R.id.adBanner)).getChildAt(0);
		// The stub AdView keeps whatever loadAd was given, so a non-null request shows that the
		// activity asked for an ad.
		assertNotNull(ad.getRequest());
	}

	@Test
	public void startCountsInTenths() {
		click(R.id.start);
		idle(1500);
		// 1500 ms is 15 tenths, shown as one second and five tenths.
		assertEquals("0:00:01.5", digits());
		assertEquals(View.GONE, view(R.id.start).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.stop).getVisibility());
		// A late post, as after sleep, still shows the real time passed.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		idle(0);
		assertEquals("0:01:01.5", digits());
		// Leaving the activity ends the loop.
		controller.pause().stop().destroy();
		idle(1000);
		// The display stays frozen after destroy, so no update is posted once the activity is
		// gone.
		assertEquals("0:01:01.5", digits());
	}

	@Test
	public void stopPausesAndStartResumes() {
		click(R.id.start);
		idle(1000);
		click(R.id.stop);
		idle(5000);
		// Five idle seconds while stopped add nothing to the one second already counted.
		assertEquals("0:00:01.0", digits());
		assertEquals(View.VISIBLE, view(R.id.start).getVisibility());
		click(R.id.start);
		idle(500);
		assertEquals("0:00:01.5", digits());
	}

	@Test
	public void lapAddsLapTimeAndRestartsIt() {
		click(R.id.start);
		click(R.id.lap);
		// A lap taken before any time has passed adds no row.
		assertEquals(0, laps().getCount());
		idle(1000);
		click(R.id.lap);
		idle(500);
		click(R.id.lap);
		assertEquals("Lap 1 - 0:00:01.0", laps().getItemAtPosition(0));
		// Each lap is timed from the previous lap click: 1000 ms, then the next 500 ms.
		assertEquals("Lap 2 - 0:00:00.5", laps().getItemAtPosition(1));
		// Laps stay when the user leaves the app and comes back.
		controller.pause().stop().restart().start().resume();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		idle(0);
		click(R.id.lap);
		// Only the two seconds moved on the clock have passed since lap 2, across the leave and
		// return.
		assertEquals("Lap 3 - 0:00:02.0", laps().getItemAtPosition(2));
		click(R.id.stop);
		click(R.id.lap);
		// Lap does nothing while stopped.
		assertEquals(3, laps().getCount());
	}

	@Test
	public void resetZeroesEverything() {
		click(R.id.start);
		idle(1000);
		click(R.id.lap);
		click(R.id.reset);
		// Idling after reset leaves the display at zero, so reset also halts the count.
		idle(1000);
		assertEquals("0:00:00.0", digits());
		assertEquals(0, laps().getCount());
		assertEquals(View.VISIBLE, view(R.id.start).getVisibility());
		assertEquals(View.GONE, view(R.id.stop).getVisibility());
		click(R.id.start);
		idle(1000);
		click(R.id.lap);
		assertEquals("Lap 1 - 0:00:01.0", laps().getItemAtPosition(0));
	}

	@Test
	public void rotateKeepsCountAndLaps() {
		click(R.id.start);
		idle(1000);
		click(R.id.lap);
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// configurationChange keeps the same instance only when the activity handles the change
		// itself, so the count is never rebuilt from scratch.
		assertSame(activity, controller.get());
		assertEquals(View.GONE, laps().getVisibility());
		// Pixel size over scaledDensity gives the size in sp, which must be 140 within 0.01.
		assertEquals(140, ((TextView)view(R.id.numbers)).getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertEquals(View.VISIBLE, laps().getVisibility());
		assertEquals(1, laps().getCount());
		idle(0);
		// No clock time has passed since the lap, so the display still shows one second.
		assertEquals("0:00:01.0", digits());
	}
}
