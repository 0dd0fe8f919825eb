/*
 * Holds the constants for talking to the headset over GATT: one service, separate write and notify
 * characteristics, and the standard descriptor that switches notifications on. It also holds the
 * frame header and command bytes and static flags that screens set to steer each other. The flags
 * are plain statics that are not saved, so they are false again whenever the process restarts.
 * sportMode and heartRateMode are separate booleans, and nothing here stops both being true.
 */
package com.veldetor.dada.util;

/**
 * Constants of the headset link and the app-wide flags.
 * The GATT UUIDs are the ones the headset answers on; the write path and the notify path
 * share one service.
 */
public class AppSettings {

    public static final String SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * Writes go to the same characteristic as CHARACTERISTIC_UUID in the shared service.
     */
    public static final String WRITE_SERVICE_UUID = SERVICE_UUID;
    public static final String WRITE_CHARACTERISTIC_UUID = CHARACTERISTIC_UUID;
    public static final String NOTIFY_SERVICE_UUID = SERVICE_UUID;
    /**
     * Notifications come from this other characteristic in the same service. It is switched on by
     * writing to its CLIENT_CONFIG_DESCRIPTOR_UUID descriptor.
     */
    public static final String NOTIFY_CHARACTERISTIC_UUID = "0000ffe2-0000-1000-8000-00805f9b34fb";
    /** The standard client characteristic configuration descriptor. */
    public static final String CLIENT_CONFIG_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    /** First two bytes of every frame. */
    public static final byte HEADER = 0x55;
    /** Command byte of a text (glyph) chunk. */
    public static final byte CMD_TEXT = 0x07;

    /** A profile screen was opened from the profile tab to edit one field. */
    public static boolean editMode = false;
    /** Main opens on the music tab. */
    public static boolean showMusicFirst = false;
    /** The calendar shows sport sessions. */
    public static boolean sportMode = false;
    /** The calendar shows heart measurements. */
    public static boolean heartRateMode = false;
}
