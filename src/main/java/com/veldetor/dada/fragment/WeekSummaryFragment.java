/*
 * Builds a four-week summary screen of steps, calories and two heart readings, read from a SQLite
 * database through SportDbHelper. onCreateView looks up the views and then runs three steps in a
 * fixed order. setWeekLabels works out the four week-of-year numbers and the cutoff date
 * fourWeeksAgo. fillWeekStats uses those values to sum, average and compare each week's data and
 * write the results to text views. registerDrawListeners then attaches pre-draw listeners. The
 * static lists stepTotals, calorieTotals, heartRecords and hrvRecords are filled here and cleared
 * in onDestroy, and onCreateView assigns the static chart layouts.
 */
package com.veldetor.dada.fragment;

import android.app.Fragment;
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
import com.veldetor.dada.view.CalDraw_week;
import com.veldetor.dada.view.HeartDraw_week;
import com.veldetor.dada.view.HrvView_week;
import com.veldetor.dada.view.StepsDraw_week;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class WeekSummaryFragment  extends Fragment {

	/**
	 * Created in onCreateView before fillWeekStats runs. fillWeekStats uses it for the sport rows
	 * from querySportByWeek, and loadHeartRecords uses it for the heartrate table.
	 */
	private SportDbHelper weekDbHelper = null;

	/**
	 * Holds the weekly step sums that are not zero, in week order. They are used to find the
	 * maximum and minimum, so a week without steps cannot pull the minimum down to 0.
	 * calorieValues plays the same role for calorie sums.
	 */
	private List stepValues =  new ArrayList();
	private List calorieValues = new ArrayList();

	private View rootView = null;

	/**
	 * All of these are looked up in onCreateView. caloriePreviewOne, stepsPreviewOne and
	 * hrvIconOne later receive the pre-draw listeners in registerDrawListeners, so they must be
	 * non-null by then.
	 */
	ImageView caloriePreviewOne;
	ImageView caloriePreviewTwo;
	ImageView caloriePreviewThree;
	ImageView caloriePreviewFour;
	ImageView heartIconOne;
	ImageView heartIconThree;
	ImageView heartIconFive;
	ImageView heartIconSeven;
	ImageView heartIconTwo;
	ImageView heartIconFour;
	ImageView heartIconSix;
	ImageView heartIconEight;

	ImageView hrvIconOne;
	ImageView hrvIconTwo;
	ImageView hrvIconThree;
	ImageView hrvIconFour;
	ImageView hrvIconFive;
	ImageView hrvIconSix;
	ImageView hrvIconSeven;
	ImageView hrvIconEight;

	ImageView stepsPreviewOne;
	ImageView stepsPreviewTwo;
	ImageView stepsPreviewThree;
	ImageView stepsPreviewFour;

	/**
	 * Sixteen labels, four per chart. Labels One, Five, Nine and Thirteen show the week three
	 * weeks back. Labels Four, Eight, Twelve and Sixteen show the current week in red. For a
	 * current week of 10, each chart reads 7, 8, 9, 10.
	 */
	TextView weekLabelOne;
	TextView weekLabelTwo;
	TextView weekLabelThree;
	TextView weekLabelFour;
	TextView weekLabelFive;
	TextView weekLabelSix;
	TextView weekLabelSeven;
	TextView weekLabelEight;
	TextView weekLabelNine;
	TextView weekLabelTen;
	TextView weekLabelEleven;
	TextView weekLabelTwelve;
	TextView weekLabelThirteen;
	TextView weekLabelFourteen;
	TextView weekLabelFifteen;
	TextView weekLabelSixteen;

	TextView maxStepTextA;
	TextView minStepTextA;
	TextView avgStepText;
	TextView stepTotalText;

	TextView maxCalorieText;
	TextView minCalorieText;
	TextView avgCalorieText;
	TextView calorieTotalText;

	TextView maxHeartTextA;
	TextView minHeartTextA;
	TextView maxHrvTextA;
	TextView minHrvTextA;
	TextView latestHrvText;

	TextView maxHeartText;
	TextView minHeartText;
	TextView maxHeartAgeText;
	TextView minHeartAgeText;
	TextView latestHeartAgeText;

	boolean weekOneLoaded = false;
	boolean weekTwoLoaded = false;
	boolean weekThreeLoaded = false;
	boolean weekFourLoaded = false;
	
	/**
	 * Week-of-year numbers set by setWeekLabels. One is three weeks before the current week and
	 * Four is the current week. Near a new year they carry the previous year's week numbers,
	 * because Calendar.add steps back across the year boundary.
	 */
	private int currentWeekOne = 0;
    private int currentWeekTwo = 0;
    private int currentWeekThree = 0;
    private int currentWeekFour = 0;
	/**
	 * Set by setWeekLabels. Rows older than this are from earlier years' weeks of the same numbers.
	 */
	private Date fourWeeksAgo = null;

	FrameLayout stepsFrame,calorieFrame,hrvFrame,heartFrame;
	/**
	 * SportRecord rows for each week, as returned by querySportByWeek. They stay null until
	 * fillWeekStats runs, and that method then removes rows older than fourWeeksAgo.
	 */
	private ArrayList stepRecordsWeekOne = null ;
	private ArrayList stepRecordsWeekTwo = null ;
	private ArrayList stepRecordsWeekThree = null ;
	private ArrayList stepRecordsWeekFour = null ;

	/**
	 * Public static, so every instance shares it and other classes can read it. fillWeekStats
	 * appends the non-zero weekly extremes of the title field (HRV_value). hrvRecords does the
	 * same for the name field (Heart_rate). Both are cleared only in onDestroy, so a second
	 * fillWeekStats run before then adds to the earlier entries.
	 */
	public static ArrayList heartRecords =new ArrayList ();
	public static ArrayList hrvRecords =new ArrayList ();

	/**
	 * Smallest and largest value pooled in heartRecords. They stay 0 when heartRecords is empty.
	 */
	int maxHeartOverall = 0;
	private int minHeartOverall = 0;
	private int spareWeekCount = 0;
	/**
	 * Per-week extremes of the title field. After fillWeekStats, 0 means the week had no usable
	 * value, or its minimum equalled its maximum and was dropped.
	 */
	int minHeartWeekOne = 0;
	int maxHeartWeekOne = 0;
	int maxHeartWeekTwo = 0;
	int minHeartWeekTwo = 0;
	int maxHeartWeekThree = 0;
	int minHeartWeekThree = 0;

	/**
	 * Week four's extremes of the title field. They follow the same zero rules as the week-one to
	 * week-three fields.
	 */
	int maxHrvWeekFour = 0;
	int minHrvWeekFour = 0;
	
	/**
	 * Per-week extremes of the name field, which loadHeartRecords fills from the Heart_rate
	 * column. maxMoodWeekFour and minMoodWeekFour hold week four's values for the same field.
	 */
	int maxHeartAgeWeekOne = 0;
	int minHeartAgeWeekOne = 0;
	int maxHeartAgeWeekTwo = 0;
	int minHeartAgeWeekTwo = 0;
	int maxHeartAgeWeekThree = 0;
	int minHeartAgeWeekThree = 0;
	int maxMoodWeekFour = 0;
	int minMoodWeekFour = 0;

	/**
	 * Every heartrate row, highest id first, refilled by loadHeartRecords. The per-week heart and
	 * hrv lists below start as copies of it and are then cut down to their own week.
	 */
	private ArrayList allRecords = 			new ArrayList();
	private ArrayList heartRecordsWeekOne = 	new ArrayList();
	private ArrayList heartRecordsWeekTwo = 	new ArrayList();
	private ArrayList heartRecordsWeekThree = new ArrayList();
	private ArrayList heartRecordsWeekFour = 	new ArrayList();

	private ArrayList hrvRecordsWeekOne = 		new ArrayList();
	private ArrayList hrvRecordsWeekTwo = 		new ArrayList();
	private ArrayList hrvRecordsWeekThree = 	new ArrayList();
	private ArrayList hrvRecordsWeekFour = 	new ArrayList();

	

	/**
	 * Extremes and average of the weekly calorie and step sums. Each extreme stays 0 if every week
	 * summed to 0.
	 */
	int maxCalorieValue = 0;
	private int minCalorieValue = 0;
	private int avgCalorieValue = 0;
	int maxStepValue = 0;
	private int minStepValue = 0;
	private int avgStepValue = 0;
	/**
	 * Weekly sums built with repeated addition from their initial 0. They are never reset, so a
	 * second fillWeekStats run on the same instance would add each row again.
	 */
	int stepSumWeekOne = 0;//总
	int stepSumWeekTwo = 0;
	int stepSumWeekThree = 0;
	int stepSumWeekFour = 0;
	/**
	 * Copy of week four's step sum, written inside the week-four calorie loop. It stays 0 when
	 * week four has no rows. calorieSumWeekFourTotal is set the same way.
	 */
	private int stepSumWeekFourTotal = 0;

	int calorieSumWeekOne = 0;
	int calorieSumWeekTwo = 0;
	int calorieSumWeekThree = 0;
	int calorieSumWeekFour = 0;
	private int calorieSumWeekFourTotal = 0;
	/**
	 * Public static lists that receive the four weekly sums in week order, zeros included.
	 * onDestroy clears them.
	 */
	public static List stepTotals = new ArrayList ();
	public static List calorieTotals = new ArrayList ();

	public static double dayAvgAa = 0;
	public static double dayAvgAb = 0;
	public static double dayAvgAc = 0;
	public static double dayAvgAd = 0;
	public static double dayAvgAe = 0;
	public static double dayAvgAf = 0;
	public static double dayAvgAg = 0;
	
	public static double dayAvgAm = 0;
	public static double dayAvgAn = 0;
	public static double dayAvgAo = 0;
	public static double dayAvgAp = 0;
	public static double dayAvgAq = 0;
	public static double dayAvgAr = 0;
	public static double dayAvgAs = 0;
	public static double dayAvgAt = 0;

	public static double dayAvgBa = 0;
	public static double dayAvgBb = 0;
	public static double dayAvgBc = 0;
	public static double dayAvgBd = 0;
	public static double dayAvgBe = 0;
	public static double dayAvgBf = 0;
	public static double dayAvgBg = 0;
	public static double dayAvgBh = 0;

	public static int weekMinA = 0;
	public static int weekMinC = 0;
	public static int weekMinD = 0;
	public static int weekMinE = 0;
	public static int weekMinF = 0;
	public static int weekMinG = 0;
	public static int weekMinH = 0;
	public static int weekMinK = 0;
	public static int weekMinL = 0;
	public static int weekMinM = 0;
	public static int weekMinN = 0;
	public static int weekMinO = 0;
	public static int weekMinP = 0;
	public static int weekMinQ = 0;
	public static int weekMinR = 0;
	public static int weekMinS = 0;
	public static int weekMinT = 0;
	public static int weekMinI = 0;
	public static int weekMinJ = 0;

	public static int weekMaxAE = 0;
	public static int weekMaxAF = 0;
	public static int weekMaxAG = 0;
	public static int weekMaxAH = 0;
	public static int weekMaxAI = 0;
	public static int weekMaxAJ = 0;
	public static int weekMaxAK = 0;
	public static int weekMaxAL = 0;

	public static int weekMaxAM = 0;
	public static int weekMaxAN = 0;
	public static int weekMaxAO = 0;
	public static int weekMaxAP = 0;
	public static int weekMaxAQ = 0;
	public static int weekMaxAR = 0;
	public static int weekMaxAS = 0;
	public static int weekMaxAT = 0;
	public static int weekMaxAU = 0;
	public static int weekMaxAV = 0;
	public static int weekIndexJ = 0;
	public static int weekIndexK = 0;
	public static int weekIndexL = 0;
	public static int weekIndexM = 0;
	public static int weekIndexN = 0;
	public static int weekIndexO = 0;
	public static int weekIndexP = 0;
	public static int weekIndexQ = 0;
	public static int weekIndexR = 0;
	public static int weekIndexS = 0;
	public static int weekIndexT = 0;
	public static int weekIndexU = 0;
	public static int weekIndexV = 0;
	public static int weekIndexW = 0;
	public static int weekIndexX = 0;
	public static int weekIndexY = 0;
	public static int weekIndexZ = 0;
	public static double weekAvgZ = 0;
	public static int weekMaxAW = 0;
	public static int weekMaxAX = 0;
	public static int weekMaxAY = 0;
	public static int weekMaxAZ = 0;
	/**
	 * Smallest and largest value pooled in hrvRecords. They are shown in the heart text views.
	 */
	private int minWeekAllTwo = 0;
	int maxWeekAllTwo = 0;

	private int spareHeartCount = 0;

	/**
	 * Static chart containers. Each onCreateView call overwrites them with the views of the
	 * instance being created.
	 */
	public static LinearLayout stepsChartLayout;
	public static LinearLayout calorieChartLayout;
	public static LinearLayout hrvChartLayout;
	public static LinearLayout heartChartLayout;

	/**
	 * Reads four weeks of sport rows and all heartrate rows, then writes sums, averages and
	 * extremes into the text views. setWeekLabels must run first: fourWeeksAgo is dereferenced
	 * here, and a null value would throw NullPointerException. onCreateView must already have
	 * looked up the text views.
	 */
	private void fillWeekStats(){
	
		// The query takes only a week number, so rows from the same week number of an earlier year
		// can come back. The loop below drops them.
		stepRecordsWeekOne = weekDbHelper.querySportByWeek(currentWeekOne);
		stepRecordsWeekTwo = weekDbHelper.querySportByWeek(currentWeekTwo);
		stepRecordsWeekThree = weekDbHelper.querySportByWeek(currentWeekThree);
		stepRecordsWeekFour = weekDbHelper.querySportByWeek(currentWeekFour);
		// getTimestamp is compared with fourWeeksAgo.getTime(), so the timestamp has to be in
		// epoch milliseconds for this cut to apply. Iterator.remove allows rows to be dropped
		// while iterating.
		for (ArrayList rows : new ArrayList[] { stepRecordsWeekOne, stepRecordsWeekTwo, stepRecordsWeekThree, stepRecordsWeekFour }) {
			for (Iterator iter = rows.iterator(); iter.hasNext();) {
				if (((SportRecord) iter.next()).getTimestamp() < fourWeeksAgo.getTime()) {
					iter.remove();
				}
			}
		}
		// The weekly step figure is the sum of getSteps() over that week's SportRecord rows. The
		// calorie figure below is the sum of getCalories() over the same rows.
		for (int i = 0; i < stepRecordsWeekOne.size(); i++){
			stepSumWeekOne=stepSumWeekOne+((SportRecord)stepRecordsWeekOne.get(i)).getSteps();
		}
		
		for (int i = 0; i < stepRecordsWeekTwo.size(); i++){
			stepSumWeekTwo=stepSumWeekTwo+((SportRecord)stepRecordsWeekTwo.get(i)).getSteps();
		}
	
		for (int i = 0; i < stepRecordsWeekThree.size(); i++){
			stepSumWeekThree=stepSumWeekThree+((SportRecord)stepRecordsWeekThree.get(i)).getSteps();
		}
	
		for (int i = 0; i < stepRecordsWeekFour.size(); i++){
			stepSumWeekFour=stepSumWeekFour+((SportRecord)stepRecordsWeekFour.get(i)).getSteps();
		}
	
		for (int i = 0; i < stepRecordsWeekOne.size(); i++){
			calorieSumWeekOne=calorieSumWeekOne+((SportRecord)stepRecordsWeekOne.get(i)).getCalories();
		
		}
		
		for (int i = 0; i < stepRecordsWeekTwo.size(); i++){
			calorieSumWeekTwo=calorieSumWeekTwo+((SportRecord)stepRecordsWeekTwo.get(i)).getCalories();
		
		}

		for (int i = 0; i < stepRecordsWeekThree.size(); i++){
			calorieSumWeekThree=calorieSumWeekThree+((SportRecord)stepRecordsWeekThree.get(i)).getCalories();
		
		}
		
		for (int i = 0; i < stepRecordsWeekFour.size(); i++){
			calorieSumWeekFour=calorieSumWeekFour+((SportRecord)stepRecordsWeekFour.get(i)).getCalories();
			// Both copies are overwritten on every pass. After the loop they hold week four's full
			// sums, or stay 0 when week four has no rows.
			stepSumWeekFourTotal = stepSumWeekFour;
			calorieSumWeekFourTotal = calorieSumWeekFour;
		}
		
		// All four sums go to the static list, zeros included, so its positions 0 to 3 line up
		// with weeks One to Four on the first run.
		stepTotals.add(stepSumWeekOne);
		stepTotals.add(stepSumWeekTwo);
		stepTotals.add(stepSumWeekThree);
		stepTotals.add(stepSumWeekFour);
		
		// String.valueOf(n).equals("0") is true exactly when n is 0, so only non-zero sums enter
		// stepValues. Sums of 0, 5000, 0 and 3000 give stepValues of [5000, 3000].
		if(!String.valueOf(stepSumWeekOne).equals("0")){
			stepValues.add(stepSumWeekOne);
		}
		if(!String.valueOf(stepSumWeekTwo).equals("0")){
			stepValues.add(stepSumWeekTwo);
		}
		if(!String.valueOf(stepSumWeekThree).equals("0")){
			stepValues.add(stepSumWeekThree);
		}

		if(!String.valueOf(stepSumWeekFour).equals("0")){
			stepValues.add(stepSumWeekFour);
		}
	
		// Divides by 4 even when some weeks are 0, using integer division. With sums of 0, 5000, 0
		// and 3000 the average is 8000 / 4 = 2000.
		avgStepValue = (stepSumWeekOne + stepSumWeekTwo + stepSumWeekThree + stepSumWeekFour)/4;
	
		// The first non-zero sum seeds both extremes. With [5000, 3000] this gives a maximum of
		// 5000 and a minimum of 3000. If stepValues is empty the loop does nothing and both stay
		// 0.
		if(stepValues.size() != 0){
			maxStepValue = (Integer) stepValues.get(0);
			minStepValue = (Integer) stepValues.get(0);
		}
			for (int i = 0; i < stepValues.size(); i++){
				if(minStepValue > (Integer) stepValues.get(i)) {
					minStepValue = (Integer) stepValues.get(i);
				}
				if(maxStepValue < (Integer) stepValues.get(i)){
					maxStepValue = (Integer) stepValues.get(i);
				}
		}

		// A zero result hides the view instead of showing 0. Nothing here makes a hidden view
		// visible again.
		if(maxStepValue == 0){maxStepTextA.setVisibility(View.GONE);}else{maxStepTextA.setText(String.valueOf(maxStepValue));}
		
		if(minStepValue == 0){minStepTextA.setVisibility(View.GONE);}else{minStepTextA.setText(String.valueOf(minStepValue));}
		
		if(avgStepValue == 0){avgStepText.setVisibility(View.GONE);}else{avgStepText.setText(String.valueOf(avgStepValue));}
		
		// The total shows only week four's sum, that is, the current week.
		stepTotalText.setText(String.valueOf(stepSumWeekFourTotal));
		
		// Same steps as for steps: all four sums go to the static list, then the non-zero ones go
		// to calorieValues for the extremes.
		calorieTotals.add(calorieSumWeekOne);
		calorieTotals.add(calorieSumWeekTwo);
		calorieTotals.add(calorieSumWeekThree);
		calorieTotals.add(calorieSumWeekFour);
	
		if(!String.valueOf(calorieSumWeekOne).equals("0")){
			calorieValues.add(calorieSumWeekOne);
		}
		if(!String.valueOf(calorieSumWeekTwo).equals("0")){
			calorieValues.add(calorieSumWeekTwo);
		}
		if(!String.valueOf(calorieSumWeekThree).equals("0")){
			calorieValues.add(calorieSumWeekThree);
		}
		if(!String.valueOf(calorieSumWeekFour).equals("0")){
			calorieValues.add(calorieSumWeekFour);
		}

		// Same rule as the step average: always divided by 4, with integer truncation. Sums of
		// 100, 0, 0 and 50 give 150 / 4 = 37.
		avgCalorieValue = (calorieSumWeekOne + calorieSumWeekTwo + calorieSumWeekThree + calorieSumWeekFour)/4;
		if(calorieValues.size() != 0){
			maxCalorieValue = (Integer) calorieValues.get(0);
			minCalorieValue = (Integer) calorieValues.get(0);
		}
			for (int i = 0; i < calorieValues.size(); i++){
				if(minCalorieValue > (Integer) calorieValues.get(i)) {
					minCalorieValue = (Integer) calorieValues.get(i);
				}
				if(maxCalorieValue < (Integer) calorieValues.get(i)){
					maxCalorieValue = (Integer) calorieValues.get(i);
				}
		}

		if(maxCalorieValue == 0){maxCalorieText.setVisibility(View.GONE);} else {maxCalorieText.setText(String.valueOf(maxCalorieValue));}
		
		if(minCalorieValue == 0){minCalorieText.setVisibility(View.GONE);}else{minCalorieText.setText(String.valueOf(minCalorieValue));}
		
		if(avgCalorieValue == 0){avgCalorieText.setVisibility(View.GONE);}else{avgCalorieText.setText(String.valueOf(avgCalorieValue));}
		
		// calorieSumWeekFourTotal holds week four's calorie sum, copied in the last calorie loop.
		calorieTotalText.setText(String.valueOf(calorieSumWeekFourTotal));
		
		// The returned list is allRecords itself, which is why the return value can be ignored.
		loadHeartRecords();

		// Each of the four heart lists receives the records of allRecords that do not equal the
		// empty string, in newest-first order. The iterator loops below then cut each list down to
		// one week.
		for (int i = 0; i < allRecords.size(); i++){
			if(!((Record) allRecords.get(i)).equals("")){
				heartRecordsWeekOne.add(((Record)allRecords.get(i)));
			}
		}
		
		for (int i = 0; i < allRecords.size(); i++){
			if(!((Record) allRecords.get(i)).equals("")){
				heartRecordsWeekTwo.add(((Record)allRecords.get(i)));
			}
		}
		
		for (int i = 0; i <allRecords.size(); i++){
			if(!((Record) allRecords.get(i)).equals("")){
				heartRecordsWeekThree.add(((Record)allRecords.get(i)));
			}
		}
		
		for (int i = 0; i < allRecords.size(); i++){
			if(!((Record) allRecords.get(i)).equals("")){
				heartRecordsWeekFour.add(((Record)allRecords.get(i)));
			}
		}

		// Iterator.remove is used so records can be dropped while looping without a
		// ConcurrentModificationException. A record from the same week number of an earlier year
		// is dropped too, being older than fourWeeksAgo.
		for (Iterator iter = heartRecordsWeekOne.iterator(); iter.hasNext();) {
			Record element = (Record) iter.next();
			// A new default GregorianCalendar uses the same time zone and week rules as
			// weekCalendar in setWeekLabels, so this week number can be compared with
			// currentWeekOne. createdAt is never null here, because loadHeartRecords adds a record
			// only after its date parses.
			long myDate = element.createdAt.getTime();
			Date target_date = new Date(myDate);
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(target_date);
			int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);

			if(targetWeek != currentWeekOne || element.createdAt.before(fourWeeksAgo)) {
				iter.remove();
			}
		}
		
		// The first record seeds both extremes. If its title is 0, the first non-zero value
		// replaces that minimum. For titles 0, 70 and 65, the minimum becomes 65 and the maximum
		// 70. title holds the HRV_value column, and
		// Integer.valueOf throws NumberFormatException if it is not numeric.
		if(heartRecordsWeekOne .size() != 0){
			
			maxHeartWeekOne = Integer.valueOf(((Record) heartRecordsWeekOne.get(0)).title);
			minHeartWeekOne = Integer.valueOf(((Record) heartRecordsWeekOne.get(0)).title);
		}

		// zero values are skipped for the minimum; a minimum equal to the maximum is dropped
		for (int i = 0; i < heartRecordsWeekOne.size(); i++){
			
			if((minHeartWeekOne > Integer.valueOf(((Record) heartRecordsWeekOne.get(i)).title) || minHeartWeekOne == 0) && Integer.valueOf(((Record) heartRecordsWeekOne.get(i)).title) != 0){
				minHeartWeekOne = Integer.valueOf(((Record) heartRecordsWeekOne.get(i)).title);
			}
			if(maxHeartWeekOne < Integer.valueOf(((Record) heartRecordsWeekOne.get(i)).title)) {
				maxHeartWeekOne = Integer.valueOf(((Record) heartRecordsWeekOne.get(i)).title);
			}
		}
		// Equal extremes mean a single distinct non-zero value. One record with title 70 gives a
		// minimum and maximum of 70, so the minimum becomes 0 and is left out of heartRecords.
		if(minHeartWeekOne == maxHeartWeekOne){
			minHeartWeekOne = 0;
		}
		//===========================2nd week==================================
	

		for (Iterator iter = heartRecordsWeekTwo.iterator(); iter.hasNext();) {
			Record element = (Record) iter.next();
			long myDate = element.createdAt.getTime();
			Date target_date = new Date(myDate);
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(target_date);
			int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);

			// Keeps only week-two records that are not older than the cutoff. The seeding, scan
			// and equal-extremes rule that follow match week one.
			if(targetWeek != currentWeekTwo || element.createdAt.before(fourWeeksAgo)) {
				iter.remove();
			}
		}

		if(heartRecordsWeekTwo .size() != 0){
			maxHeartWeekTwo = Integer.valueOf(((Record) heartRecordsWeekTwo.get(0)).title);
		
			minHeartWeekTwo = Integer.valueOf(((Record) heartRecordsWeekTwo.get(0)).title);
		}

		for (int i = 0; i < heartRecordsWeekTwo.size(); i++){
			if((minHeartWeekTwo > Integer.valueOf(((Record) heartRecordsWeekTwo.get(i)).title) || minHeartWeekTwo == 0) && Integer.valueOf(((Record) heartRecordsWeekTwo.get(i)).title) != 0) {
				minHeartWeekTwo = Integer.valueOf(((Record) heartRecordsWeekTwo.get(i)).title);
			}
			if(maxHeartWeekTwo < Integer.valueOf(((Record) heartRecordsWeekTwo.get(i)).title)) {
				maxHeartWeekTwo = Integer.valueOf(((Record) heartRecordsWeekTwo.get(i)).title);
			}
		}
		if(minHeartWeekTwo == maxHeartWeekTwo){
			minHeartWeekTwo = 0;
		}
		//===========================3rd week==================================
 
		for (Iterator iter = heartRecordsWeekThree.iterator(); iter.hasNext();) {
			Record element = (Record) iter.next();
			long myDate = element.createdAt.getTime();
			Date target_date = new Date(myDate);
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(target_date);
			int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);

			// Same week and cutoff filter, for week three.
			if(targetWeek != currentWeekThree || element.createdAt.before(fourWeeksAgo)) {
				iter.remove();
			}
		}

		if(heartRecordsWeekThree .size() != 0){
			maxHeartWeekThree = Integer.valueOf(((Record) heartRecordsWeekThree.get(0)).title);
			minHeartWeekThree = Integer.valueOf(((Record) heartRecordsWeekThree.get(0)).title);
		}
		for (int i = 0; i < heartRecordsWeekThree.size(); i++){

			if((minHeartWeekThree > Integer.valueOf(((Record) heartRecordsWeekThree.get(i)).title) || minHeartWeekThree == 0) && Integer.valueOf(((Record) heartRecordsWeekThree.get(i)).title) != 0) {
				minHeartWeekThree = Integer.valueOf(((Record) heartRecordsWeekThree.get(i)).title);
			}
			if(maxHeartWeekThree < Integer.valueOf(((Record) heartRecordsWeekThree.get(i)).title)) {
				maxHeartWeekThree = Integer.valueOf(((Record) heartRecordsWeekThree.get(i)).title);
			}
}
		// Same rule as week one: equal extremes drop the minimum to 0.
		if(minHeartWeekThree == maxHeartWeekThree){
			minHeartWeekThree = 0;
		}
 
			for (Iterator iter = heartRecordsWeekFour.iterator(); iter.hasNext();) {
				Record element = (Record) iter.next();
				long myDate = element.createdAt.getTime();
				Date target_date = new Date(myDate);
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(target_date);
				int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);

				// Same filter, for week four against currentWeekFour.
				if(targetWeek != currentWeekFour || element.createdAt.before(fourWeeksAgo)) {
					iter.remove();
				}
			}

			// Week four's extremes are stored in maxHrvWeekFour and minHrvWeekFour, and they are
			// pooled with the other weeks below.
			if(heartRecordsWeekFour.size() != 0){
				maxHrvWeekFour = Integer.valueOf(((Record) heartRecordsWeekFour.get(0)).title);
				minHrvWeekFour = Integer.valueOf(((Record) heartRecordsWeekFour.get(0)).title);
			}
			for (int i = 0; i < heartRecordsWeekFour.size(); i++){
				if((minHrvWeekFour > Integer.valueOf(((Record) heartRecordsWeekFour.get(i)).title) || minHrvWeekFour == 0) && Integer.valueOf(((Record) heartRecordsWeekFour.get(i)).title) != 0) {
					minHrvWeekFour = Integer.valueOf(((Record) heartRecordsWeekFour.get(i)).title);
				}
				if(maxHrvWeekFour < Integer.valueOf(((Record) heartRecordsWeekFour.get(i)).title)) {
					maxHrvWeekFour = Integer.valueOf(((Record) heartRecordsWeekFour.get(i)).title);
				}
			}

			if(minHrvWeekFour == maxHrvWeekFour){
				minHrvWeekFour = 0;
			}

			// Pools the non-zero extremes of all four weeks. Maxima of 80, 0, 75, 0 and minima of
			// 60, 0, 0, 0 give heartRecords [80, 75, 60].
			if(maxHeartWeekOne != 0){heartRecords.add(maxHeartWeekOne);}
			if(maxHeartWeekTwo != 0){heartRecords.add(maxHeartWeekTwo);}
			if(maxHeartWeekThree != 0){heartRecords.add(maxHeartWeekThree);}
			if(maxHrvWeekFour != 0){heartRecords.add(maxHrvWeekFour);}

			if(minHeartWeekOne != 0){heartRecords.add(minHeartWeekOne);}
			if(minHeartWeekTwo != 0){heartRecords.add(minHeartWeekTwo);}
			if(minHeartWeekThree != 0){heartRecords.add(minHeartWeekThree);}
			if(minHrvWeekFour != 0){heartRecords.add(minHrvWeekFour);}

			// Overall extremes over the pooled values. For [80, 75, 60] the minimum is 60 and the
			// maximum 80. If nothing was pooled, both keep their earlier values, which start at 0.
			if(heartRecords.size() != 0){
				minHeartOverall = (Integer) heartRecords.get(0);
				maxHeartOverall = (Integer) heartRecords.get(0);
			}
			for (int i = 0; i < heartRecords.size(); i++){
				if(minHeartOverall > (Integer) heartRecords.get(i)) {
					minHeartOverall = (Integer) heartRecords.get(i);
				}
				if(maxHeartOverall < (Integer) heartRecords.get(i)){
					maxHeartOverall = (Integer) heartRecords.get(i);
				}
}

			// The same overall pair goes into both the hrv_I_max/min and the hrv_max/min text
			// views. With the example above, both pairs show 80 and 60.
			maxHrvTextA.setText(String.valueOf(maxHeartOverall));
			minHrvTextA.setText(String.valueOf(minHeartOverall));
			maxHeartTextA.setText(String.valueOf(maxHeartOverall));
			minHeartTextA.setText(String.valueOf(minHeartOverall));
			
			
			// Index 0 is the row with the highest id because of the id-descending query. Its title
			// is parsed and printed again, so a stored "072" shows as 72.
			if(allRecords.size() != 0){
				latestHrvText.setText(String.valueOf(Integer.valueOf(((Record) allRecords.get(0)).title)));
			} else {
				latestHrvText.setVisibility(View.GONE);
			}


			// A second set of four lists is built the same way for the name field. They are then
			// filtered by week and cutoff exactly as the heart lists are.
			for (int i = 0; i < allRecords.size(); i++){
				if(!((Record) allRecords.get(i)).equals("")){
					hrvRecordsWeekOne.add(((Record)allRecords.get(i)));
				}
			}
			
			for (int i = 0; i < allRecords.size(); i++){
				if(!((Record) allRecords.get(i)).equals("")){
					hrvRecordsWeekTwo.add(((Record)allRecords.get(i)));
				}
			}
			
			for (int i = 0; i < allRecords.size(); i++){
				if(!((Record) allRecords.get(i)).equals("")){
					hrvRecordsWeekThree.add(((Record)allRecords.get(i)));
				}
			}
			for (int i = 0; i < allRecords.size(); i++){
				if(!((Record) allRecords.get(i)).equals("")){
					hrvRecordsWeekFour.add(((Record)allRecords.get(i)));
				}
			}

			for (Iterator iter = hrvRecordsWeekOne.iterator(); iter.hasNext();) {
				Record element = (Record) iter.next();
				long myDate = element.createdAt.getTime();
				Date target_date = new Date(myDate);
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(target_date);
				int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);

				if(targetWeek != currentWeekOne || element.createdAt.before(fourWeeksAgo)) {
					iter.remove();
				}
			}

			// Seeds from the name field, which holds Heart_rate. A name that is null or not
			// numeric throws NumberFormatException.
			if(hrvRecordsWeekOne.size() != 0){
				minHeartAgeWeekOne = Integer.valueOf(((Record) hrvRecordsWeekOne.get(0)).name);
				
				maxHeartAgeWeekOne = Integer.valueOf(((Record) hrvRecordsWeekOne.get(0)).name);
			}
			
			// Same rule as the other weeks: the minimum skips zeros, and a minimum equal to the
			// maximum is set to 0.
			for (int i = 0; i < hrvRecordsWeekOne.size(); i++){
				
				if((minHeartAgeWeekOne > Integer.valueOf(((Record) hrvRecordsWeekOne.get(i)).name) || minHeartAgeWeekOne == 0) && Integer.valueOf(((Record) hrvRecordsWeekOne.get(i)).name) != 0){
					minHeartAgeWeekOne = Integer.valueOf(((Record) hrvRecordsWeekOne.get(i)).name);
				}
				if(maxHeartAgeWeekOne < Integer.valueOf(((Record) hrvRecordsWeekOne.get(i)).name)) {
					maxHeartAgeWeekOne = Integer.valueOf(((Record) hrvRecordsWeekOne.get(i)).name);
				}
			}
			
			if(minHeartAgeWeekOne == maxHeartAgeWeekOne){
				minHeartAgeWeekOne = 0;
			}
			//===========================2nd week==================================
			
			for (Iterator iter = hrvRecordsWeekTwo.iterator(); iter.hasNext();) {
				Record element = (Record) iter.next();
				long myDate = element.createdAt.getTime();
				Date target_date = new Date(myDate);
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(target_date);
				int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);

				// Same week and cutoff filter, for week two.
				if(targetWeek != currentWeekTwo || element.createdAt.before(fourWeeksAgo)) {
					iter.remove();
				}
			}
			
			if(hrvRecordsWeekTwo.size() != 0){
				
				maxHeartAgeWeekTwo = Integer.valueOf(((Record) hrvRecordsWeekTwo.get(0)).name);
				minHeartAgeWeekTwo = Integer.valueOf(((Record) hrvRecordsWeekTwo.get(0)).name);
			}
		
			for (int i = 0; i < hrvRecordsWeekTwo.size(); i++){
				
				if((minHeartAgeWeekTwo > Integer.valueOf(((Record) hrvRecordsWeekTwo.get(i)).name) || minHeartAgeWeekTwo == 0) && Integer.valueOf(((Record) hrvRecordsWeekTwo.get(i)).name) != 0) {
					minHeartAgeWeekTwo = Integer.valueOf(((Record) hrvRecordsWeekTwo.get(i)).name);
				}
				if(maxHeartAgeWeekTwo < Integer.valueOf(((Record) hrvRecordsWeekTwo.get(i)).name)) {
					maxHeartAgeWeekTwo = Integer.valueOf(((Record) hrvRecordsWeekTwo.get(i)).name);
				}
			}
			
			if(minHeartAgeWeekTwo == maxHeartAgeWeekTwo){
				minHeartAgeWeekTwo = 0;
			}
			//===========================3rd week==================================
			 
			for (Iterator iter = hrvRecordsWeekThree.iterator(); iter.hasNext();) {
				Record element = (Record) iter.next();
				long myDate = element.createdAt.getTime();
				Date target_date = new Date(myDate);
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(target_date);
				int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);
				 
				// Same filter, for week three.
				if(targetWeek != currentWeekThree || element.createdAt.before(fourWeeksAgo)) {
					iter.remove();
				}
			}
			
			if(hrvRecordsWeekThree.size() != 0){
				maxHeartAgeWeekThree = Integer.valueOf(((Record) hrvRecordsWeekThree.get(0)).name);
				
				minHeartAgeWeekThree = Integer.valueOf(((Record) hrvRecordsWeekThree.get(0)).name);
			}
			for (int i = 0; i < hrvRecordsWeekThree.size(); i++){
			
				if((minHeartAgeWeekThree > Integer.valueOf(((Record) hrvRecordsWeekThree.get(i)).name) || minHeartAgeWeekThree == 0) && Integer.valueOf(((Record) hrvRecordsWeekThree.get(i)).name) != 0) {
					minHeartAgeWeekThree = Integer.valueOf(((Record) hrvRecordsWeekThree.get(i)).name);
				}
				if(maxHeartAgeWeekThree < Integer.valueOf(((Record) hrvRecordsWeekThree.get(i)).name)) {
					maxHeartAgeWeekThree = Integer.valueOf(((Record) hrvRecordsWeekThree.get(i)).name);
				}
	}
			if(minHeartAgeWeekThree == maxHeartAgeWeekThree){
				minHeartAgeWeekThree = 0;
			}
	 
				for (Iterator iter = hrvRecordsWeekFour.iterator(); iter.hasNext();) {
					Record element = (Record) iter.next();
					long myDate = element.createdAt.getTime();
					Date target_date = new Date(myDate);
					GregorianCalendar gc = new GregorianCalendar();
					gc.setTime(target_date);
					int targetWeek = gc.get(Calendar.WEEK_OF_YEAR);

					// Same filter, for week four.
					if(targetWeek != currentWeekFour || element.createdAt.before(fourWeeksAgo)) {
						iter.remove();
					}
				}

				if(hrvRecordsWeekFour.size() != 0){
					maxMoodWeekFour = Integer.valueOf(((Record) hrvRecordsWeekFour.get(0)).name);
					minMoodWeekFour = Integer.valueOf(((Record) hrvRecordsWeekFour.get(0)).name);
				}
				for (int i = 0; i < hrvRecordsWeekFour.size(); i++){
				
					if((minMoodWeekFour > Integer.valueOf(((Record) hrvRecordsWeekFour.get(i)).name) || minMoodWeekFour == 0) && Integer.valueOf(((Record) hrvRecordsWeekFour.get(i)).name) != 0) {
						minMoodWeekFour = Integer.valueOf(((Record) hrvRecordsWeekFour.get(i)).name);
					}
					if(maxMoodWeekFour < Integer.valueOf(((Record) hrvRecordsWeekFour.get(i)).name)) {
						maxMoodWeekFour = Integer.valueOf(((Record) hrvRecordsWeekFour.get(i)).name);
					}
		}
				if(minMoodWeekFour == maxMoodWeekFour){
					minMoodWeekFour = 0;
				}

				// Pools all eight non-zero name-field extremes, in a different order from the
				// heart pooling above. The overall scan below does not depend on that order.
				if(minHeartAgeWeekOne != 0){hrvRecords.add(minHeartAgeWeekOne);}
				if(maxHeartAgeWeekTwo != 0){hrvRecords.add(maxHeartAgeWeekTwo);}
				if(maxHeartAgeWeekThree != 0){hrvRecords.add(maxHeartAgeWeekThree);}
				if(maxMoodWeekFour != 0){hrvRecords.add(maxMoodWeekFour);}
				if(maxHeartAgeWeekOne != 0){hrvRecords.add(maxHeartAgeWeekOne);}

				if(minHeartAgeWeekTwo != 0){hrvRecords.add(minHeartAgeWeekTwo);}
				
				if(minHeartAgeWeekThree != 0){hrvRecords.add(minHeartAgeWeekThree);}
				if(minMoodWeekFour != 0){hrvRecords.add(minMoodWeekFour);}
				
				// Seeds from the first pooled value. If hrvRecords is empty, both extremes keep
				// their earlier values.
				if(hrvRecords.size() != 0){
					minWeekAllTwo = (Integer) hrvRecords.get(0);
					maxWeekAllTwo = (Integer) hrvRecords.get(0);
				}
				
				for (int i = 0; i < hrvRecords.size(); i++){
					
					if(minWeekAllTwo > (Integer) hrvRecords.get(i)) {
						minWeekAllTwo = (Integer) hrvRecords.get(i);
					}
					
					if(maxWeekAllTwo < (Integer) hrvRecords.get(i)){
						
						maxWeekAllTwo = (Integer) hrvRecords.get(i);
					}
				}

				// The overall name-field extremes go into both the heart_I_max/min and the
				// heart_max/min text views.
				maxHeartAgeText.setText(String.valueOf(maxWeekAllTwo));
				minHeartAgeText.setText(String.valueOf(minWeekAllTwo));

				maxHeartText.setText(String.valueOf(maxWeekAllTwo));
				minHeartText.setText(String.valueOf(minWeekAllTwo));
				 
				// Shows the name field of the highest-id row, parsed as an integer. The view is
				// hidden when the table returned no rows.
				if(allRecords.size() != 0){
					latestHeartAgeText.setText(String.valueOf(Integer.valueOf(((Record) allRecords.get(0)).name)));
				} else {
					latestHeartAgeText.setVisibility(View.GONE);
				}

	}

	/**
	 * Clears allRecords and refills it with every row of the heartrate table, highest id first. It
	 * returns the same list object. Any exception, such as a bad date, is caught and printed. Rows
	 * read before the failure are kept and the rest are skipped. The cursor and the database are
	 * closed in finally, so later use through the helper has to open it again.
	 */
	private ArrayList loadHeartRecords() {
		SQLiteDatabase db = weekDbHelper.getReadableDatabase();
		// The transaction covers a read only, so whether setTransactionSuccessful is reached
		// changes no stored data. endTransaction in finally always ends it.
		db.beginTransaction();

		allRecords.clear();
		Cursor c = null;
		try{
			// getColumnIndex looks each column up by name, so the order of this array does not
			// need to match the reads below.
			final String[] columns = { "id", "st", "HRV_value", "Heart_age", "Week", "Heart_rate", "Mood", "Ecg_data" };

			// Arguments are: not distinct, no selection or arguments (so every row), no grouping,
			// ordered by id descending, and no limit.
			c = db.query(false,"heartrate",columns,null,null,null,null," id desc",null);
			while(c.moveToNext()) {
				Record testData=new Record();
				testData.code = c.getInt(c.getColumnIndex("id"));
				// Field mapping: name holds Heart_rate, path holds Heart_age, title holds
				// HRV_value, level holds Week, extra holds Mood and note holds Ecg_data.
				// fillWeekStats reads only title, name and createdAt.
				testData.name = c.getString(c.getColumnIndex("Heart_rate"));
				testData.path = c.getString(c.getColumnIndex("Heart_age"));
				testData.title = c.getString(c.getColumnIndex("HRV_value"));
				testData.level = c.getInt(c.getColumnIndex("Week"));
				testData.extra	= c.getString(c.getColumnIndex("Mood"));
				// The pattern is 24-hour year-month-day hour:minute:second, parsed in the default
				// time zone. A st value that does not match throws ParseException, and the catch
				// below ends the loop at that row.
				SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				testData.createdAt = fmt.parse(c.getString(c.getColumnIndex("st")));
				testData.note = c.getString(c.getColumnIndex("Ecg_data"));

				allRecords.add(testData);
			}



			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(c != null){
				c.close();
			}
			db.endTransaction();
			// Closes the helper's database. Later callers must get it again through the helper.
			db.close();
		}

		return allRecords;
	}

	/**
	 * Clears the four static lists so the next instance starts with empty ones. Other static
	 * fields, such as the chart layouts, keep their values.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		stepTotals.clear();
		calorieTotals.clear();
		heartRecords.clear();
		hrvRecords.clear();
	}

	/**
	 * Sets the four week numbers, the sixteen labels and fourWeeksAgo. Each date is the current
	 * instant moved back by whole weeks, in the default time zone.
	 */
	public void setWeekLabels() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat ft = new SimpleDateFormat("d");
		cal.setTime(new Date());
		// Moving back one WEEK_OF_YEAR shifts the date by 7 days and crosses year boundaries.
		cal.add(Calendar.WEEK_OF_YEAR , -1);
		Date startWeekDate = cal.getTime();
		
		cal.setTime(new Date());
		cal.add(Calendar.WEEK_OF_YEAR , -2);
		
		Date startWeek2 = cal.getTime();
		
		cal.setTime(new Date());
		cal.add(Calendar.WEEK_OF_YEAR , -3);
		
		Date startWeek3 = cal.getTime();
		// The calendar is not reset here, so this continues from startWeek3 and lands four weeks
		// before now. That instant falls in the week before week One, so the cutoff never removes
		// rows of week One. It only removes the same week numbers from earlier years.
		cal.add(Calendar.WEEK_OF_YEAR , -1);
		fourWeeksAgo = cal.getTime();

		Calendar weekCalendar = new GregorianCalendar();
		weekCalendar.setTime(new Date());
		// The four current-week labels are drawn in red.
		weekLabelFour.setTextColor(Color.RED);
		weekLabelSixteen.setTextColor(Color.RED);
		weekLabelEight.setTextColor(Color.RED);
		weekLabelTwelve.setTextColor(Color.RED);
		weekLabelFour.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelEight.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelTwelve.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelSixteen.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));

		// Week Four is the current week. Labels and week numbers are then filled backwards: Three
		// from one week ago, Two from two weeks ago and One from three weeks ago.
		currentWeekFour = weekCalendar.get(Calendar.WEEK_OF_YEAR);

		weekCalendar.setTime(startWeekDate);
		weekLabelThree.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelSeven.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelEleven.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelFifteen.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		
		currentWeekThree = weekCalendar.get(Calendar.WEEK_OF_YEAR);
		
		weekCalendar.setTime(startWeek2);
		weekLabelTwo.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelSix.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelTen.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelFourteen.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		
		currentWeekTwo = weekCalendar.get(Calendar.WEEK_OF_YEAR);
		
		weekCalendar.setTime(startWeek3);
		weekLabelOne.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelFive.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelNine.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
		weekLabelThirteen.setText(String.valueOf(weekCalendar.get(Calendar.WEEK_OF_YEAR)));
	
		
		currentWeekOne = weekCalendar.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * The listeners receive this fragment. Run this after onCreateView has looked up the image
	 * views, because they are dereferenced here. Two listeners are attached to hrvIconOne's
	 * observer.
	 */
	public void registerDrawListeners() {
		MonthBarPreDrawListener mbpdl = new MonthBarPreDrawListener(this);
		caloriePreviewOne.getViewTreeObserver().addOnPreDrawListener(mbpdl);
		MonthLinePreDrawListener mlpdl = new MonthLinePreDrawListener(this);
		stepsPreviewOne.getViewTreeObserver().addOnPreDrawListener(mlpdl);

		MonthTopPreDrawListener mtppdl = new MonthTopPreDrawListener(this);
		hrvIconOne.getViewTreeObserver().addOnPreDrawListener(mtppdl);
		MonthBottomPreDrawListener mbppdl = new MonthBottomPreDrawListener(this);
		hrvIconOne.getViewTreeObserver().addOnPreDrawListener(mbppdl);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false, so the container only supplies layout parameters. The fragment
		// framework attaches the returned view.
		rootView = inflater.inflate(R.layout.stat_month, container, false);
		stepsFrame = (FrameLayout) rootView.findViewById(R.id.stepview_content_week);
		calorieFrame = (FrameLayout) rootView.findViewById(R.id.calview_content_week);

		hrvFrame = (FrameLayout) rootView.findViewById(R.id.hrvview_content_week);
		heartFrame = (FrameLayout) rootView.findViewById(R.id.heartview_content_week);

		// Must be created before fillWeekStats, which queries through it.
		weekDbHelper = new SportDbHelper(getActivity());

		caloriePreviewOne = (ImageView) rootView.findViewById(R.id.cw_a);
		caloriePreviewTwo = (ImageView) rootView.findViewById(R.id.cw_b);
		caloriePreviewThree = (ImageView) rootView.findViewById(R.id.cw_c);
		caloriePreviewFour = (ImageView) rootView.findViewById(R.id.cw_d);

		stepsPreviewOne = (ImageView) rootView.findViewById(R.id.sw_a);
		stepsPreviewTwo = (ImageView) rootView.findViewById(R.id.sw_b);
		stepsPreviewThree = (ImageView) rootView.findViewById(R.id.sw_c);
		stepsPreviewFour = (ImageView) rootView.findViewById(R.id.sw_d);

		hrvIconOne = (ImageView) rootView.findViewById(R.id.hrvWeek_a_max);
		hrvIconTwo = (ImageView) rootView.findViewById(R.id.hrvWeek_a_min);
		hrvIconThree = (ImageView) rootView.findViewById(R.id.hrvWeek_b_max);
		hrvIconFour = (ImageView) rootView.findViewById(R.id.hrvWeek_b_min);
		hrvIconFive = (ImageView) rootView.findViewById(R.id.hrvWeek_c_max);
		hrvIconSix = (ImageView) rootView.findViewById(R.id.hrvWeek_c_min);
		hrvIconSeven = (ImageView) rootView.findViewById(R.id.hrvWeek_d_max);
		hrvIconEight = (ImageView) rootView.findViewById(R.id.hrvWeek_d_min);

		heartIconOne = (ImageView) rootView.findViewById(R.id.heartWeek_a_max);
		heartIconTwo = (ImageView) rootView.findViewById(R.id.heartWeek_a_min);
		heartIconThree = (ImageView) rootView.findViewById(R.id.heartWeek_b_max);
		heartIconFour = (ImageView) rootView.findViewById(R.id.heartWeek_b_min);
		heartIconFive = (ImageView) rootView.findViewById(R.id.heartWeek_c_max);
		heartIconSix = (ImageView) rootView.findViewById(R.id.heartWeek_c_min);
		heartIconSeven = (ImageView) rootView.findViewById(R.id.heartWeek_d_max);
		heartIconEight = (ImageView) rootView.findViewById(R.id.heartWeek_d_min);

		weekLabelOne = (TextView) rootView.findViewById(R.id.sw_week1);
		weekLabelTwo = (TextView) rootView.findViewById(R.id.sw_week2);
		weekLabelThree = (TextView) rootView.findViewById(R.id.sw_week3);
		weekLabelFour = (TextView) rootView.findViewById(R.id.sw_week4);
		weekLabelFive = (TextView) rootView.findViewById(R.id.c_week1);
		weekLabelSix = (TextView) rootView.findViewById(R.id.c_week2);
		weekLabelSeven = (TextView) rootView.findViewById(R.id.c_week3);
		weekLabelEight = (TextView) rootView.findViewById(R.id.c_week4);
		weekLabelNine = (TextView) rootView.findViewById(R.id.hrv_week1);
		weekLabelTen = (TextView) rootView.findViewById(R.id.hrv_week2);
		weekLabelEleven = (TextView) rootView.findViewById(R.id.hrv_week3);
		weekLabelTwelve = (TextView) rootView.findViewById(R.id.hrv_week4);
		weekLabelThirteen = (TextView) rootView.findViewById(R.id.heart_week1);
		weekLabelFourteen = (TextView) rootView.findViewById(R.id.heart_week2);
		weekLabelFifteen = (TextView) rootView.findViewById(R.id.heart_week3);
		weekLabelSixteen = (TextView) rootView.findViewById(R.id.heart_week4);

		maxStepTextA = (TextView) rootView.findViewById(R.id.sw_max);
		minStepTextA = (TextView) rootView.findViewById(R.id.sw_min);
		avgStepText = (TextView) rootView.findViewById(R.id.sw_average);
		stepTotalText = (TextView) rootView.findViewById(R.id.tw_taday_steps);
		// Overwrites the static layout for steps with this instance's view. The other three static
		// layouts below are set the same way.
		stepsChartLayout = (LinearLayout) rootView.findViewById(R.id.step_tall_week);

		maxCalorieText = (TextView) rootView.findViewById(R.id.cw_max);
		minCalorieText = (TextView) rootView.findViewById(R.id.cw_min);
		avgCalorieText = (TextView) rootView.findViewById(R.id.cw_average);
		calorieTotalText = (TextView) rootView.findViewById(R.id.tw_taday_cals);
		calorieChartLayout = (LinearLayout) rootView.findViewById(R.id.cal_tall_week);

		maxHeartTextA = (TextView) rootView.findViewById(R.id.hrv_max_week);
		minHeartTextA = (TextView) rootView.findViewById(R.id.hrv_min_week);

		maxHrvTextA = (TextView) rootView.findViewById(R.id.hrv_I_max_week);
		minHrvTextA = (TextView) rootView.findViewById(R.id.hrv_I_min_week);

		latestHrvText = (TextView) rootView.findViewById(R.id.hrv_new_week);

		hrvChartLayout = (LinearLayout) rootView.findViewById(R.id.hrv_tall_week);

		maxHeartText = (TextView) rootView.findViewById(R.id.heart_max_week);
		minHeartText = (TextView) rootView.findViewById(R.id.heart_min_week);
		maxHeartAgeText = (TextView) rootView.findViewById(R.id.heart_I_max_week);
		minHeartAgeText = (TextView) rootView.findViewById(R.id.heart_I_min_week);
		latestHeartAgeText = (TextView) rootView.findViewById(R.id.newheart_week);
		heartChartLayout = (LinearLayout) rootView.findViewById(R.id.heart_tall_week);

		// Order matters here. setWeekLabels sets the week numbers and the cutoff that
		// fillWeekStats filters by. The listeners are registered last, after the figures are
		// computed and before the view is returned.
		setWeekLabels();
		fillWeekStats();
		registerDrawListeners();

		//steps
		StepsDraw_week stepsView = (StepsDraw_week) rootView.findViewById(R.id.stepsdraw_week);
		//cal
		CalDraw_week calorieView = (CalDraw_week) rootView.findViewById(R.id.caldraw_week);
		//hrv
		HrvView_week hrvView = (HrvView_week) rootView.findViewById(R.id.hrvView_week);
		HeartDraw_week heartView = (HeartDraw_week) rootView.findViewById(R.id.heartdraw_week);
		return rootView;
	}
}
