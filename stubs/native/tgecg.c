/*
 * Stands in for libTGECG.so, the ECG engine behind the native methods of com.obrozo.ecg.NativeECG
 * (the vendor's library can't be had). It computes from the samples: band-pass (5..15 Hz) and
 * derivative filtering, squaring and a 150 ms moving-window integral; R-peak detection on that
 * energy, so either polarity of R-wave is found, with a 250 ms refractory period; RR intervals in
 * ms, heart rate (mean of the last 8 RR), HRV (SDNN of the RR list without outliers), mood 0..100
 * (higher = more aroused: from heart rate and RMSSD) and heart age (age shifted by the record's
 * HRV against an age norm). The state is global, as NativeECG's static methods imply.
 * Built by the Maven build into target/native/libTGECG.so.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define MAX_RR 512
#define MAX_WIN 64

static int fs = 50;
static long n;
static double hpA, hpX, hpY;
static double lp1, lp2;
static double dx[5];
static double win[MAX_WIN];
static int winLen, winPos;
static double winSum;
static int smoothed;

static double peakLevel, decay;
static int inQrs;
static double candMax;
static long candIdx, lastPeak;
static int isPeak, rrNow, hrNow;
static int rr[MAX_RR];
static int rrTotal;

JNIEXPORT void JNICALL Java_com_obrozo_ecg_NativeECG_tgECGInit(JNIEnv *env, jclass c, jint f)
{
	fs = f > 0 ? f : 50;
	n = 0;
	hpA = 1.0 / (1.0 + 2.0 * M_PI * 5.0 / fs);
	hpX = hpY = lp1 = lp2 = 0;
	memset(dx, 0, sizeof dx);
	memset(win, 0, sizeof win);
	winLen = (int) (0.15 * fs + 0.5);
	if (winLen < 1)
		winLen = 1;
	if (winLen > MAX_WIN)
		winLen = MAX_WIN;
	winPos = 0;
	winSum = 0;
	smoothed = 0;
	peakLevel = 0;
	decay = pow(0.5, 1.0 / (3.0 * fs));
	inQrs = 0;
	candMax = 0;
	candIdx = 0;
	lastPeak = -1;
	isPeak = 0;
	rrNow = -1;
	hrNow = -1;
	rrTotal = 0;
}

/* The RR list in arrival order, at most MAX_RR (the latest). */
static int rrList(int *out)
{
	int k = rrTotal < MAX_RR ? rrTotal : MAX_RR, i;
	for (i = 0; i < k; ++i)
		out[i] = rr[(rrTotal - k + i) % MAX_RR];
	return k;
}

static int cmpInt(const void *a, const void *b)
{
	return *(const int *) a - *(const int *) b;
}

/* RR intervals within 25% of the median (drops missed and extra beats); returns their count. */
static int cleanRr(int *out)
{
	int all[MAX_RR], sorted[MAX_RR], k = rrList(all), m = 0, i;
	double med;
	if (k == 0)
		return 0;
	memcpy(sorted, all, k * sizeof(int));
	qsort(sorted, k, sizeof(int), cmpInt);
	med = sorted[k / 2];
	for (i = 0; i < k; ++i)
		if (fabs(all[i] - med) <= 0.25 * med)
			out[m++] = all[i];
	return m;
}

static void addInterval(long samples)
{
	int ms = (int) (samples * 1000 / fs), k, i;
	double sum = 0;
	if (ms > 2000)
		return;	/* a gap (lost beats) is no interval */
	rr[rrTotal % MAX_RR] = ms;
	rrTotal++;
	rrNow = ms;
	k = rrTotal < 8 ? rrTotal : 8;
	for (i = 0; i < k; ++i)
		sum += rr[(rrTotal - 1 - i) % MAX_RR];
	hrNow = (int) (60000.0 * k / sum + 0.5);
}

JNIEXPORT void JNICALL Java_com_obrozo_ecg_NativeECG_tgECGAddSample(JNIEnv *env, jclass c, jint x)
{
	double bp, d, e;
	if (n == 0)
		hpX = x;	/* no step from 0 to the signal's offset */
	hpY = hpA * (hpY + x - hpX);
	hpX = x;
	bp = (hpY + 2 * lp1 + lp2) / 4;
	lp2 = lp1;
	lp1 = hpY;
	smoothed = (int) bp;
	memmove(dx + 1, dx, 4 * sizeof(double));
	dx[0] = bp;
	d = (2 * dx[0] + dx[1] - dx[3] - 2 * dx[4]) / 8;
	winSum += d * d - win[winPos];
	win[winPos] = d * d;
	winPos = (winPos + 1) % winLen;
	e = winSum / winLen;

	isPeak = 0;
	rrNow = -1;
	hrNow = -1;
	peakLevel *= decay;
	if (e > peakLevel)
		peakLevel = e;
	if (n++ < 2L * fs)
		return;	/* the first 2 s only learn the level */
	if (!inQrs) {
		if (e > 0.4 * peakLevel && (lastPeak < 0 || n - lastPeak > fs / 4)) {
			inQrs = 1;
			candMax = e;
			candIdx = n;
		}
	} else if (e > candMax) {
		candMax = e;
		candIdx = n;
	} else if (e < 0.5 * candMax || n - candIdx > 0.3 * fs) {
		inQrs = 0;
		isPeak = 1;
		if (lastPeak >= 0)
			addInterval(candIdx - lastPeak);
		lastPeak = candIdx;
	}
}

JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGGetSmoothedRaw(JNIEnv *env, jclass c)
{
	return smoothed;
}

JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGIsRPeak(JNIEnv *env, jclass c)
{
	return isPeak;
}

/* In ms, only on the sample that ended an interval; else -1. */
JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGGetRRint(JNIEnv *env, jclass c)
{
	return rrNow;
}

/* In beats per minute, only on the sample that ended an interval; else -1. */
JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGGetHeartRate(JNIEnv *env, jclass c)
{
	return hrNow;
}

JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGGetTotalRriCount(JNIEnv *env, jclass c)
{
	return rrTotal;
}

/* SDNN in ms. */
JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGComputeHRVNow(JNIEnv *env, jclass c)
{
	int v[MAX_RR], k = cleanRr(v), i;
	double mean = 0, var = 0;
	if (k < 2)
		return 0;
	for (i = 0; i < k; ++i)
		mean += v[i];
	mean /= k;
	for (i = 0; i < k; ++i)
		var += (v[i] - mean) * (v[i] - mean);
	return (jint) (sqrt(var / k) + 0.5);
}

static double clamp(double v, double lo, double hi)
{
	return v < lo ? lo : v > hi ? hi : v;
}

/* 0 calm .. 100 tense: 60% from heart rate (55..110 bpm), 40% from low RMSSD (80..0 ms). */
JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGComputeMoodNow(JNIEnv *env, jclass c)
{
	int v[MAX_RR], k = cleanRr(v), i;
	double mean = 0, ss = 0, rate, rmssd;
	if (k < 2)
		return 0;
	for (i = 0; i < k; ++i)
		mean += v[i];
	mean /= k;
	for (i = 1; i < k; ++i)
		ss += (double) (v[i] - v[i - 1]) * (v[i] - v[i - 1]);
	rmssd = sqrt(ss / (k - 1));
	rate = 60000.0 / mean;
	return (jint) (0.6 * clamp((rate - 55) * 100 / 55, 0, 100)
		+ 0.4 * (100 - clamp(rmssd * 100 / 80, 0, 100)) + 0.5);
}

/*
 * Norm SDNN for an age: 70 ms at 20 years, 0.5 ms less per year. Each ms of the record's mean HRV
 * (weighted by its sample counts) below the norm adds half a year. Clamped to 16..90.
 */
JNIEXPORT jint JNICALL Java_com_obrozo_ecg_NativeECG_tgECGComputeHeartAge(JNIEnv *env, jclass c,
		jint age, jint len, jintArray hrv, jintArray cnt)
{
	int k = len, i;
	jint *h, *w;
	double sum = 0, weights = 0, mean, norm;
	if (hrv == NULL || cnt == NULL || k <= 0)
		return age;
	if ((*env)->GetArrayLength(env, hrv) < k)
		k = (*env)->GetArrayLength(env, hrv);
	if ((*env)->GetArrayLength(env, cnt) < k)
		k = (*env)->GetArrayLength(env, cnt);
	if (k <= 0)
		return age;
	h = (*env)->GetIntArrayElements(env, hrv, NULL);
	w = (*env)->GetIntArrayElements(env, cnt, NULL);
	for (i = 0; i < k; ++i) {
		double wt = w[i] > 0 ? w[i] : 1;
		sum += wt * h[i];
		weights += wt;
	}
	(*env)->ReleaseIntArrayElements(env, hrv, h, JNI_ABORT);
	(*env)->ReleaseIntArrayElements(env, cnt, w, JNI_ABORT);
	mean = sum / weights;
	norm = 70 - 0.5 * (age - 20);
	return (jint) floor(clamp(age + 0.5 * (norm - mean), 16, 90) + 0.5);
}
