/*
 * Holds a duration as a count of tenths of a second (uptime) and derives hour, minute, second and
 * tenth from it only when formatting. The stopwatch sets uptime directly. showCurrent and toString
 * call convertTime first, so the split fields are stale between formats. The one- and two-argument
 * constructors go the other way, building uptime from the fields.
 */
package com.dalverio.supersimplestopwatch;

public class Time {
	private int hour;
	private int tenth;
	private int minute;
	private int second;
	private int uptime;

	public Time() {
		this.resetTimer();
	}
	
	public Time(int sec) {
		this.setSecond(sec);
		this.convertToUpTime();
	}
	
	public Time(int sec, int min) {
		this.setSecond(sec);
		this.setMinute(min);
		this.convertToUpTime();
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getHour() {
		return hour;
	}

	public int getTenth() {
		return tenth;
	}

	public void setTenth(int tenth) {
		this.tenth = tenth;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getMinute() {
		return minute;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getSecond() {
		return second;
	}
	
	public void setUptime(int uptime) {
		this.uptime = uptime;	// 1 uptime = 100 ms (0.1 sec)
	}
	
	public int getUptime() {
		return uptime;
	}
	
	public void update() {
		this.setUptime(this.getUptime() + 1);
	}
	
	public void countDown() {
		this.setUptime(this.getUptime() - 1);
	}
	
	/**
	 * Splits uptime into fields. For example, 37,234 tenths gives tenth 4 and 3,723 seconds, then
	 * 62 minutes and hour 1, then second 3 and minute 2.
	 */
	private void convertTime() {
		int time = this.getUptime();
		this.setTenth(time % 10);
		this.setSecond(time / 10);		// 1 sec = 10 uptime
		this.setMinute(this.getSecond() / 60);
		this.setHour(this.getMinute() / 60);
		this.setSecond(this.getSecond() % 60);
		this.setMinute(this.getMinute() % 60);
	}
	
	public void resetTimer(){
		this.setHour(0);
		this.setTenth(0);
		this.setMinute(0);
		this.setSecond(0);
		this.setUptime(0);
	}
	
	/**
	 * Ignores hour and tenth. For example, minute 2 and second 5 give 1,200 + 50 = 1,250 tenths.
	 */
	private void convertToUpTime() {
		this.setUptime((this.getMinute() * 600) + (this.getSecond() * 10));
	}
	
	/**
	 * Drops hours and tenths, so 3,723 seconds shows as 02:03.
	 */
	public String showCurrent() {
		String time = "";
		
		this.convertTime();
		
		time += (this.getMinute() < 10) ? "0" + this.getMinute() : this.getMinute();
		time += ":";
		time += (this.getSecond() < 10) ? "0" + this.getSecond() : this.getSecond();
		
		return time;
	}
	
	/**
	 * The hour is not padded, while minute and second get a leading zero below 10, as in
	 * 1:02:03.4.
	 */
	public String toString() {
		String time = "";
		
		this.convertTime();
		
		time += this.getHour();
		time += ":";
		time += (this.getMinute() < 10) ? "0" + this.getMinute() : this.getMinute();
		time += ":";
		time += (this.getSecond() < 10) ? "0" + this.getSecond() : this.getSecond();
		time += ".";
		time += this.getTenth();
		
		return time;
	}
}
