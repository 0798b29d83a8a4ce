/*
 * Builds Time values from seconds and minutes and checks how they count in tenths and how they
 * format.
 */
package com.dalverio.supersimplestopwatch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeTest {
	@Test
	public void countsFromSecondsAndMinutesAndFormats() {
		Time time = new Time(3, 62);
		// 62 minutes and 3 seconds is 3723 seconds, or 37230 tenths.
		assertEquals(37230, time.getUptime());
		assertEquals("1:02:03.0", time.toString());
		assertEquals("02:03", time.showCurrent());
		time.update();
		assertEquals("1:02:03.1", time.toString());
		time.countDown();
		time.countDown();
		assertEquals("1:02:02.9", time.toString());
		assertEquals(50, new Time(5).getUptime());
		time.resetTimer();
		assertEquals("0:00:00.0", time.toString());
	}
}
