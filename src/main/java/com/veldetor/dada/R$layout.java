package com.veldetor.dada;

/**
 * Layout handles with type byte 0x03. Entries run 0x00 to 0x45 in name order with no gaps, 70 in
 * all. For example, main = 0x7f030017 is entry 23. The drawable rules apply here too: values are
 * copied into callers at compile time and shift when a new layout name sorts into the middle.
 */
public final class R$layout {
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
