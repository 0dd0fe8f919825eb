/*
 * Runs the app's tabbed main screen and links its fragments to a BLE headset. A radio group
 * switches pages through showFragment, while handlePacket parses packets from the headset and
 * dispatches on the command byte to ECG measurement, media and volume buttons, step counts and
 * firmware-update acknowledgements. Commands and data go out through the cached GATT
 * characteristic: ECG start and stop, step start, text rendered from a glyph table and sent in
 * 14-byte slices by sendNextChunk, and a firmware image loaded by loadFirmware and sent in 52-byte
 * chunks that the device confirms one at a time. The counters for these transfers are fields
 * shared across calls, so sendText must run before sendNextChunk, and loadFirmware must run before
 * the firmware exchange starts. Finished ECG results go to a summary activity and into a local
 * SQLite table.
 */
package com.veldetor.dada.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.veldetor.listener.MonitorListener;
import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.ble.BleController;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.fragment.HealthyFragment;
import com.veldetor.dada.fragment.HistoryFragment;
import com.veldetor.dada.fragment.MusicFragment;
import com.veldetor.dada.fragment.SettingsFragment;
import com.veldetor.dada.fragment.SportFragment;
import com.veldetor.dada.fragment.SportHistoryFragment;
import com.veldetor.dada.fragment.StatFragment;
import com.veldetor.dada.model.Record;
import com.veldetor.dada.util.AppSettings;
import com.veldetor.dada.util.ByteUtils;
import com.veldetor.dada.util.PacketBuilder;
import com.veldetor.dada.util.ToastUtil;
import com.veldetor.dada.view.LoadingDialog;
import com.veldetor.dada.view.SharePopupWindow;
import com.veldetor.dada.view.VisualizerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Acts as the radio group's own listener, so onCheckedChanged receives every tab change once
 * initViews registers it, and as a MonitorListener.
 */
public class Main extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MonitorListener {
    private static String logTag = Main.class.getSimpleName();
    private RadioGroup radioGroup = null;
    HealthyFragment healthyFragment = null;
    MusicFragment musicFragment = null;
    private SportFragment sportFragment = null;
    private SettingsFragment settingsFragment = null;
    FragmentTransaction fragmentTransaction;
    SportHistoryFragment sportHistoryFragment = null;
    HistoryFragment historyFragment = null;
    StatFragment statFragment = null;
    RadioButton radioMusic = null;
    private RadioButton radioHealthy = null;
    private RadioButton radioPopup = null;
    RadioButton radioSport = null;

    // BLE
    BluetoothGattService defaultService = null;
    BluetoothGattService service = null;
    BluetoothGattCharacteristic characteristic = null;
    BleController bleManager = null;
    DadaApplication app = null;
    byte[] dataBuffer = null;

    /**
     * sampleCounter runs from 1 up to sampleLimit for each decoded ECG sample. Only the sample
     * that reaches the limit is forwarded to the health page, so a limit of 2 draws every second
     * sample.
     */
    private int sampleCounter = 1;
    private int sampleLimit = 2;
    private int lastSample = 0;
    private String sessionName = null;

    /**
     * This is the window in milliseconds for the second back press. lastBackTime holds the time of
     * the press that last showed the exit hint.
     */
    private long backPressInterval = 2000;
    private long lastBackTime = 0;

    private com.obrozo.ecg.HeartAgeRecorder ecgEngine = null;
    /**
     * ecgSampleRate is passed to the ECG engine's constructor. In initServices, ecgSmoothing is
     * used for both the HRV interval and the mood offset.
     */
    private int ecgSampleRate = 60;
    private int ecgSmoothing = 30;
    PacketBuilder packetBuilder = null;
    /**
     * Both buffers hold one 60-byte ECG frame, which arrives as three 20-byte packets. rawFrame
     * collects the parts, and decodedFrame is the verified copy that samples are read from.
     */
    private byte[] decodedFrame = new byte[60];
    private byte[] rawFrame = new byte[60];
    /**
     * frameIndex counts the 20-byte parts of the current frame. A header part sets it to 1, each
     * continuation adds 1, and the frame is processed only at the moment it reaches 3.
     */
    private int frameIndex = 0;
    /**
     * One Intent object is reused for every screen change. setClass is called again before each
     * use.
     */
    Intent navIntent = null;

    /**
     * These are the results shown on the summary screen and stored by onResult. Both onResult and
     * the poor-signal abort in handlePacket reset them to zero.
     */
    int hrvValue = 0;
    int heartRate = 0;
    int heartAge = 0;
    double moodValue = 0;

    /**
     * This is true from the headset's ECG start button until a result or an abort. While it is
     * false, decoded samples still reach the ECG engine but are not drawn on the health page.
     */
    private boolean isMeasuring = false;
    private AudioManager audioManager = null;
    /**
     * These are the cached limits of the music stream. currentVolume is read again before every
     * volume step, so changes made outside the app are taken into account.
     */
    private int maxVolume = 0;
    private int currentVolume = 0;
    TelephonyManager telephonyManager = null;

    /**
     * State of a text transfer. totalBytes of glyph data are sent as chunkCount full 14-byte
     * slices plus remainderBytes in one last packet, and sentChunks counts the full slices already
     * written.
     */
    private int chunkCount = 0;
    private int remainderBytes = 0;
    private int sentChunks = 0;
    private int totalBytes = 0;

    /**
     * This is compared with the TelephonyManager call states when the headset's play/pause button
     * is pressed.
     */
    static int callState = 0;
    int weekOfYear = 0;
    /**
     * A single Record is reused for every saved measurement. onResult overwrites all of its fields
     * before each save.
     */
    private Record heartRecord = null;
    /**
     * The text and sample timers are recreated but never scheduled by resetTimers and the sport
     * callbacks, and any earlier timer and task is cancelled first.
     */
    Timer textTimer = null;
    Timer sampleTimer = null;
    TimerTask textTask = null;
    TimerTask sampleTask = null;

    int textChunkPeriod = 20;

    int stepPollPeriod = 500;
    /**
     * sendNextChunk clears this once the last text packet has been handled.
     */
    boolean isSending = false;

    /**
     * lyricsData holds the glyph bitmaps built by sendText. chunkData holds the 20-byte packet
     * most recently built from it.
     */
    private byte[] lyricsData = null;
    private byte[] chunkData = null;

    byte[] pendingData = null;
    /**
     * This tags the last characteristic write: 0 for ECG commands and data chunks, 1 for the
     * text-start command and 2 for the step-start command.
     */
    int writeType = 0;
    static String incomingNumber = null;
    private SportDbHelper dbHelper;
    SharePopupWindow popupWindow;
    Handler handler = new MainWeakHandler(this);
    private LocalBroadcastManager localBroadcastManager = null;
    /**
     * stepDelta is the latest count reported by the headset, and stepBase holds the steps kept
     * from earlier segments. Their sum is broadcast. onSportPause adds the delta into the base,
     * while onSportStart and onSportFinish clear the base.
     */
    private int stepBase = 0;
    private int stepDelta = 0;
    boolean isRunning = false;
    FragmentManager fragmentManager;
    LoadingDialog progressDialog = null;
    PrefsStore prefs = null;
    boolean isPaused = false;
    /**
     * sendText uses these counters twice: first to size the glyph buffer, then as the running
     * write offset. Characters in the printable set take 16 bytes each, and all other characters
     * take 32.
     */
    private int charCount = 0;
    private int symbolCount = 0;
    /**
     * Set when the headset answers the update command 10 with sub-codes 0 and 0.
     */
    boolean ackReceived = false;
    /**
     * fileData must already be allocated when loadFirmware runs, because the image is read into
     * it. fileLength is the number of bytes that read returned.
     */
    int fileLength = 0;
    byte[] fileData = null;
    private byte[] chunkBuffer = null;
    /**
     * loadFirmware sets this split of the firmware image: the number of full 52-byte chunks and
     * the size of the final short chunk.
     */
    private int fullChunks = 0;
    private int remainderLen = 0;
    /**
     * packetIndex is the sequence byte written into each firmware packet and is taken from the
     * device's acknowledgement. chunkIndex is the 1-based number of the chunk most recently sent.
     */
    int packetIndex = 0;
    private int chunkIndex = 0;
    /**
     * heartSignal reflects the last signal-quality report. noSignalCount counts poor reports in a
     * row and aborts the measurement at 5.
     */
    private boolean heartSignal = false;
    private int noSignalCount = 0;

    /**
     * initServices registers this receiver with buildIntentFilter, and onDestroy unregisters it.
     */
    private BroadcastReceiver bleReceiver = new MainBroadcastReceiver(this);

    private View.OnClickListener clickListener = new MainMenuClickListener(this);

    Runnable connectTimeoutRunnable = new MainMessageRunnable(this);

    /**
     * Ends a measurement: it stops the ECG stream, opens the summary activity with the current
     * values and today's date, and stores the same values as a heartrate row. The values are
     * zeroed only after both the bundle and the record have read them; resetting them earlier
     * would show and save zeros.
     */
    @Override
    public void onResult(String sid) {
        sessionName = sid;
        isMeasuring = false;
        sendStopCommand();
        // navIntent is shared, and putExtras adds to whatever extras it already carries.
        navIntent.setClass(this, HealthyfinishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(HealthyfinishActivity.HRV_VALUE, hrvValue);
        bundle.putInt(HealthyfinishActivity.HEART_RATE, heartRate);
        bundle.putInt(HealthyfinishActivity.HEART_AGE, heartAge);
        bundle.putDouble(HealthyfinishActivity.HEART_MOOD, moodValue);
        bundle.putString(HealthyfinishActivity.TIME_CONTENT,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        bundle.putString(HealthyfinishActivity.ECG_DATA, sessionName);
        navIntent.putExtras(bundle);
        startActivity(navIntent);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

        updateWeekOfYear();
        // The Record fields carry the values: title holds the HRV value, name the heart rate, path
        // the heart age, extra the mood, note the session id and level the week. saveRecord maps
        // them back to columns by these same pairings.
        heartRecord.level = weekOfYear;
        heartRecord.createdAt = new Date();
        heartRecord.title = String.valueOf(hrvValue);
        heartRecord.name = String.valueOf(heartRate);
        heartRecord.path = String.valueOf(heartAge);
        heartRecord.extra = String.valueOf(moodValue);
        heartRecord.note = sessionName;
        saveRecord(heartRecord);

        hrvValue = 0;
        heartRate = 0;
        moodValue = 0;
        heartAge = 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab maps to a showFragment index. Index 2, the RadioButton3 tab, opens a share
        // popup instead of a page.
        switch (checkedId) {
            case R.id.music_rb:
                showFragment(0);
                break;
            case R.id.healthy_rb:
                showFragment(1);
                break;
            case R.id.RadioButton3:
                showFragment(2);
                break;
            case R.id.sport_rb:
                showFragment(3);
                break;
            case R.id.wo_rb:
                showFragment(4);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The update check is set to run on any network and to allow delta updates, then started.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(true);
        UmengUpdateAgent.update(this);

        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        // initViews runs first because showFragment needs the fragment manager that initViews
        // stores.
        initViews();
        dbHelper = new SportDbHelper(this);
        heartRecord = new Record();
        // On a fresh start the first page is music if the one-shot flag is set, and the flag is
        // cleared here. Otherwise the first page is health.
        if (savedInstanceState == null) {
            if (AppSettings.showMusicFirst) {
                showFragment(0);
                AppSettings.showMusicFirst = false;
            } else {
                showFragment(1);
            }
        } else {
            // When the activity is recreated, the app starts its own launcher intent with
            // CLEAR_TOP instead of restoring the pages itself.
            System.out.println("activity rebuild");
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        // Services start last, once the first page is queued. That way the receiver registration
        // and the BLE connection begin with the views already in place.
        initServices();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bleReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaving the music list's edit mode is signalled by a broadcast before any exit
            // decision is made.
            if (MusicFragment.editMode) {
                Intent exitIntent = new Intent();
                exitIntent.setAction("com.mzb.dada.listNoteDel");
                sendBroadcast(exitIntent);
            }

            // 判断运动相关
            if (SportFragment.sportRunning) {
                ToastUtil.show(this, this.getResources().getString(R.string.Sportruning_noexit));
                moveTaskToBack(true);
            } else {
                // 两秒内按下返回两次才退出
                long currentTime = System.currentTimeMillis();
                // Example: a press at 10000 ms shows the hint. A second press at 11500 ms (1500 <
                // 2000) moves the app to the background, while one at 12500 ms only shows the hint
                // again.
                if ((currentTime - lastBackTime) >= backPressInterval) {
                    ToastUtil.show(this, this.getResources().getString(R.string.Query_exit));
                    lastBackTime = currentTime;
                } else {
                    moveTaskToBack(true);
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each analytics pause call is paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The settings page is refreshed only while it is attached, since a new one is created
        // each time its tab is chosen.
        if (settingsFragment != null && settingsFragment.isAdded()) {
            settingsFragment.updateUserInfo();
        }
    }

    /**
     * Collects the GATT connection, data and error events, the phone-state and screen on/off
     * broadcasts, and the update and statistics actions. initServices registers bleReceiver with
     * this filter once.
     */
    private IntentFilter buildIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.veldetor._headset.ACTION_GATT_CONNECTED");
        filter.addAction("com.veldetor._headset.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.veldetor._headset.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.veldetor._headset.ACTION_DATA_AVAILABLE");
        filter.addAction("com.veldetor.write._headset");
        filter.addAction("com.veldetor._headset._noti_success");
        filter.addAction("com.veldetor._headset.CharacteristicChanged");
        filter.addAction("com.veldetor._headset.gatt.error");
        filter.addAction("com.veldetor._headset.gatt.errorother");
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("com.action.upmusicname2mcu");
        filter.addAction(HealthyfinishActivity.MOOD_ACTION);
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("com.action.from.updateota");
        filter.addAction("com.mzb.dada.StatDayFragment");
        filter.addAction("com.mzb.dada.StatMonthFragment");

        return filter;
    }

    @Override
    public void onSportStart() {
        // A new sport session counts from zero. Any old sample timer is cancelled and a fresh one
        // is created, but it is not scheduled here. If connected, the step-start command is
        // written with writeType 2; if the characteristic cannot be found, the BLE connection is
        // closed instead.
        stepBase = 0;
        if (sampleTimer != null) {
            sampleTimer.cancel();
            sampleTimer = null;
        }

        if (sampleTask != null) {
            sampleTask.cancel();
            sampleTask = null;
        }

        sampleTimer = new Timer();

        if ((app != null) && app.isReady()) {
            byte[] data = packetBuilder.buildStepStartCommand((byte) 0, (byte) 1);
            // The lookup only fills in a missing characteristic from a service that is already
            // cached. With no service, the characteristic stays null and the else branch closes
            // the connection.
            if ((service != null) && (characteristic == null)) {
                characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
            }
            if (characteristic != null) {
                characteristic.setValue(data);
                writeType = 2;
                bleManager.writeCharacteristic(characteristic);
            } else {
                bleManager.close();
            }
        }
    }

    public void sendText(String text) {
        // resetTimers must run first, because it zeroes the counters that are reused below as
        // offsets. The glyph bytes are not sent here; sendText only writes the text-start command,
        // and sendNextChunk later sends one packet per call.
        resetTimers();

        // First pass: this only counts narrow and wide characters, so the glyph buffer can be
        // sized exactly.
        for (int i = 0; i < text.length(); ++i) {
            String symbols = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~";
            if (symbols.contains(String.valueOf(text.charAt(i)))) {
                ++charCount;
            } else {
                ++symbolCount;
            }
        }

        // Example: for "Hi你", 'H' and 'i' are in the printable set (2 × 16) and '你' is not (1 ×
        // 32), so totalBytes is 64.
        totalBytes = charCount * 16 + symbolCount * 32;
        lyricsData = new byte[totalBytes];
        // The counters are cleared so that the second pass can use them again as the running
        // offset into lyricsData.
        charCount = 0;
        symbolCount = 0;

        for (int i = 0; i < text.length(); ++i) {
            String symbols = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~";

            if (symbols.contains(String.valueOf(text.charAt(i)))) {
                try {
                    // The single character is expected to encode as a byte-order mark followed by
                    // one UTF-16 code unit, which is 4 bytes. The order of the mark (FF FE or FE
                    // FF) decides which of the last two bytes is the high byte. Any other length
                    // leaves value at 0.
                    byte[] bytes = String.valueOf(text.charAt(i)).getBytes("Unicode");
                    int value = 0;
                    if (4 == bytes.length) {
                        if ((bytes[0]&0xFF) == 255 && (bytes[1]&0xFF) == 254) {
                            value = (bytes[3]&0xFF)*256 + (bytes[2]&0xFF);
                        } else if ((bytes[1]&0xFF) == 255 && (bytes[0]&0xFF) == 254) {
                            value = (bytes[2]&0xFF)*256 + (bytes[3]&0xFF);
                        }
                    }

                    if (app.getUnicodeBytes() != null) {
                        // Glyph table entries are 32 bytes apart and indexed by code unit, and
                        // printable characters copy only the first 16 bytes. Example: 'A' is 65,
                        // so 16 bytes are copied from offset 2080. With no table, the slot stays
                        // zero.
                        System.arraycopy(app.getUnicodeBytes(), value * 32, lyricsData, charCount * 16 + symbolCount * 32, 16);
                    }
                } catch (Exception e) {
                    // Any failure in encoding or copying, such as a code unit beyond the end of
                    // the table, abandons the whole send, so no start command is written.
                    return;
                }
                ++charCount;
            } else {
                try {
                    byte[] bytes = String.valueOf(text.charAt(i)).getBytes("Unicode");
                    int value = 0;
                    if (4 == bytes.length) {
                        if ((bytes[0]&0xFF) == 255 && (bytes[1]&0xFF) == 254) {
                            value = (bytes[3]&0xFF)*256 + (bytes[2]&0xFF);
                        } else if ((bytes[1]&0xFF) == 255 && (bytes[0]&0xFF) == 254) {
                            value = (bytes[2]&0xFF)*256 + (bytes[3]&0xFF);
                        }
                    }

                    if (app.getUnicodeBytes() != null) {
                        // Characters outside the printable set copy a full 32-byte glyph.
                        System.arraycopy(app.getUnicodeBytes(), value * 32, lyricsData, charCount * 16 + symbolCount * 32, 32);
                    }
                } catch (Exception e) {
                    return;
                }
                ++symbolCount;
            }
        }

        // Example: 64 glyph bytes give 4 full 14-byte slices and an 8-byte remainder.
        chunkCount = totalBytes / 14;
        remainderBytes = totalBytes % 14;

        if (app.isReady()) {
            // The text-start command is written with writeType 1, so this write can be told apart
            // from ECG and step writes.
            byte[] data = packetBuilder.buildTextCommand((byte) 0, (byte) 1,
                    (byte) 100, (byte) 0, (byte) 1, (byte) 40);
            if ((service != null) && (characteristic == null)) {
                characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
            }
            if (characteristic != null) {
                characteristic.setValue(data);
                writeType = 1;
                bleManager.writeCharacteristic(characteristic);
            } else {
                bleManager.close();
            }
        }
    }

    public void updateWeekOfYear() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        // The week number follows the default locale's calendar rules, so the first day of the
        // week and the start of week 1 depend on the device.
        weekOfYear = calendar.get(GregorianCalendar.WEEK_OF_YEAR);
    }

    private void initViews() {
        fragmentManager = getFragmentManager();

        radioGroup = (RadioGroup) findViewById(R.id.RadioGroup);
        radioGroup.setOnCheckedChangeListener(this);

        radioMusic = (RadioButton) radioGroup.findViewById(R.id.music_rb);
        radioHealthy = (RadioButton) radioGroup.findViewById(R.id.healthy_rb);
        radioPopup = (RadioButton) radioGroup.findViewById(R.id.RadioButton3);
        radioSport = (RadioButton) radioGroup.findViewById(R.id.sport_rb);

        // Looking the pages up by tag recovers instances the fragment manager already holds, so
        // showFragment shows them instead of adding duplicates. These tags must match the ones
        // showFragment uses.
        musicFragment = (MusicFragment) fragmentManager.findFragmentByTag("MusicFragmentTag");
        healthyFragment = (HealthyFragment) fragmentManager.findFragmentByTag("HealthyFragmentTag");
        sportFragment = (SportFragment) fragmentManager.findFragmentByTag("SportFragmentTag");
    }

    /**
     * Sets up BLE, storage, packet building and the ECG engine, whose results come back through
     * handler. The receiver is registered before any connection attempt, so the GATT broadcasts
     * from that connection are caught. A connection starts only when the adapter is on and the app
     * does not already report itself ready.
     */
    private void initServices() {
        bleManager = BleController.getInstance(this);
        app = (DadaApplication) this.getApplication();
        navIntent = new Intent();
        progressDialog = LoadingDialog.create(this);
        prefs = new PrefsStore(this, "veldetor_dada_saveUser");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        packetBuilder = new PacketBuilder();
        ecgEngine = new com.obrozo.ecg.HeartAgeRecorder(ecgSampleRate);
        ecgEngine.setDebug(false);
        ecgEngine.setHandler(handler);
        ecgEngine.setHrvInterval(ecgSmoothing);
        ecgEngine.setMoodOffset(ecgSmoothing);
        ecgEngine.setupRecord("user", Integer.valueOf(prefs.getAge()), "");
        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        // These limits of the music stream are read once and later bound the headset's volume
        // buttons.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        registerReceiver(bleReceiver, buildIntentFilter());

        if ((bluetoothAdapter != null) && bluetoothAdapter.isEnabled() && !app.isReady()) {
            connectDevice();
        }

        // The ECG guide screen opens on top of the main screen while the prefs flag says it is the
        // first time.
        if ((prefs != null) && prefs.isEcgGuideFirst()) {
            navIntent.setClass(this, Healthy_help.class);
            startActivity(navIntent);
            overridePendingTransition(R.anim.fade_in, R.anim.hold);
        }
    }

    private void showFragment(int index) {
        // Every page change uses one transaction that first hides or removes the other pages.
        // Index 2 commits nothing, so the current page stays visible under the popup, and its
        // button is unchecked so the tab can be pressed again.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);

        switch (index) {
            case 0:
                // Pages are created on first use and added with the tag that initViews looks up.
                // After that they are only shown again.
                if (musicFragment == null) {
                    musicFragment = new MusicFragment();
                    fragmentTransaction.add(R.id.main_content, musicFragment, "MusicFragmentTag");
                } else {
                    fragmentTransaction.show(musicFragment);
                }

                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                if (healthyFragment == null) {
                    healthyFragment = new HealthyFragment();
                    fragmentTransaction.add(R.id.main_content, healthyFragment, "HealthyFragmentTag");
                } else {
                    fragmentTransaction.show(healthyFragment);
                }

                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 2:
                popupWindow = new SharePopupWindow(this, clickListener);
                popupWindow.showAtLocation((View) findViewById(R.id.mainparent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                if (radioPopup != null) radioPopup.setChecked(false);
                break;
            case 3:
                if (sportFragment == null) {
                    sportFragment = new SportFragment();
                    fragmentTransaction.add(R.id.main_content, sportFragment, "SportFragmentTag");
                } else {
                    fragmentTransaction.show(sportFragment);
                }

                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 4:
                // A fresh settings page is added each time, without a tag. hideFragments removes
                // the previous one first, so old instances do not pile up.
                settingsFragment = new SettingsFragment();
                fragmentTransaction.add(R.id.main_content, settingsFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    void hideFragments(FragmentTransaction fragmentTransaction) {
        // The health, music and sport pages are kept and only hidden, which keeps their state. The
        // settings, history and stat pages are removed so they are rebuilt next time. Music and
        // sport are hidden whenever they exist; health is hidden only once it is added.
        if (healthyFragment != null && healthyFragment.isAdded()) {
            fragmentTransaction.hide(healthyFragment);
        }

        if (musicFragment != null) {
            fragmentTransaction.hide(musicFragment);
        }

        if (sportFragment != null) {
            fragmentTransaction.hide(sportFragment);
        }

        if (settingsFragment != null && settingsFragment.isAdded()) {
            fragmentTransaction.remove(settingsFragment);
        }

        removeFragments(fragmentTransaction);
    }

    private void removeFragments(FragmentTransaction fragmentTransaction) {
        if (sportHistoryFragment != null && sportHistoryFragment.isAdded()) {
            fragmentTransaction.remove(sportHistoryFragment);
        }
        if (historyFragment != null && historyFragment.isAdded()) {
            fragmentTransaction.remove(historyFragment);
        }
        if (statFragment != null && statFragment.isAdded()) {
            fragmentTransaction.remove(statFragment);
        }
    }

    private void saveRecord(Record recordItem) {
        // Writes one heartrate row inside a transaction. If an exception is thrown, the
        // transaction ends without being marked successful, so nothing is committed; the database
        // is closed either way. The st column gets the current time, not record.createdAt.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("Heart_rate", recordItem.name);
            values.put("Heart_age", recordItem.path);
            values.put("HRV_value", recordItem.title);
            values.put("Mood", recordItem.extra);
            values.put("Week", recordItem.level);
            values.put("st", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            values.put("Ecg_data", recordItem.note);
            db.insert("heartrate", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    void handlePacket(final byte[] pkt) {
        // Packets are split by length: 7 to 19 bytes is a command packet whose command byte is
        // pkt[4], and exactly 20 bytes is one part of a 60-byte ECG frame. A command packet must
        // start with two bytes of 85, and the length checks inside each case guard the reads of
        // later bytes.
        if ((pkt.length >= 7) && (pkt.length < 20)) {
            if ((pkt[0] == 85) && (pkt[1] == 85)) {
                switch(pkt[4]) {
                    case 4:
                        // A value of 0 in pkt[5] reports a poor signal, adding to noSignalCount
                        // with a toast each time. 0xC8 marks a good signal and clears the count.
                        // Any other value changes nothing.
                        if ((pkt[5]&0xFF) == 0) {
                            heartSignal = false;
                            ++noSignalCount;
                            ToastUtil.show(this, this.getResources().getString(R.string.Ecg_signal_quality_is_poorer));
                            // Five poor reports in a row abort the measurement: the stream is
                            // stopped, the health page stops and the results are zeroed. Any good
                            // report in between starts the count again.
                            if (noSignalCount >= 5) {
                                isMeasuring = false;
                                sendStopCommand();
                                if (healthyFragment != null && healthyFragment.isAdded()) {
                                    healthyFragment.stopMeasuring();
                                }

                                hrvValue = 0;
                                heartRate = 0;
                                moodValue = 0;
                                heartAge = 0;
                                ToastUtil.show(this, this.getResources().getString(R.string.Ecg_nosignal_Alortfinish));
                            }
                        } else if ((pkt[5]&0xFF) == 0xC8) {
                            heartSignal = true;
                            noSignalCount = 0;
                        }
                        break;
                    case 8:
                        if (pkt.length < 9) {
                            break;
                        }
                        // Bytes 5 to 8 act as four button slots. A packet is acted on only when
                        // exactly one slot is non-zero, and the value in that slot (1 or 2) picks
                        // the action.
                        if ((pkt[5] > 0) && (pkt[6] == 0) && (pkt[7] == 0) && (pkt[8] == 0)) {
                            // The ECG start button brings the health tab forward if it is hidden,
                            // resets its progress, and writes the ECG start command.
                            if (pkt[5] == 1) {
                                if (app != null) {
                                    app.onMeasureStart();
                                }

                                if (healthyFragment != null && healthyFragment.isAdded() && healthyFragment.isHidden() && (radioHealthy != null)) {
                                    radioHealthy.setChecked(true);
                                }

                                if (healthyFragment != null) {
                                    healthyFragment.resetProgress();
                                }

                                if (service != null) {
                                    if (characteristic == null) {
                                        characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
                                    }
                                } else {
                                    // With no cached service, the service and characteristic are
                                    // both fetched from the BLE manager first.
                                    service = bleManager.getService(AppSettings.SERVICE_UUID);
                                    if (service != null) {
                                        characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
                                    }
                                }

                                byte[] data = packetBuilder.buildEcgCommand((byte) 0, true);
                                characteristic.setValue(data);
                                writeType = 0;
                                bleManager.writeCharacteristic(characteristic);
                                // The measurement flag, visualizer and ECG engine are reset only
                                // after the start command. Samples from an earlier run therefore
                                // do not carry over into this one.
                                isMeasuring = true;
                                noSignalCount = 0;
                                VisualizerView.reset();
                                ecgEngine.setupRecord("user", Integer.valueOf(prefs.getAge()), "");
                                ecgEngine.setup();
                            } else if (pkt[5] == 2) {
                                Intent photoIntent = new Intent();
                                photoIntent.setAction("com.veldetor.takephoto");
                                sendBroadcast(photoIntent);
                            }
                        } else if ((pkt[5] == 0) && (pkt[6] > 0) && (pkt[7] == 0) && (pkt[8] == 0)) {
                            if (pkt[6] == 1) {
                                // Inc
                                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                if (currentVolume < maxVolume) {
                                    // Volume moves one step at a time, clamped to 0..maxVolume.
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ++currentVolume, AudioManager.FLAG_SHOW_UI);
                                }
                            } else if (pkt[6] == 2) {
                                // Next
                                if (musicFragment != null && musicFragment.isAdded()) {
                                    musicFragment.playNext();
                                }
                            }
                        } else if ((pkt[5] == 0) && (pkt[6] == 0) && (pkt[7] > 0) && (pkt[8] == 0)) {
                            if (pkt[7] == 1) {
                                // Dec
                                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                if (currentVolume > 0) {
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, --currentVolume, AudioManager.FLAG_SHOW_UI);
                                }
                            } else if (pkt[7] == 2) {
                                // Last
                                if (musicFragment != null && musicFragment.isAdded()) {
                                    musicFragment.playPrevious();
                                }
                            }
                        } else if ((pkt[5] == 0) && (pkt[6] == 0) && (pkt[7] == 0) && (pkt[8] > 0)) {
                            if (pkt[8] == 1) {
                                // Play Pause
                                if (callState == TelephonyManager.CALL_STATE_RINGING) {
                                    if (musicFragment != null && musicFragment.isAdded()) {
                                        musicFragment.pauseIfPlaying();
                                    }
                                } else if (callState != TelephonyManager.CALL_STATE_OFFHOOK) {
                                    if (musicFragment != null && musicFragment.isAdded()) {
                                        musicFragment.togglePlayback();
                                    }
                                }
                            } else if (pkt[8] == 2) {
                                Intent photoIntent = new Intent();
                                photoIntent.setAction("com.veldetor.takephoto");
                                sendBroadcast(photoIntent);
                            }
                        }
                        break;
                    case 6:
                        // The step count is a signed 16-bit little-endian value. Example: pkt[5]
                        // 0x2C and pkt[6] 0x01 give 300. The length check of at least 7 bytes
                        // guarantees that pkt[6] exists.
                        stepDelta = (short)((pkt[6] << 8) | (pkt[5]&0xFF));
                        Intent intent = new Intent();
                        intent.setAction("com.action.mainactivity");
                        // The total broadcast within the app is stepBase plus the latest delta.
                        intent.putExtra("com.zwm.steps", stepBase + stepDelta);
                        localBroadcastManager.sendBroadcast(intent);
                        break;
                    case 14: {
                        // The version reply is only logged.
                        Log.i(logTag, "得到版本信息");
                        break;
                    }
                    case 10: {
                        if (pkt[5] == 0) {
                           switch(pkt[6]) {
                               case 0:
                                   ackReceived = true;
                                   break;
                               case 1: {
                                   // Starts the firmware transfer. The first chunk is sent with
                                   // sequence byte 2, and its 60-byte packet goes out as three
                                   // 20-byte writes in order. If the link is down, each write is
                                   // replaced by a toast.
                                   packetIndex = 2;
                                   chunkIndex = 1;
                                   chunkBuffer = buildPacket(0x01, (byte)packetIndex);
                                   for (int i = 0; i < 3; ++i) {
                                       byte[] tmpArray = new byte[20];
                                       System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, 20);
                                       if (app.isReady()) {
                                           if (characteristic != null) {
                                               characteristic.setValue(tmpArray);
                                               writeType = 0;
                                               bleManager.writeCharacteristic(characteristic);
                                           }
                                       } else {
                                           ToastUtil.show(getBaseContext(), "BLE is lost..");
                                       }
                                   }
                                   break;
                               }
                               case 2: {
                                   // The missing break only falls into default, which does
                                   // nothing.
                                   Intent dada_update = new Intent();
                                   dada_update.setAction("com.action.getmessage.ota");
                                   dada_update.putExtra("com.zwm.cmd", 2);
                                   sendBroadcast(dada_update);
                               }
                               default:
                                   break;
                           }
                        } else if (pkt[5] == 1) {
                            switch(pkt[6]) {
                                case 0:
                                    if (pkt.length < 8) {
                                        break;
                                    }
                                    if ((pkt[7]&0xFF) == 0) {
                                        // start
                                        Intent dada_update = new Intent();
                                        dada_update.setAction("com.action.getmessage.ota");
                                        dada_update.putExtra("com.zwm.cmd", 4);
                                        sendBroadcast(dada_update);
                                    } else if ((pkt[7]&0xFF) == 0xFF) {
                                        // complete
                                        Intent dada_update = new Intent();
                                        dada_update.setAction("com.action.getmessage.ota");
                                        dada_update.putExtra("com.zwm.cmd", 5);
                                        sendBroadcast(dada_update);
                                    }
                                    break;
                                case 2: {
                                    Intent dada_update = new Intent();
                                    dada_update.setAction("com.action.getmessage.ota");
                                    dada_update.putExtra("com.zwm.cmd", 3);
                                    sendBroadcast(dada_update);
                                }
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    case 12: {
                        if (pkt.length < 16) {
                            break;
                        }
                        // Bytes 8 to 11 and 12 to 15 are read as two 4-byte integers by
                        // ByteUtils.toInt. With pkt[5] equal to 0, both values go to the update
                        // screen as cmd 0.
                        if (pkt[5] == 0) {
                            byte[] array1 = new byte[4];
                            byte[] array2 = new byte[4];
                            System.arraycopy(pkt, 8, array1, 0, 4);
                            System.arraycopy(pkt, 12, array2, 0, 4);
                            Intent dada_update = new Intent();
                            dada_update.setAction("com.action.getmessage.ota");
                            dada_update.putExtra("com.zwm.cmd", 0);
                            dada_update.putExtra("com.ota.bytemum", ByteUtils.toInt(array1));
                            dada_update.putExtra("com.bin.allbyte", ByteUtils.toInt(array2));
                            sendBroadcast(dada_update);
                        } else if (pkt[5] == 1) {
                            byte[] array1 = new byte[4];
                            byte[] array2 = new byte[4];
                            System.arraycopy(pkt, 8, array1, 0, 4);
                            System.arraycopy(pkt, 12, array2, 0, 4);
                            Intent dada_update = new Intent();
                            dada_update.setAction("com.action.getmessage.ota");
                            dada_update.putExtra("com.zwm.cmd", 1);
                            dada_update.putExtra("com.ota.bytemum", ByteUtils.toInt(array1));
                            dada_update.putExtra("com.bin.allbyte", fileLength);
                            sendBroadcast(dada_update);

                            int packetNum = ByteUtils.toInt(array2);
                            // A matching chunk number means the last chunk arrived. pkt[7] becomes
                            // the next sequence byte, and the following chunk is sent.
                            if (chunkIndex == packetNum) {
                                packetIndex = pkt[7];

                                // Example: a 1000-byte image has 19 full chunks and 12 bytes left
                                // over. Once chunk 19 is confirmed, chunkIndex becomes 20 and the
                                // remainder packet of 12 + 8 = 20 bytes goes out in one write.
                                if (chunkIndex < fullChunks) {
                                    ++chunkIndex;
                                    chunkBuffer = buildPacket(0x01, (byte)packetIndex);

                                    for (int i = 0; i < 3; ++i) {
                                        byte[] tmpArray = new byte[20];
                                        System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, 20);
                                        if (app.isReady()) {
                                            if (characteristic != null) {
                                                characteristic.setValue(tmpArray);
                                                writeType = 0;
                                                bleManager.writeCharacteristic(characteristic);
                                            }
                                        } else {
                                            ToastUtil.show(getBaseContext(), "BLE is lost..");
                                        }
                                    }
                                } else if (remainderLen > 0) {
                                    // The remainder is sent only while the device's reported count
                                    // is below fileLength. A confirmation after the last bytes
                                    // therefore sends nothing more.
                                    if (ByteUtils.toInt(array1) < fileLength) {
                                        ++chunkIndex;
                                        chunkBuffer = buildPacket(0x02, (byte) packetIndex);

                                        // The remainder packet is remainderLen + 8 bytes, between
                                        // 9 and 59, so it is written as one, two or three pieces
                                        // of at most 20 bytes each.
                                        if (chunkBuffer.length <= 20) {
                                            if (app.isReady()) {
                                                if (characteristic != null) {
                                                    characteristic.setValue(chunkBuffer);
                                                    writeType = 0;
                                                    bleManager.writeCharacteristic(characteristic);
                                                }
                                            } else {
                                                ToastUtil.show(getBaseContext(), "BLE is lost..");
                                            }
                                        } else if (chunkBuffer.length > 20 && chunkBuffer.length <= 40) {
                                            for (int i = 0; i < 2; ++i) {
                                                byte[] tmpArray = null;
                                                if (i == 0) {
                                                    tmpArray = new byte[20];
                                                    System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, 20);
                                                } else if (i == 1) {
                                                    tmpArray = new byte[chunkBuffer.length - 20];
                                                    System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, chunkBuffer.length - 20);
                                                }

                                                if (app.isReady()) {
                                                    if (characteristic != null) {
                                                        characteristic.setValue(tmpArray);
                                                        writeType = 0;
                                                        bleManager.writeCharacteristic(characteristic);
                                                    }
                                                } else {
                                                    ToastUtil.show(getBaseContext(), "BLE is lost..");
                                                }
                                            }
                                        } else if (chunkBuffer.length > 40 && chunkBuffer.length <= 60) {
                                            for (int i = 0; i < 3; ++i) {
                                                byte[] tmpArray = null;
                                                if ((i == 0) || (i == 1)) {
                                                    tmpArray = new byte[20];
                                                    System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, 20);
                                                } else if (i == 2) {
                                                    tmpArray = new byte[chunkBuffer.length - 40];
                                                    System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, chunkBuffer.length - 40);
                                                }

                                                if (app.isReady()) {
                                                    if (characteristic != null) {
                                                        characteristic.setValue(tmpArray);
                                                        writeType = 0;
                                                        bleManager.writeCharacteristic(characteristic);
                                                    }
                                                } else {
                                                    ToastUtil.show(getBaseContext(), "BLE is lost..");
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // lost data ...
                                packetIndex = pkt[7];

                                // If chunkIndex is at or below fullChunks, the pending chunk is a
                                // full one; above that, it is the remainder.
                                if (chunkIndex <= fullChunks) {
                                    chunkBuffer = buildPacket(0x01, (byte) packetIndex);

                                    for (int i = 0; i < 3; ++i) {
                                        byte[] tmpArray = new byte[20];
                                        System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, 20);
                                        if (app.isReady()) {
                                            if (characteristic != null) {
                                                characteristic.setValue(tmpArray);
                                                writeType = 0;
                                                bleManager.writeCharacteristic(characteristic);
                                            }
                                        } else {
                                            ToastUtil.show(getBaseContext(), "BLE is lost..");
                                        }
                                    }
                                } else if (remainderLen > 0) {
                                    chunkBuffer = buildPacket(0x02, (byte) packetIndex);

                                    if (chunkBuffer.length <= 20) {
                                        if (app.isReady()) {
                                            if (characteristic != null) {
                                                characteristic.setValue(chunkBuffer);
                                                writeType = 0;
                                                bleManager.writeCharacteristic(characteristic);
                                            }
                                        } else {
                                            ToastUtil.show(getBaseContext(), "BLE is lost..");
                                        }
                                    } else if (chunkBuffer.length > 20 && chunkBuffer.length <= 40) {
                                        for (int i = 0; i < 2; ++i) {
                                            byte[] tmpArray = null;
                                            if (i == 0) {
                                                tmpArray = new byte[20];
                                                System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, 20);
                                            } else if (i == 1) {
                                                tmpArray = new byte[chunkBuffer.length - 20];
                                                System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, chunkBuffer.length - 20);
                                            }

                                            if (app.isReady()) {
                                                if (characteristic != null) {
                                                    characteristic.setValue(tmpArray);
                                                    writeType = 0;
                                                    bleManager.writeCharacteristic(characteristic);
                                                }
                                            } else {
                                                ToastUtil.show(getBaseContext(), "BLE is lost..");
                                            }
                                        }
                                    } else if (chunkBuffer.length > 40 && chunkBuffer.length <= 60) {
                                        for (int i = 0; i < 3; ++i) {
                                            byte[] tmpArray = null;
                                            if ((i == 0) || (i == 1)) {
                                                tmpArray = new byte[20];
                                                System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, 20);
                                            } else if (i == 2) {
                                                tmpArray = new byte[chunkBuffer.length - 40];
                                                System.arraycopy(chunkBuffer, i * 20, tmpArray, 0, chunkBuffer.length - 40);
                                            }

                                            if (app.isReady()) {
                                                if (characteristic != null) {
                                                    characteristic.setValue(tmpArray);
                                                    writeType = 0;
                                                    bleManager.writeCharacteristic(characteristic);
                                                }
                                            } else {
                                                ToastUtil.show(getBaseContext(), "BLE is lost..");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } else if (pkt.length == 20) {
            if ((pkt[0] == 85) && (pkt[1] == 85)) {
                if ((pkt[2] == 56) && (pkt[4] == 2)) {
                    // A 20-byte part that starts with two 85 bytes and has 56 in byte 2 and 2 in
                    // byte 4 begins a new frame, and collection restarts from it. Byte 2 is 56,
                    // the same length value that buildPacket writes for a 60-byte packet.
                    frameIndex = 1;
                    System.arraycopy(pkt, 0, rawFrame, 0, pkt.length); // 20
                    return;
                }
            } else {
                // Continuation parts are stored at offsets 20 and 40. Parts after the third are
                // counted but not stored.
                if (frameIndex <= 2) {
                    System.arraycopy(pkt, 0, rawFrame, frameIndex*20, pkt.length);
                }
                ++frameIndex;
            }

            // The frame is checked once, when the third part completes it. Further parts push
            // frameIndex past 3 and are ignored until the next header.
            if (frameIndex == 3) {
                byte checksum = 0;

                // The check byte is the bitwise NOT of the byte-wrapped sum of bytes 3 to 58, the
                // same rule that buildPacket and buildLyricsPacket use. Example: a sum of 0x1A5
                // wraps to 0xA5, so the check byte is 0x5A.
                for (int i = 3; i < rawFrame.length - 1; ++i) {
                    checksum += rawFrame[i];
                }

                checksum = (byte)(checksum & 0xFF);
                checksum = (byte)(~checksum & 0xFF);

                if (checksum != rawFrame[rawFrame.length - 1]) {
                    ToastUtil.show(this, "check error");
                    return;
                }

                System.arraycopy(rawFrame, 0, decodedFrame, 0, rawFrame.length);
                // Samples are little-endian 16-bit pairs from bytes 5 and 6 through bytes 57 and
                // 58, which gives 27 per frame. The shift sign-extends the high byte, so bytes
                // 0x34 and 0xFF decode straight to -204.
                for (int i = 5; i <= decodedFrame.length - 3; i += 2) {
                    lastSample = (decodedFrame[i + 1] << 8) | (decodedFrame[i] & 0xFF);
                    if (lastSample >= 32768) {
                        lastSample -= 65536;
                    }

                    // Every sample goes to the ECG engine with a quality of 200 or 0. The value
                    // 200 matches the good-signal code 0xC8 from command 4.
                    int signal = heartSignal ? 200 : 0;
                    ecgEngine.onRawData(lastSample, signal);

                    // Arriving ECG data brings the health tab forward if it is hidden.
                    if (healthyFragment != null && healthyFragment.isHidden() && (radioHealthy != null)) {
                        radioHealthy.setChecked(true);
                    }

                    // Only every sampleLimit-th sample is drawn, with its sign inverted, and only
                    // while a measurement is running.
                    if (sampleCounter == sampleLimit) {
                        if (healthyFragment != null && healthyFragment.isAdded() && isMeasuring) {
                            healthyFragment.onSample(-lastSample);
                        }
                        sampleCounter = 1;
                    } else {
                        ++sampleCounter;
                    }
                }
            }
        }
    }

    // Reads the firmware image into fileData, from the assets or from a file path
    boolean loadFirmware(String path, boolean fromAssets) {
        try {
            InputStream stream;
            if (fromAssets) {
                stream = getAssets().open(path);
            } else {
                File file = new File(path);
                stream = new FileInputStream(file);
            }
            // A single read fills at most fileData.length bytes, and the count it returns becomes
            // fileLength.
            fileLength = stream.read(fileData, 0, fileData.length);
            stream.close();
        } catch (IOException e) {
            // If the read fails, the previous fileLength and chunk split are left as they were.
            System.out.println("File open failed: " + path + "\n");
            return false;
        }
        // Example: 1000 bytes give 19 chunks of 52 bytes and a 12-byte remainder. buildPacket
        // reads chunk n from offset (n - 1) × 52.
        fullChunks = fileLength / 52;
        remainderLen = fileLength % 52;
        return true;
    }

    private void sendStopCommand() {
        // Writes the ECG stop command only while connected. The service and characteristic are
        // resolved the same way as for the start button.
        if (app.isReady()) {
            if (service != null) {
                if (characteristic == null) {
                    characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
                }
            } else {
                service = bleManager.getService(AppSettings.SERVICE_UUID);
                if (service != null) {
                    characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
                }
            }

            byte[] data = packetBuilder.buildEcgCommand((byte) 0, false);
            characteristic.setValue(data);
            writeType = 0;
            bleManager.writeCharacteristic(characteristic);
        }
    }

    @Override
    public void onSportPause() {
        isRunning = false;
        // Example: pausing at a delta of 300 sets the base to 300. If the headset then reports 50
        // after resuming, the broadcast total is 350.
        stepBase += stepDelta;
        if (sampleTimer != null) {
            sampleTimer.cancel();
            sampleTimer = null;
        }

        if (sampleTask != null) {
            sampleTask.cancel();
            sampleTask = null;
        }
    }

    @Override
    public void onSportResume() {
        // This works like onSportStart except that stepBase is kept, so counts after resuming add
        // to the steps saved by onSportPause.
        if (sampleTimer != null) {
            sampleTimer.cancel();
            sampleTimer = null;
        }

        if (sampleTask != null) {
            sampleTask.cancel();
            sampleTask = null;
        }

        sampleTimer = new Timer();

        if ((app != null) && app.isReady()) {
            byte[] data = packetBuilder.buildStepStartCommand((byte) 0, (byte) 1);
            if ((service != null) && (characteristic == null)) {
                characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
            }
            if (characteristic != null) {
                characteristic.setValue(data);
                writeType = 2;
                bleManager.writeCharacteristic(characteristic);
            } else {
                bleManager.close();
            }
        }
    }

    @Override
    public void onSportFinish() {
        // Stops the session's timers. The step base is cleared below.
        isRunning = false;
        if (sampleTimer != null) {
            sampleTimer.cancel();
            sampleTimer = null;
        }

        if (sampleTask != null) {
            sampleTask.cancel();
            sampleTask = null;
        }

        // Unlike onSportPause, this drops the accumulated steps entirely.
        stepBase = 0;
    }

    final void connectDevice() {
        // Connects to the headset address saved in prefs. Nothing happens if no address is stored
        // or the BLE manager has not been created yet, as is the case before initServices.
        if ((prefs != null) && (prefs.getHeadsetMac() != null)) {
            if (bleManager != null) {
                bleManager.connectToAddress(prefs.getHeadsetMac());
            }
        }
    }

    private byte[] buildLyricsPacket(int param) {
        // A text packet is 20 bytes: two header bytes, the length value 16, a zero byte, the text
        // command, a 14-byte payload at bytes 5 to 18, and the check byte at byte 19.
        byte[] segment = new byte[20];
        segment[0] = AppSettings.HEADER;
        segment[1] = AppSettings.HEADER;
        segment[2] = 16;
        segment[3] = 0;
        segment[4] = AppSettings.CMD_TEXT;

        if (param == 1) {
            // param 1 copies the next full slice from offset sentChunks × 14. param 2 copies the
            // last remainderBytes and leaves the rest of the payload zero. Example: with
            // sentChunks 2, the slice is lyricsData[28..41].
            System.arraycopy(lyricsData, sentChunks * 14, segment, 5, 14);
        } else if (param == 2) {
            System.arraycopy(lyricsData, totalBytes - remainderBytes, segment, 5, remainderBytes);
        }

        byte checksum = 0;
        // The sum starts at byte 3, so the two header bytes and the length byte are not covered by
        // the check.
        for (int i = 3; i < segment.length - 1; ++i) {
            checksum += segment[i];
        }

        checksum = (byte)(checksum & 0xFF);
        checksum = (byte)(~checksum & 0xFF);

        segment[segment.length - 1] = checksum;
        return segment;
    }

    private byte[] buildPacket(int opt, byte idx) {
        // Builds a firmware packet. opt 1 gives a 60-byte packet holding chunk chunkIndex, and opt
        // 2 gives a short packet with the remainder. Byte 2 is the length minus 4, byte 3 is idx,
        // bytes 5 and 6 stay zero, the data starts at byte 7 and the last byte is the check byte.
        // chunkIndex must be set before the call, because it selects the data.
        byte[] segment = null;

        if (opt == 1) {
            segment = new byte[60];
            segment[0] = AppSettings.HEADER;
            segment[1] = AppSettings.HEADER;
            segment[2] = 56;
            segment[3] = idx;
            segment[4] = 11;
            System.arraycopy(fileData, (chunkIndex - 1) * 52, segment, 7, 52);
        } else if (opt == 2) {
            segment = new byte[remainderLen + 8];
            segment[0] = AppSettings.HEADER;
            segment[1] = AppSettings.HEADER;
            // Example: a 12-byte remainder gives a 20-byte packet with 16 in byte 2.
            segment[2] = (byte)(remainderLen + 4);
            segment[3] = idx;
            segment[4] = 11;
            System.arraycopy(fileData, fileLength - remainderLen, segment, 7, remainderLen);
        }

        byte checksum = 0;
        for (int i = 3; i < segment.length - 1; ++i) {
            checksum += segment[i];
        }
        checksum = (byte)(checksum & 0xFF);
        checksum = (byte)(~checksum & 0xFF);
        segment[segment.length - 1] = checksum;

        return segment;
    }

    // 分包处理
    final void sendNextChunk() {
        // Each call sends one 14-byte packet and advances sentChunks. Once the full packets are
        // done, it sends the remainder if there is one, posts message 1 (stop the timer) and clears isSending.
        if (sentChunks < chunkCount) {
            // Example: with 64 glyph bytes, four calls send slices 0 to 3. The fifth call sends
            // the last 8 bytes and posts message 1.
            chunkData = buildLyricsPacket(1);
            if (characteristic == null) {
                characteristic = service.getCharacteristic(UUID.fromString(AppSettings.CHARACTERISTIC_UUID));
            }
            characteristic.setValue(chunkData);
            writeType = 0;
            bleManager.writeCharacteristic(characteristic);
            ++sentChunks;
        } else {
            if (remainderBytes > 0) {
                chunkData = buildLyricsPacket(2);
                characteristic.setValue(chunkData);
                writeType = 0;
                bleManager.writeCharacteristic(characteristic);
                handler.sendEmptyMessage(1);
                isSending = false;
            } else {
                isSending = false;
                handler.sendEmptyMessage(1);
            }
        }
    }

    private void resetTimers() {
        // Prepares a text send: it clears the glyph counters that sendText reuses as offsets and
        // restarts sentChunks. Any running text timer and task are replaced with a fresh timer
        // that is not scheduled.
        writeType = 0;
        charCount = 0;
        symbolCount = 0;
        sentChunks = 0;
        if (textTimer != null) {
            textTimer.cancel();
            textTimer = null;
        }
        if (textTask != null) {
            textTask.cancel();
            textTask = null;
        }
        textTimer = new Timer();
    }
}
