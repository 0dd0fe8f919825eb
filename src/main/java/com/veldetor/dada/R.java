package com.veldetor.dada;

public final class R {

    public static final class anim {
        public static final int activity_back_in = 0x7f040000;
        public static final int activity_back_out = 0x7f040001;
        public static final int activity_out_in = 0x7f040002;
        public static final int activity_out_out = 0x7f040003;
        public static final int activity_silde_left_out = 0x7f040004;
        public static final int activity_slide_left_in = 0x7f040005;
        public static final int alpha_from_hold = 0x7f040006;
        public static final int alpha_to_hold = 0x7f040009;
        public static final int anim_zoom_enter = 0x7f04000a;
        public static final int anim_zoom_exit = 0x7f04000b;
        public static final int back_down = 0x7f04000c;
        public static final int back_up = 0x7f04000d;
        public static final int bottomtotop = 0x7f04000e;
        public static final int dada_animation_pull_up_in = 0x7f04000f;
        public static final int dada_animation_push_down_out = 0x7f040010;
        public static final int fade_in = 0x7f040011;
        public static final int firstfadeout = 0x7f040012;
        public static final int flipper_in_from_left = 0x7f040013;
        public static final int flipper_in_from_right = 0x7f040015;
        public static final int flipper_out_to_left = 0x7f040016;
        public static final int flipper_out_to_right = 0x7f040018;
        public static final int hold = 0x7f040019;
        public static final int in_from_right = 0x7f04001a;
        public static final int in_from_top = 0x7f04001b;
        public static final int left_in = 0x7f04001c;
        public static final int left_out = 0x7f04001d;
        public static final int next_in = 0x7f040014;
        public static final int next_out = 0x7f040017;
        public static final int out_from_bottom = 0x7f04001e;
        public static final int out_from_left = 0x7f04001f;
        public static final int play_anim_close = 0x7f040020;
        public static final int play_anim_scale = 0x7f040021;
        public static final int prev_in = 0x7f040022;
        public static final int prev_out = 0x7f040023;
        public static final int push_up_in = 0x7f040024;
        public static final int push_up_out = 0x7f040025;
        public static final int rotate = 0x7f040026;
        public static final int secondfadein = 0x7f040027;
        public static final int secondfadeout = 0x7f040028;
        public static final int slid_in_midle = 0x7f040029;
        public static final int slid_out_midle = 0x7f04002a;
        public static final int slide_in_left = 0x7f04002b;
        public static final int slide_l2r_in = 0x7f04002c;
        public static final int slide_l2r_out = 0x7f04002d;
        public static final int slide_left_in = 0x7f040007;
        public static final int slide_left_out = 0x7f040008;
        public static final int slide_out_right = 0x7f04002e;
        public static final int slide_right_in = 0x7f04002f;
        public static final int slide_right_out = 0x7f040030;
        public static final int trans_push_down_out = 0x7f040031;
        public static final int trans_push_in = 0x7f040032;
        public static final int trans_push_in_white = 0x7f040033;
        public static final int trans_push_up_in = 0x7f040034;
        public static final int trans_push_up_out = 0x7f040035;
        public static final int trans_splash_out = 0x7f040036;
        public static final int trans_stay = 0x7f040037;
        public static final int walk_anim = 0x7f040038;
        public static final int wave = 0x7f040039;
        public static final int zoom_enter = 0x7f04003a;
        public static final int zoom_exit = 0x7f04003b;
    }

    public static final class color {
        public static final int dada_blue = 0x7f060000;
        public static final int statistics_selecter = 0x7f060001;
        public static final int history_dark = 0x7f060002;
        public static final int history_hrv = 0x7f060003;
        public static final int history_heart = 0x7f060004;
        public static final int history_steps = 0x7f060005;
        public static final int history_cal = 0x7f060006;
        public static final int history_max = 0x7f060007;
        public static final int history_min = 0x7f060008;
        public static final int history_line = 0x7f060009;
        public static final int history_sport = 0x7f06000a;
        public static final int history_panel = 0x7f06000b;
    }


    public static final class raw {
        public static final int heart = 2131034112;
        public static final int hrv = 2131034113;
        public static final int ring = 2131034114;
    }

    public static final class styleable {
        public static final int RoundProgressBar_max = 5;
        public static final int RoundProgressBar_roundColor = 0;
        public static final int RoundProgressBar_roundProgressColor = 1;
        public static final int RoundProgressBar_roundWidth = 2;
        public static final int RoundProgressBar_style = 7;
        public static final int RoundProgressBar_textColor = 3;
        public static final int RoundProgressBar_textIsDisplayable = 6;
        public static final int RoundProgressBar_textSize = 4;
        public static final int[] RoundProgressBar = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972,
                2130771973, 2130771974, 2130771975};
    }

    public static final class style {
        public static final int ActionSheetDialogAnimation = 2131296265;
        public static final int ActionSheetDialogStyle = 2131296264;
        public static final int AlertDialogStyle = 2131296263;
        public static final int AnimBottom = 2131296260;
        public static final int AppBaseTheme = 2131296257;
        public static final int AppTheme = 2131296258;
        public static final int CustomDialog = 2131296266;
        public static final int CustomProgressDialog = 2131296267;
        public static final int FullScreenDialog = 2131296256;
        public static final int Theme_TitleBar = 2131296262;
        public static final int Transparenthelp = 2131296259;
        public static final int dateStyle = 2131296261;
    }

    public static final class string {
        public static final int ready = 0x7f080101;
        public static final int Banlanced = 2131230846;
        public static final int Battery_islowe = 2131230895;
        public static final int Bin_len_error = 2131230894;
        public static final int Calm = 2131230844;
        public static final int Cancel = 2131230732;
        public static final int Checking_updating = 2131230905;
        public static final int Confirm_Password = 2131230730;
        public static final int Ecg_nosignal_Alortfinish = 2131230832;
        public static final int Ecg_signal_quality_is_poorer = 2131230831;
        public static final int Exit_login = 2131230849;
        public static final int HeartAge = 2131230734;
        public static final int HeartRate = 2131230733;
        public static final int Login = 2131230723;
        public static final int Motivated = 2131230847;
        public static final int Password = 2131230728;
        public static final int Physical_condition = 2131230825;
        public static final int Probation = 2131230724;
        public static final int QRcode_card = 2131230824;
        public static final int Query_exit = 2131230850;
        public static final int R_RInterval = 2131230738;
        public static final int Register = 2131230726;
        public static final int RelaxationLevel = 2131230736;
        public static final int Relaxed = 2131230845;
        public static final int Remember_password = 2131230729;
        public static final int Remote_control_picture = 2131230766;
        public static final int RespirationRate = 2131230735;
        public static final int Run_in_background = 2131230843;
        public static final int Search = 2131230742;
        public static final int Sportruning_noexit = 2131230828;
        public static final int Sportruning_noexit_noota = 2131230829;
        public static final int Start_the_trial = 2131230725;
        public static final int Submit = 2131230731;
        public static final int Tense_Excited = 2131230848;
        public static final int UMAppUpdate = 2131230957;
        public static final int UMBreak_Network = 2131230949;
        public static final int UMDialog_InstallAPK = 2131230961;
        public static final int UMGprsCondition = 2131230955;
        public static final int UMIgnore = 2131230959;
        public static final int UMNewVersion = 2131230951;
        public static final int UMNotNow = 2131230958;
        public static final int UMTargetSize = 2131230954;
        public static final int UMToast_IsUpdating = 2131230960;
        public static final int UMUpdateCheck = 2131230962;
        public static final int UMUpdateContent = 2131230952;
        public static final int UMUpdateNow = 2131230956;
        public static final int UMUpdateSize = 2131230953;
        public static final int UMUpdateTitle = 2131230950;
        public static final int User_Name = 2131230727;
        public static final int aboutcompany = 2131230932;
        public static final int action_settings = 2131230721;
        public static final int add_sportmusic = 2131230815;
        public static final int add_sportmusic_title = 2131230761;
        public static final int age = 2131230821;
        public static final int all_rights_reserved = 2131230933;
        public static final int app_name = 2131230720;
        public static final int application_profile = 2131230881;
        public static final int ave = 2131230868;
        public static final int bass = 2131230874;
        public static final int bind_mac = 2131230882;
        public static final int button_scan = 2131230744;
        public static final int caloric = 2131230775;
        public static final int caloric_num = 2131230776;
        public static final int cancel = 2131230834;
        public static final int chakan = 2131230793;
        public static final int check_the_update = 2131230890;
        public static final int check_timeout = 2131230909;
        public static final int clear_the_cache = 2131230889;
        public static final int clear_the_cache_note = 2131230904;
        public static final int come_on = 2131230768;
        public static final int connected = 2131230749;
        public static final int continu = 2131230798;
        public static final int current_adr = 2131230785;
        public static final int current_mood = 2131230856;
        public static final int custom = 2131230876;
        public static final int dada = 2131230878;
        public static final int disconnect = 2131230750;
        public static final int distance = 2131230771;
        public static final int ecg_guide_steps_five = 2131230914;
        public static final int ecg_guide_steps_four = 2131230913;
        public static final int ecg_guide_steps_one = 2131230910;
        public static final int ecg_guide_steps_three = 2131230912;
        public static final int ecg_guide_steps_two = 2131230911;
        public static final int ecg_remind = 2131230830;
        public static final int equalizer = 2131230873;
        public static final int error_bluetooth_not_supported = 2131230741;
        public static final int exercise = 2131230807;
        public static final int exercise_notice = 2131230880;
        public static final int exercise_time = 2131230879;
        public static final int exit = 2131230837;
        public static final int finish = 2131230796;
        public static final int fiveminHeartAge = 2131230737;
        public static final int fried_chicken_leg = 2131230784;
        public static final int ganggang = 2131230770;
        public static final int gender = 2131230820;
        public static final int goals_unfinished = 2131230803;
        public static final int goals_unfinished_msg = 2131230804;
        public static final int goals_unfinished_msg_title = 2131230805;
        public static final int goals_unfinished_msg_title_end = 2131230806;
        public static final int hardware_information = 2131230887;
        public static final int hardware_information_help = 2131230888;
        public static final int haveno_qq = 2131230809;
        public static final int haveno_sina = 2131230810;
        public static final int haveno_weixin = 2131230808;
        public static final int health_care = 2131230851;
        public static final int health_history = 2131230852;
        public static final int health_share_five = 2131230919;
        public static final int health_share_four = 2131230918;
        public static final int health_share_one = 2131230915;
        public static final int health_share_seven = 2131230921;
        public static final int health_share_six = 2131230920;
        public static final int health_share_three = 2131230917;
        public static final int health_share_two = 2131230916;
        public static final int healthy = 2131230759;
        public static final int healthy_history = 2131230763;
        public static final int heart_age = 2131230854;
        public static final int heart_level_one = 2131230929;
        public static final int heart_level_three = 2131230931;
        public static final int heart_level_two = 2131230930;
        public static final int heartrateindex = 2131230855;
        public static final int height_body = 2131230822;
        public static final int hello_world = 2131230722;
        public static final int help = 2131230891;
        public static final int hrv = 2131230853;
        public static final int hrv_bad = 2131230863;
        public static final int hrv_better = 2131230865;
        public static final int hrv_good = 2131230864;
        public static final int i_known = 2131230902;
        public static final int initializing = 2131230752;
        public static final int input_error = 2131230906;
        public static final int kill = 2131230838;
        public static final int kilocalorie = 2131230782;
        public static final int km = 2131230772;
        public static final int launchcontroller1_content = 2131230753;
        public static final int launchcontroller1_little_content = 2131230754;
        public static final int launchcontroller2_content = 2131230755;
        public static final int launchcontroller2_little_content = 2131230756;
        public static final int le_as_dynamic = 2131230857;
        public static final int login_name = 2131230818;
        public static final int max = 2131230866;
        public static final int min = 2131230867;
        public static final int much_songs = 2131230840;
        public static final int music = 2131230758;
        public static final int no = 2131230877;
        public static final int no_newapk = 2131230907;
        public static final int no_songs = 2131230817;
        public static final int no_wifi = 2131230908;
        public static final int none_found = 2131230748;
        public static final int none_paired = 2131230747;
        public static final int nutupdateota = 2131230897;
        public static final int nutupdateota_Advanced_mode = 2131230903;
        public static final int nutupdateota_help_title = 2131230898;
        public static final int ok = 2131230833;
        public static final int open_gps = 2131230801;
        public static final int ota_help_step_one = 2131230899;
        public static final int ota_help_step_three = 2131230901;
        public static final int ota_help_step_two = 2131230900;
        public static final int pause = 2131230797;
        public static final int people = 2131230760;
        public static final int personal_info_title = 2131230767;
        public static final int recommend_music_foryou = 2131230861;
        public static final int recommend_sport_foryou = 2131230862;
        public static final int refresh = 2131230751;
        public static final int reminder = 2131230791;
        public static final int remove = 2131230835;
        public static final int remove_group = 2131230871;
        public static final int remove_list_songs = 2131230841;
        public static final int remove_songs = 2131230839;
        public static final int remove_sportmusic = 2131230816;
        public static final int scanning = 2131230745;
        public static final int select = 2131230836;
        public static final int select_device = 2131230746;
        public static final int select_the_operating = 2131230842;
        public static final int setting = 2131230827;
        public static final int share_dada_healthy = 2131230860;
        public static final int share_dada_title = 2131230794;
        public static final int share_data1 = 2131230811;
        public static final int share_data2 = 2131230812;
        public static final int share_data3 = 2131230813;
        public static final int show_off_immediately = 2131230859;
        public static final int signature_name = 2131230819;
        public static final int sound = 2131230872;
        public static final int sport = 2131230757;
        public static final int sport_goal = 2131230826;
        public static final int sport_history = 2131230764;
        public static final int sport_istoo_litter = 2131230800;
        public static final int sport_share_five = 2131230926;
        public static final int sport_share_four = 2131230925;
        public static final int sport_share_one = 2131230922;
        public static final int sport_share_seven = 2131230928;
        public static final int sport_share_six = 2131230927;
        public static final int sport_share_three = 2131230924;
        public static final int sport_share_two = 2131230923;
        public static final int sport_start_infoabout_gps = 2131230802;
        public static final int sportfinish_share = 2131230762;
        public static final int sports_as_heart = 2131230858;
        public static final int start = 2131230795;
        public static final int statistics_Icon = 2131230765;
        public static final int steps = 2131230773;
        public static final int steps_num = 2131230774;
        public static final int surround = 2131230875;
        public static final int there_is_no_lyric_yet = 2131230814;
        public static final int this_week = 2131230870;
        public static final int thousand = 2131230799;
        public static final int time = 2131230783;
        public static final int title_other_devices = 2131230740;
        public static final int title_paired_devices = 2131230739;
        public static final int today = 2131230869;
        public static final int total_caloric = 2131230780;
        public static final int total_distance = 2131230777;
        public static final int total_km = 2131230778;
        public static final int total_steps = 2131230779;
        public static final int total_time = 2131230781;
        public static final int two = 2131230769;
        public static final int umeng_common_action_cancel = 2131230938;
        public static final int umeng_common_action_continue = 2131230937;
        public static final int umeng_common_action_info_exist = 2131230934;
        public static final int umeng_common_action_pause = 2131230936;
        public static final int umeng_common_download_failed = 2131230944;
        public static final int umeng_common_download_finish = 2131230945;
        public static final int umeng_common_download_notification_prefix = 2131230939;
        public static final int umeng_common_icon = 2131230948;
        public static final int umeng_common_info_interrupt = 2131230935;
        public static final int umeng_common_network_break_alert = 2131230943;
        public static final int umeng_common_patch_finish = 2131230946;
        public static final int umeng_common_pause_notification_prefix = 2131230940;
        public static final int umeng_common_silent_download_finish = 2131230947;
        public static final int umeng_common_start_download_notification = 2131230941;
        public static final int umeng_common_start_patch_notification = 2131230942;
        public static final int umeng_fb_back = 2131230963;
        public static final int umeng_fb_contact_info = 2131230964;
        public static final int umeng_fb_contact_info_hint = 2131230965;
        public static final int umeng_fb_contact_title = 2131230966;
        public static final int umeng_fb_contact_update_at = 2131230967;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230968;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131230969;
        public static final int umeng_fb_notification_ticker_text = 2131230970;
        public static final int umeng_fb_powered_by = 2131230971;
        public static final int umeng_fb_reply_content_default = 2131230972;
        public static final int umeng_fb_reply_content_hint = 2131230973;
        public static final int umeng_fb_reply_date_default = 2131230974;
        public static final int umeng_fb_send = 2131230975;
        public static final int umeng_fb_title = 2131230976;
        public static final int unbind_device_message = 2131230884;
        public static final int unbind_device_title = 2131230883;
        public static final int unbounded = 2131230885;
        public static final int unknown_device = 2131230743;
        public static final int updateotd_title = 2131230892;
        public static final int updateotd_title_Advanced_mode = 2131230896;
        public static final int updateotd_title_Refused = 2131230893;
        public static final int version_number = 2131230886;
        public static final int wait_getlocation = 2131230790;
        public static final int weather_defualt = 2131230786;
        public static final int weather_geterror = 2131230787;
        public static final int weather_getting = 2131230789;
        public static final int weather_title = 2131230788;
        public static final int weight_body = 2131230823;
        public static final int yunxingzhong = 2131230792;
        public static final int updateota_upgrading = 0x7f080102;
        // music
        public static final int delete_succeed = 0x7f080105;
        public static final int no_selected = 0x7f080106;
        public static final int music_zero = 0x7f080107;
        public static final int normal = 0x7f080108;
        public static final int invert_selection = 0x7f080109;
        public static final int dd_r = 0x7f08010a;
        public static final int whether_delete = 0x7f08010b;
        public static final int delete_confirm_message = 0x7f08010c;
        public static final int recent_detect = 0x7f08010d;
        public static final int wizard_back = 0x7f08010e;
        public static final int wizard_next = 0x7f08010f;
        public static final int wizard_previous_step = 0x7f080110;
        public static final int sex_title = 0x7f080111;
        public static final int sex_man = 0x7f080112;
        public static final int sex_woman = 0x7f080113;
        public static final int height_title = 0x7f080114;
        public static final int weight_title = 0x7f080115;
        public static final int birth_year_title = 0x7f080116;
        public static final int unit_metre = 0x7f080117;
        public static final int unit_kg = 0x7f080118;
        public static final int phone_hint = 0x7f080119;
        public static final int heartrate_instructions_text = 0x7f080103;
        public static final int hrv_instructions_text = 0x7f080104;
    }

    /**
     * Integer handles into the app's packaged resource table, one per drawable. Each value reads as
     * 0xPPTTEEEE: package byte 0x7f, type byte 0x02 shared by every field here, and a 16-bit entry
     * index. For example, banlanced_boy_pic3 = 0x7f02001a is entry 0x1a, which is 26. A value must
     * match the table shipped in the same APK. Otherwise a lookup resolves a different drawable or
     * throws Resources.NotFoundException. The fields are static final int with constant initialisers,
     * so Java copies each literal into every class that reads it at compile time. A changed number
     * here has no effect on classes that are not recompiled.
     */
    public static final class drawable {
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
    	// sport: the goal tier buttons
    	public static final int home_1_y = 0x7f0201a6;
    	public static final int home_1_l = 0x7f0201a7;
    	public static final int home_2_y = 0x7f0201a8;
    	public static final int home_2_b = 0x7f0201a9;
    	public static final int home_3_y = 0x7f0201aa;
    	public static final int home_3_b = 0x7f0201ab;
    	public static final int cen_bg_config = 0x7f0201ac;
    	public static final int cen_bg_config_active = 0x7f0201ad;
    	public static final int mid_bg_config = 0x7f0201ae;
    	public static final int mid_bg_config_active = 0x7f0201af;
    	public static final int lef_bg_config_active = 0x7f0201b0;
    	public static final int rig_bg_config = 0x7f0201b1;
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

    /**
     * Table of view ids, one int per android:id in the layouts (or menus). Each value must be unique
     * within this table: two names with one value could not be told apart by findViewById. The fields
     * are compile-time constants, so Java copies the number into every class that reads it. Editing a
     * value here does not reach classes already compiled against the old one; they keep the old number
     * until rebuilt from the same resource set. Values follow the platform's 0xPPTTEEEE layout:
     * package byte, type byte, 16-bit entry index.
     */
    public static final class id {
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
        public static final int unittext_height_layout = 0x7f0b0244;
        public static final int unittext_weight_layout = 0x7f0b0245;
        public static final int unit_text = 0x7f0b0246;
        // settings
        public static final int setup_tv_clock = 0x7f0b0247;
        public static final int avatar = 0x7f0b0248;
    }

    /**
     * Layout handles with type byte 0x03. Entries run 0x00 to 0x45 in name order with no gaps, 70 in
     * all. For example, main = 0x7f030017 is entry 23. The drawable rules apply here too: values are
     * copied into callers at compile time and shift when a new layout name sorts into the middle.
     */
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_camera=0x7f030001;
        public static final int alertdialog=0x7f030002;
        public static final int calendar=0x7f030003;
        public static final int customprogressdialog=0x7f030004;
        public static final int dada_act_welcome=0x7f030005;
        public static final int dada_act_welcome2=0x7f030006;
        public static final int device_list=0x7f030007;
        public static final int device_name=0x7f030008;
        public static final int dialog=0x7f030009;
        public static final int ecg_guide_help=0x7f03000a;
        public static final int foot=0x7f03000b;
        public static final int goal_input=0x7f03000c;
        public static final int heartrate_instructions=0x7f03000d;
        public static final int hrv_instructions=0x7f03000e;
        public static final int introductory=0x7f03000f;
        public static final int introductory2=0x7f030010;
        public static final int layout_musicplay=0x7f030011;
        public static final int list_local_addmusic_item=0x7f030012;
        public static final int list_local_addmusic_track=0x7f030013;
        public static final int list_sportmusic_item=0x7f030014;
        public static final int listitem_device=0x7f030015;
        public static final int login=0x7f030016;
        /**
         * Shares its name with the menu main (0x7f0a0000). setContentView needs this one and a menu
         * inflater the other, and the int type catches no mix-up.
         */
        public static final int main=0x7f030017;
        public static final int main_healthfinish=0x7f030018;
        public static final int main_healthshare=0x7f030019;
        public static final int main_healthy=0x7f03001a;
        public static final int main_healthy_history=0x7f03001b;
        public static final int main_history_item=0x7f03001c;
        public static final int main_music=0x7f03001d;
        public static final int main_sport_history=0x7f03001e;
        public static final int main_sport_history_item=0x7f03001f;
        public static final int man_age=0x7f030020;
        public static final int man_height=0x7f030021;
        public static final int man_weight=0x7f030022;
        public static final int mydialog=0x7f030023;
        public static final int ready_go_dialog=0x7f030024;
        public static final int register=0x7f030025;
        public static final int scan_activity=0x7f030026;
        public static final int set_up=0x7f030027;
        public static final int sex=0x7f030028;
        public static final int sound=0x7f030029;
        public static final int sound_effect=0x7f03002a;
        public static final int soundlist_item=0x7f03002b;
        public static final int sport=0x7f03002c;
        public static final int sport_goal_change=0x7f03002d;
        public static final int sports_etails=0x7f03002e;
        public static final int sportshare=0x7f03002f;
        public static final int start=0x7f030030;
        public static final int stat=0x7f030031;
        public static final int stat_day=0x7f030032;
        public static final int stat_head=0x7f030033;
        public static final int stat_month=0x7f030034;
        public static final int title=0x7f030035;
        public static final int umeng_common_download_notification=0x7f030036;
        public static final int umeng_fb_activity_contact=0x7f030037;
        public static final int umeng_fb_activity_conversation=0x7f030038;
        public static final int umeng_fb_list_header=0x7f030039;
        public static final int umeng_fb_list_item=0x7f03003a;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f03003b;
        public static final int umeng_update_dialog=0x7f03003c;
        public static final int updateota=0x7f03003d;
        public static final int updateota_help=0x7f03003e;
        public static final int view_alertdialog=0x7f03003f;
        public static final int viewpager=0x7f030040;
        public static final int wo=0x7f030041;
        public static final int woman_age=0x7f030042;
        public static final int woman_hight=0x7f030043;
        public static final int woman_weight=0x7f030044;
        public static final int year=0x7f030045;
    }

    /**
     * The only menu handle, with type byte 0x0a and entry index 0.
     */
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
}
