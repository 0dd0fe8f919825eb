/*
 * Static helpers: 4-byte little-endian int packing for the headset link, a contact name lookup by
 * phone number, today's date keys, and time formatting from the default Calendar and locale.
 */
package com.veldetor.dada.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Byte, contact and date helpers. Integers on the headset link are 4 bytes, little endian. */
public class ByteUtils {

    public static int toInt(byte[] b) {
        // Masking with 0xFF stops sign extension. For example, {0x01,0x02,0,0} gives 513, and a
        // last byte of 0xFF makes the result negative. Only four bytes are read, and a shorter
        // array throws.
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    public static byte[] intToBytes(int v) {
        // Each cast keeps the low 8 bits of its shift, so 513 becomes {0x01,0x02,0,0}, the inverse
        // of toInt.
        return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    /** The display name of the contact with this number, or null. */
    public static String getContactName(Context context, String number) {
        if (number == null || number.length() == 0) {
            return null;
        }
        // Encoding the number keeps characters such as + or # from breaking the path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            // When several contacts share the number, only the first one's name is returned.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // A failed query, such as one without the contacts permission, returns null just like
            // no match.
            return null;
        } finally {
            if (cursor != null) {
                // The cursor is closed on the success and failure returns too.
                cursor.close();
            }
        }
        return null;
    }

    /** Today as yyyyMMdd. */
    public static int getCurrentDate() {
        return todayKey();
    }

    /** The week of the year, as the sport table keeps it. */
    public static int getCurrentWeek() {
        // WEEK_OF_YEAR follows the default locale's first day of the week, so the same day can get
        // different numbers on different devices.
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
    }

    public static int todayKey() {
        Calendar c = Calendar.getInstance();
        // The month is made 1-based and packed as year*10000 + month*100 + day, so month 7, day 9
        // adds 709.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDate(long millis) {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // It formats in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds as HH:MM:SS. */
    public static String formatTime(long millis) {
        long s = millis / 1000;
        // Hours are not capped at 24: 3723000 ms gives 01:02:03 and 90000000 ms gives 25:00:00.
        // Negative input gives negative fields.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
