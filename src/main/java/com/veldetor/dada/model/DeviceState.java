package com.veldetor.dada.model;

/**
 * Mutable holder for one device's settings. Setters store values exactly as given, with no range
 * check, so callers must keep them valid. There is no synchronization, so sharing across threads
 * needs outside locking.
 */
public class DeviceState {
	private int state;
    private int mode;
    private long timestamp;
    private float volume;
    private int battery;
    private int channel;
    private int gain;
    private int treble;
    private int bass;
    private int balance;
    private int eq;
    private int version;
    private int level;
    /**
     * Null until setDeviceName is called, so getDeviceName may return null.
     */
    private String deviceName;

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	public int getState() {
		return state;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setDeviceName(String name) {
		this.deviceName = name;
	}
	
	public int getMode() {
		return mode;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	public void setBattery(int battery) {
		this.battery = battery;
	}
	public float getVolume() {
		return volume;
	}
	
	public void setChannel(int channel) {
		this.channel = channel;
	}
	
	public int getBattery() {
		return battery;
	}
	
	public void setGain(int gain) {
		this.gain = gain;
	}
	
	public int getChannel() {
		return channel;
	}
	
	public void setTreble(int treble) {
		this.treble = treble;
	}
	
	public int getGain() {
		return gain;
	}
	
	public void setBass(int bass) {
		this.bass = bass;
	}
	
	public int getTreble() {
		return treble;
	}
	
	public void setBalance(int balance) {
		this.balance = balance;
	}
	
	public int getBass() {
		return bass;
	}
	
	public void setEq(int eq) {
		this.eq = eq;
	}
	
	public int getBalance() {
		return balance;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}
	
	public int getEq() {
		return eq;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getVersion() {
		return version;
	}
	
	public int getLevel() {
		return level;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
}
