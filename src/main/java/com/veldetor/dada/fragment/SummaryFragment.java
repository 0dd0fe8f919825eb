/*
 * Builds a seven-day summary of sport and heart-rate data from a local SQLite store and writes
 * per-day and week-level numbers into four chart cards. onActivityCreated binds the views, derives
 * today's year, month and day, and then calls loadDateKeys. loadDateKeys builds seven yyyyMMdd
 * keys and calls computeStats, which queries sport rows per key, loads every heart-rate row once,
 * sorts those rows into day lists by date, and fills the max, min, average and latest labels.
 * updateDateLabels then writes the day numbers under each chart. Clicking a day or month cell
 * broadcasts an intent carrying that cell's date key. Results live in instance fields and in
 * public static fields and lists; onDestroy clears four of those lists and a "month" preferences
 * file.
 */
package com.veldetor.dada.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.model.SportRecord;
import com.veldetor.dada.model.Record;
import com.veldetor.dada.view.CalDraw;
import com.veldetor.dada.view.HeartDraw;
import com.veldetor.dada.view.HrvView;
import com.veldetor.dada.view.StepsDraw;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * Serves as its own click listener for the day cells, the month cells and several icon views. The
 * icon ids have no case in onClick, so clicks on them fall to the default branch and do nothing.
 */
public class SummaryFragment extends Fragment implements View.OnClickListener {

	/**
	 * Cards of the four charts
	 */
	FrameLayout stepsCardA;
	FrameLayout calCardA;
	FrameLayout hrvCardA;
	FrameLayout heartCardA;

	/**
	 * A single Intent reused by every click. onClick overwrites its action and one extra each
	 * time, so extras put by earlier clicks, such as a "date" left behind when a "dateMon" click
	 * follows, stay in it.
	 */
	Intent navIntent;

	/**
	 * Bound in onActivityCreated, H to N to ids s_a..s_g and A to G to ids c_a..c_g. moodIconH and
	 * moodIconA also carry the pre-draw listeners added in updateDateLabels.
	 */
	ImageView moodIconA;
	ImageView moodIconB;
	ImageView moodIconC;
	ImageView moodIconD;
	ImageView moodIconE;
	ImageView moodIconF;
	ImageView moodIconG;
	ImageView moodIconH;
	ImageView moodIconI;
	ImageView moodIconJ;
	ImageView moodIconK;
	ImageView moodIconL;
	ImageView moodIconM;
	ImageView moodIconN;

	/**
	 * iconA to iconN hold the max/min pairs of the seven hrv_* days in order (A = hrv_a_max, B =
	 * hrv_a_min, and so on). iconO to iconS start the heart_* pairs, and heartIconA onward
	 * continue them.
	 */
	ImageView iconA;
	ImageView iconB;
	ImageView iconC;
	ImageView iconD;
	ImageView iconE;
	ImageView iconF;
	ImageView iconG;
	ImageView iconH;
	ImageView iconI;
	ImageView iconJ;
	ImageView iconK;
	ImageView iconL;
	ImageView iconM;
	ImageView iconN;
	ImageView iconO;
	ImageView iconP;
	ImageView iconQ;
	ImageView iconR;
	ImageView iconS;

	ImageView heartIconA;
	ImageView heartIconB;
	ImageView heartIconC;
	ImageView heartIconD;
	ImageView heartIconE;
	ImageView heartIconF;
	ImageView heartIconG;
	ImageView heartIconH;
	ImageView heartIconI;

	/**
	 * Day cells, each opens the day view
	 */
	FrameLayout dayCellA;
	FrameLayout dayCellB;
	FrameLayout dayCellC;
	FrameLayout dayCellD;
	FrameLayout dayCellE;
	FrameLayout dayCellF;
	FrameLayout dayCellG;
	FrameLayout dayCellH;
	FrameLayout dayCellI;
	FrameLayout dayCellJ;
	FrameLayout dayCellK;
	FrameLayout dayCellL;
	FrameLayout dayCellM;
	FrameLayout dayCellN;

	/**
	 * Month cells, each opens the month view
	 */
	LinearLayout monthCellO;
	LinearLayout monthCellP;
	LinearLayout monthCellQ;
	LinearLayout monthCellR;
	LinearLayout monthCellS;
	LinearLayout monthCellT;
	LinearLayout monthCellU;
	LinearLayout monthCellV;
	LinearLayout monthCellW;
	LinearLayout monthCellX;
	LinearLayout monthCellY;
	LinearLayout monthCellZ;
	LinearLayout monthCellAa;
	LinearLayout monthCellAb;

	/**
	 * dayNumA and dayNumI show the month number of the steps and calorie rows. B–H and J–P show
	 * day-of-month labels, with H and P the newest day of the window.
	 */
	TextView dayNumA;
	TextView dayNumB;
	TextView dayNumC;
	TextView dayNumD;
	TextView dayNumE;
	TextView dayNumF;
	TextView dayNumG;
	TextView dayNumH;
	TextView dayNumI;
	TextView dayNumJ;
	TextView dayNumK;
	TextView dayNumL;
	TextView dayNumM;
	TextView dayNumN;
	TextView dayNumO;
	TextView dayNumP;

	/**
	 * hrvDayNumA shows the month number, and B–H show day labels from oldest to newest.
	 * updateDateLabels colours H red or white.
	 */
	TextView hrvDayNumA;
	TextView hrvDayNumB;
	TextView hrvDayNumC;
	TextView hrvDayNumD;
	TextView hrvDayNumE;
	TextView hrvDayNumF;
	TextView hrvDayNumG;
	TextView hrvDayNumH;

	/**
	 * Heart row counterpart of hrvDayNum*: A shows the month, B–H show the days, and H is coloured
	 * like the other newest-day labels.
	 */
	TextView labelDayA;
	TextView labelDayB;
	TextView labelDayC;
	TextView labelDayD;
	TextView labelDayE;
	TextView labelDayF;
	TextView labelDayG;
	TextView labelDayH;

	/**
	 * Bound to s_max, s_min, s_average and t_taday_steps. computeStats fills them from the calDay*
	 * week figures and the stepsTodayValue field.
	 */
	TextView maxStepsLabel;
	TextView minStepsLabel;
	TextView calTotalLabel;
	TextView todayStepsLabel;

	/**
	 * Bound to c_max, c_min, c_average and t_taday_cals. computeStats fills them from the
	 * stepsDay* week figures and calTodayValue.
	 */
	TextView stepsMaxLabel;
	TextView stepsMinLabel;
	TextView calMaxLabel;
	TextView calMinLabel;

	/**
	 * Bound to hrv_max, hrv_min, hrv_I_max, hrv_I_min and hrv_new. The max/min pairs get
	 * weekHeartMaxValue/weekHeartMinValue, and the last label gets the newest record's title.
	 */
	TextView maxHeartLabel;
	TextView minHeartLabel;
	TextView maxHrvLabel;
	TextView minHrvLabel;
	TextView todayHeartLabel;

	/**
	 * Bound to heart_max, heart_min, heart_I_max, heart_I_min and newheart. The pairs get
	 * weekHrvMaxValue/weekHrvMinValue, and the last label gets the newest record's name.
	 */
	TextView hrvMaxLabel;
	TextView hrvMinLabel;
	TextView heartMaxLabel;
	TextView heartMinLabel;
	TextView todayHrvLabel;

	/**
	 * Today and previous day date keys
	 */

	private int dayKeyMinus6 = 0;
	/**
	 * Each key is an eight-digit yyyyMMdd integer. A later day therefore always compares greater,
	 * and String.valueOf(key) gives back the same text SimpleDateFormat("yyyyMMdd") produces,
	 * which the date filters in computeStats rely on.
	 */
	private int dayKeyMinus5 = 0;
	private int dayKeyMinus4 = 0;
	private int dayKeyMinus3 = 0;
	private int dayKeyMinus2 = 0;
	private int dayKeyMinus1 = 0;
	private int dayKeyToday = 0;


	/**
	 * Filled by loadHeartRecords in descending id order, so get(0) is the row with the highest id.
	 * It is cleared at the start of every load.
	 */
	private ArrayList heartRecordsAll = new ArrayList();
	/**
	 * Per-day copies of the heart records. Day0 is matched against dayKeyMinus6 (oldest) and Day6
	 * against dayKeyToday. The iterator passes in computeStats remove every record whose date
	 * differs.
	 */
	private ArrayList heartRecordsDay0 = new ArrayList();
	private ArrayList heartRecordsDay1 = new ArrayList();
	private ArrayList heartRecordsDay2 = new ArrayList();
	private ArrayList heartRecordsDay3 = new ArrayList();
	private ArrayList heartRecordsDay4 = new ArrayList();
	private ArrayList heartRecordsDay5 = new ArrayList();
	private ArrayList heartRecordsDay6 = new ArrayList();


	/**
	 * Smallest and largest of the nonzero per-day heart max/min values collected in computeStats.
	 * Both stay 0 when no day has a nonzero value.
	 */
	int weekHeartMinValue = 0;
	int weekHeartMaxValue = 0;

	/**
	 * Per-day heart figures parsed from Record.title, which loadHeartRecords fills from the
	 * HRV_value column. A value of 0 means no usable reading and keeps the day out of the week
	 * list.
	 */
	int heartMinDay0 = 0;
	int heartMaxDay0 = 0;

	int heartMaxDay1 = 0;
	int heartMinDay1 = 0;
	int heartMaxDay2 = 0;
	int heartMinDay2 = 0;
	int heartMaxDay3 = 0;
	int heartMinDay3 = 0;
	int heartMaxDay4 = 0;
	int heartMinDay4 = 0;
	int heartMaxDay5 = 0;
	int heartMinDay5 = 0;
	int heartMaxDay6 = 0;
	int heartMinDay6 = 0;



	private int hrvDummyA = 0;

	/**
	 * Per-day copies for the second pass, indexed like heartRecordsDay*. Their values are parsed
	 * from Record.name, which holds the Heart_rate column.
	 */
	private ArrayList hrvRecordsDay0 = new ArrayList();
	private ArrayList hrvRecordsDay1 = new ArrayList();
	private ArrayList hrvRecordsDay2 = new ArrayList();
	private ArrayList hrvRecordsDay3 = new ArrayList();
	private ArrayList hrvRecordsDay4 = new ArrayList();
	private ArrayList hrvRecordsDay5 = new ArrayList();
	private ArrayList hrvRecordsDay6 = new ArrayList();

	/**
	 * Week extremes over the nonzero per-day values derived from Record.name. They default to 0
	 * when nothing qualifies.
	 */
	int weekHrvMinValue = 0;
	int weekHrvMaxValue = 0;

	/**
	 * Per-day max/min of Record.name for the second pass. A min equal to its max is reset to 0 so
	 * it does not enter the week list.
	 */
	int hrvMinDay0 = 0;
	int hrvMaxDay0 = 0;

	int hrvMaxDay1 = 0;
	int hrvMinDay1 = 0;
	int hrvMaxDay2 = 0;
	int hrvMinDay2 = 0;
	int hrvMaxDay3 = 0;
	int hrvMinDay3 = 0;
	int hrvMaxDay4 = 0;
	int hrvMinDay4 = 0;
	int hrvMaxDay5 = 0;
	int hrvMinDay5 = 0;
	int hrvMaxDay6 = 0;
	int hrvMinDay6 = 0;

	private int hrvDummyB = 0;


	/**
	 * Holds only the nonzero stepsDay* totals, so stepsMinValue is the smallest day that has data
	 * rather than 0. stepsAvg still divides by all seven days.
	 */
	private ArrayList stepsList = new ArrayList();
	int stepsMaxValue =0;
	private int stepsMinValue =0;
	private int stepsAvg=0;
	private int calTodayValue=0;



	/**
	 * Stay null until computeStats fills them from dbHelper.querySportByDate. Index 0 takes the
	 * oldest key and index 6 takes today.
	 */
	private ArrayList dayRecords0=null;
    private ArrayList dayRecords1=null;
    private ArrayList dayRecords2 =null;
    private ArrayList dayRecords3 =null;
    private ArrayList dayRecords4 =null;
    private ArrayList dayRecords5 =null;
    private ArrayList dayRecords6 =null;
    /**
     * Created in onActivityCreated before loadDateKeys runs. computeStats and loadHeartRecords
     * both use it.
     */
    private SportDbHelper dbHelper=null;

	/**
	 * Daily sums of the sport records, day 0 thru -6
	 */
	int calDay0=0;
	int calDay1=0;
	int calDay2=0;
	int calDay3=0;
	int calDay4=0;
	int calDay5=0;
	int calDay6=0;

	/**
	 * Per-day sums filled in computeStats, index 0 oldest and 6 today. Each is added to
	 * stepsHistory in that order and, if nonzero, to stepsList.
	 */
	int stepsDay0=0;
	int stepsDay1=0;
	int stepsDay2=0;
	int stepsDay3=0;
	int stepsDay4=0;
	int stepsDay5=0;
	int stepsDay6=0;

	/**
	 * Nonzero calDay* totals only. The max/min scan runs over this list, so a day with no records
	 * cannot become the minimum.
	 */
	private  ArrayList calList = new ArrayList();

	 int calMaxValue =0;
	 private  int calMinValue =0;
	private        int calAvg=0;
	private int stepsTodayValue=0;



	/**
	 * Parsed from todayDateString, which uses the unpadded "yyyy-M-d" pattern, so a split part
	 * such as "7" parses straight to an int.
	 */
	private int yearNow=0;
	private int monthNow=0;
	private int dayNow=0;
	private String todayDateString ="";

	/**
	 * Various date labels to display for each day
	 */
	private String dateLabel0="";
	private String dateLabel1="";
	private String dateLabel2="";
	private String dateLabel3="";
	private String dateLabel4="";
	private String dateLabel5="";
	private String dateLabel6="";

	/**
	 * yyyyMMdd strings of the seven window days. loadDateKeys parses them into the dayKey*
	 * integers.
	 */
	private String dayKey0String="";
	private String dayKey1String="";
	private String dayKey2String="";
	private String dayKey3String="";
	private String dayKey4String="";
	private String dayKey5String="";
	private String dayKey6String="";

	boolean dataLoaded = false;
	/**
	 * Captured once when the fragment object is built. todayDateString derives from it, while
	 * loadDateKeys reads the clock anew on each call.
	 */
	Date nowDate = new Date();
	/**
	 * Shifts the whole seven-day window by this many days. At 0 the newest day is today. At -7 the
	 * newest day is seven days ago and the oldest is thirteen days ago, since each day key uses
	 * dayOffset minus 0..6.
	 */
	int dayOffset = 0;

	public static int weekStepsMin=0;
	public static int weekStepsMax=0;

	public static int weekCalMin=0;
	public static int weekCalMax=0;

	public static int weekHrvMin=0;
	public static int weekHrvMax=0;

	public static int weekHeartMin=0;
	public static int weekHeartMax=0;


	public static int monthStepsMin=0;
	public static int monthStepsMax=0;

	public static int monthCalMin=0;
	public static int monthCalMax=0;

	public static int monthHrvMin=0;
	public static int monthHrvMax=0;

	public static int monthHeartMin=0;
	public static int monthHeartMax=0;

	public static int  slotStepsA=0;
	public static int  slotStepsB=0;
	public static int  slotStepsC=0;
	public static int  slotStepsD=0;
	public static int  slotStepsE=0;
	public static int  slotStepsF=0;
	public static int  slotStepsG=0;


	public static int  slotCalA=0;
	public static int  slotCalB=0;
	public static int  slotCalC=0;
	public static int  slotCalD=0;
	public static int  slotCalE=0;
	public static int  slotCalF=0;
	public static int  slotCalG=0;

	public static double  slotDistA=0.0;
	public static double  slotDistB=0.0;
	public static double  slotDistC=0.0;
	public static double  slotDistD=0.0;
	public static double  slotDistE=0.0;
	public static double  slotDistF=0.0;
	public static double  slotDistG=0.0;
	public static double  slotDistH=0.0;
	public static double  slotDistI=0.0;
	public static double  slotDistJ=0.0;
	public static double  slotDistK=0.0;
	public static double  slotDistL=0.0;
	public static double  slotDistM=0.0;
	public static double  slotDistN=0.0;


	public static int  hrvSlotA=0;
	public static int  hrvSlotB=0;
	public static int  hrvSlotC=0;
	public static int  hrvSlotD=0;



	public static double   heartSlotA=0.0;
	public static double   heartSlotB=0.0;
	public static double  heartSlotC=0.0;
	public static double  heartSlotD=0.0;
	public static double  heartSlotE=0.0;
	public static double  heartSlotF=0.0;
	public static double  heartSlotG=0.0;
	public static double  heartSlotH=0.0;
	public static double  heartSlotI=0.0;
	public static double  heartSlotJ=0.0;
	public static double  heartSlotK=0.0;
	public static double  heartSlotL=0.0;
	public static double  heartSlotM=0.0;
	public static double  heartSlotN=0.0;

	public static int  ecgSlotA=0;
	public static int  ecgSlotB=0;
	public static int  ecgSlotC=0;
	public static int  ecgSlotD=0;
	public static int  ecgSlotE=0;
	public static int  ecgSlotF=0;
	public static int  ecgSlotG=0;
	public static int  ecgSlotH=0;
	public static int  ecgSlotI=0;
	public static int  ecgSlotJ=0;
	public static int  ecgSlotK=0;
	public static int  ecgSlotL=0;
	public static int  ecgSlotM=0;
	public static int  ecgSlotN=0;
	public static int  ecgSlotO=0;
	public static int  ecgSlotP=0;
	public static int  ecgSlotQ=0;
	public static int  ecgSlotR=0;
	public static int  ecgSlotS=0;
	public static int  ecgSlotT=0;
	public static int  ecgSlotU=0;
	public static int  ecgSlotV=0;
	public static int  ecgSlotW=0;
	public static int  ecgSlotX=0;
	public static int  ecgSlotY=0;
	public static int  ecgSlotZ=0;
	public static int  ecgSlotAa=0;
	public static int  ecgSlotAb=0;
	public static int  ecgSlotAc=0;

	public static int  moodSlotA=0;
	public static int  moodSlotB=0;
	public static int  moodSlotC=0;
	public static int  moodSlotD=0;
	public static int  moodSlotE=0;
	public static int  slotCalH=0;
	public static int  hrvCardY=0;

	public static double  sleepSlotA=0;
	public static double  sleepSlotB=0;
	public static double  sleepSlotC=0;
	public static double  sleepSlotD=0;
	public static double  sleepSlotE=0;
	public static double  sleepSlotF=0;
	public static double  sleepSlotG=0;
	public static double  sleepSlotH=0;
	public static double  sleepSlotI=0;
	public static double  sleepSlotJ=0;
	public static double  sleepSlotK=0;
	public static double  sleepSlotL=0;
	public static double  sleepSlotM=0;
	public static double  sleepSlotN=0;

	/**
	 * Static, so these lists outlive any one fragment instance. computeStats appends to
	 * weekStepsList and weekHrvList, and onDestroy clears those two.
	 */
	public static ArrayList weekStepsList = new ArrayList();
	public static ArrayList weekCalList = new ArrayList();
	public static ArrayList weekHrvList = new ArrayList();
	public static ArrayList weekHeartList = new ArrayList();


	/**
	 * Static references to the chart rows, assigned in onActivityCreated from step_tall, cal_tall,
	 * hrv_tall and heart_tall.
	 */
	public static LinearLayout stepsChartRow;
	public static LinearLayout calChartRow;
	public static LinearLayout hrvChartRow;
	public static LinearLayout heartChartRow;

	public static int moodCountA=0;
	public static int moodCountB=0;
	public static int moodCountC=0;
	public static int moodCountD=0;
	public static int moodCountE=0;
	public static int moodCountF=0;
	public static int moodCountG=0;
	public static int moodCountH=0;
	public static int moodCountI=0;
	public static int moodCountJ=0;
	public static int moodCountK=0;
	public static int moodCountL=0;
	public static int moodCountM=0;
	public static int moodCountN=0;
	public static int moodCountO=0;
	public static int moodCountP=0;
	public static int moodCountQ=0;
	public static int moodCountR=0;
	public static int moodCountS=0;
	public static int moodCountT=0;
	public static int moodCountU=0;
	public static int moodCountV=0;
	public static int moodCountW=0;
	public static int moodCountX=0;
	public static int moodCountY=0;
	public static int moodCountZ=0;

	/**
	 * Static lists that receive seven totals, oldest first, on each computeStats call, zeros
	 * included so each position matches a day. onDestroy clears both.
	 */
	public static ArrayList stepsHistory = new ArrayList();
	public static ArrayList calHistory = new ArrayList();
	/**
	 * Set to true by every handled cell click in onClick and never reset in this class.
	 */
	public static boolean launchedDetail = false;


	/**
	 * Computes the seven display labels and date keys for the window ending at today plus
	 * dayOffset, then runs computeStats, which needs these keys to query by date. The views must
	 * already be bound, because computeStats writes labels.
	 */
	public void loadDateKeys(){
		Calendar cal = Calendar.getInstance();
		// The "d" pattern gives the unpadded day of month, so a label reads "5" rather than "05".
		// updateDateLabels parses dateLabel0 back to an int.
		SimpleDateFormat sdf = new SimpleDateFormat("d");

		// Each day resets the calendar to now before adding its own offset rather than stepping
		// back from the previous day. Calendar.add carries across month and year ends, so three
		// days before the 2nd falls in the previous month.
		cal.setTime(new Date());
		cal.add(Calendar.DATE, dayOffset);
		Date day0 = cal.getTime();
		dateLabel0 = sdf.format(day0);  // Store a label for display

		cal.setTime(new Date());
		cal.add(Calendar.DATE, dayOffset - 1);
		Date day1 = cal.getTime();
		dateLabel1 = sdf.format(day1); // Store a label for display

		cal.setTime(new Date());
		cal.add(Calendar.DATE, dayOffset - 2);
		Date day2 = cal.getTime();
		dateLabel2 = sdf.format(day2);  // Store a label for display

		cal.setTime(new Date());
		cal.add(Calendar.DATE, dayOffset - 3);
		Date day3 = cal.getTime();
		dateLabel3 = sdf.format(day3); // Store a label for display

		cal.setTime(new Date());
		cal.add(Calendar.DATE, dayOffset -4 );
		Date day4 = cal.getTime();
		dateLabel4 = sdf.format(day4); // Store a label for display

		cal.setTime(new Date());
		cal.add(Calendar.DATE, dayOffset - 5);
		Date day5 = cal.getTime();
		dateLabel5 = sdf.format(day5);  // Store a label for display

		cal.setTime(new Date());
		cal.add(Calendar.DATE, dayOffset - 6);
		Date day6 = cal.getTime();
		dateLabel6 = sdf.format(day6); // Store a label for display

		// The same seven Date objects are formatted again as yyyyMMdd. Keys and labels therefore
		// always describe the same days.
		SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd");
		dayKey0String = keyFormat.format(day0);
		dayKey1String = keyFormat.format(day1);
		dayKey2String = keyFormat.format(day2);
		dayKey3String = keyFormat.format(day3);
		dayKey4String = keyFormat.format(day4);
		dayKey5String = keyFormat.format(day5);
		dayKey6String = keyFormat.format(day6);


/*** Change these to ints ***/

		dayKeyToday =  Integer.valueOf(dayKey0String);
		// An eight-digit date fits in an int, so Integer.valueOf never overflows here.
		dayKeyMinus1 = Integer.valueOf(dayKey1String);
		dayKeyMinus2 =  Integer.valueOf(dayKey2String);
		dayKeyMinus3 =  Integer.valueOf(dayKey3String);
		dayKeyMinus4 = Integer.valueOf(dayKey4String);
		dayKeyMinus5 =  Integer.valueOf(dayKey5String);
		dayKeyMinus6 = Integer.valueOf(dayKey6String);


		// Runs last because it queries by the dayKey* values just set and writes into labels bound
		// in onActivityCreated.
		computeStats();

	}

	/**
	 * Loads all heart rate records, newest first
	 * @return the loaded records
	 */

	private ArrayList loadHeartRecords(){

		// open the db for reading
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// A transaction is opened on the readable database. It is marked successful only after
		// every row has been read. An exception from any row, such as an unparsable st value,
		// jumps to the catch and leaves the rows read so far in the list.
		db.beginTransaction();
		// Cleared first so that calling this again does not stack a second copy of every row onto
		// the shared field.
		heartRecordsAll.clear();
		try{
			// Rows come back ordered by id descending. Code that reads get(0) as the latest
			// reading depends on this order.
			Cursor cursor = db.query(false, "heartrate", new String[]{"id", "st", "HRV_value", "Heart_age", "Week", "Heart_rate", "Mood", "Ecg_data"}, null, null, null, null, " id desc", null);

			while(cursor.moveToNext()){

				Record r = new Record();
				// Columns are mapped onto generic Record fields: id to code, Heart_rate to name,
				// Heart_age to path, HRV_value to title, Week to level, Mood to extra, st (parsed
				// as yyyy-MM-dd HH:mm:ss) to createdAt, and Ecg_data to note.
				r.code =  cursor.getInt(cursor.getColumnIndex("id"));
				r.name = cursor.getString(cursor.getColumnIndex("Heart_rate"));

				r.path = cursor.getString(cursor.getColumnIndex("Heart_age"));
				r.title =  cursor.getString(cursor.getColumnIndex("HRV_value"));

				r.level = cursor.getInt(cursor.getColumnIndex("Week"));
				r.extra = cursor.getString(cursor.getColumnIndex("Mood"));

				//Convert st to a Date object
				r.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cursor.getString(cursor.getColumnIndex("st")));
				r.note =  cursor.getString(cursor.getColumnIndex("Ecg_data"));

				// Rows are appended in cursor order, so the list keeps the descending id order.
				heartRecordsAll.add(r);
			}
			db.setTransactionSuccessful();
			cursor.close();




		}catch(Exception e){
			e.printStackTrace();
		}finally {

			// endTransaction runs in finally so that the transaction is always closed, even on
			// failure. The database is then closed, and the next call opens it again through the
			// helper.
			db.endTransaction();
			db.close();
		}
		// Returns the shared field itself, not a copy. computeStats ignores the return value and
		// reads heartRecordsAll directly.
		return heartRecordsAll;



	}



	/**
	 * Computes the weekly values and fills the labels
	 */

	public void computeStats() {

/* Load the sport records of each day */

		dayRecords0 = dbHelper.querySportByDate(dayKeyMinus6);
		// Seven queries, one per yyyyMMdd key, from six days back (index 0) to today (index 6).
		dayRecords1 = dbHelper.querySportByDate(dayKeyMinus5);
		dayRecords2 = dbHelper.querySportByDate(dayKeyMinus4);
		dayRecords3 = dbHelper.querySportByDate(dayKeyMinus3);
		dayRecords4 = dbHelper.querySportByDate(dayKeyMinus2);
		dayRecords5 = dbHelper.querySportByDate(dayKeyMinus1);
		dayRecords6 = dbHelper.querySportByDate(dayKeyToday);

     //  Add cal and steps for each day of the week

		  for (int i = 0; i < dayRecords0.size(); i++) {
			// getSteps is summed into the cal totals and getCalories into the steps totals for
			// the same SportRecord.
			calDay0 = calDay0 + ((SportRecord) dayRecords0.get(i)).getSteps();
			stepsDay0 = stepsDay0 + ((SportRecord) dayRecords0.get(i)).getCalories();

		}
		// Same summing as for index 0, applied to each later day in turn, ending with today at
		// index 6.
		for (int i = 0; i < dayRecords1.size(); i++) {
			calDay1 = calDay1 + ((SportRecord) dayRecords1.get(i)).getSteps();
			stepsDay1 = stepsDay1 + ((SportRecord) dayRecords1.get(i)).getCalories();

		}
		for (int i = 0; i < dayRecords2.size(); i++) {
			calDay2 = calDay2 + ((SportRecord) dayRecords2.get(i)).getSteps();
			stepsDay2 = stepsDay2 + ((SportRecord) dayRecords2.get(i)).getCalories();

		}
		for (int i = 0; i < dayRecords3.size(); i++) {
			calDay3 = calDay3 + ((SportRecord) dayRecords3.get(i)).getSteps();
			stepsDay3 = stepsDay3 + ((SportRecord) dayRecords3.get(i)).getCalories();

		}
		for (int i = 0; i < dayRecords4.size(); i++) {
			calDay4 = calDay4 + ((SportRecord) dayRecords4.get(i)).getSteps();
			stepsDay4 = stepsDay4 + ((SportRecord) dayRecords4.get(i)).getCalories();

		}
		for (int i = 0; i < dayRecords5.size(); i++) {
			calDay5 = calDay5 + ((SportRecord) dayRecords5.get(i)).getSteps();
			stepsDay5 = stepsDay5 + ((SportRecord) dayRecords5.get(i)).getCalories();

		}
		for (int i = 0; i < dayRecords6.size(); i++) {
			calDay6 = calDay6 + ((SportRecord) dayRecords6.get(i)).getSteps();
			stepsDay6 = stepsDay6 + ((SportRecord) dayRecords6.get(i)).getCalories();
            // Assigned inside the loop, so these hold the final totals only when today has
            // records. With no records for today they keep whatever value they had before.
            stepsTodayValue = calDay6;
            calTodayValue = stepsDay6;

		}


		// Each of the seven totals is appended, zeros included, so a list position always matches
		// a day of the window, oldest first.
		calHistory.add(calDay0);
		calHistory.add(calDay1);
		calHistory.add(calDay2);
		calHistory.add(calDay3);
		calHistory.add(calDay4);
		calHistory.add(calDay5);
		calHistory.add(calDay6);

		// Only nonzero days enter calList. For totals 0, 500 and 300, the list is [500, 300] and
		// the minimum becomes 300 rather than 0.
		if (calDay0 != 0) {
			calList.add(calDay0);
		}

		if (calDay1 != 0) {
			calList.add(calDay1);
		}

		if (calDay2 != 0) {
			calList.add(calDay2);
		}

		if (calDay3 != 0) {
			calList.add(calDay3);
		}

		if (calDay4 != 0) {
			calList.add(calDay4);
		}

		if (calDay5 != 0) {
			calList.add(calDay5);
		}

		if (calDay6 != 0) {
			calList.add(calDay6);
		}

		// Integer division over all seven days, empty days included. A week total of 1000 gives
		// 142.
		calAvg = (calDay0 + calDay1 + calDay2 + calDay3 + calDay4 + calDay5 + calDay6) / 7;

		//  Compute max, min and avg

		if (calList.size() != 0) {
			// Seeds both extremes from the first entry so the scan starts from a real value. With
			// an empty list both keep their earlier values (0 on first use).
			calMaxValue = (Integer) calList.get(0);
			calMinValue = (Integer) calList.get(0);

		}

		for (int i = 0; i < calList.size(); i++) {
			// One pass updates both the minimum and the maximum.
			if (calMinValue > (Integer) calList.get(i)) {
				calMinValue = (Integer) calList.get(i);


			}

			if (calMaxValue < (Integer) calList.get(i)) {
				calMaxValue = (Integer) calList.get(i);

			}

		}

		if (calMaxValue==0) {
			// A zero result hides the label rather than showing 0. Nothing in this class sets it
			// visible again.
			maxStepsLabel.setVisibility(View.GONE);
		} else {
			maxStepsLabel.setText(String.valueOf(calMaxValue));

		}

		if (calMinValue == 0) {
			minStepsLabel.setVisibility(View.GONE);
		} else {

			minStepsLabel.setText(String.valueOf(calMinValue));
		}


		if (calAvg==0) {
			calTotalLabel.setVisibility(View.GONE);
		} else {

			calTotalLabel.setText(String.valueOf(calAvg));
		}



		// Set even when the value is 0, unlike the max/min/average labels above.
		todayStepsLabel.setText(String.valueOf(stepsTodayValue));

		/*   Compute steps   */

		stepsHistory.add(stepsDay0);
		// Same history order as calHistory: oldest day first, today last.
		stepsHistory.add(stepsDay1);
		stepsHistory.add(stepsDay2);
		stepsHistory.add(stepsDay3);
		stepsHistory.add(stepsDay4);
		stepsHistory.add(stepsDay5);
		stepsHistory.add(stepsDay6);

		// Zero totals are skipped so the minimum reflects only days with data. For totals 0, 4000
		// and 2500, the minimum is 2500.
		if (stepsDay0 != 0) {
			stepsList.add(stepsDay0);
		}

		if (stepsDay1 != 0) {
			stepsList.add(stepsDay1);
		}

		if (stepsDay2 != 0) {
			stepsList.add(stepsDay2);
		}

		if (stepsDay3 != 0) {
			stepsList.add(stepsDay3);
		}

		if (stepsDay4 != 0) {
			stepsList.add(stepsDay4);
		}

		if (stepsDay5 != 0) {
			stepsList.add(stepsDay5);
		}

		if (stepsDay6 != 0) {
			stepsList.add(stepsDay6);
		}


		// Divides by 7 whatever the number of days with data. A week total of 7000 gives 1000.
		stepsAvg = (stepsDay0 + stepsDay1 + stepsDay2 + stepsDay3 + stepsDay4 + stepsDay5 + stepsDay6) / 7;

        /* Compute maxSteps, minSteps and avg   */

		if (stepsList.size() != 0) {
			// Seeded from the first nonzero day. If every day was zero, both keep their previous
			// values.
			stepsMaxValue = (Integer) stepsList.get(0);
			stepsMinValue = (Integer) stepsList.get(0);

		}




		// One scan finds both extremes of the nonzero day totals.
		for (int i = 0; i < stepsList.size(); i++) {
			if (stepsMinValue > (Integer) stepsList.get(i)) {
				stepsMinValue = (Integer) stepsList.get(i);


			}

			if (stepsMaxValue < (Integer) stepsList.get(i)) {
				stepsMaxValue = (Integer) stepsList.get(i);

			}

		}





		// As with the other card, a zero maximum, minimum or average hides its label instead of
		// printing 0.
		if (stepsMaxValue==0) {
			stepsMaxLabel.setVisibility(View.GONE);
		} else {
			stepsMaxLabel.setText(String.valueOf(stepsMaxValue));

		}

		if (stepsMinValue == 0) {
			stepsMinLabel.setVisibility(View.GONE);
		} else {

			stepsMinLabel.setText(String.valueOf(stepsMinValue));
		}


		if (stepsAvg==0) {
			calMaxLabel.setVisibility(View.GONE);
		} else {

			calMaxLabel.setText(String.valueOf(stepsAvg));
		}



		// Always written, so the label shows 0 when no value was found.
		calMinLabel.setText(String.valueOf( calTodayValue));

		/*******************************/


		loadHeartRecords();  // Load historic heart rates

		/* Copy the records into one list per day */

		/* Day 0 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			if (!((Record) heartRecordsAll.get(i)).equals("")) {
				heartRecordsDay0.add((Record) heartRecordsAll.get(i));
			}
		}


		/* Day 1 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			if (!((Record) heartRecordsAll.get(i)).equals("")) {
				heartRecordsDay1.add((Record) heartRecordsAll.get(i));
			}
		}

		/* Day 2 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			if (!((Record) heartRecordsAll.get(i)).equals("")) {
				heartRecordsDay2.add((Record) heartRecordsAll.get(i));
			}
		}

		/* Day 3 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			if (!((Record) heartRecordsAll.get(i)).equals("")) {
				heartRecordsDay3.add((Record) heartRecordsAll.get(i));
			}
		}

		/* Day 4 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			if (!((Record) heartRecordsAll.get(i)).equals("")) {
				heartRecordsDay4.add((Record) heartRecordsAll.get(i));
			}
		}

		/* Day 5 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			if (!((Record) heartRecordsAll.get(i)).equals("")) {
				heartRecordsDay5.add((Record) heartRecordsAll.get(i));
			}
		}

		/* Day 6 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			// Today's list drops records whose title is the text "0". The later min/max parsing
			// calls Integer.valueOf on title, which throws NumberFormatException for non-numeric
			// text.
			if (!((Record) heartRecordsAll.get(i)).title.equals("0")) {
				heartRecordsDay6.add((Record) heartRecordsAll.get(i));
			}
		}



/***********     0   */

		/* Keep only the records of the list's day */

		Iterator it = heartRecordsDay0.iterator();
		// Removal goes through the Iterator, which is how an ArrayList can shrink while being
		// walked without a ConcurrentModificationException.
		while (it.hasNext()) {
			Record r = (Record) it.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			// The record time is formatted in the default time zone with the same yyyyMMdd pattern
			// as the keys. A reading just after midnight therefore belongs to the new day.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			// String.valueOf(dayKeyMinus6) matches the formatted text exactly, so only records
			// stamped six days before the window end survive in this list.
			if (!(String.valueOf(dayKeyMinus6).equals(currDateString))) {
				it.remove();

			}

		}

		if (heartRecordsDay0.size() != 0) {
			// Seeded from the first surviving record, which has the highest id because of the
			// query order.
			heartMaxDay0 = Integer.valueOf(((Record) heartRecordsDay0.get(0)).title);
			heartMinDay0 = Integer.valueOf(((Record) heartRecordsDay0.get(0)).title);

		}

		for (int i = 0; i < heartRecordsDay0.size(); i++) {
			// A value of 0 never lowers the minimum. If the seed itself is 0, though, no positive
			// value passes the test: for titles 0, 70 and 65 in that order, the max ends at 70 and
			// the min stays 0.
			if ((heartMinDay0 > Integer.valueOf(((Record) heartRecordsDay0.get(i)).title)) && (Integer.valueOf(((Record) heartRecordsDay0.get(i)).title) != 0)) {
				heartMinDay0 = Integer.valueOf(((Record) heartRecordsDay0.get(i)).title);
			}

			if (heartMaxDay0 < Integer.valueOf(((Record) heartRecordsDay0.get(i)).title)) {
				heartMaxDay0 = Integer.valueOf(((Record) heartRecordsDay0.get(i)).title);

			}

		}
		if (heartMinDay0 == heartMaxDay0) { // Min equal to max: drop the min
			// A day with a single reading of 72 ends with max 72 and min 0. The zero then keeps
			// that min out of the week list.
			heartMinDay0 = 0;
		}




		// Same date filter as day 0, matched against dayKeyMinus5.
		Iterator it1 = heartRecordsDay1.iterator();
		while (it1.hasNext()) {
			Record r = (Record) it1.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus5).equals(currDateString))) {
				it1.remove();

			}

		}



		if (heartRecordsDay1.size() != 0) {
			// Max and min for this day follow the same rules as day 0: seeded from the newest
			// record, zeros ignored for the minimum, and min reset when equal to max.
			heartMaxDay1 = Integer.valueOf(((Record) heartRecordsDay1.get(0)).title);
			heartMinDay1 = Integer.valueOf(((Record) heartRecordsDay1.get(0)).title);

		}

		for (int i = 0; i < heartRecordsDay1.size(); i++) {
			if ((heartMinDay1 > Integer.valueOf(((Record) heartRecordsDay1.get(i)).title)) && (Integer.valueOf(((Record) heartRecordsDay1.get(i)).title) != 0)) {
				heartMinDay1 = Integer.valueOf(((Record) heartRecordsDay1.get(i)).title);
			}

			if (heartMaxDay1 < Integer.valueOf(((Record) heartRecordsDay1.get(i)).title)) {
				heartMaxDay1 = Integer.valueOf(((Record) heartRecordsDay1.get(i)).title);

			}

		}
		if (heartMinDay1 == heartMaxDay1) {
			heartMinDay1 = 0;
		}

		/***********     2  */

		Iterator it2 = heartRecordsDay2.iterator();
		while (it2.hasNext()) {
			Record r = (Record) it2.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus4).equals(currDateString))) {
				it2.remove();

			}

		}

		if (heartRecordsDay2.size() != 0) {
			heartMaxDay2 = Integer.valueOf(((Record) heartRecordsDay2.get(0)).title);
			heartMinDay2 = Integer.valueOf(((Record) heartRecordsDay2.get(0)).title);

		}

		for (int i = 0; i < heartRecordsDay2.size(); i++) {
			if ((heartMinDay2 > Integer.valueOf(((Record) heartRecordsDay2.get(i)).title)) && (Integer.valueOf(((Record) heartRecordsDay2.get(i)).title) != 0)) {
				heartMinDay2 = Integer.valueOf(((Record) heartRecordsDay2.get(i)).title);
			}

			if (heartMaxDay2 < Integer.valueOf(((Record) heartRecordsDay2.get(i)).title)) {
				heartMaxDay2 = Integer.valueOf(((Record) heartRecordsDay2.get(i)).title);

			}

		}
		if (heartMinDay2 == heartMaxDay2) {
			heartMinDay2 = 0;
		}



		/*		3     */

		Iterator it3 = heartRecordsDay3.iterator();
		while (it3.hasNext()) {
			Record r = (Record) it3.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus3).equals(currDateString))) {
				it3.remove();

			}

		}

		if (heartRecordsDay3.size() != 0) {
			heartMaxDay3 = Integer.valueOf(((Record) heartRecordsDay3.get(0)).title);
			heartMinDay3 = Integer.valueOf(((Record) heartRecordsDay3.get(0)).title);

		}

		for (int i = 0; i < heartRecordsDay3.size(); i++) {
			if ((heartMinDay3 > Integer.valueOf(((Record) heartRecordsDay3.get(i)).title)) && (Integer.valueOf(((Record) heartRecordsDay3.get(i)).title) != 0)) {
				heartMinDay3 = Integer.valueOf(((Record) heartRecordsDay3.get(i)).title);
			}

			if (heartMaxDay3 < Integer.valueOf(((Record) heartRecordsDay3.get(i)).title)) {
				heartMaxDay3 = Integer.valueOf(((Record) heartRecordsDay3.get(i)).title);

			}

		}
		if (heartMinDay3 == heartMaxDay3) {
			heartMinDay3 = 0;
		}


		/*   4  */

		Iterator it4 = heartRecordsDay4.iterator();
		while (it4.hasNext()) {
			Record r = (Record) it4.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus2).equals(currDateString))) {

				it4.remove();
			}

		}

		if (heartRecordsDay4.size() != 0) {
			heartMaxDay4 = Integer.valueOf(((Record) heartRecordsDay4.get(0)).title);
			heartMinDay4 = Integer.valueOf(((Record) heartRecordsDay4.get(0)).title);

		}

		for (int i = 0; i < heartRecordsDay4.size(); i++) {
			if ((heartMinDay4 > Integer.valueOf(((Record) heartRecordsDay4.get(i)).title)) && (Integer.valueOf(((Record) heartRecordsDay4.get(i)).title) != 0)) {
				heartMinDay4 = Integer.valueOf(((Record) heartRecordsDay4.get(i)).title);
			}

			if (heartMaxDay4 < Integer.valueOf(((Record) heartRecordsDay4.get(i)).title)) {
				heartMaxDay4 = Integer.valueOf(((Record) heartRecordsDay4.get(i)).title);

			}

		}
		if (heartMinDay4 == heartMaxDay4) {
			heartMinDay4 = 0;
		}


		/*  5   */

		Iterator it5 = heartRecordsDay5.iterator();
		while (it5.hasNext()) {

			Record r = (Record) it5.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus1).equals(currDateString))) {
				it5.remove();
			}

		}

		if (heartRecordsDay5.size() != 0) {
			heartMaxDay5 = Integer.valueOf(((Record) heartRecordsDay5.get(0)).title);
			heartMinDay5 = Integer.valueOf(((Record) heartRecordsDay5.get(0)).title);

		}

		for (int i = 0; i < heartRecordsDay5.size(); i++) {
			if ((heartMinDay5 > Integer.valueOf(((Record) heartRecordsDay5.get(i)).title)) && (Integer.valueOf(((Record) heartRecordsDay5.get(i)).title) != 0)) {
				heartMinDay5 = Integer.valueOf(((Record) heartRecordsDay5.get(i)).title);
			}

			if (heartMaxDay5 < Integer.valueOf(((Record) heartRecordsDay5.get(i)).title)) {
				heartMaxDay5 = Integer.valueOf(((Record) heartRecordsDay5.get(i)).title);

			}

		}
		if (heartMinDay5 == heartMaxDay5) {
			heartMinDay5 = 0;
		}

		/*  6  */

		Iterator it6 = heartRecordsDay6.iterator();
		while (it6.hasNext()) {

			Record r = (Record) it6.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");


			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyToday).equals(currDateString))) {

				it6.remove();
			}

		}

		if (heartRecordsDay6.size() != 0) {
			heartMaxDay6 = Integer.valueOf(((Record) heartRecordsDay6.get(0)).title);
			heartMinDay6 = Integer.valueOf(((Record) heartRecordsDay6.get(0)).title);

		}

		for (int i = 0; i < heartRecordsDay6.size(); i++) {
			if ((heartMinDay6 > Integer.valueOf(((Record) heartRecordsDay6.get(i)).title)) && (Integer.valueOf(((Record) heartRecordsDay6.get(i)).title) != 0)) {
				heartMinDay6 = Integer.valueOf(((Record) heartRecordsDay6.get(i)).title);
			}

			if (heartMaxDay6 < Integer.valueOf(((Record) heartRecordsDay6.get(i)).title)) {
				heartMaxDay6 = Integer.valueOf(((Record) heartRecordsDay6.get(i)).title);

			}

		}
		// As for every day, a min equal to its max becomes 0, which drops it from the week list
		// below.
		if (heartMinDay6 == heartMaxDay6) {
			heartMinDay6 = 0;
		}


				/*  Now add each day's max/min to the week list  */


		if (heartMaxDay0 != 0) {
			// The week list receives each day's nonzero max, then each day's nonzero min, so one
			// pass adds at most 14 values. A day whose max and min are both 0 adds nothing.
			weekStepsList.add(heartMaxDay0);
		}

		if (heartMaxDay1 != 0) {
			weekStepsList.add(heartMaxDay1);
		}

		if (heartMaxDay2 != 0) {
			weekStepsList.add(heartMaxDay2);
		}

		if (heartMaxDay3 != 0) {
			weekStepsList.add(heartMaxDay3);
		}

		if (heartMaxDay4 != 0) {
			weekStepsList.add(heartMaxDay4);
		}

		if (heartMaxDay5 != 0) {
			weekStepsList.add(heartMaxDay5);
		}

		if (heartMaxDay6 != 0) {
			weekStepsList.add(heartMaxDay6);
		}



/*****************************   */
		if (heartMinDay0 != 0) {
			// Mins are added after all the maxes. The order does not change the scan result, only
			// the positions in the list.
			weekStepsList.add(heartMinDay0);
		}

		if (heartMinDay1 != 0) {
			weekStepsList.add(heartMinDay1);
		}

		if (heartMinDay2 != 0) {
			weekStepsList.add(heartMinDay2);
		}

		if (heartMinDay3 != 0) {
			weekStepsList.add(heartMinDay3);
		}

		if (heartMinDay4 != 0) {
			weekStepsList.add(heartMinDay4);
		}

		if (heartMinDay5 != 0) {
			weekStepsList.add(heartMinDay5);
		}

		if (heartMinDay6 != 0) {
			weekStepsList.add(heartMinDay6);
		}

/************************/

		if (weekStepsList.size() != 0) {
			// Both extremes are seeded from the first entry. With an empty list they stay 0 and
			// the labels below show 0.
			weekHeartMinValue = (Integer) weekStepsList.get(0);
			weekHeartMaxValue = (Integer) weekStepsList.get(0);

		}


		// For maxes 80 and 75 and a min of 60, the result is week min 60 and week max 80.
		for (int i = 0; i < weekStepsList.size(); i++) {
			if (weekHeartMinValue > (Integer) weekStepsList.get(i)) {
				weekHeartMinValue = (Integer) weekStepsList.get(i);


			}

			if (weekHeartMaxValue < (Integer) weekStepsList.get(i)) {
				weekHeartMaxValue = (Integer) weekStepsList.get(i);

			}

		}


		// Both label pairs, the hrv_* max/min and the hrv_I_* max/min, receive the same two week
		// values.
		maxHeartLabel.setText(String.valueOf(weekHeartMaxValue));

		minHeartLabel.setText(String.valueOf(weekHeartMinValue));


		maxHrvLabel.setText(String.valueOf(weekHeartMaxValue));

		minHrvLabel.setText(String.valueOf(weekHeartMinValue));


		if (heartRecordsAll.size() != 0) {


			// get(0) is the row with the highest id across all days, not only today's. Its title
			// passes through Integer.valueOf, so text like "072" displays as 72.
			todayHeartLabel.setText(String.valueOf(Integer.valueOf(((Record) heartRecordsAll.get(0)).title)));
		}else {
			todayHeartLabel.setVisibility(View.GONE);

		}



		/*************************   Heart rate values    */

		for (int i = 0; i < heartRecordsAll.size(); i++) {

			if (!((Record) heartRecordsAll.get(i)).equals("")) {
				hrvRecordsDay0.add((Record) heartRecordsAll.get(i));
			}
		}


		/* Day 1 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			// Days 1 to 5 copy every record unfiltered. The date filters below remove everything
			// outside each list's day.
			hrvRecordsDay1.add((Record) heartRecordsAll.get(i));

		}

		/* Day 2 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			hrvRecordsDay2.add((Record) heartRecordsAll.get(i));

		}

		/* Day 3 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			hrvRecordsDay3.add((Record) heartRecordsAll.get(i));

		}

		/* Day 4 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			hrvRecordsDay4.add((Record) heartRecordsAll.get(i));

		}

		/* Day 5 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			hrvRecordsDay5.add((Record) heartRecordsAll.get(i));

		}

		/* Day 6 */
		for (int i = 0; i < heartRecordsAll.size(); i++) {

			// Today's second-pass list skips records whose name is the text "0", mirroring the
			// title check of the first pass.
			if(!((Record) heartRecordsAll.get(i)).name.equals("0")) {
				hrvRecordsDay6.add((Record) heartRecordsAll.get(i));
			}

		}



	/* Keep only the records of the list's day */

/***********     0   */

		Iterator it9 = hrvRecordsDay0.iterator();
		// Same date filter as the first pass, against dayKeyMinus6. This time the values come from
		// Record.name.
		while (it9.hasNext()) {
			Record r = (Record) it9.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus6).equals(currDateString))) {
				it9.remove();

			}

		}

		if (hrvRecordsDay0.size() != 0) {
			// The name field holds the Heart_rate column and is parsed as an int. Non-numeric text
			// would throw NumberFormatException out of computeStats.
			hrvMaxDay0 = Integer.valueOf(((Record) hrvRecordsDay0.get(0)).name);
			hrvMinDay0 = Integer.valueOf(((Record) hrvRecordsDay0.get(0)).name);

		}

		for (int i = 0; i < hrvRecordsDay0.size(); i++) {
			// A zero seed leaves the minimum at 0, just as in the first pass. For names 0, 90 and
			// 85, the day's max is 90 and its min is 0.
			if ((hrvMinDay0 > Integer.valueOf(((Record) hrvRecordsDay0.get(i)).name)) && (Integer.valueOf(((Record) hrvRecordsDay0.get(i)).name) != 0)) {
				hrvMinDay0 = Integer.valueOf(((Record) hrvRecordsDay0.get(i)).name);
			}

			if (hrvMaxDay0 < Integer.valueOf(((Record) hrvRecordsDay0.get(i)).name)) {
				hrvMaxDay0 = Integer.valueOf(((Record) hrvRecordsDay0.get(i)).name);

			}

		}

		if (hrvMinDay0 == hrvMaxDay0) {
			hrvMinDay0 = 0;
		}



		/***********     1   */

		Iterator it10 = hrvRecordsDay1.iterator();
		// Day 1 of the second pass, matched against dayKeyMinus5.
		while (it10.hasNext()) {
			Record r = (Record) it10.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus5).equals(currDateString))) {
				it10.remove();

			}


		}

		// Extremes for day 1 follow the same seeding and zero rules as day 0.
		if (hrvRecordsDay1.size() != 0) {
			hrvMaxDay1 = Integer.valueOf(((Record) hrvRecordsDay1.get(0)).name);
			hrvMinDay1 = Integer.valueOf(((Record) hrvRecordsDay1.get(0)).name);

		}

		for (int i = 0; i < hrvRecordsDay1.size(); i++) {
			if ((hrvMinDay1 > Integer.valueOf(((Record) hrvRecordsDay1.get(i)).name)) && (Integer.valueOf(((Record) hrvRecordsDay1.get(i)).name) != 0)) {
				hrvMinDay1 = Integer.valueOf(((Record) hrvRecordsDay1.get(i)).name);
			}

			if (hrvMaxDay1 < Integer.valueOf(((Record) hrvRecordsDay1.get(i)).name)) {
				hrvMaxDay1 = Integer.valueOf(((Record) hrvRecordsDay1.get(i)).name);

			}

		}
		if (hrvMinDay1 == hrvMaxDay1) {
			hrvMinDay1 = 0;
		}


		/***********     2  */

		Iterator it11 = hrvRecordsDay2.iterator();
		// Day 2 of the second pass, matched against dayKeyMinus4.
		while (it11.hasNext()) {
			Record r = (Record) it11.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus4).equals(currDateString))) {
				it11.remove();

			}

		}

		if (hrvRecordsDay2.size() != 0) {
			hrvMaxDay2 = Integer.valueOf(((Record) hrvRecordsDay2.get(0)).name);
			hrvMinDay2 = Integer.valueOf(((Record) hrvRecordsDay2.get(0)).name);

		}

		for (int i = 0; i < hrvRecordsDay2.size(); i++) {
			if ((hrvMinDay2 > Integer.valueOf(((Record) hrvRecordsDay2.get(i)).name)) && (Integer.valueOf(((Record) hrvRecordsDay2.get(i)).name) != 0)) {
				hrvMinDay2 = Integer.valueOf(((Record) hrvRecordsDay2.get(i)).name);
			}

			if (hrvMaxDay2 < Integer.valueOf(((Record) hrvRecordsDay2.get(i)).name)) {
				hrvMaxDay2 = Integer.valueOf(((Record) hrvRecordsDay2.get(i)).name);

			}

		}
		if (hrvMinDay2 == hrvMaxDay2) {
			hrvMinDay2 = 0;
		}



		//  3   *************

		Iterator it12 = hrvRecordsDay3.iterator();
		// Day 3 of the second pass, matched against dayKeyMinus3.
		while (it12.hasNext()) {
			Record r = (Record) it12.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus3).equals(currDateString))) {
				it12.remove();

			}

		}

		if (hrvRecordsDay3.size() != 0) {
			hrvMaxDay3 = Integer.valueOf(((Record) hrvRecordsDay3.get(0)).name);
			hrvMinDay3 = Integer.valueOf(((Record) hrvRecordsDay3.get(0)).name);

		}

		for (int i = 0; i < hrvRecordsDay3.size(); i++) {
			if ((hrvMinDay3 > Integer.valueOf(((Record) hrvRecordsDay3.get(i)).name)) && (Integer.valueOf(((Record) hrvRecordsDay3.get(i)).name) != 0)) {
				hrvMinDay3 = Integer.valueOf(((Record) hrvRecordsDay3.get(i)).name);
			}

			if (hrvMaxDay3 < Integer.valueOf(((Record) hrvRecordsDay3.get(i)).name)) {
				hrvMaxDay3 = Integer.valueOf(((Record) hrvRecordsDay3.get(i)).name);

			}

		}
		if (hrvMinDay3 == hrvMaxDay3) {
			hrvMinDay3 = 0;
		}




		// 4   *************

		Iterator it13 = hrvRecordsDay4.iterator();
		// Day 4 of the second pass, matched against dayKeyMinus2.
		while (it13.hasNext()) {
			Record r = (Record) it13.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus2).equals(currDateString))) {

				it13.remove();
			}

		}

		if (hrvRecordsDay4.size() != 0) {
			hrvMaxDay4 = Integer.valueOf(((Record) hrvRecordsDay4.get(0)).name);
			hrvMinDay4 = Integer.valueOf(((Record) hrvRecordsDay4.get(0)).name);

		}

		for (int i = 0; i < hrvRecordsDay4.size(); i++) {
			if ((hrvMinDay4 > Integer.valueOf(((Record) hrvRecordsDay4.get(i)).name)) && (Integer.valueOf(((Record) hrvRecordsDay4.get(i)).name) != 0)) {
				hrvMinDay4 = Integer.valueOf(((Record) hrvRecordsDay4.get(i)).name);
			}

			if (hrvMaxDay4 < Integer.valueOf(((Record) hrvRecordsDay4.get(i)).name)) {
				hrvMaxDay4 = Integer.valueOf(((Record) hrvRecordsDay4.get(i)).name);

			}

		}
		if (hrvMinDay4 == hrvMaxDay4) {
			hrvMinDay4 = 0;
		}



		//   5 ******************

		Iterator it14 = hrvRecordsDay5.iterator();
		// Day 5 of the second pass, matched against dayKeyMinus1.
		while (it14.hasNext()) {

			Record r = (Record) it14.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyMinus1).equals(currDateString))) {
				it14.remove();
			}

		}

		if (hrvRecordsDay5.size() != 0) {
			hrvMaxDay5 = Integer.valueOf(((Record) hrvRecordsDay5.get(0)).name);
			hrvMinDay5 = Integer.valueOf(((Record) hrvRecordsDay5.get(0)).name);

		}

		for (int i = 0; i < hrvRecordsDay5.size(); i++) {
			if ((hrvMinDay5 > Integer.valueOf(((Record) hrvRecordsDay5.get(i)).name)) && (Integer.valueOf(((Record) hrvRecordsDay5.get(i)).name) != 0)) {
				hrvMinDay5 = Integer.valueOf(((Record) hrvRecordsDay5.get(i)).name);
			}

			if (hrvMaxDay5 < Integer.valueOf(((Record) hrvRecordsDay5.get(i)).name)) {
				hrvMaxDay5 = Integer.valueOf(((Record) hrvRecordsDay5.get(i)).name);

			}

		}
		if (hrvMinDay5 == hrvMaxDay5) {
			hrvMinDay5 = 0;
		}




		/*  6  */

		Iterator it15 = hrvRecordsDay6.iterator();
		// Today of the second pass, matched against dayKeyToday.
		while (it15.hasNext()) {

			Record r = (Record) it15.next();
			long dateMillis = r.createdAt.getTime();
			Date tDate = new Date(dateMillis);
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTime(tDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDateString = sdf.format(gcal.getTime());

			if (!(String.valueOf(dayKeyToday).equals(currDateString))) {

				it15.remove();
			}

		}

		if (hrvRecordsDay6.size() != 0) {
			hrvMaxDay6 = Integer.valueOf(((Record) hrvRecordsDay6.get(0)).name);
			hrvMinDay6 = Integer.valueOf(((Record) hrvRecordsDay6.get(0)).name);

		}

		for (int i = 0; i < hrvRecordsDay6.size(); i++) {
			if ((hrvMinDay6 > Integer.valueOf(((Record) hrvRecordsDay6.get(i)).name)) && (Integer.valueOf(((Record) hrvRecordsDay6.get(i)).name) != 0)) {
				hrvMinDay6 = Integer.valueOf(((Record) hrvRecordsDay6.get(i)).name);
			}

			if (hrvMaxDay6 < Integer.valueOf(((Record) hrvRecordsDay6.get(i)).name)) {
				hrvMaxDay6 = Integer.valueOf(((Record) hrvRecordsDay6.get(i)).name);

			}

		}
		if (hrvMinDay6 == hrvMaxDay6) {
			hrvMinDay6 = 0;
		}



				/**********************/

				/*  Now add each day's max/min to the week list  */


		if (hrvMaxDay0 != 0) {
			// Collects the nonzero per-day maxes and then the nonzero mins, at most 14 entries
			// from one pass. The list is static and is cleared only in onDestroy.
			weekHrvList.add(hrvMaxDay0);
		}

		if (hrvMaxDay1 != 0) {
			weekHrvList.add(hrvMaxDay1);
		}

		if (hrvMaxDay2 != 0) {
			weekHrvList.add(hrvMaxDay2);
		}

		if (hrvMaxDay3 != 0) {
			weekHrvList.add(hrvMaxDay3);
		}

		if (hrvMaxDay4 != 0) {
			weekHrvList.add(hrvMaxDay4);
		}

		if (hrvMaxDay5 != 0) {
			weekHrvList.add(hrvMaxDay5);
		}

		if (hrvMaxDay6 != 0) {
			weekHrvList.add(hrvMaxDay6);
		}



/*****************************   */
		if (hrvMinDay0 != 0) {
			weekHrvList.add(hrvMinDay0);
		}

		if (hrvMinDay1 != 0) {
			weekHrvList.add(hrvMinDay1);
		}

		if (hrvMinDay2 != 0) {
			weekHrvList.add(hrvMinDay2);
		}

		if (hrvMinDay3 != 0) {
			weekHrvList.add(hrvMinDay3);
		}

		if (hrvMinDay4 != 0) {
			weekHrvList.add(hrvMinDay4);
		}

		if (hrvMinDay5 != 0) {
			weekHrvList.add(hrvMinDay5);
		}

		if (hrvMinDay6 != 0) {
			weekHrvList.add(hrvMinDay6);
		}




/************************/

		if (weekHrvList.size() != 0) {
			// Seeded from the first entry. With an empty list both values stay 0.
			weekHrvMinValue = (Integer) weekHrvList.get(0);
			weekHrvMaxValue = (Integer) weekHrvList.get(0);

		}


		// One scan finds the lowest and highest of the collected values. For values 95, 88 and 70,
		// the result is min 70 and max 95.
		for (int i = 0; i < weekHrvList.size(); i++) {
			if (weekHrvMinValue > (Integer) weekHrvList.get(i)) {
				weekHrvMinValue = (Integer) weekHrvList.get(i);


			}

			if (weekHrvMaxValue < (Integer) weekHrvList.get(i)) {
				weekHrvMaxValue = (Integer) weekHrvList.get(i);

			}

		}


		// The heart_* and heart_I_* label pairs both receive the same week extremes.
		hrvMaxLabel.setText(String.valueOf(weekHrvMaxValue));

		hrvMinLabel.setText(String.valueOf(weekHrvMinValue));


		heartMaxLabel.setText(String.valueOf(weekHrvMaxValue));

		heartMinLabel.setText(String.valueOf(weekHrvMinValue));


		if (heartRecordsAll.size() != 0) {



			// Reads name from the record with the highest id, whatever its day. With no heart
			// records at all, the label is hidden instead.
			todayHrvLabel.setText(String.valueOf(Integer.valueOf(((Record) heartRecordsAll.get(0)).name)));

		} else {

			todayHrvLabel.setVisibility(View.GONE);

			}




	}

	/**
	 * Registers pre-draw listeners on four views and writes the month number and the seven day
	 * labels under each chart. The dateLabel* fields must already be set by loadDateKeys. Each
	 * call adds another set of listeners.
	 */
	public void updateDateLabels() {

		/* Pre-draw listeners of the four chart rows */

		moodIconH.getViewTreeObserver().addOnPreDrawListener(new TopBarPreDrawListener(this));
		// Each listener receives this fragment. Registration happens on every call of this method,
		// and the listeners are never removed here.
		moodIconA.getViewTreeObserver().addOnPreDrawListener(new BottomBarPreDrawListener(this));
		iconA.getViewTreeObserver().addOnPreDrawListener(new RowPreDrawListener(this));
		iconO.getViewTreeObserver().addOnPreDrawListener(new DayPreDrawListener(this));


		/** Now populate the bottom label rows with relevant info **/

		dayNumA.setText(String.valueOf(monthNow));
		// The first cell of each of the four label rows shows the month number taken from nowDate.
		dayNumI.setText(String.valueOf(monthNow));

		hrvDayNumA.setText(String.valueOf(monthNow));
        labelDayA.setText(String.valueOf(monthNow));

		// The unpadded yyyy-M-d pattern lets each split part parse directly as an int for the
		// comparison below.
		DateFormat dateFormatter = new SimpleDateFormat("yyyy-M-d");

		// Today's labels are shown in red
		if ((Integer.parseInt(dateLabel0)== (Integer.parseInt(dateFormatter.format(new Date()).split("-")[2]))) && (monthNow == Integer.parseInt(dateFormatter.format(new Date()).split("-")[1])) && (yearNow == Integer.parseInt(dateFormatter.format(new Date()).split("-")[0]))){

			// The newest labels turn red only when dateLabel0, monthNow and yearNow all match the
			// current clock. With dayOffset -7, dateLabel0 is the day of month a week back, so the
			// labels turn white.
			dayNumH.setTextColor(Color.RED);
			dayNumP.setTextColor(Color.RED);
			hrvDayNumH.setTextColor(Color.RED);
			labelDayH.setTextColor(Color.RED);

		} else {


			dayNumH.setTextColor(Color.WHITE);
			dayNumP.setTextColor(Color.WHITE);
			hrvDayNumH.setTextColor(Color.WHITE);
			labelDayH.setTextColor(Color.WHITE);


		}


		// The rightmost label of each row (H or P) gets dateLabel0, the newest day, and B or J
		// gets dateLabel6, six days earlier.
		dayNumH.setText(dateLabel0);
		dayNumG.setText(dateLabel1);
		dayNumF.setText(dateLabel2);
		dayNumE.setText(dateLabel3);
		dayNumD.setText(dateLabel4);
		dayNumC.setText(dateLabel5);
		dayNumB.setText(dateLabel6);
		dayNumP.setText(dateLabel0);
		dayNumO.setText(dateLabel1);
		dayNumN.setText(dateLabel2);
		dayNumM.setText(dateLabel3);
		dayNumL.setText(dateLabel4);
		dayNumK.setText(dateLabel5);
		dayNumJ.setText(dateLabel6);
		hrvDayNumH.setText(dateLabel0);
		hrvDayNumG.setText(dateLabel1);
		hrvDayNumF.setText(dateLabel2);
		hrvDayNumE.setText(dateLabel3);
		hrvDayNumD.setText(dateLabel4);
		hrvDayNumC.setText(dateLabel5);
		hrvDayNumB.setText(dateLabel6);
		labelDayH.setText(dateLabel0);
		labelDayG.setText(dateLabel1);
		labelDayF.setText(dateLabel2);
		labelDayE.setText(dateLabel3);
		labelDayD.setText(dateLabel4);
		labelDayC.setText(dateLabel5);
		labelDayB.setText(dateLabel6);

	}


		/**
		 * Binds every view of the inflated layout, creates the database helper and click Intent,
		 * reads today's date, and then calls loadDateKeys and updateDateLabels. This order matters
		 * because computeStats writes into the bound labels and updateDateLabels reads the labels
		 * built by loadDateKeys.
		 */
		@Override
		public void onActivityCreated (Bundle savedInstanceState){
			super.onActivityCreated(savedInstanceState);

			// getView returns the layout that onCreateView inflated, which exists by the time this
			// callback runs.
			stepsCardA = (FrameLayout) getView().findViewById(R.id.stepview_content);
			calCardA =  (FrameLayout) getView().findViewById(R.id.calview_content);
			hrvCardA =  (FrameLayout) getView().findViewById(R.id.hrvview_content);
			heartCardA =  (FrameLayout) getView().findViewById(R.id.heartview_content);

			// The helper must exist before loadDateKeys, because computeStats and loadHeartRecords
			// query through it.
			dbHelper = new SportDbHelper(getActivity());

			navIntent = new Intent();

/*******    Onclick listeners  ******/

			moodIconH = (ImageView) getView().findViewById(R.id.s_a);
			// Listeners on the s_* icons reach onClick, but their ids match no case there.
			moodIconH.setOnClickListener(this);

			moodIconI = (ImageView) getView().findViewById(R.id.s_b);
			moodIconI.setOnClickListener(this);

			moodIconJ = (ImageView) getView().findViewById(R.id.s_c);
			moodIconJ.setOnClickListener(this);

			moodIconK = (ImageView) getView().findViewById(R.id.s_d);
			moodIconK.setOnClickListener(this);

			moodIconL = (ImageView) getView().findViewById(R.id.s_e);
			moodIconL.setOnClickListener(this);

			moodIconM = (ImageView) getView().findViewById(R.id.s_f);
			moodIconM.setOnClickListener(this);

			moodIconN = (ImageView) getView().findViewById(R.id.s_g);
			moodIconN.setOnClickListener(this);


			moodIconA =  (ImageView) getView().findViewById(R.id.c_a);
			// Among the c_* icons only c_a gets a click listener. c_b to c_g are bound without
			// one.
			moodIconA.setOnClickListener(this);

			moodIconB =  (ImageView) getView().findViewById(R.id.c_b);
			moodIconC =  (ImageView) getView().findViewById(R.id.c_c);
			moodIconD =  (ImageView) getView().findViewById(R.id.c_d);
			moodIconE =  (ImageView) getView().findViewById(R.id.c_e);
			moodIconF =  (ImageView) getView().findViewById(R.id.c_f);
			moodIconG =  (ImageView) getView().findViewById(R.id.c_g);



			// Max/min icon pairs for the seven hrv days: a_max, a_min, b_max, and so on through
			// g_min.
			iconA =  (ImageView) getView().findViewById(R.id.hrv_a_max);
			iconB = (ImageView) getView().findViewById(R.id.hrv_a_min);
			iconC =  (ImageView) getView().findViewById(R.id.hrv_b_max);
			iconD =  (ImageView) getView().findViewById(R.id.hrv_b_min);

			iconE =  (ImageView) getView().findViewById(R.id.hrv_c_max);
			iconF =  (ImageView) getView().findViewById(R.id.hrv_c_min);

			iconG =  (ImageView) getView().findViewById(R.id.hrv_d_max);
			iconH =  (ImageView) getView().findViewById(R.id.hrv_d_min);
			iconI =  (ImageView) getView().findViewById(R.id.hrv_e_max);
			iconJ =  (ImageView) getView().findViewById(R.id.hrv_e_min);
			iconK =  (ImageView) getView().findViewById(R.id.hrv_f_max);
			iconL =  (ImageView) getView().findViewById(R.id.hrv_f_min);
			iconM =  (ImageView) getView().findViewById(R.id.hrv_g_max);
			iconN =  (ImageView) getView().findViewById(R.id.hrv_g_min);

			// Heart icons continue the same pattern: heart_a_max to heart_c_max are held here, and
			// the rest go to heartIcon*.
			iconO =  (ImageView) getView().findViewById(R.id.heart_a_max);
			iconP =   (ImageView) getView().findViewById(R.id.heart_a_min);
			iconQ =     (ImageView) getView().findViewById(R.id.heart_b_max);
			iconR = (ImageView) getView().findViewById(R.id.heart_b_min);
			iconS =  (ImageView) getView().findViewById(R.id.heart_c_max);


			// heartIconA binds R.id.heart_c_min (day 2's min, after iconS); heartIconB to heartIconI
			// bind the max/min pairs of days 3 to 6, up to heartIconI as R.id.heart_g_min.
			heartIconA =  (ImageView) getView().findViewById(R.id.heart_c_min);
			heartIconB = (ImageView) getView().findViewById(R.id.heart_d_max);
			heartIconC =  (ImageView) getView().findViewById(R.id.heart_d_min);
			heartIconD =  (ImageView) getView().findViewById(R.id.heart_e_max);

			heartIconE =  (ImageView) getView().findViewById(R.id.heart_e_min);
			heartIconF =  (ImageView) getView().findViewById(R.id.heart_f_max);

			heartIconG =  (ImageView) getView().findViewById(R.id.heart_f_min);
			heartIconH =  (ImageView) getView().findViewById(R.id.heart_g_max);
			heartIconI =  (ImageView) getView().findViewById(R.id.heart_g_min);


			/** Day cells */

			dayCellA = (FrameLayout) getView().findViewById(R.id.layout1);
			// layout1 to layout7 and layoutheart1 to layoutheart7 are the day cells. onClick maps
			// each to a day key, oldest first.
			dayCellA.setOnClickListener(this);

			dayCellB = (FrameLayout) getView().findViewById(R.id.layout2);
			dayCellB.setOnClickListener(this);

			dayCellC = (FrameLayout) getView().findViewById(R.id.layout3);
			dayCellC.setOnClickListener(this);

			dayCellD = (FrameLayout) getView().findViewById(R.id.layout4);
			dayCellD.setOnClickListener(this);

			dayCellE = (FrameLayout) getView().findViewById(R.id.layout5);
			dayCellE.setOnClickListener(this);

			dayCellF = (FrameLayout) getView().findViewById(R.id.layout6);
			dayCellF.setOnClickListener(this);

			dayCellG = (FrameLayout) getView().findViewById(R.id.layout7);
			dayCellG.setOnClickListener(this);

			dayCellH = (FrameLayout) getView().findViewById(R.id.layoutheart1);
			dayCellH.setOnClickListener(this);

			dayCellI = (FrameLayout) getView().findViewById(R.id.layoutheart2);
			dayCellI.setOnClickListener(this);

			dayCellJ = (FrameLayout) getView().findViewById(R.id.layoutheart3);
			dayCellJ.setOnClickListener(this);

			dayCellK = (FrameLayout) getView().findViewById(R.id.layoutheart4);
			dayCellK.setOnClickListener(this);

			dayCellL = (FrameLayout) getView().findViewById(R.id.layoutheart5);
			dayCellL.setOnClickListener(this);

			dayCellM = (FrameLayout) getView().findViewById(R.id.layoutheart6);
			dayCellM.setOnClickListener(this);

			dayCellN = (FrameLayout) getView().findViewById(R.id.layoutheart7);
			dayCellN.setOnClickListener(this);


			/** Month cells */

			monthCellO = (LinearLayout) getView().findViewById(R.id.layoutstep1);
			// layoutstep1..7 and layoutcal1..7 are the month cells. onClick sends their day keys
			// as the "dateMon" extra.
			monthCellO.setOnClickListener(this);

			monthCellP = (LinearLayout) getView().findViewById(R.id.layoutstep2);
			monthCellP.setOnClickListener(this);

			monthCellQ = (LinearLayout) getView().findViewById(R.id.layoutstep3);
			monthCellQ.setOnClickListener(this);

			monthCellR = (LinearLayout) getView().findViewById(R.id.layoutstep4);
			monthCellR.setOnClickListener(this);

			monthCellS = (LinearLayout) getView().findViewById(R.id.layoutstep5);
			monthCellS.setOnClickListener(this);

			monthCellT = (LinearLayout) getView().findViewById(R.id.layoutstep6);
			monthCellT.setOnClickListener(this);

			monthCellU = (LinearLayout) getView().findViewById(R.id.layoutstep7);
			monthCellU.setOnClickListener(this);

			monthCellV = (LinearLayout) getView().findViewById(R.id.layoutcal1);
			monthCellV.setOnClickListener(this);

			monthCellW = (LinearLayout) getView().findViewById(R.id.layoutcal2);
			monthCellW.setOnClickListener(this);

			monthCellX = (LinearLayout) getView().findViewById(R.id.layoutcal3);
			monthCellX.setOnClickListener(this);

			monthCellY = (LinearLayout) getView().findViewById(R.id.layoutcal4);
			monthCellY.setOnClickListener(this);

			monthCellZ = (LinearLayout) getView().findViewById(R.id.layoutcal5);
			monthCellZ.setOnClickListener(this);

			monthCellAa = (LinearLayout) getView().findViewById(R.id.layoutcal6);
			monthCellAa.setOnClickListener(this);
			monthCellAb = (LinearLayout) getView().findViewById(R.id.layoutcal7);
			monthCellAb.setOnClickListener(this);

			/* Day labels of the charts */

			dayNumA =    (TextView) getView().findViewById(R.id.s_month);
			// s_month and c_month head the steps and calorie label rows. s_day1..7 and c_day1..7
			// run from oldest to newest.
			dayNumB = (TextView) getView().findViewById(R.id.s_day1);
			dayNumC =   (TextView) getView().findViewById(R.id.s_day2);
			dayNumD =    (TextView) getView().findViewById(R.id.s_day3);

			dayNumE =  (TextView) getView().findViewById(R.id.s_day4);
			dayNumF =   (TextView) getView().findViewById(R.id.s_day5);

			dayNumG =  (TextView) getView().findViewById(R.id.s_day6);
			dayNumH = (TextView) getView().findViewById(R.id.s_day7);
			dayNumI =  (TextView) getView().findViewById(R.id.c_month);
			dayNumJ = (TextView) getView().findViewById(R.id.c_day1);
			dayNumK =  (TextView) getView().findViewById(R.id.c_day2);
			dayNumL =    (TextView) getView().findViewById(R.id.c_day3);

			dayNumM =    (TextView) getView().findViewById(R.id.c_day4);
			dayNumN =    (TextView) getView().findViewById(R.id.c_day5);
			dayNumO =     (TextView) getView().findViewById(R.id.c_day6);
			dayNumP =    (TextView) getView().findViewById(R.id.c_day7);


			hrvDayNumA  =  (TextView) getView().findViewById(R.id.hrv_month);
			hrvDayNumB  = (TextView) getView().findViewById(R.id.hrv_day1);
			hrvDayNumC = (TextView) getView().findViewById(R.id.hrv_day2);
			hrvDayNumD = (TextView) getView().findViewById(R.id.hrv_day3);
			hrvDayNumE = (TextView) getView().findViewById(R.id.hrv_day4);
			hrvDayNumF = (TextView) getView().findViewById(R.id.hrv_day5);
			hrvDayNumG  = (TextView) getView().findViewById(R.id.hrv_day6);
			hrvDayNumH = (TextView) getView().findViewById(R.id.hrv_day7);

			labelDayA = (TextView) getView().findViewById(R.id.heart_month);
			labelDayB = (TextView) getView().findViewById(R.id.heart_day1);
			labelDayC = (TextView) getView().findViewById(R.id.heart_day2);
			labelDayD = (TextView) getView().findViewById(R.id.heart_day3);
			labelDayE = (TextView) getView().findViewById(R.id.heart_day4);
			labelDayF = (TextView) getView().findViewById(R.id.heart_day5);
			labelDayG = (TextView) getView().findViewById(R.id.heart_day6);
			labelDayH = (TextView) getView().findViewById(R.id.heart_day7);

			// The s_* ids hold the max, min and average of the calDay* totals, while t_taday_steps
			// gets stepsTodayValue.
			maxStepsLabel =  (TextView) getView().findViewById(R.id.s_max);
			minStepsLabel =   (TextView) getView().findViewById(R.id.s_min);
			calTotalLabel =  (TextView) getView().findViewById(R.id.s_average);

			todayStepsLabel =             (TextView) getView().findViewById(R.id.t_taday_steps);


			// Stored in static fields, so the rows stay reachable after this method returns.
			stepsChartRow =             (LinearLayout) getView().findViewById(R.id.step_tall);

			// The c_* ids hold the figures of the stepsDay* totals, and t_taday_cals gets
			// calTodayValue.
			stepsMaxLabel =  (TextView) getView().findViewById(R.id.c_max);
			stepsMinLabel =  (TextView) getView().findViewById(R.id.c_min);
			calMaxLabel =  (TextView) getView().findViewById(R.id.c_average);
			calMinLabel =  (TextView) getView().findViewById(R.id.t_taday_cals);
			calChartRow =             (LinearLayout) getView().findViewById(R.id.cal_tall);


			// hrv_* labels receive weekHeartMaxValue and weekHeartMinValue, and hrv_new gets the
			// newest record's title.
			maxHeartLabel =  (TextView) getView().findViewById(R.id.hrv_max);
			minHeartLabel =   (TextView) getView().findViewById(R.id.hrv_min);
			maxHrvLabel =  (TextView) getView().findViewById(R.id.hrv_I_max);
			minHrvLabel =  (TextView) getView().findViewById(R.id.hrv_I_min);
			todayHeartLabel =             (TextView) getView().findViewById(R.id.hrv_new);
			hrvChartRow =             (LinearLayout) getView().findViewById(R.id.hrv_tall);

			// heart_* labels receive weekHrvMaxValue and weekHrvMinValue, and newheart gets the
			// newest record's name.
			hrvMaxLabel =  (TextView) getView().findViewById(R.id.heart_max);
			hrvMinLabel =  (TextView) getView().findViewById(R.id.heart_min);
			heartMaxLabel =  (TextView) getView().findViewById(R.id.heart_I_max);
			heartMinLabel =  (TextView) getView().findViewById(R.id.heart_I_min);
			todayHrvLabel =             (TextView) getView().findViewById(R.id.newheart);
			heartChartRow =             (LinearLayout) getView().findViewById(R.id.heart_tall);





			// Uses nowDate from object construction rather than reading the clock again, so the
			// month and year shown follow the moment the fragment was built.
			todayDateString = new SimpleDateFormat("yyyy-M-d").format(nowDate);




			// The split parts are year, month and day in that order. Month and day carry no
			// leading zeros under this pattern.
			yearNow = Integer.parseInt(todayDateString.split("-")[0]);
			monthNow = Integer.parseInt(todayDateString.split("-")[1]);

			dayNow = Integer.parseInt(todayDateString.split("-")[2]);




		// Must follow the view bindings and dbHelper creation, since it runs computeStats.
		// updateDateLabels must come after it, because it reads the dateLabel* fields.
		loadDateKeys();

		updateDateLabels();

			StepsDraw sps = (StepsDraw) getView().findViewById(R.id.stepsdraw);
			CalDraw cal = (CalDraw) getView().findViewById(R.id.caldraw);
			HrvView hrv = (HrvView) getView().findViewById(R.id.hrvdraw);
			HeartDraw heart = (HeartDraw) getView().findViewById(R.id.heartdraw);

	}


	/**
	 * Maps a clicked cell's id to a date key and broadcasts navIntent with it. Day cells use the
	 * "date" extra, and month cells use "dateMon" with the same day key, not a month number. Each
	 * handled case first sets launchedDetail.
	 */
	@Override
	public void onClick(View view) {

		// Each cell opens the day or month view of its date

			switch(view.getId()){

				/** Day cells */


				case R.id.layout1:
					// Cell positions follow the window order: layout1 sends dayKeyMinus6, layout3
					// sends dayKeyMinus4, and layout7 sends dayKeyToday.
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus6);
					// The broadcast goes out through the hosting activity, so getActivity must be
					// non-null when a click arrives.
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layout2:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus5);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layout3:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus4);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layout4:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus3);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layout5:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus2);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layout6:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus1);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layout7:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyToday);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutheart1:

					// The heart-row day cells repeat the mapping of layout1..7: layoutheart1 is
					// six days back and layoutheart7 is today.
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus6);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutheart2:

					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus5);
					getActivity().sendBroadcast(navIntent);
					break;



				case R.id.layoutheart3:

					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus4);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutheart4:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus3);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutheart5:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus2);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutheart6:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyMinus1);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutheart7:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatDayFragment");
					navIntent.putExtra("date", dayKeyToday);
					getActivity().sendBroadcast(navIntent);
					break;

				/////////// Month
				case R.id.layoutstep1:
					// Month cells send a day key as well, for example layoutstep7 sends
					// dayKeyToday under "dateMon".
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus6);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutstep2:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus5);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutstep3:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus4);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutstep4:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus3);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutstep5:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus2);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutstep6:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus1);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutstep7:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyToday);
					getActivity().sendBroadcast(navIntent);
					break;


				// Cells V through Z, Aa and Ab repeat the keys of cells O through U in the
				// same order.
				case R.id.layoutcal1:

					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus6);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutcal2:

					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus5);
					getActivity().sendBroadcast(navIntent);
					break;



				case R.id.layoutcal3:

					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus4);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutcal4:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus3);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutcal5:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus2);
					getActivity().sendBroadcast(navIntent);
					break;


				case R.id.layoutcal6:
					launchedDetail = true;

					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyMinus1);
					getActivity().sendBroadcast(navIntent);
					break;

				case R.id.layoutcal7:
					launchedDetail = true;
					navIntent.setAction("com.mzb.dada.StatMonthFragment");
					navIntent.putExtra("dateMon", dayKeyToday);
					getActivity().sendBroadcast(navIntent);
					break;

				// Icon clicks and any other id end here without a broadcast.
				default:
					break;
			}

	}


	/**
	 * Inflates the stat_day layout without attaching it to the container, because the framework
	 * adds the returned view itself. onActivityCreated later finds every widget inside it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate( R.layout.stat_day, container, false );
	}


	/**
	 * Clears the "month" preferences file and four static lists, so a later instance does not
	 * append its week data onto this one's. The other static fields keep their values.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The editor opens the private "month" preferences and clears every key in it.
		SharedPreferences.Editor eMonth = getActivity().getSharedPreferences("month", Context.MODE_PRIVATE).edit();  // Clear shared pref on exit

		eMonth.clear();

		// commit writes synchronously, so the cleared preferences are stored before this callback
		// returns.
		eMonth.commit();

		// Clears the two history lists, which computeStats extends by seven entries per call.
		calHistory.clear();

		stepsHistory.clear();


		// Clears the two week lists that computeStats appends to. weekCalList and weekHeartList
		// are left as they are.
		weekHrvList.clear();
		weekStepsList.clear();

	}


}
