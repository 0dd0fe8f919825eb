package com.veldetor.dada;

/**
 * Table of view ids, one int per android:id in the layouts (or menus). Each value must be unique
 * within this table: two names with one value could not be told apart by findViewById. The fields
 * are compile-time constants, so Java copies the number into every class that reads it. Editing a
 * value here does not reach classes already compiled against the old one; they keep the old number
 * until rebuilt from the same resource set. Values follow the platform's 0xPPTTEEEE layout:
 * package byte, type byte, 16-bit entry index.
 */
public final class R$id {
    /**
     * Lowest value in the table: 2131427328 is 0x7F0B0000, so package 0x7F, type 0x0B, entry 0.
     * STROKE is the next entry, 0x7F0B0001. These names match Paint.Style constants, but here they
     * are only view ids and carry no paint meaning.
     */
    public static final int FILL = 2131427328;
    public static final int STROKE = 2131427329;
    /**
     * Declared before about_backId although its value is larger (…332 against …331). Declaration
     * order in this class means nothing; only the number links a field to its view.
     */
    public static final int title_line = 2131427332;
    public static final int about_backId = 2131427331;
    public static final int about_title_rl = 2131427330;
    public static final int copyright = 2131427336;
    public static final int userAgreement = 2131427335;
    public static final int subVersions = 2131427334;
    public static final int brands = 2131427333;
    public static final int takephoto_back_tv = 2131427339;
    public static final int common_title_TV_center = 2131427341;
    public static final int common_title_RL = 2131427338;
    public static final int change_cameratv = 2131427340;
    public static final int camera_surfaceview = 2131427337;
    /**
     * l_anim (…343), anim (…344) and ll_anim (…458) are separate ids despite the similar names.
     * Looking a view up with the wrong one returns a different view, or null when that id is
     * absent from the inflated hierarchy.
     */
    public static final int l_anim = 2131427343;
    public static final int btn_shutter = 2131427342;
    public static final int introll_viewll = 2131427348;
    public static final int pop_layout = 2131427354;
    public static final int dialog_tab = 2131427526;
    public static final int loadingImageView = 2131427346;
    public static final int id_tv_loadingmsg = 2131427347;
    public static final int set_up_back = 2131427538;
    public static final int play_mode = 2131427388;
    public static final int play_playprevious = 2131427389;
    public static final int play_playnext = 2131427391;
    public static final int play_playbutton = 2131427390;
    public static final int song_lyrics_tv = 2131427392;
    public static final int song_info = 2131427393;
    public static final int soundTextView = 2131427556;
    public static final int album_iv = 2131427483;
    public static final int sound_backId = 2131427554;
    public static final int sound_info = 2131427568;
    public static final int textview_music_title = 2131427395;
    public static final int time_tv = 2131427602;
    public static final int myMusicVisualizerView = 2131427480;
    public static final int tv_popup = 2131427527;
    public static final int imageView_go = 2131427461;
    public static final int ScrollLayout = 2131427374;
    public static final int main_content = 2131427419;
    public static final int RelativeLayout_openID = 2131427397;
    public static final int txt_title = 2131427873;
    public static final int txt_msg = 2131427874;
    public static final int sendimgnum = 2131427868;
    /**
     * passwordET, Retype_passwordET and conpasswordET are three distinct ids. Code that reads one
     * of them sees only the field bound to that view.
     */
    public static final int passwordET = 2131427412;
    public static final int t_year = 2131427906;
    public static final int touch_view = 2131427563;
    public static final int time_ll = 2131427499;
    public static final int step_ll = 2131427493;
    public static final int distance_ll = 2131427490;
    public static final int calories_ll = 2131427496;
    public static final int myViewFlipper = 2131427610;
    public static final int Calendar_title_ll = 2131427469;
    public static final int mapview_screenshot = 2131427571;
    public static final int contentPager = 2131427474;
    public static final int textview_music_singer = 2131427396;
    public static final int textView1 = 2131427828;
    /**
     * verticalSeekBar1 to verticalSeekBar5 sit on consecutive values …557 to …561. The short-named
     * id i follows at …562, so the run ends there. The spacing reflects the current resource
     * order, which can shift when layouts change, so arithmetic on these values is not stable
     * across rebuilds.
     */
    public static final int verticalSeekBar1 = 2131427557;
    public static final int verticalSeekBar2 = 2131427558;
    public static final int verticalSeekBar3 = 2131427559;
    public static final int verticalSeekBar4 = 2131427560;
    public static final int verticalSeekBar5 = 2131427561;
    public static final int touch2_view = 2131427565;
    /**
     * Today's step total (…697) and s_average (…698) come right before step_tall (…699) and
     * stepsdraw (…700). That puts them next to the chart group below even though their fields are
     * declared apart.
     */
    public static final int t_taday_steps = 2131427697;
    public static final int s_average = 2131427698;
    public static final int stepsdraw = 2131427700;
    public static final int stepview_content = 2131427701;
    /**
     * layoutstepN and its letter id interleave with a stride of 2: layoutstepN = 2131427700 + 2N,
     * and the letter id is one above it. Example: layoutstep3 = 2131427706, s_c = 2131427707. Any
     * index-based lookup relying on this holds only while the layout keeps the same element order.
     */
    public static final int layoutstep1 = 2131427702;
    public static final int s_a = 2131427703;
    public static final int layoutstep2 = 2131427704;
    public static final int s_b = 2131427705;
    public static final int layoutstep3 = 2131427706;
    public static final int s_c = 2131427707;
    public static final int layoutstep4 = 2131427708;
    public static final int s_d = 2131427709;
    public static final int layoutstep5 = 2131427710;
    public static final int s_e = 2131427711;
    public static final int layoutstep6 = 2131427712;
    public static final int s_f = 2131427713;
    public static final int layoutstep7 = 2131427714;
    public static final int s_g = 2131427715;
    /**
     * s_max, s_min and s_month follow directly after s_g (…716 to …718). s_month is the neighbour
     * just below s_day1.
     */
    public static final int s_max = 2131427716;
    public static final int s_min = 2131427717;
    public static final int s_month = 2131427718;
    /**
     * s_day1 to s_day7 run consecutively from …719 to …725. Day d maps to 2131427718 + d, e.g.
     * s_day4 = 2131427722.
     */
    public static final int s_day1 = 2131427719;
    public static final int s_day2 = 2131427720;
    public static final int s_day3 = 2131427721;
    public static final int s_day4 = 2131427722;
    public static final int s_day5 = 2131427723;
    public static final int s_day6 = 2131427724;
    public static final int s_day7 = 2131427725;
    public static final int t_taday_cals = 2131427726;
    public static final int cal_tall = 2131427728;
    public static final int caldraw = 2131427729;
    public static final int calview_content = 2131427730;
    /**
     * Same stride-2 pattern as the step chart: layoutcalN = 2131427729 + 2N, letter id one above.
     * Example: layoutcal1 = 2131427731, c_a = 2131427732.
     */
    public static final int layoutcal1 = 2131427731;
    public static final int c_a = 2131427732;
    public static final int layoutcal2 = 2131427733;
    public static final int c_b = 2131427734;
    public static final int layoutcal3 = 2131427735;
    public static final int c_c = 2131427736;
    public static final int layoutcal4 = 2131427737;
    public static final int c_d = 2131427738;
    public static final int layoutcal5 = 2131427739;
    public static final int c_e = 2131427740;
    public static final int layoutcal6 = 2131427741;
    public static final int c_f = 2131427742;
    public static final int layoutcal7 = 2131427743;
    public static final int c_g = 2131427744;
    public static final int c_max = 2131427745;
    public static final int c_min = 2131427746;
    public static final int c_month = 2131427747;
    /**
     * c_day1 to c_day7 run consecutively from …748 to …754. Day d maps to 2131427747 + d, with
     * c_month at …747.
     */
    public static final int c_day1 = 2131427748;
    public static final int c_day2 = 2131427749;
    public static final int c_day3 = 2131427750;
    public static final int c_day4 = 2131427751;
    public static final int c_day5 = 2131427752;
    public static final int c_day6 = 2131427753;
    public static final int c_day7 = 2131427754;
    public static final int stat_day = 2131427756;
    public static final int stat_month = 2131427757;
    public static final int newheart = 2131427660;
    /**
     * HRV daily rows use a stride of 3: layoutN = 2131427626 + 3N, followed by the row's min id
     * and then its max id. Example: layout3 = …635, hrv_c_min = …636, hrv_c_max = …637. layout3 to
     * layout7 further down continue the same sequence.
     */
    public static final int layout1 = 2131427629;
    /**
     * In the daily HRV rows the min id is always one below the max id of the same row. The weekly
     * HRV ids reverse this order.
     */
    public static final int hrv_a_min = 2131427630;
    public static final int hrv_a_max = 2131427631;
    public static final int layout2 = 2131427632;
    public static final int hrv_b_min = 2131427633;
    public static final int hrv_b_max = 2131427634;
    /**
     * data_input (…368) and RadioGroup (…362) are view ids. RadioGroup is a field name here, not
     * the widget class, and its value only identifies one element.
     */
    public static final int data_input = 2131427368;
    public static final int RadioGroup = 2131427362;
    public static final int scanstate_progressbar = 2131427535;
    public static final int about_app_ll = 2131427541;
	 /**
	  * new_devices, title_new_devices, button_scan, paired_devices and title_paired_devices occupy
	  * …349 to …353. The titles come one below their lists.
	  */
	 public static final int new_devices=2131427352;
	 public static final int title_new_devices=2131427351;
	 public static final int button_scan=2131427353;
	  public static final int paired_devices=2131427350;
	  public static final int title_paired_devices=2131427349;
	  /**
	   * Each man* pair puts the _information id one below its _back id, e.g. manAge_information =
	   * …506, manAge_back = …507. The woman* pairs later in the table keep the same order (…891 /
	   * …892).
	   */
	  public static final int manAge_information=2131427506;
		public static final int manAge_back=2131427507;
		public static final int manHeight_information=2131427512;
		public static final int manHeight_back=2131427513;
		public static final int manWeight_information=2131427519;
		public static final int manWeight_back=2131427520;
		
		  public static final int cardNumAuto=2131427411;
		public static final int add_img=2131427486;
		public static final int add_remove=2131427487;
    		public static final int add_sportmusic_ll=2131427485;
    		public static final int song_info_ll=2131427484;
    		public static final int ll_anim=2131427458;
    		public static final int share_ll=2131427617;
    		public static final int sportshare_rll=2131427369;
    		public static final int anim=2131427344;
    		
    		public static final int probation_go=2131427459;
    		public static final int music_rb=2131427363;
    		public static final int sport_rb=2131427366;
    		public static final int heart_rate_tv=2131427446;
    		public static final int healthy_rb=2131427364;
    		public static final int heart_back=2131427370;
    		public static final int healthy_share_backId=2131427435;
    		public static final int heartRate=2131427463;
    		public static final int heart=2131427462;
    		public static final int all=2131427400;
    		public static final int healthy_title_tv=2131427436;
    		public static final int hrv_state_tv=2131427426;
    		public static final int hrv_value_rl=2131427424;
    		public static final int hrv_bg_iv=2131427425;
    		public static final int hrv_tv=2131427423;
    		public static final int Clear_alldata_ll=2131427545;
    		public static final int feedback_ll=2131427548;
    		public static final int headsetUpdate_ll=2131427544;
    		public static final int bindmac_tv=2131427543;
    		public static final int jiantou=2131427517;

    /**
     * From here the fields are declared alphabetically, while values stay grouped by layout. A
     * field's position in this list says nothing about which screen it belongs to.
     */
    public static final int Analysis_tv = 2131427433;
    public static final int Healthy_Attitude_tv = 2131427442;
    public static final int Heart_rate_tv = 2131427428;
    public static final int L_album_iv = 2131427482;
    public static final int L_play_indicator = 2131427403;
    public static final int Mood_value_tv = 2131427429;
    public static final int Progress_tv = 2131427865;
    public static final int RadioButton3 = 2131427365;
    public static final int Retype_password = 2131427413;
    public static final int Retype_passwordET = 2131427414;
    public static final int VisualizerViewid = 2131427464;
    public static final int account = 2131427528;
    /**
     * Highest value in the table: 2131427907 is 0x7F0B0243, entry 579. All ids here therefore fall
     * in entries 0 to 579 of type 0x0B.
     */
    public static final int action_settings = 2131427907;
    public static final int add = 2131427399;
    public static final int back = 2131427510;
    public static final int back_point_ib = 2131427581;
    public static final int backtotoday = 2131427472;
    public static final int btn_neg = 2131427875;
    public static final int btn_pos = 2131427877;
    public static final int c_average = 2131427727;
    /**
     * c_week1 to c_week4 run …824 to …827. They come after cw_min (…823), not next to the daily
     * c_day ids.
     */
    public static final int c_week1 = 2131427824;
    public static final int c_week2 = 2131427825;
    public static final int c_week3 = 2131427826;
    public static final int c_week4 = 2131427827;
    public static final int caizhu = 2131427516;
    public static final int cal_tall_week = 2131427815;
    public static final int caldraw_week = 2131427816;
    public static final int calories_tag_tv = 2131427498;
    public static final int calories_tv = 2131427601;
    public static final int calview_content_week = 2131427817;
    public static final int canBT = 2131427532;
    public static final int conpasswordET = 2131427531;
    public static final int current_adr_ll = 2131427603;
    public static final int current_time_tv = 2131427608;
    /**
     * cw_a to cw_d run consecutively (…818 to …821), followed by cw_max and cw_min. Unlike the
     * daily chart, there are no layout ids between the letters.
     */
    public static final int cw_a = 2131427818;
    public static final int cw_average = 2131427814;
    public static final int cw_b = 2131427819;
    public static final int cw_c = 2131427820;
    public static final int cw_d = 2131427821;
    public static final int cw_max = 2131427822;
    public static final int cw_min = 2131427823;
    public static final int day_tv = 2131427524;
    public static final int details_tv = 2131427869;
    public static final int device_address = 2131427408;
    public static final int device_name = 2131427407;
    public static final int deviceinfo_ll = 2131427406;
    public static final int distance_tag_tv = 2131427492;
    public static final int distance_tv = 2131427577;
    public static final int draw_circle_id = 2131427595;
    public static final int ecg_guid_helpView = 2131427359;
    public static final int ecgguideok_tv = 2131427361;
    public static final int father_ll = 2131427455;
    public static final int foot = 2131427420;
    public static final int framelayout_map = 2131427570;
    public static final int go_back = 2131427409;
    public static final int goal_caloric_rl = 2131427589;
    public static final int goal_caloric_tv = 2131427889;
    public static final int goal_steps_rl = 2131427587;
    public static final int goals_caloric_tv = 2131427590;
    public static final int goals_steps_tv = 2131427588;
    public static final int gotit_tv = 2131427871;
    public static final int headset_guide_iv = 2131427360;
    public static final int health_VisualizerViewhistory = 2131427432;
    public static final int health_etails_backId = 2131427421;
    public static final int health_mood_last_ib = 2131427438;
    public static final int health_mood_next_ib = 2131427440;
    public static final int health_myViewFlipper = 2131427439;
    public static final int health_shareId = 2131427422;
    public static final int health_share_dada_ll = 2131427450;
    public static final int health_share_ll = 2131427451;
    public static final int health_sharetoqq = 2131427453;
    public static final int health_sharetosina = 2131427454;
    public static final int health_sharetowechat = 2131427452;
    public static final int health_title_tv = 2131427456;
    public static final int healthshare_VisualizerView = 2131427444;
    public static final int healthshare_rll = 2131427434;
    /**
     * Weekly heart rows put min before max: heartWeek_a_min = …784, heartWeek_a_max = …785, and so
     * on through d.
     */
    public static final int heartWeek_a_max = 2131427785;
    public static final int heartWeek_a_min = 2131427784;
    public static final int heartWeek_b_max = 2131427787;
    public static final int heartWeek_b_min = 2131427786;
    public static final int heartWeek_c_max = 2131427789;
    public static final int heartWeek_c_min = 2131427788;
    public static final int heartWeek_d_max = 2131427791;
    public static final int heartWeek_d_min = 2131427790;
    /**
     * heart_I_max (…687) comes one below heart_I_min (…688). This is the opposite order to the
     * per-row heart ids.
     */
    public static final int heart_I_max = 2131427687;
    public static final int heart_I_max_week = 2131427792;
    public static final int heart_I_min = 2131427688;
    public static final int heart_I_min_week = 2131427793;
    public static final int heart_a_max = 2131427668;
    public static final int heart_a_min = 2131427667;
    public static final int heart_age_tv = 2131427427;
    public static final int heart_b_max = 2131427671;
    public static final int heart_b_min = 2131427670;
    public static final int heart_c_max = 2131427674;
    public static final int heart_c_min = 2131427673;
    public static final int heart_d_max = 2131427677;
    public static final int heart_d_min = 2131427676;
    /**
     * heart_day1 to heart_day7 run consecutively from …690 to …696. Day d maps to 2131427689 + d,
     * with heart_month at …689.
     */
    public static final int heart_day1 = 2131427690;
    public static final int heart_day2 = 2131427691;
    public static final int heart_day3 = 2131427692;
    public static final int heart_day4 = 2131427693;
    public static final int heart_day5 = 2131427694;
    public static final int heart_day6 = 2131427695;
    public static final int heart_day7 = 2131427696;
    public static final int heart_e_max = 2131427680;
    public static final int heart_e_min = 2131427679;
    public static final int heart_f_max = 2131427683;
    public static final int heart_f_min = 2131427682;
    public static final int heart_g_max = 2131427686;
    public static final int heart_g_min = 2131427685;
    public static final int heart_max = 2131427661;
    public static final int heart_max_week = 2131427779;
    public static final int heart_min = 2131427662;
    public static final int heart_min_week = 2131427780;
    public static final int heart_month = 2131427689;
    public static final int heart_row = 2131427477;
    public static final int heart_tall = 2131427663;
    public static final int heart_tall_week = 2131427781;
    public static final int heart_week1 = 2131427794;
    public static final int heart_week2 = 2131427795;
    public static final int heart_week3 = 2131427796;
    public static final int heart_week4 = 2131427797;
    public static final int heartdraw = 2131427664;
    public static final int heartdraw_week = 2131427782;
    public static final int heartview_content = 2131427665;
    public static final int heartview_content_week = 2131427783;
    public static final int history_current_time_tv = 2131427505;
    public static final int history_heartate = 2131427478;
    public static final int history_iImageView = 2131427355;
    public static final int history_main_step_count_tv = 2131427504;
    public static final int hrvView_week = 2131427762;
    /**
     * Weekly HRV rows put max before min: hrvWeek_a_max = …764, hrvWeek_a_min = …765. That is the
     * reverse of the daily HRV rows and the weekly heart rows. Code pairing these must go by name,
     * not by assuming min is the lower value.
     */
    public static final int hrvWeek_a_max = 2131427764;
    public static final int hrvWeek_a_min = 2131427765;
    public static final int hrvWeek_b_max = 2131427766;
    public static final int hrvWeek_b_min = 2131427767;
    public static final int hrvWeek_c_max = 2131427768;
    public static final int hrvWeek_c_min = 2131427769;
    public static final int hrvWeek_d_max = 2131427770;
    public static final int hrvWeek_d_min = 2131427771;
    public static final int hrv_I_max = 2131427650;
    public static final int hrv_I_max_week = 2131427772;
    public static final int hrv_I_min = 2131427651;
    public static final int hrv_I_min_week = 2131427773;
    public static final int hrv_back = 2131427372;
    public static final int hrv_c_max = 2131427637;
    public static final int hrv_c_min = 2131427636;
    public static final int hrv_d_max = 2131427640;
    public static final int hrv_d_min = 2131427639;
    /**
     * hrv_day1 to hrv_day7 run consecutively from …653 to …659. Day d maps to 2131427652 + d, with
     * hrv_month at …652.
     */
    public static final int hrv_day1 = 2131427653;
    public static final int hrv_day2 = 2131427654;
    public static final int hrv_day3 = 2131427655;
    public static final int hrv_day4 = 2131427656;
    public static final int hrv_day5 = 2131427657;
    public static final int hrv_day6 = 2131427658;
    public static final int hrv_day7 = 2131427659;
    public static final int hrv_e_max = 2131427643;
    public static final int hrv_e_min = 2131427642;
    public static final int hrv_f_max = 2131427646;
    public static final int hrv_f_min = 2131427645;
    public static final int hrv_g_max = 2131427649;
    public static final int hrv_g_min = 2131427648;
    public static final int hrv_max = 2131427624;
    public static final int hrv_max_week = 2131427759;
    public static final int hrv_min = 2131427625;
    public static final int hrv_min_week = 2131427760;
    public static final int hrv_month = 2131427652;
    public static final int hrv_new = 2131427623;
    public static final int hrv_new_week = 2131427758;
    public static final int hrv_tall = 2131427626;
    public static final int hrv_tall_week = 2131427761;
    /**
     * hrv_week1 to hrv_week4 run …774 to …777. newheart_week (…778) follows directly, which links
     * the weekly HRV and weekly heart blocks by value only.
     */
    public static final int hrv_week1 = 2131427774;
    public static final int hrv_week2 = 2131427775;
    public static final int hrv_week3 = 2131427776;
    public static final int hrv_week4 = 2131427777;
    public static final int hrvdraw = 2131427627;
    public static final int hrvview_content = 2131427628;
    public static final int hrvview_content_week = 2131427763;
    public static final int i = 2131427562;
    public static final int imageView1 = 2131427441;
    public static final int imageViewpeople = 2131427583;
    public static final int img_close = 2131427525;
    public static final int img_creat = 2131427523;
    public static final int img_line = 2131427876;
    public static final int infomation_title_rl = 2131427879;
    public static final int inverse = 2131427401;
    public static final int items_iv = 2131427613;
    public static final int iv = 2131427564;
    public static final int lLayout_bg = 2131427872;
    public static final int l_logBT = 2131427415;
    public static final int layout3 = 2131427635;
    public static final int layout4 = 2131427638;
    public static final int layout5 = 2131427641;
    public static final int layout6 = 2131427644;
    public static final int layout7 = 2131427647;
    /**
     * Heart daily rows use the same stride of 3 as HRV: layoutheartN = 2131427663 + 3N, then min,
     * then max. Example: layoutheart5 = …678, heart_e_min = …679, heart_e_max = …680.
     */
    public static final int layoutheart1 = 2131427666;
    public static final int layoutheart2 = 2131427669;
    public static final int layoutheart3 = 2131427672;
    public static final int layoutheart4 = 2131427675;
    public static final int layoutheart5 = 2131427678;
    public static final int layoutheart6 = 2131427681;
    public static final int layoutheart7 = 2131427684;
    public static final int line_3 = 2131427447;
    public static final int line_imageview = 2131427371;
    public static final int line_iv = 2131427843;
    public static final int listView = 2131427537;
    public static final int listview_history = 2131427476;
    public static final int listview_local_music = 2131427402;
    public static final int listview_sport_history = 2131427502;
    public static final int listview_sport_music = 2131427488;
    public static final int ll1 = 2131427437;
    public static final int ll2 = 2131427443;
    public static final int ll3 = 2131427614;
    public static final int ll4 = 2131427449;
    public static final int ll_distance = 2131427445;
    public static final int llayout = 2131427376;
    public static final int location_description_text = 2131427604;
    public static final int logBT = 2131427416;
    public static final int lyricshow = 2131427383;
    public static final int mainRLayout = 2131427373;
    public static final int main_calories_tv = 2131427579;
    public static final int main_time_tv = 2131427580;
    public static final int mainparent = 2131427418;
    public static final int man = 2131427552;
    public static final int man_hight = 2131427515;
    public static final int map = 2131427572;
    public static final int mood_last_ib = 2131427609;
    public static final int mood_next_ib = 2131427611;
    public static final int music_play_rl = 2131427378;
    public static final int musicbackId = 2131427398;
    public static final int musicplay_backId = 2131427379;
    public static final int musicplayid = 2131427377;
    public static final int newheart_week = 2131427778;
    public static final int next = 2131427511;
    public static final int otdupdate_title = 2131427863;
    public static final int pager = 2131427878;
    public static final int password = 2131427530;
    public static final int people = 2131427518;
    public static final int play_current_time = 2131427385;
    public static final int play_indicator = 2131427404;
    public static final int play_progress = 2131427387;
    public static final int play_song_title = 2131427380;
    public static final int play_song_total_time = 2131427386;
    public static final int player_bottom = 2131427384;
    public static final int player_frame_content = 2131427382;
    public static final int probation = 2131427375;
    public static final int r_music = 2131427481;
    public static final int record_back = 2131427540;
    public static final int regBT = 2131427533;
    public static final int remote_self_iv = 2131427358;
    public static final int resBT = 2131427417;
    public static final int roll = 2131427430;
    public static final int root = 2131427431;
    public static final int roundProgressBar = 2131427594;
    public static final int roundProgressBar1 = 2131427460;
    public static final int round_info_ll = 2131427596;
    public static final int round_state_title_tv = 2131427597;
    public static final int round_state_value_tv = 2131427598;
    public static final int run_choose_iv = 2131427606;
    public static final int s_information = 2131427549;
    public static final int scan_back = 2131427534;
    public static final int scan_stopId = 2131427536;
    public static final int search_btn = 2131427457;
    public static final int set_age = 2131427882;
    public static final int set_height = 2131427884;
    public static final int set_sex = 2131427880;
    public static final int set_up = 2131427890;
    public static final int set_weight = 2131427886;
    public static final int sex_back = 2131427550;
    public static final int shareId = 2131427592;
    public static final int share_dada_ll = 2131427616;
    public static final int sharetoqq = 2131427619;
    public static final int sharetosina = 2131427620;
    public static final int sharetowechat = 2131427618;
    public static final int show_month_view = 2131427471;
    public static final int show_year_view = 2131427470;
    public static final int song_total_time = 2131427405;
    public static final int sound = 2131427381;
    public static final int sound_comeback = 2131427566;
    public static final int sound_effect = 2131427555;
    public static final int sound_listview = 2131427567;
    public static final int sound_title = 2131427569;
    public static final int sport_Attitude_tv = 2131427612;
    public static final int sport_etails_backId = 2131427591;
    public static final int sport_finish_iButton = 2131427576;
    public static final int sport_goal_backId = 2131427582;
    public static final int sport_goal_rl = 2131427888;
    public static final int sport_history_backId = 2131427467;
    public static final int sport_history_iv = 2131427356;
    public static final int sport_historyline_iv = 2131427468;
    public static final int sport_pause_iButton = 2131427575;
    public static final int sport_remind_tv = 2131427599;
    public static final int sport_rl = 2131427593;
    public static final int sport_share_backId = 2131427607;
    public static final int sport_share_map = 2131427615;
    public static final int sport_way_iv = 2131427503;
    public static final int sporthistory_rll = 2131427466;
    public static final int sporting_llayout = 2131427574;
    public static final int start_sport_IButton = 2131427573;
    public static final int stat_RadioGroup = 2131427755;
    public static final int stat_content = 2131427622;
    public static final int stat_iv = 2131427357;
    public static final int step_count_tag_tv = 2131427495;
    public static final int step_count_tv = 2131427600;
    public static final int step_tall = 2131427699;
    public static final int step_tall_week = 2131427800;
    public static final int stepsdraw_week = 2131427801;
    public static final int stepview_content_week = 2131427802;
    public static final int subVersions_app = 2131427547;
    /**
     * sw_a to sw_d (…803 to …806) are followed by sw_max, sw_min and sw_week1 to sw_week4 (…807 to
     * …812). This mirrors the cw_ weekly calorie block.
     */
    public static final int sw_a = 2131427803;
    public static final int sw_average = 2131427799;
    public static final int sw_b = 2131427804;
    public static final int sw_c = 2131427805;
    public static final int sw_d = 2131427806;
    public static final int sw_max = 2131427807;
    public static final int sw_min = 2131427808;
    public static final int sw_week1 = 2131427809;
    public static final int sw_week2 = 2131427810;
    public static final int sw_week3 = 2131427811;
    public static final int sw_week4 = 2131427812;
    public static final int switchbutton = 2131427539;
    public static final int ta_title = 2131427508;
    public static final int telId1 = 2131427584;
    public static final int telId2 = 2131427585;
    public static final int telId3 = 2131427586;
    public static final int th_title = 2131427514;
    public static final int time = 2131427479;
    public static final int time_tag_tv = 2131427501;
    public static final int total_calories_tv = 2131427497;
    public static final int total_count_ll = 2131427489;
    public static final int total_distance_tv = 2131427491;
    public static final int total_step_count_tv = 2131427494;
    public static final int total_time_tv = 2131427500;
    public static final int track_popup_menu = 2131427394;
    public static final int ts_title = 2131427551;
    public static final int tu = 2131427465;
    public static final int tv_account = 2131427410;
    public static final int tv_main_step_count = 2131427578;
    public static final int tvtext = 2131427345;
    public static final int tw_taday_cals = 2131427813;
    public static final int tw_taday_steps = 2131427798;
    public static final int tw_title = 2131427521;
    public static final int twa_title = 2131427893;
    public static final int twh_title = 2131427897;
    public static final int tww_title = 2131427904;
    /**
     * The umeng_ ids belong to layouts used with that SDK. Each name must match the android:id in
     * its layout, or a lookup by name or constant finds nothing.
     */
    public static final int umeng_common_icon_view = 2131427829;
    public static final int umeng_common_notification = 2131427833;
    public static final int umeng_common_notification_controller = 2131427830;
    public static final int umeng_common_progress_bar = 2131427836;
    public static final int umeng_common_progress_text = 2131427835;
    public static final int umeng_common_rich_notification_cancel = 2131427832;
    public static final int umeng_common_rich_notification_continue = 2131427831;
    public static final int umeng_common_title = 2131427834;
    public static final int umeng_fb_back = 2131427838;
    public static final int umeng_fb_contact_header = 2131427837;
    public static final int umeng_fb_contact_info = 2131427840;
    public static final int umeng_fb_contact_update_at = 2131427841;
    public static final int umeng_fb_conversation_contact_entry = 2131427844;
    public static final int umeng_fb_conversation_header = 2131427842;
    public static final int umeng_fb_conversation_list_wrapper = 2131427845;
    public static final int umeng_fb_conversation_umeng_logo = 2131427850;
    public static final int umeng_fb_list_reply_header = 2131427851;
    public static final int umeng_fb_reply_content = 2131427849;
    public static final int umeng_fb_reply_content_wrapper = 2131427847;
    public static final int umeng_fb_reply_date = 2131427852;
    public static final int umeng_fb_reply_list = 2131427846;
    public static final int umeng_fb_save = 2131427839;
    public static final int umeng_fb_send = 2131427848;
    public static final int umeng_update_content = 2131427855;
    public static final int umeng_update_id_cancel = 2131427858;
    public static final int umeng_update_id_check = 2131427856;
    public static final int umeng_update_id_close = 2131427854;
    public static final int umeng_update_id_ignore = 2131427859;
    public static final int umeng_update_id_ok = 2131427857;
    public static final int umeng_update_wifi_indicator = 2131427853;
    public static final int unbindmac_rl = 2131427542;
    public static final int update_app_rl = 2131427546;
    public static final int update_gonelayout = 2131427866;
    public static final int update_otd_rl = 2131427862;
    public static final int update_value = 2131427864;
    public static final int updateota_backId = 2131427860;
    public static final int updateota_help_backId = 2131427870;
    public static final int updateota_helpib = 2131427861;
    public static final int updateprogress = 2131427867;
    public static final int userNameAuto = 2131427529;
    public static final int user_age = 2131427883;
    /**
     * user_age, user_height, user_sex and user_weight each sit one above their set_ counterparts,
     * e.g. set_height = …884, user_height = …885.
     */
    public static final int user_height = 2131427885;
    public static final int user_sex = 2131427881;
    public static final int user_weight = 2131427887;
    public static final int videos_head = 2131427621;
    public static final int viewpager = 2131427475;
    public static final int vp_yaar = 2131427509;
    public static final int w_caizhu = 2131427901;
    public static final int w_jiantou = 2131427900;
    public static final int w_people = 2131427899;
    public static final int w_vp_yaar = 2131427894;
    public static final int w_weight = 2131427905;
    public static final int walk_choose_iv = 2131427605;
    public static final int week_calendar_ll = 2131427473;
    public static final int weight = 2131427522;
    public static final int wo_rb = 2131427367;
    public static final int woman = 2131427553;
    public static final int womanAge_back = 2131427892;
    public static final int womanAge_information = 2131427891;
    public static final int womanHeight_back = 2131427896;
    public static final int womanHeight_information = 2131427895;
    public static final int womanWeight_back = 2131427903;
    public static final int womanWeight_information = 2131427902;
    public static final int woman_height = 2131427898;
    public static final int zhachicken_num = 2131427448;
}
