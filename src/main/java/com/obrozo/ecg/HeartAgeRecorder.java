/*
 * Turns raw ECG samples into heart-rate, RR-interval, HRV, mood and heart-age results. It feeds
 * each sample to the NativeECG routines and posts each result to an optional Handler, with the
 * message code marking its kind. The constructor calls setup(), which initialises native state
 * with the sampling frequency. setHandler and setupRecord should come before samples arrive:
 * nothing is posted without a handler, and heart-age recording needs the file and age from
 * setupRecord. When the total RR-interval count reaches recordAt on an R-peak, onRawData appends
 * an HRV line to the per-user file, and computeHeartAge reads every line back for the native
 * heart-age computation.
 */
package com.obrozo.ecg;

import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class HeartAgeRecorder {
    public Handler handler;
    private boolean debug = false;
    private boolean active = false;
    private String separator = " ";
    private boolean moodEnabled = true;
    private boolean heartAgeEnabled = true;
    /**
     * Last accepted RR interval. Native values below 250 are replaced by it, so it starts at 250
     * and setup() resets it to 250.
     */
    private int rrInterval = 250;
    /**
     * Set by setHandler, and checked before every post so that the recorder also runs without a
     * handler.
     */
    private boolean hasHandler = false;
    private EcgStatus status;
    private int frequency = 50;
    /**
     * Assigned only by setupRecord, always within 16 to 90, and passed to the native heart-age
     * computation.
     */
    private int age;

    private int smoothedRaw = 0;
    private int rrInt = 0;
    private int heartRate = 0;
    private int hrv = 0;
    private int rPeak = 0;
    private int mood = 0;
    /**
     * Mood is computed on R-peaks once the RR count reaches moodStartCount. It is posted only at
     * counts moodOffset, moodOffset + moodInterval, and so on.
     */
    private int moodStartCount = 14;
    private int moodInterval = 4;
    private int moodOffset = 30;

    private int sampleCount = 0;
    private int peakCount = 0;

    private int heartAge = 0;

    private File recordFile = null;
    private FileReader fileReader = null;
    private FileWriter fileWriter = null;
    private BufferedWriter bufferedWriter = null;
    private BufferedReader bufferedReader = null;
    private PrintWriter printWriter = null;

    private String fileName = "";
    private String directoryPath = "";

    /**
     * Hold the text fields parsed from the record file. computeHeartAge fills them and clears them
     * before it returns.
     */
    private ArrayList hrvValues = new ArrayList();
    private ArrayList sampleCounts = new ArrayList();
    /**
     * The exact total RR count at which one HRV record is written and the heart age computed.
     */
    private int recordAt = 30;
    private int dataCount = 0;
    /**
     * Set by setupRecord when a user name is given; computeHeartAge does nothing while it is
     * false.
     */
    private boolean fileReady = false;
    /**
     * Below this many stored records, a not-enough-data status is posted.
     */
    private int minDataCount = 15;
    private int hrvInterval = 30;

    private File lastFile = null;
    private FileWriter lastWriter = null;
    private BufferedWriter lastBufferedWriter = null;
    private PrintWriter lastPrintWriter = null;

    private int defaultAge = 16;
    private int hrvCheckInterval = 30;
    private boolean hrvLogged = false;
    private int extraCounter = 0;

    public HeartAgeRecorder(int Frequency) {
        if (Frequency <= 0) {
            this.frequency = 50;
        } else {
            this.frequency = Frequency;
        }
        setup();
    }

    // write a line to the record file
    private boolean writeLine(String linetobewritten) {
        // The file is reopened in append mode on each call, so earlier records are kept and no
        // stream stays open between calls. The method returns true in every case, including a
        // failed write or no record file.
        if (recordFile != null) {
            try {
                fileWriter = new FileWriter(recordFile, true);
                bufferedWriter = new BufferedWriter(fileWriter);
                printWriter = new PrintWriter(bufferedWriter);
                printWriter.println(linetobewritten);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (printWriter != null) {
            printWriter.flush();
            printWriter.close();

            try {
                bufferedWriter.close();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * True only when the native flag for the latest sample is exactly 1. Any other value counts as
     * no peak.
     */
    private static boolean isRPeak() {
        if (NativeECG.tgECGIsRPeak() == 1)
            return true;
        else if (NativeECG.tgECGIsRPeak() == 0)
            return false;

        return false;
    }

    public void computeHeartAge() {
        // Each record line is split into the text between its first '-' and first ',' (the HRV)
        // and the text after that ',' (the count). For example, "<stamp>-42,30" yields "42" and
        // "30". A line not in this form makes substring or parseInt throw.
        if (fileReady) {
            String currentLine;
            try {
                if (debug) {
                    Log.i("TGLibECG", "file exists, load heart age data");
                }

                // Without storage there is no record file: no records, so the age is returned.
                fileReader = new FileReader(recordFile != null ? recordFile.getPath() : "");
                bufferedReader = new BufferedReader(fileReader);

                try {
                    while ((currentLine = bufferedReader.readLine()) != null) {
                        int loc = currentLine.indexOf("-");
                        int loc2 = currentLine.indexOf(",");

                        hrvValues.add(currentLine.substring(loc + 1, loc2));
                        sampleCounts.add(currentLine.substring(loc2 + 1));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (debug) {
                Log.w("TGLibECG", "get heart age imported number of hrv: " + hrvValues.size());
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // HRV and tempCount are parallel arrays: index i in each comes from the same record
            // line.
            dataCount = hrvValues.size();
            int[] HRV = new int[dataCount];
            int[] tempCount = new int[dataCount];

            for (int i = 0; i < dataCount; ++i) {
                HRV[i] = Integer.parseInt((String) hrvValues.get(i));
                tempCount[i] = Integer.parseInt((String) sampleCounts.get(i));
            }

            if (debug)
                Log.i("TGLibECG", "num of heart age data: " + dataCount);

            // With fewer than 15 records, a status is posted, but the native computation below
            // still runs on the records that were read.
            if (dataCount < minDataCount) {
                if (hasHandler) {
                    status = EcgStatus.ECG_NOT_ENOUGH_DATA;
                    handler.obtainMessage(99, status).sendToTarget();
                }
            }

            heartAge = NativeECG.tgECGComputeHeartAge(age, dataCount, HRV, tempCount);

            if (hasHandler) {
                // The heart age is posted as message 107, with the result in arg1.
                handler.obtainMessage(107, heartAge, 0).sendToTarget();
            }

            // Clearing the lists lets the next call reread the whole file without counting earlier
            // lines twice.
            hrvValues.clear();
            sampleCounts.clear();
        }
    }

    public void setHrvInterval(int a) {
        // Accepts 30 to 512 inclusive. Any other value falls back to 30 and posts
        // ECG_NOT_VALIDE_INPUT when a handler is set.
        if (a < 30 || a > 512) {
            hrvInterval = 30;
            if (hasHandler) {
                status = EcgStatus.ECG_NOT_VALIDE_INPUT;
                handler.obtainMessage(99, status).sendToTarget();
            }
        } else {
            hrvInterval = a;
        }
    }

    public void onRawData(int sample, int signalQuality) {
        // Only a signalQuality of exactly 200 processes sample. Any other value posts a smoothed raw of
        // 0 and reinitialises native state, which restarts every count.
        if (signalQuality == 200) {
            NativeECG.tgECGAddSample(sample);

            smoothedRaw = NativeECG.tgECGGetSmoothedRaw();
            if (hasHandler)
                handler.obtainMessage(100, smoothedRaw, 0).sendToTarget();

            // The R-peak flag is posted as message 104, with 1 or 0 in arg1, for every accepted
            // sample.
            if (isRPeak()) {
                rPeak = 1;
            } else if (!isRPeak()) {
                rPeak = 0;
            }
            if (hasHandler)
                handler.obtainMessage(104, rPeak, 0).sendToTarget();

            rrInt = NativeECG.tgECGGetRRint();
            // A negative value means no new interval, and nothing is posted. Values below 250 are
            // replaced by the previous accepted interval. For example, 180 after an accepted 800
            // is posted as 800.
            if (rrInt >= 0) {
                if (rrInt < 250)
                    rrInt = rrInterval;
                rrInterval = rrInt;
                if (debug) {
                    Log.i("TGLibECG", "R-PEAK-C: RRint - " + rrInterval);
                }
                if (hasHandler) {
                    // arg2 is the zero-based index of this sample since the last setup(), because
                    // sampleCount is incremented only at the end of this branch.
                    handler.obtainMessage(102, rrInterval, sampleCount).sendToTarget();
                }
            }

            heartRate = NativeECG.tgECGGetHeartRate();
            if (heartRate >= 0) {
                if (debug) {
                    Log.i("TGLibECG", "R-PEAK-C: HR - " + heartRate);
                }
                if (hasHandler) {
                    handler.obtainMessage(101, heartRate, sampleCount).sendToTarget();
                }
            }

            // HRV is computed and posted as message 103 on an R-peak whose total count is a
            // positive multiple of hrvInterval: with the default of 30, at counts 30, 60, 90 and
            // so on.
            if (isRPeak() && (getTotalRriCount() > 0) && (getTotalRriCount() % hrvInterval) == 0) {
                hrv = NativeECG.tgECGComputeHRVNow();
                if (debug) {
                    Log.i("TGLibECG", "R-PEAK-C: Robust HRV - " + hrv);
                }
                if (hasHandler) {
                    handler.obtainMessage(103, hrv, sampleCount).sendToTarget();
                }
            }

            if (isRPeak() && getTotalRriCount() >= moodStartCount) {
                mood = NativeECG.tgECGComputeMoodNow();

                // With moodOffset 30 and moodInterval 4, mood is posted as message 105 at counts
                // 30, 34, 38 and so on. At counts 14 to 29, it is computed but not posted.
                if ((getTotalRriCount() - moodOffset) >= 0 && (getTotalRriCount() - moodOffset) % moodInterval == 0) {

                    if (debug) {
                        Log.i("TGLibECG", "R-PEAK-C: Mood - " + mood);
                    }

                    if (hasHandler) {
                        handler.obtainMessage(105, mood, sampleCount).sendToTarget();
                    }
                }

            }

            if (isRPeak() && (getTotalRriCount() > 0) && (getTotalRriCount() % hrvCheckInterval) == 0) {
                if (moodEnabled) {
                }
            }

            // The count must equal recordAt exactly, so a record is written only on the R-peak at
            // count 30. Any later count does not match.
            if (isRPeak() && heartAgeEnabled && (getTotalRriCount() > 0) && (getTotalRriCount() == recordAt)) {
                int ha_hrv = NativeECG.tgECGComputeHRVNow();

                if (debug) {
                    Log.i("TGLibECG", "R-PEAK-C: ha_hrv - " + ha_hrv);
                }

                // The first '-' in a record separates the stamp from the HRV, so the stamp must
                // contain no minus sign. Fixing the zone to GMT keeps the offset non-negative.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ssZZZZZ");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

                // The record line is the stamp, then '-', the HRV, ',' and recordAt.
                // computeHeartAge parses exactly this form.
                writeLine(String.format("%s-%d,%d", formatter.format(new Date()), ha_hrv, recordAt));

                computeHeartAge();
            }

            // Counts accepted samples only. setup() zeroes it.
            sampleCount = sampleCount + 1;
        } else {
            if (hasHandler) {
                handler.obtainMessage(100, 0, 0).sendToTarget();
            }

            setup();
        }
    }

    public void setHandler(Handler myHandler) {
        // A null handler is ignored, and the previous handler and hasHandler stay as they were.
        if (myHandler != null) {
            handler = myHandler;
            hasHandler = true;
        }
    }

    public void setupRecord(String uName, int age, String directory) {
        // An age outside 16 to 90 returns at once and changes no state: no age, no file and no
        // fileReady.
        if (age < 16 || age > 90)
            return;

        this.age = age;

        // With an empty user name, only the age is stored, and heart-age recording stays off.
        if (!"".equals(uName)) {
            fileName = uName + ".txt";

            // A non-empty directory is used as given; when it is empty, the fixed external path is
            // used only while storage is mounted. fileReady is set whenever uName is non-empty.
            if (!"".equals(directory) || Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                directoryPath = !"".equals(directory) ? directory : Environment.getExternalStorageDirectory() +
                        "/Android/data/com.obrozo.thinkgear/files/HeartAge";

                File dir = new File(directoryPath);
                if (!dir.exists()) {
                    if (dir.mkdirs() && debug) {
                        Log.i("TGLibECG", "HeartAge record directory created successfully!");
                    }
                }

                // The file is named after the user with ".txt". It is created empty if missing; if
                // creation fails, only a stack trace is printed and recordFile is still set.
                recordFile = new File(dir, fileName);
                if (!recordFile.exists()) {
                    if (debug) {
                        Log.w("TGLibECG", fileName + " does not exit, need create!");
                    }

                    try {
                        recordFile.createNewFile();
                        if (debug) {
                            Log.i("TGLibECG", "create new file: " + fileName);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            fileReady = true;
        }
    }

    public void setDebug(boolean b) {
        debug = b;
    }

    public int getTotalRriCount() {
        // Read from native state on each call; the count is not cached here.
        return NativeECG.tgECGGetTotalRriCount();
    }

    public void setMoodOffset(int a) {
        // Accepts 30 to 512 inclusive. Any other value falls back to 30 and posts
        // ECG_NOT_VALIDE_INPUT when a handler is set.
        if (a < 30 || a > 512) {
            moodOffset = 30;
            if (hasHandler) {
                status = EcgStatus.ECG_NOT_VALIDE_INPUT;
                handler.obtainMessage(99, status).sendToTarget();
            }
        } else {
            moodOffset = a;
        }
    }

    // initialize
    public void setup() {
        if (debug) {
            Log.i("TGLibECG", "Frequency: " + frequency);
        }

        // Restores the 250 fallback used by the RR clamp in onRawData.
        rrInterval = 250;

        NativeECG.tgECGInit(frequency);

        sampleCount = 0;
    }
}
