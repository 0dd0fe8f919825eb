package com.veldetor.dada;

/**
 * Integer handles into the app's packaged resource table, one per drawable. Each value reads as
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x02 shared by every field here, and a 16-bit entry
 * index. For example, banlanced_boy_pic3 = 0x7f02001a is entry 0x1a, which is 26. A value must
 * match the table shipped in the same APK. Otherwise a lookup resolves a different drawable or
 * throws Resources.NotFoundException. The fields are static final int with constant initialisers,
 * so Java copies each literal into every class that reads it at compile time. A changed number
 * here has no effect on classes that are not recompiled.
 */
public final class R$drawable {
	/**
	 * Entry indices start at 0 and, up to zhen_bg, rise by one in name order. A new name that
	 * sorts between two existing ones takes a slot mid-run and shifts every later value. These
	 * numbers therefore belong to one build only and must not be persisted across app updates.
	 */
	public static final int aa1 = 0x7f020000;
	public static final int aa2 = 0x7f020001;
	public static final int aa3 = 0x7f020002;
	public static final int aa4 = 0x7f020003;
	public static final int aa5 = 0x7f020004;
	public static final int aa6 = 0x7f020005;
	public static final int actionbar_item_today = 0x7f020006;
	public static final int ad = 0x7f020007;
	public static final int add_sportmusic = 0x7f020008;
	public static final int addicon = 0x7f020009;
	public static final int alert_bg = 0x7f02000a;
	public static final int alert_btn_left_pressed = 0x7f02000b;
	public static final int alert_btn_right_pressed = 0x7f02000c;
	public static final int alert_btn_single_pressed = 0x7f02000d;
	public static final int alertdialog_left_selector = 0x7f02000e;
	public static final int alertdialog_right_selector = 0x7f02000f;
	public static final int alertdialog_single_selector = 0x7f020010;
	public static final int app_logo = 0x7f020011;
	public static final int arrow_left = 0x7f020012;
	public static final int arrow_right = 0x7f020013;
	public static final int back = 0x7f020014;
	public static final int back_nomal = 0x7f020015;
	public static final int back_point1 = 0x7f020016;
	public static final int back_point2 = 0x7f020017;
	public static final int back_point3 = 0x7f020018;
	public static final int back_pressed = 0x7f020019;
	public static final int banlanced_boy_pic3 = 0x7f02001a;
	public static final int banlanced_girl_pic3 = 0x7f02001b;
	public static final int banlanced_man = 0x7f02001c;
	public static final int banlanced_woman = 0x7f02001d;
	/**
	 * bb1 to bb6 hold consecutive entries 0x1e to 0x23, as do aa1 to aa6 (0x00 to 0x05) and cc1 to
	 * cc6 (0x47 to 0x4c). Stepping from the first by adding 1 depends on no other name sorting
	 * between them.
	 */
	public static final int bb1 = 0x7f02001e;
	public static final int bb2 = 0x7f02001f;
	public static final int bb3 = 0x7f020020;
	public static final int bb4 = 0x7f020021;
	public static final int bb5 = 0x7f020022;
	public static final int bb6 = 0x7f020023;
	/**
	 * blue sits at entry 0x1a4 = 420, past zhen_bg at 0x1a2, so it breaks the name order of its
	 * neighbours. With white (0x1a3) and gray (0x1a5) it forms a separate run after the
	 * alphabetical block. An ID cannot be inferred from a name's position in this list.
	 */
	public static final int blue = 0x7f0201a4;
	public static final int bottom = 0x7f020024;
	public static final int btn_camera_all = 0x7f020025;
	public static final int btn_camera_all_click = 0x7f020026;
	public static final int btn_pressed = 0x7f020027;
	public static final int btn_shutter_background = 0x7f020028;
	public static final int btn_unpressed = 0x7f020029;
	public static final int button_backround_deep = 0x7f02002a;
	public static final int button_backround_light = 0x7f02002b;
	public static final int button_next = 0x7f02002c;
	public static final int button_next_normal = 0x7f02002d;
	public static final int button_next_pressed = 0x7f02002e;
	public static final int button_pause2_normal = 0x7f02002f;
	public static final int button_pause2_pressed = 0x7f020030;
	public static final int button_pause_normal = 0x7f020031;
	public static final int button_pause_pressed = 0x7f020032;
	public static final int button_play = 0x7f020033;
	public static final int button_play2 = 0x7f020034;
	public static final int button_play2_normal = 0x7f020035;
	public static final int button_play2_pressed = 0x7f020036;
	public static final int button_play_normal = 0x7f020037;
	public static final int button_play_pressed = 0x7f020038;
	public static final int button_playmode_repeat_normal = 0x7f020039;
	public static final int button_playmode_repeat_pressed = 0x7f02003a;
	public static final int button_playmode_repeat_single = 0x7f02003b;
	public static final int button_previous = 0x7f02003c;
	public static final int button_previous_normal = 0x7f02003d;
	public static final int button_previous_pressed = 0x7f02003e;
	public static final int buttons_l = 0x7f02003f;
	public static final int buttons_r = 0x7f020040;
	public static final int cai_jingtou = 0x7f020041;
	public static final int cake = 0x7f020042;
	public static final int calm_boy_pic1 = 0x7f020043;
	public static final int calm_girl_pic1 = 0x7f020044;
	public static final int calm_man = 0x7f020045;
	public static final int calm_woman = 0x7f020046;
	public static final int cc1 = 0x7f020047;
	public static final int cc2 = 0x7f020048;
	public static final int cc3 = 0x7f020049;
	public static final int cc4 = 0x7f02004a;
	public static final int cc5 = 0x7f02004b;
	public static final int cc6 = 0x7f02004c;
	public static final int checkbox = 0x7f02004d;
	public static final int checkbox_normal = 0x7f02004e;
	public static final int checkbox_ture = 0x7f02004f;
	public static final int circle = 0x7f020050;
	public static final int circle_blue = 0x7f020051;
	public static final int circle_red = 0x7f020052;
	public static final int circle_sound = 0x7f020053;
	public static final int circle_white = 0x7f020054;
	public static final int circle_white_in = 0x7f020055;
	public static final int clear_ico = 0x7f020056;
	public static final int color_column = 0x7f020057;
	public static final int common_arrow_right_selector = 0x7f020058;
	public static final int common_loading2 = 0x7f020059;
	public static final int common_loading2_0 = 0x7f02005a;
	public static final int current_day_bgc = 0x7f02005b;
	public static final int dadawelcome = 0x7f02005c;
	public static final int dele_sportmusic = 0x7f02005d;
	public static final int delete_selector = 0x7f02005e;
	public static final int dete_sportmusic_normal = 0x7f02005f;
	public static final int dete_sportmusic_pressed = 0x7f020060;
	public static final int divider_history = 0x7f020061;
	public static final int down = 0x7f020062;
	public static final int down_white = 0x7f020063;
	public static final int downbutton_corne = 0x7f020064;
	public static final int erweima = 0x7f020065;
	public static final int exit_wo = 0x7f020066;
	public static final int exit_wo_normal = 0x7f020067;
	public static final int exit_wo_pressed = 0x7f020068;
	public static final int finish_textcolor = 0x7f020069;
	public static final int frame = 0x7f02006a;
	public static final int ge = 0x7f02006b;
	public static final int go = 0x7f02006c;
	public static final int goal_man = 0x7f02006d;
	public static final int goal_woman = 0x7f02006e;
	/**
	 * gray is 0x7f0201a5, the highest entry index in this class. That is not the value its place
	 * between goal_woman (0x6e) and gridview_bk (0x6f) would suggest.
	 */
	public static final int gray = 0x7f0201a5;
	public static final int gridview_bk = 0x7f02006f;
	public static final int h1 = 0x7f020070;
	public static final int h2 = 0x7f020071;
	public static final int h3 = 0x7f020072;
	public static final int headset_guide = 0x7f020073;
	public static final int heal_textcolor = 0x7f020074;
	public static final int healthy_backgroud = 0x7f020075;
	public static final int healthy_history = 0x7f020076;
	/**
	 * heart0000 to heart0011 are twelve consecutive entries, 0x77 to 0x82, so 0x7f020077 + 11 =
	 * 0x7f020082. Any frame arithmetic built on that holds only while no other name sorts into the
	 * run. heart1 follows directly at 0x83, so an index past 11 silently lands on it.
	 */
	public static final int heart0000 = 0x7f020077;
	public static final int heart0001 = 0x7f020078;
	public static final int heart0002 = 0x7f020079;
	public static final int heart0003 = 0x7f02007a;
	public static final int heart0004 = 0x7f02007b;
	public static final int heart0005 = 0x7f02007c;
	public static final int heart0006 = 0x7f02007d;
	public static final int heart0007 = 0x7f02007e;
	public static final int heart0008 = 0x7f02007f;
	public static final int heart0009 = 0x7f020080;
	public static final int heart0010 = 0x7f020081;
	public static final int heart0011 = 0x7f020082;
	public static final int heart1 = 0x7f020083;
	public static final int heart2 = 0x7f020084;
	public static final int heart3 = 0x7f020085;
	public static final int heart4 = 0x7f020086;
	public static final int heart_bg = 0x7f020087;
	public static final int heartage = 0x7f020088;
	public static final int heartpicture = 0x7f020089;
	public static final int heartrat = 0x7f02008a;
	public static final int heartrate = 0x7f02008b;
	public static final int heartrate_ = 0x7f02008c;
	public static final int height = 0x7f02008d;
	public static final int help = 0x7f02008e;
	public static final int history__vertical = 0x7f02008f;
	public static final int history_heal = 0x7f020090;
	public static final int history_line = 0x7f020091;
	public static final int history_run = 0x7f020092;
	public static final int history_walk = 0x7f020093;
	/**
	 * hrv1 to hrv5 are consecutive (0x94 to 0x98), and hrv_bad follows at 0x99. An offset above 4
	 * from hrv1 therefore yields another drawable rather than an error.
	 */
	public static final int hrv1 = 0x7f020094;
	public static final int hrv2 = 0x7f020095;
	public static final int hrv3 = 0x7f020096;
	public static final int hrv4 = 0x7f020097;
	public static final int hrv5 = 0x7f020098;
	public static final int hrv_bad = 0x7f020099;
	public static final int hrv_bad_bg = 0x7f02009a;
	public static final int hrv_bad_bg_before = 0x7f02009b;
	public static final int hrv_bad_bg_middle = 0x7f02009c;
	public static final int hrv_better = 0x7f02009d;
	public static final int hrv_better_bg = 0x7f02009e;
	public static final int hrv_better_bg_before = 0x7f02009f;
	public static final int hrv_better_bg_middle = 0x7f0200a0;
	public static final int hrv_defualt_bg = 0x7f0200a1;
	public static final int hrv_good = 0x7f0200a2;
	public static final int hrv_good_bg = 0x7f0200a3;
	public static final int hrv_good_bg_before = 0x7f0200a4;
	public static final int hrv_good_bg_middle = 0x7f0200a5;
	public static final int hrv_round_bottom = 0x7f0200a6;
	public static final int ic_launcher = 0x7f0200a7;
	public static final int ic_switch_camera = 0x7f0200a8;
	public static final int icecream = 0x7f0200a9;
	public static final int intro1 = 0x7f0200aa;
	public static final int intro1_view = 0x7f0200ab;
	public static final int intro2 = 0x7f0200ac;
	public static final int intro2_view = 0x7f0200ad;
	public static final int item = 0x7f0200ae;
	public static final int jia = 0x7f0200af;
	public static final int jian = 0x7f0200b0;
	public static final int jian_gray = 0x7f0200b1;
	public static final int jian_white = 0x7f0200b2;
	public static final int jin = 0x7f0200b3;
	public static final int jingtou = 0x7f0200b4;
	public static final int keep_meditating = 0x7f0200b5;
	public static final int l_bt_textcolor = 0x7f0200b6;
	public static final int launch_1_image = 0x7f0200b7;
	public static final int launch_2_image = 0x7f0200b8;
	public static final int lcw = 0x7f0200b9;
	public static final int left = 0x7f0200ba;
	public static final int left_white = 0x7f0200bb;
	public static final int leg = 0x7f0200bc;
	public static final int line = 0x7f0200bd;
	public static final int line_one = 0x7f0200be;
	public static final int listview_bg = 0x7f0200bf;
	public static final int location_end = 0x7f0200c0;
	public static final int location_marker = 0x7f0200c1;
	public static final int location_start = 0x7f0200c2;
	public static final int login_nomor = 0x7f0200c3;
	public static final int login_press = 0x7f0200c4;
	public static final int login_wo = 0x7f0200c5;
	public static final int login_wo_normal = 0x7f0200c6;
	public static final int login_wo_pressed = 0x7f0200c7;
	public static final int logo = 0x7f0200c8;
	public static final int logo_qq_normal = 0x7f0200c9;
	public static final int logo_share = 0x7f0200ca;
	public static final int logo_sinaweibo = 0x7f0200cb;
	public static final int logo_sinaweibo_press = 0x7f0200cc;
	public static final int logo_wechatnormal = 0x7f0200cd;
	public static final int loop_normal = 0x7f0200ce;
	public static final int loop_press = 0x7f0200cf;
	public static final int man = 0x7f0200d0;
	/**
	 * The drawable man_age (0x7f0200d1) and the layout man_age (0x7f030020) share a name but
	 * differ in type byte. Both are plain ints, so passing one where the other is expected
	 * compiles. The mix-up only shows at run time, as a failure or the wrong resource.
	 */
	public static final int man_age = 0x7f0200d1;
	public static final int man_weight = 0x7f0200d2;
	public static final int maptest = 0x7f0200d3;
	public static final int mark = 0x7f0200d4;
	public static final int mask = 0x7f0200d5;
	public static final int middle = 0x7f0200d6;
	public static final int veldetor = 0x7f0200d7;
	public static final int mm_title_btn_compose_normal = 0x7f0200d8;
	public static final int mmfooter_bg = 0x7f0200d9;
	public static final int mood_last = 0x7f0200da;
	public static final int mood_next = 0x7f0200db;
	public static final int moodpic_one = 0x7f0200dc;
	public static final int motivat_boy_pic4 = 0x7f0200dd;
	public static final int motivat_girl_pic4 = 0x7f0200de;
	public static final int motivated_man = 0x7f0200df;
	public static final int motivated_woman = 0x7f0200e0;
	public static final int music_ = 0x7f0200e1;
	public static final int music_man = 0x7f0200e2;
	public static final int musicplay_bg = 0x7f0200e3;
	public static final int navigate_bg = 0x7f0200e4;
	public static final int navigation_item_normal_bg = 0x7f0200e5;
	public static final int navigation_item_pressed_bg = 0x7f0200e6;
	public static final int next_year = 0x7f0200e7;
	public static final int no_lyricshow_bg = 0x7f0200e8;
	public static final int no_lyricshow_bg_new = 0x7f0200e9;
	public static final int ok_yuanjiao = 0x7f0200ea;
	public static final int page_indicator_bg = 0x7f0200eb;
	public static final int page_indicator_focused = 0x7f0200ec;
	public static final int page_indicator_unfocused = 0x7f0200ed;
	public static final int people = 0x7f0200ee;
	public static final int playback_playingbar_seekbar_style = 0x7f0200ef;
	public static final int playback_playingbar_seekbar_thumb = 0x7f0200f0;
	public static final int playback_playingbar_seekbar_thumb_default = 0x7f0200f1;
	public static final int playback_playingbar_seekbar_thumb_pressed = 0x7f0200f2;
	public static final int previous_year = 0x7f0200f3;
	public static final int progress_1 = 0x7f0200f4;
	public static final int progressbar = 0x7f0200f5;
	public static final int qb_scan_bar = 0x7f0200f6;
	public static final int qb_scan_titlebar_back_nor = 0x7f0200f7;
	public static final int qb_scan_titlebar_back_pressed = 0x7f0200f8;
	public static final int qb_scan_top_back_left_selector = 0x7f0200f9;
	public static final int qb_tenpay_loading_back_bg = 0x7f0200fa;
	public static final int r_rinterval = 0x7f0200fb;
	public static final int ra1_selector = 0x7f0200fc;
	public static final int ra2_selector = 0x7f0200fd;
	public static final int ra3_selector = 0x7f0200fe;
	public static final int ra4_selector = 0x7f0200ff;
	public static final int ra5_selector = 0x7f020100;
	public static final int ra_bg_selector = 0x7f020101;
	public static final int random_normal = 0x7f020102;
	public static final int random_press = 0x7f020103;
	public static final int relaxationlevel = 0x7f020104;
	public static final int relaxed_boy_pic2 = 0x7f020105;
	public static final int relaxed_girl_pic2 = 0x7f020106;
	public static final int relaxed_man = 0x7f020107;
	public static final int relaxed_woman = 0x7f020108;
	public static final int remote_picture_logo = 0x7f020109;
	public static final int res_nomor = 0x7f02010a;
	public static final int res_press = 0x7f02010b;
	public static final int respirationrate = 0x7f02010c;
	public static final int right = 0x7f02010d;
	public static final int right_white = 0x7f02010e;
	public static final int running_normal = 0x7f02010f;
	public static final int running_pressed = 0x7f020110;
	public static final int schedule_bk = 0x7f020111;
	public static final int schedule_type = 0x7f020112;
	public static final int search = 0x7f020113;
	public static final int search_clear_normal = 0x7f020114;
	public static final int search_clear_pressed = 0x7f020115;
	public static final int search_navigate_bg = 0x7f020116;
	public static final int search_while = 0x7f020117;
	public static final int seekbar_blue = 0x7f020118;
	public static final int seekbar_blue1 = 0x7f020119;
	public static final int seekbar_thumb = 0x7f02011a;
	public static final int share = 0x7f02011b;
	public static final int single_cycle_normal = 0x7f02011c;
	public static final int single_cycle_press = 0x7f02011d;
	public static final int skin_icon_arrow_right_normal = 0x7f02011e;
	public static final int skin_icon_arrow_right_pressed = 0x7f02011f;
	public static final int sound = 0x7f020120;
	public static final int sound_circle = 0x7f020121;
	public static final int sound_dian = 0x7f020122;
	public static final int sound_jian = 0x7f020123;
	public static final int sport_continue = 0x7f020124;
	public static final int sport_continues_normal = 0x7f020125;
	public static final int sport_continues_pressed = 0x7f020126;
	public static final int sport_draw_bg = 0x7f020127;
	public static final int sport_draw_bg_2 = 0x7f020128;
	public static final int sport_finish = 0x7f020129;
	public static final int sport_finish_normal = 0x7f02012a;
	public static final int sport_finish_pressed = 0x7f02012b;
	public static final int sport_history_logo = 0x7f02012c;
	public static final int sport_pause = 0x7f02012d;
	public static final int sport_pause_nomal = 0x7f02012e;
	public static final int sport_pause_pressed = 0x7f02012f;
	public static final int sport_textcolor = 0x7f020130;
	public static final int sports_etails_bg = 0x7f020131;
	public static final int sports_etails_round = 0x7f020132;
	public static final int start_sport = 0x7f020133;
	public static final int start_sport_nomal = 0x7f020134;
	public static final int start_sport_pressed = 0x7f020135;
	public static final int stat_blue_bg = 0x7f020136;
	public static final int stat_line = 0x7f020137;
	public static final int stat_line_normal_left = 0x7f020138;
	public static final int stat_line_normal_right = 0x7f020139;
	public static final int stat_line_pressl_left = 0x7f02013a;
	public static final int stat_line_pressl_right = 0x7f02013b;
	public static final int stat_red_bg = 0x7f02013c;
	public static final int statistical_sel_bg = 0x7f02013d;
	public static final int statistical_text_color = 0x7f02013e;
	public static final int statistics_logo = 0x7f02013f;
	public static final int sunshine = 0x7f020140;
	public static final int sunshine_test = 0x7f020141;
	public static final int tab_bg_halo = 0x7f020142;
	public static final int tab_healthy_normal = 0x7f020143;
	public static final int tab_healthy_pressl = 0x7f020144;
	public static final int tab_history_normal = 0x7f020145;
	public static final int tab_history_pressl = 0x7f020146;
	public static final int tab_music_normal = 0x7f020147;
	public static final int tab_music_pressl = 0x7f020148;
	public static final int tab_settings_normal = 0x7f020149;
	public static final int tab_settings_pressed = 0x7f02014a;
	public static final int tab_sport_normal = 0x7f02014b;
	public static final int tab_sport_pressl = 0x7f02014c;
	public static final int tab_wo_normal = 0x7f02014d;
	public static final int tab_wo_pressl = 0x7f02014e;
	public static final int tall_man = 0x7f02014f;
	public static final int tall_woman = 0x7f020150;
	public static final int tense_excited_boy_pic5 = 0x7f020151;
	public static final int tense_excited_girl_pic5 = 0x7f020152;
	public static final int tense_excited_man = 0x7f020153;
	public static final int tense_excited_woman = 0x7f020154;
	public static final int text_color = 0x7f020155;
	public static final int text_side = 0x7f020156;
	public static final int top_day = 0x7f020157;
	public static final int topbar_item_click = 0x7f020158;
	public static final int trans_bg = 0x7f020159;
	public static final int umeng_common_gradient_green = 0x7f02015a;
	public static final int umeng_common_gradient_orange = 0x7f02015b;
	public static final int umeng_common_gradient_red = 0x7f02015c;
	public static final int umeng_fb_arrow_right = 0x7f02015d;
	public static final int umeng_fb_back_normal = 0x7f02015e;
	public static final int umeng_fb_back_selected = 0x7f02015f;
	public static final int umeng_fb_back_selector = 0x7f020160;
	public static final int umeng_fb_bar_bg = 0x7f020161;
	public static final int umeng_fb_btn_bg_selector = 0x7f020162;
	public static final int umeng_fb_conversation_bg = 0x7f020163;
	public static final int umeng_fb_gradient_green = 0x7f020164;
	public static final int umeng_fb_gradient_orange = 0x7f020165;
	public static final int umeng_fb_gray_frame = 0x7f020166;
	public static final int umeng_fb_list_item = 0x7f020167;
	public static final int umeng_fb_list_item_pressed = 0x7f020168;
	public static final int umeng_fb_list_item_selector = 0x7f020169;
	public static final int umeng_fb_logo = 0x7f02016a;
	public static final int umeng_fb_point_new = 0x7f02016b;
	public static final int umeng_fb_point_normal = 0x7f02016c;
	public static final int umeng_fb_reply_left_bg = 0x7f02016d;
	public static final int umeng_fb_reply_right_bg = 0x7f02016e;
	public static final int umeng_fb_see_list_normal = 0x7f02016f;
	public static final int umeng_fb_see_list_pressed = 0x7f020170;
	public static final int umeng_fb_see_list_selector = 0x7f020171;
	public static final int umeng_fb_statusbar_icon = 0x7f020172;
	public static final int umeng_fb_submit_selector = 0x7f020173;
	public static final int umeng_fb_tick_normal = 0x7f020174;
	public static final int umeng_fb_tick_selected = 0x7f020175;
	public static final int umeng_fb_tick_selector = 0x7f020176;
	public static final int umeng_fb_top_banner = 0x7f020177;
	public static final int umeng_fb_user_bubble = 0x7f020178;
	public static final int umeng_fb_write_normal = 0x7f020179;
	public static final int umeng_fb_write_pressed = 0x7f02017a;
	public static final int umeng_fb_write_selector = 0x7f02017b;
	public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02017c;
	public static final int umeng_update_btn_check_off_holo_light = 0x7f02017d;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02017e;
	public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02017f;
	public static final int umeng_update_btn_check_on_holo_light = 0x7f020180;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020181;
	public static final int umeng_update_button_cancel_bg_focused = 0x7f020182;
	public static final int umeng_update_button_cancel_bg_normal = 0x7f020183;
	public static final int umeng_update_button_cancel_bg_selector = 0x7f020184;
	public static final int umeng_update_button_cancel_bg_tap = 0x7f020185;
	public static final int umeng_update_button_check_selector = 0x7f020186;
	public static final int umeng_update_button_close_bg_selector = 0x7f020187;
	public static final int umeng_update_button_ok_bg_focused = 0x7f020188;
	public static final int umeng_update_button_ok_bg_normal = 0x7f020189;
	public static final int umeng_update_button_ok_bg_selector = 0x7f02018a;
	public static final int umeng_update_button_ok_bg_tap = 0x7f02018b;
	public static final int umeng_update_close_bg_normal = 0x7f02018c;
	public static final int umeng_update_close_bg_tap = 0x7f02018d;
	public static final int umeng_update_dialog_bg = 0x7f02018e;
	public static final int umeng_update_title_bg = 0x7f02018f;
	public static final int umeng_update_wifi_disable = 0x7f020190;
	public static final int userinfo_body_2 = 0x7f020191;
	public static final int userinfo_head_2 = 0x7f020192;
	public static final int userinfo_red_line_2 = 0x7f020193;
	public static final int userinfo_scroll_bg = 0x7f020194;
	public static final int userinfo_scroll_top = 0x7f020195;
	public static final int userinfo_scroll_weight = 0x7f020196;
	public static final int walking_normal = 0x7f020197;
	public static final int walking_pressed = 0x7f020198;
	public static final int week_top = 0x7f020199;
	public static final int welcome = 0x7f02019a;
	/**
	 * white takes entry 0x1a3 = 419, one past zhen_bg, and starts the out-of-order run continued
	 * by blue and gray.
	 */
	public static final int white = 0x7f0201a3;
	public static final int woman = 0x7f02019b;
	public static final int woman_age = 0x7f02019c;
	public static final int woman_weight = 0x7f02019d;
	public static final int xinlv = 0x7f02019e;
	public static final int xu = 0x7f02019f;
	public static final int xx = 0x7f0201a0;
	public static final int zhen = 0x7f0201a1;
	/**
	 * zhen_bg, entry 0x1a2 = 418, closes the alphabetical run. With white, blue and gray the class
	 * holds 422 entries, indices 0 through 421.
	 */
	public static final int zhen_bg = 0x7f0201a2;
}
