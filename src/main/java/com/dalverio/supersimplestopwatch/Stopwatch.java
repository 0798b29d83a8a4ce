/*
 * Runs a stopwatch screen whose total and lap counts are kept as Time objects. Start sets a
 * real-time base for each count from its kept tenths, then posts two runnables on one Handler that
 * repost themselves every 100 ms. Each run recomputes its count from SystemClock.elapsedRealtime,
 * and only the total run writes the display. Stop and reset remove both runnables, and reset also
 * zeroes both counts and empties the lap list. Lap records the current lap time and restarts the
 * lap count from now. onCreate finds the views that onStart and the click handlers read.
 */
package com.dalverio.supersimplestopwatch;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Counts elapsed time by reposting runnables on a Handler. Each run sets a Time to the real time
 * passed, in 100 ms ticks.
 */
public class Stopwatch extends Activity {
	private TextView tvNumbers;
	private ListView lvLaps;
	private ArrayAdapter<String> lapList;
	private Button startButton, stopButton, lapButton, resetButton;
	private Handler timeHandler = new Handler();
	private boolean running = false;
	private final static int DELAY = 100;
	private Time totalTime = new Time();
	private Time lapTime = new Time();
	// Real time at which each count was zero, so late posts and sleep lose no time.
	private long totalStart, lapStart;
	/**
	 * Sets running, so laps are accepted only once the first run has executed, not as soon as
	 * Start is clicked. For example, 12,345 ms past totalStart gives 123 tenths, shown as
	 * 0:00:12.3.
	 */
	private Runnable timeUpdateRunnable = new Runnable() {
		public void run() {
			running = true;
			totalTime.setUptime((int)((SystemClock.elapsedRealtime() - totalStart) / DELAY));
			tvNumbers.setText(totalTime.toString());
			timeHandler.postDelayed(timeUpdateRunnable, DELAY);
		}
	};
	
	/**
	 * Keeps lapTime current without drawing it; the lap time only appears when lap() writes it
	 * into the list.
	 */
	private Runnable lapUpdateRunnable = new Runnable() {
		public void run() {
			lapTime.setUptime((int)((SystemClock.elapsedRealtime() - lapStart) / DELAY));
			timeHandler.postDelayed(lapUpdateRunnable, DELAY);
		}
	};
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tvNumbers = this.findViewById(R.id.numbers);
		lvLaps = this.findViewById(R.id.lapListView);
		startButton = this.findViewById(R.id.start);
		stopButton = this.findViewById(R.id.stop);
		lapButton = this.findViewById(R.id.lap);
		resetButton = this.findViewById(R.id.reset);
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/DS-DIGI.TTF");
		tvNumbers.setTypeface(tf);

		// Create Ad
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout layout = findViewById(R.id.adBanner);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	}
	
	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
		
		// Reads the resource configuration rather than conf. Landscape hides the lap list and
		// enlarges the digits.
		switch (getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			lvLaps.setVisibility(ListView.VISIBLE);
			tvNumbers.setTextSize(76);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			lvLaps.setVisibility(ListView.GONE);
			tvNumbers.setTextSize(140);
			break;
		default:
			lvLaps.setVisibility(ListView.VISIBLE);
			break;
		}
	}

	public void onStart() {
		super.onStart();
		// Prepare lap list once, so laps survive the activity being stopped and started again
		if (lapList == null) lapList	= new ArrayAdapter<String>(this, R.layout.laps);
		lvLaps.setAdapter(lapList);
		
		startButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The counts go on from their kept values.
				totalStart = SystemClock.elapsedRealtime() - totalTime.getUptime() * DELAY;
				lapStart = SystemClock.elapsedRealtime() - lapTime.getUptime() * DELAY;
				timeHandler.post(timeUpdateRunnable);
				timeHandler.post(lapUpdateRunnable);
				// Hiding Start while running means it can't be clicked again to post a second copy
				// of each runnable.
				startButton.setVisibility(Button.GONE);
				stopButton.setVisibility(Button.VISIBLE);
			}
		});
		stopButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				stop();
				startButton.setVisibility(Button.VISIBLE);
				stopButton.setVisibility(Button.GONE);
			}
		});
		lapButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// running is true only from the first total run until stop or reset, so laps taken
				// while stopped are ignored.
				if (running) lap();
			}
		});
		resetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				reset();
				startButton.setVisibility(Button.VISIBLE);
				stopButton.setVisibility(Button.GONE);
			}
		});
	}

	@Override
	public void onDestroy() {
		// The runnables repost themselves, so they would outlive the activity.
		stop();
		super.onDestroy();
	}

	/**
	 * Leaves both Time values intact so the next Start resumes from them. Removing the callbacks
	 * is what ends the reposting.
	 */
	public void stop() {
		running = false;
		timeHandler.removeCallbacks(timeUpdateRunnable);
		timeHandler.removeCallbacks(lapUpdateRunnable);
	}

	public void lap() {
		// Numbers each lap from the adapter's count, so after two laps the next entry reads "Lap 3
		// - " followed by the lap time in toString format.
		lapList.add("Lap " + (lapList.getCount() + 1) + " - " + lapTime.toString());
		// Removing the pending post before posting again keeps a single lap runnable. Re-basing
		// lapStart to now makes its next run read near zero.
		timeHandler.removeCallbacks(lapUpdateRunnable);
		lapTime.resetTimer();
		lapStart = SystemClock.elapsedRealtime();
		timeHandler.post(lapUpdateRunnable);
	}

	/**
	 * Stops posting before zeroing, so no pending run rewrites the counts. The display is set
	 * directly because the total runnable no longer runs.
	 */
	public void reset() {
		running = false;
		timeHandler.removeCallbacks(timeUpdateRunnable);
		timeHandler.removeCallbacks(lapUpdateRunnable);
		totalTime.resetTimer();
		lapTime.resetTimer();
		lapList.clear();
		tvNumbers.setText(totalTime.toString());
	}
}
