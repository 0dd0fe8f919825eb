/*
 * Stands in for the Dada ECG headset, a Bluetooth LE device, over Robolectric's Bluetooth shadows
 * (compiled with the tests only). It advertises to every LE scan, takes the GATT connection (one
 * service, AppSettings' UUIDs: a write characteristic and a notify characteristic), and speaks the
 * frame protocol of util.PacketBuilder: 55 55 LEN SEQ CMD payload CK.
 *
 *   app -> headset: 01 ECG on/off, 03 text start, 07 text chunk (14 glyph bytes), 05 steps (1 start,
 *                   0 ask), 09 firmware control (1 request, 2 start with length and sum), 0B firmware chunk
 *   headset -> app: 02 ECG (60 bytes as 3 notifications of 20, 27 int16 LE samples), 04 contact,
 *                   06 steps, 08 keys, 0A firmware status, 0C firmware progress
 *
 * Use: HeadsetStandIn headset = HeadsetStandIn.install(context); it is then in range, the adapter is on
 * and Bluetooth LE is present. It works on the main looper: advertising repeats every 500 ms and the
 * replies and streams are delayed posts, so run the looper with idleFor (not runToEndOfTasks).
 */
package com.veldetor.dada.headset;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.veldetor.dada.ble.BleController;
import com.veldetor.dada.util.AppSettings;
import com.veldetor.dada.util.ByteUtils;
import com.veldetor.dada.util.PacketBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

public class HeadsetStandIn {

    public static final String ADDRESS = "00:11:22:AA:BB:CC";
    public static final String NAME = "Dada Headset";
    /** ECG samples per second, as the app's ECG engine is set up (Main.ecgSampleRate). */
    public static final int SAMPLE_RATE = 60;
    public static final int SAMPLES_PER_FRAME = 27;

    static final long ADVERTISE_MS = 500;
    static final long CONNECT_MS = 200;
    static final long REBOOT_MS = 300;

    private static HeadsetStandIn current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notifyChar;
    private boolean installed = true;
    private boolean inRange = true;
    private long rebootUntil = 0;
    private Link link;
    private byte seq = 0;
    private byte[] pending = new byte[0];

    /** Every frame the app wrote, whole (firmware chunks reassembled), in order. */
    public final List<byte[]> received = new ArrayList<>();
    /** The text chunks (cmd 07) since the last text start, as written. */
    public final List<byte[]> textChunks = new ArrayList<>();
    public int textStarts = 0;
    public boolean ecgOn = false;
    public int steps = 0;
    public boolean batteryLow = false;
    public boolean failUpdate = false;
    /** Firmware bytes taken in the current or last update; result 0 none yet, 1 success, 2 failure. */
    public final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    public int updateResult = 0;
    public int chunksTaken = 0;

    private int otaState = 0; // 0 idle, 1 request acknowledged (rebooting), 2 writing
    private int otaLength;
    private int otaSum;
    private int nextSeq;
    private Runnable ecg;

    private HeadsetStandIn(Context context) {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);

        service = new BluetoothGattService(UUID.fromString(AppSettings.SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifyChar = new BluetoothGattCharacteristic(UUID.fromString(AppSettings.NOTIFY_CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(AppSettings.CLIENT_CONFIG_DESCRIPTOR_UUID),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyChar);
    }

    /**
     * Puts a fresh headset in range: Bluetooth LE present and on, advertising. The app's link
     * controller is a process-wide singleton, so it is dropped here to bind to this run's application.
     */
    public static HeadsetStandIn install(Context context) {
        if (current != null) {
            current.installed = false;
        }
        ReflectionHelpers.setStaticField(BleController.class, "instance", null);
        current = new HeadsetStandIn(context.getApplicationContext());
        current.handler.post(current.advertise);
        return current;
    }

    public static HeadsetStandIn get() {
        return current;
    }

    public BluetoothDevice device() {
        return device;
    }

    public boolean isConnected() {
        return link != null && link.up && !shadowOf(link.gatt).isClosed();
    }

    /** Out of range the headset neither advertises nor takes connections, and a link drops. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange) {
            dropLink();
        }
    }

    /** The headset ends the link (as when it reboots or is switched off). */
    public void dropLink() {
        Link l = link;
        if (l != null && l.up) {
            shadowOf(l.gatt).notifyDisconnection(ADDRESS);
        }
    }

    /** Electrode contact report: 0xC8 touched, 0 not. */
    public void contact(boolean touched) {
        send(0, (byte) 0x04, (byte) (touched ? 0xC8 : 0));
    }

    /** A key frame: exactly one of the four bytes is meant to be non-zero (see Main.handlePacket). */
    public void pressKey(int b5, int b6, int b7, int b8) {
        send(0, (byte) 0x08, (byte) b5, (byte) b6, (byte) b7, (byte) b8);
    }

    /** One notification as given, for frames the headset would not send by itself (malformed ones). */
    public void sendRaw(final byte[] value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyApp(value);
            }
        });
    }

    /** Steps the wearer takes; reported when the app asks. */
    public void walk(int n) {
        steps += n;
    }

    public void streamEcg(int bpm, int seconds) {
        streamEcg(bpm, seconds, SAMPLE_RATE);
    }

    /** Streams ECG frames of a computed heartbeat at bpm, in real pace at sampleRate; replaces any running stream. */
    public void streamEcg(final int bpm, int seconds, final int sampleRate) {
        stopEcg();
        final int frames = seconds * sampleRate / SAMPLES_PER_FRAME;
        final long period = SAMPLES_PER_FRAME * 1000L / sampleRate;
        ecg = new Runnable() {
            int frame = 0;

            @Override
            public void run() {
                if (ecg != this || frame >= frames) {
                    return;
                }
                byte[] f = new byte[60];
                f[0] = AppSettings.HEADER;
                f[1] = AppSettings.HEADER;
                f[2] = 56;
                f[3] = seq++;
                f[4] = 0x02;
                for (int k = 0; k < SAMPLES_PER_FRAME; k++) {
                    int s = ecgSample(bpm, sampleRate, frame * SAMPLES_PER_FRAME + k);
                    f[5 + 2 * k] = (byte) s;
                    f[6 + 2 * k] = (byte) (s >> 8);
                }
                f[59] = PacketBuilder.checksum(f, 60);
                for (int p = 0; p < 3; p++) {
                    byte[] piece = new byte[20];
                    System.arraycopy(f, p * 20, piece, 0, 20);
                    notifyApp(piece);
                }
                frame++;
                handler.postDelayed(this, period);
            }
        };
        handler.post(ecg);
    }

    public void stopEcg() {
        ecg = null;
    }

    /**
     * Sample n of a plain synthetic ECG (P, QRS, T as Gaussians, R peak 900) at bpm and sampleRate.
     * |value| stays below 0x5500, so the second and third piece of a frame never start 55 55.
     */
    public static int ecgSample(int bpm, int sampleRate, int n) {
        double rr = 60.0 / bpm;
        double t = (double) n / sampleRate % rr - rr / 2;
        double v = 0;
        for (double d : new double[] {t, t - rr, t + rr}) {
            v += 90 * g(d + 0.16, 0.025) - 120 * g(d + 0.03, 0.01) + 900 * g(d, 0.015)
                    - 200 * g(d - 0.03, 0.01) + 220 * g(d - 0.25, 0.045);
        }
        return (int) Math.round(v);
    }

    private static double g(double x, double w) {
        return Math.exp(-x * x / (2 * w * w));
    }

    /** The glyph bytes of the text chunks since the last text start (the last chunk zero-padded). */
    public byte[] text() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] c : textChunks) {
            out.write(c, 5, 14);
        }
        return out.toByteArray();
    }

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (!installed) {
                return;
            }
            if (inRange) {
                byte[] record = {2, 1, 6, (byte) (NAME.length() + 1), 9};
                for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                    // Each scan gets the fixed RSSI -55, whereas a real scan reports the measured
                    // signal strength of every advertisement.
                    cb.onLeScan(device, -55, record);
                }
            }
            handler.postDelayed(this, ADVERTISE_MS);
        }
    };

    private void onNewGatt(BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        final Link l = new Link(gatt, shadow.getGattCallback());
        shadow.setGattCallback(l);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An attempt made out of range or with the adapter off never completes here and
                // gets no callback at all, whereas the platform ends such an attempt with a
                // disconnected state change after its timeout.
                if (!installed || !inRange || !adapter.isEnabled() || shadow.isClosed()) {
                    return;
                }
                long wait = rebootUntil - android.os.SystemClock.uptimeMillis();
                if (wait > 0) {
                    handler.postDelayed(this, wait);
                    return;
                }
                link = l;
                shadow.notifyConnection(ADDRESS);
            }
        }, CONNECT_MS);
    }

    /** Sits between the GATT shadow and the app's callback: sees the app's writes, keeps the link state. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        boolean up;
        boolean notifying;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            boolean connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (connected == up) {
                return; // the app's own disconnect() while the drop is being told: already down
            }
            up = connected;
            notifying = false;
            if (!connected) {
                stopEcg();
                ecgOn = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            notifying = true;
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // Writes also come from the app's timer threads: take the bytes now, handle them on the looper.
            final byte[] v = c.getValue().clone();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onWrite(v);
                }
            });
            app.onCharacteristicWrite(g, c, status);
        }
    }

    private void notifyApp(byte[] value) {
        Link l = link;
        if (l == null || !l.up || !l.notifying || shadowOf(l.gatt).isClosed()) {
            return;
        }
        notifyChar.setValue(value);
        // The app's callback runs at once on the main looper thread, whereas the platform delivers
        // characteristic notifications on a Binder thread.
        l.app.onCharacteristicChanged(l.gatt, notifyChar);
    }

    private void send(long delay, byte cmd, byte... payload) {
        final byte[] f = PacketBuilder.frame(seq++, cmd, payload);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyApp(f);
            }
        }, delay);
    }

    /** Joins the pieces of a frame longer than one write (firmware chunks), then handles each whole frame. */
    private void onWrite(byte[] v) {
        byte[] buf = new byte[pending.length + v.length];
        System.arraycopy(pending, 0, buf, 0, pending.length);
        System.arraycopy(v, 0, buf, pending.length, v.length);
        if (buf.length < 5 || buf[0] != AppSettings.HEADER || buf[1] != AppSettings.HEADER) {
            pending = new byte[0];
            return;
        }
        int n = (buf[2] & 0xFF) + 4;
        if (buf.length < n) {
            pending = buf;
            return;
        }
        pending = new byte[0];
        byte[] f = new byte[n];
        System.arraycopy(buf, 0, f, 0, n);
        received.add(f);
        boolean ok = PacketBuilder.checksum(f, n) == f[n - 1];
        switch (f[4]) {
            case PacketBuilder.CMD_ECG:
                ecgOn = f[5] == 1;
                if (!ecgOn) {
                    stopEcg();
                }
                break;
            case PacketBuilder.CMD_TEXT_START:
                textStarts++;
                textChunks.clear();
                break;
            case AppSettings.CMD_TEXT:
                if (ok) {
                    textChunks.add(f);
                }
                break;
            case PacketBuilder.CMD_STEPS:
                if (f[5] == 1) {
                    steps = 0;
                } else {
                    send(0, (byte) 0x06, (byte) steps, (byte) (steps >> 8));
                }
                break;
            case PacketBuilder.CMD_OTA:
                onOtaControl(f);
                break;
            case 0x0B:
                onOtaChunk(f, ok);
                break;
            default:
                break;
        }
    }

    private void onOtaControl(byte[] f) {
        byte[] len = {f[6], f[7], f[8], f[9]};
        byte[] sum = {f[10], f[11], f[12], f[13]};
        if (f[5] == 1 && otaState == 2) {
            send(0, (byte) 0x0A, (byte) 1, (byte) 0, (byte) 0xFF); // busy
        } else if (batteryLow) {
            send(0, (byte) 0x0A, (byte) 1, (byte) 0, (byte) 0); // low power
        } else if (f[5] == 1) {
            // Acknowledge, then reboot into the loader: the link drops and is taken again later.
            otaState = 1;
            send(0, (byte) 0x0A, (byte) 0, (byte) 0);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rebootUntil = android.os.SystemClock.uptimeMillis() + REBOOT_MS;
                    dropLink();
                }
            }, 100);
        } else if (f[5] == 2) {
            otaState = 2;
            otaLength = ByteUtils.toInt(len);
            otaSum = ByteUtils.toInt(sum);
            nextSeq = 2;
            chunksTaken = 0;
            updateResult = 0;
            firmware.reset();
            // Erasing, in two steps, then ready for chunk 1.
            for (int half = 1; half <= 2; half++) {
                byte[] done = ByteUtils.intToBytes(otaLength * half / 2);
                byte[] total = ByteUtils.intToBytes(otaLength);
                send(50L * half, (byte) 0x0C, (byte) 0, (byte) 0, (byte) 0,
                        done[0], done[1], done[2], done[3], total[0], total[1], total[2], total[3]);
            }
            send(150, (byte) 0x0A, (byte) 0, (byte) 1);
        }
    }

    private void onOtaChunk(byte[] f, boolean ok) {
        if (otaState != 2) {
            return;
        }
        if (ok && f[3] == (byte) nextSeq) {
            firmware.write(f, 7, f.length - 8);
            chunksTaken++;
            nextSeq++;
        }
        // Acknowledges the last chunk taken; a bad chunk is thus asked for again.
        byte[] bytes = ByteUtils.intToBytes(firmware.size());
        byte[] chunk = ByteUtils.intToBytes(chunksTaken);
        send(0, (byte) 0x0C, (byte) 1, (byte) 0, (byte) nextSeq,
                bytes[0], bytes[1], bytes[2], bytes[3], chunk[0], chunk[1], chunk[2], chunk[3]);
        if (firmware.size() >= otaLength) {
            int sum = 0;
            for (byte b : firmware.toByteArray()) {
                sum += b & 0xFF;
            }
            boolean success = sum == otaSum && firmware.size() == otaLength && !failUpdate;
            updateResult = success ? 1 : 2;
            otaState = 0;
            send(0, (byte) 0x0A, (byte) (success ? 0 : 1), (byte) 2);
        }
    }
}
