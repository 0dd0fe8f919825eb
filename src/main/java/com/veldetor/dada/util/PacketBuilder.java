/*
 * Builds every outgoing headset command through frame, which lays out the header, length,
 * sequence, command and payload and then appends the check byte. The typed builders only fix the
 * command code and the payload.
 */
package com.veldetor.dada.util;

/**
 * Command frames for the headset: 55 55 LEN SEQ CMD payload CK, where LEN is the frame length
 * minus 4 and CK is the inverted low byte of the sum of bytes 3 up to the one before CK.
 * The headset answers a command with the next odd/even code (ECG 01 -> 02, steps 05 -> 06,
 * firmware control 09 -> 0A, firmware data 0B -> 0C).
 */
public class PacketBuilder {

    public static final byte CMD_ECG = 0x01;
    public static final byte CMD_TEXT_START = 0x03;
    public static final byte CMD_STEPS = 0x05;
    public static final byte CMD_OTA = 0x09;

    /** ECG stream on (start) or off. */
    public byte[] buildEcgCommand(byte seq, boolean start) {
        // Example: seq 1 with start true gives 7 bytes, with LEN 3 and check byte ~(1+1+1) = 0xFC.
        return frame(seq, CMD_ECG, (byte) (start ? 1 : 0));
    }

    /** Step counter: 1 starts it again from zero. */
    public byte[] buildStepStartCommand(byte seq, byte v) {
        return frame(seq, CMD_STEPS, v);
    }

    /** Step counter: 0 asks for the steps counted since the last start. */
    public byte[] buildStepQueryCommand(byte seq, byte v) {
        // Builds the same frame as buildStepStartCommand; only the v passed in tells the two
        // apart.
        return frame(seq, CMD_STEPS, v);
    }

    /** Start of a scrolling text; its glyph chunks follow as AppSettings.CMD_TEXT frames. */
    public byte[] buildTextCommand(byte seq, byte mode, byte speed, byte b3, byte b4, byte b5) {
        return frame(seq, CMD_TEXT_START, mode, speed, b3, b4, b5);
    }

    /** Firmware update control: type 1 asks for the update, type 2 starts it with the image's checksum. */
    public byte[] buildOtaCommand(byte seq, byte type, byte[] len, byte[] sum) {
        // len and sum must each hold at least four bytes. The 9-byte payload makes a 15-byte frame
        // with LEN 11.
        return frame(seq, CMD_OTA, type, len[0], len[1], len[2], len[3], sum[0], sum[1], sum[2], sum[3]);
    }

    public static byte[] frame(byte seq, byte cmd, byte... payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = AppSettings.HEADER;
        f[1] = AppSettings.HEADER;
        // LEN fits in one byte only while the payload stays under 254 bytes.
        f[2] = (byte) (f.length - 4);
        f[3] = seq;
        f[4] = cmd;
        System.arraycopy(payload, 0, f, 5, payload.length);
        // The check byte's slot is still 0 at this point, and checksum leaves it out by stopping
        // before n - 1.
        f[f.length - 1] = checksum(f, f.length);
        return f;
    }

    /** The check byte of the first n bytes of a frame (the last of them is the check byte itself). */
    public static byte checksum(byte[] f, int n) {
        int sum = 0;
        for (int i = 3; i < n - 1; i++) {
            // Signed bytes give the same low eight bits as unsigned ones, so no masking is needed.
            sum += f[i];
        }
        return (byte) ~sum;
    }
}
