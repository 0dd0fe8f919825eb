/*
 * Bean for one sport session whose fields map one to one onto get/set pairs, with nothing derived.
 * The fields are independent: setting date does not update year, month, day or week, so a caller
 * fills each one itself. Every numeric field is 0 until its setter runs, so an unset field cannot
 * be told from a stored 0.
 */
package com.veldetor.dada.model;

/**
 * Mutable holder for one sport session, a row of the sport table. Setters store values exactly as given, with no range
 * check, so callers must keep them valid. There is no synchronization, so sharing across threads
 * needs outside locking.
 */
public class SportRecord {
	/**
	 * An int date key. ByteUtils.getCurrentDate produces today in yyyyMMdd form, and
	 * getCurrentWeek produces the week number that week holds.
	 */
	private int date;
    private int week;
    private long timestamp;
    private float distance;
    private int steps;
    private int calories;
    private int duration;
    private int weather;
    private int goal;
    private int sportWay;
    /**
     * year, month and day are kept beside date and may disagree with it, since no setter checks
     * the other fields.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Null until setRoute is called, so getRoute may return null.
     */
    private String route;

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setDate(int date) {
		this.date = date;
	}
	
	public int getDate() {
		return date;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setRoute(String route) {
		this.route = route;
	}
	
	public int getWeek() {
		return week;
	}
	
	public void setWeek(int week) {
		this.week = week;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	public void setSteps(int steps) {
		this.steps = steps;
	}
	public float getDistance() {
		return distance;
	}
	
	public void setCalories(int calories) {
		this.calories = calories;
	}
	
	public int getSteps() {
		return steps;
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public int getCalories() {
		return calories;
	}
	
	public void setWeather(int weather) {
		this.weather = weather;
	}
	
	public int getDuration() {
		return duration;
	}
	
	public void setGoal(int goal) {
		this.goal = goal;
	}
	
	public int getWeather() {
		return weather;
	}
	
	public void setSportWay(int sportWay) {
		this.sportWay = sportWay;
	}
	
	public int getGoal() {
		return goal;
	}
	
	public void setYear(int year) {
		this.year = year;
	}
	
	public int getSportWay() {
		return sportWay;
	}
	
	public void setMonth(int month) {
		this.month = month;
	}
	
	public int getYear() {
		return year;
	}
	
	public void setDay(int day) {
		this.day = day;
	}
	
	public int getMonth() {
		return month;
	}
	
	public int getDay() {
		return day;
	}
	
	public String getRoute() {
		return route;
	}
}
