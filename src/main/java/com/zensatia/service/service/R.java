package com.zensatia.service.service;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int adapter = 2130772537;

    public static final int dropDownItemView = 2130773002;

    public static final int ete_corner = 2130773049;

    public static final int ete_solid = 2130773050;

    public static final int ete_stroke_color = 2130773051;

    public static final int ete_stroke_width = 2130773052;

    public static final int itemAnimator = 2130773218;

    public static final int itemBinding = 2130773220;

    public static final int itemIds = 2130773228;

    public static final int itemIsEnabled = 2130773229;

    public static final int itemView = 2130773247;

    public static final int items = 2130773248;

    public static final int layoutManager = 2130773283;

    public static final int lineManager = 2130773349;

    public static final int onLoadMoreCommand = 2130773628;

    public static final int onScrollChangeCommand = 2130773636;

    public static final int onScrollStateChangedCommand = 2130773637;
  }

  public static final class color {
    private color() {}

    public static final int color_0B1023 = 2131099844;

    public static final int color_3F73ED = 2131099849;

    public static final int color_5c_0B1023 = 2131099850;

    public static final int color_858C96 = 2131099852;

    public static final int color_E6EAF2 = 2131099855;

    public static final int color_E7EAF2 = 2131099856;

    public static final int color_FFFFFF = 2131099858;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_log_app_dir = 2131230892;

    public static final int ic_log_dir_checked = 2131230893;

    public static final int ic_log_dir_normal = 2131230894;

    public static final int sel_log_checked_dir = 2131230980;

    public static final int shape_et_bg = 2131230985;

    public static final int sp_version_upgrade_bg = 2131230992;

    public static final int version_ic_close = 2131231023;

    public static final int version_ic_upgrade_bg = 2131231024;
  }

  public static final class id {
    private id() {}

    public static final int dialog_btn_cancel = 2131296587;

    public static final int dialog_btn_notice = 2131296590;

    public static final int dialog_btn_ok = 2131296591;

    public static final int dialog_btn_progress = 2131296592;

    public static final int dialog_btn_upgrade = 2131296596;

    public static final int dialog_cl_container = 2131296600;

    public static final int dialog_cv_container = 2131296605;

    public static final int dialog_et_input = 2131296612;

    public static final int dialog_ic_dir = 2131296615;

    public static final int dialog_ic_upgrade_bg = 2131296616;

    public static final int dialog_iv_close = 2131296617;

    public static final int dialog_loading_view = 2131296619;

    public static final int dialog_lv_loading = 2131296622;

    public static final int dialog_ns_container = 2131296626;

    public static final int dialog_ns_upgrade_content = 2131296627;

    public static final int dialog_rv_dir = 2131296629;

    public static final int dialog_tv_content = 2131296641;

    public static final int dialog_tv_introduce = 2131296646;

    public static final int dialog_tv_tip = 2131296648;

    public static final int dialog_tv_title = 2131296649;

    public static final int dialog_tv_version = 2131296650;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_app_dir_info = 2131492936;

    public static final int dialog_check_version = 2131492941;

    public static final int dialog_common_tip = 2131492944;

    public static final int dialog_input_des_question = 2131492945;

    public static final int dialog_mini_loading = 2131492948;

    public static final int dialog_upgrade_version = 2131492951;

    public static final int item_app_dir = 2131492960;
  }

  public static final class string {
    private string() {}

    public static final int hardware_exception_content = 2131820822;

    public static final int hardware_exception_title = 2131820823;

    public static final int location_success = 2131820855;

    public static final int upload_cancel = 2131821199;

    public static final int upload_cancel_upload = 2131821200;

    public static final int upload_cancel_upload_success = 2131821201;

    public static final int upload_check_network = 2131821202;

    public static final int upload_choose_upload_log_dir = 2131821203;

    public static final int upload_get_system_log_fail = 2131821204;

    public static final int upload_input_des_question = 2131821205;

    public static final int upload_network_content = 2131821206;

    public static final int upload_network_tip = 2131821207;

    public static final int upload_not_network = 2131821208;

    public static final int upload_not_permission = 2131821209;

    public static final int upload_ok = 2131821210;

    public static final int upload_system_log = 2131821211;

    public static final int upload_system_log_content = 2131821212;

    public static final int upload_upload = 2131821213;

    public static final int upload_upload_log = 2131821214;

    public static final int upload_zip_app_dir = 2131821215;

    public static final int upload_zip_file_exists = 2131821216;

    public static final int upload_zip_file_not_exists = 2131821217;

    public static final int upload_zip_log_exists = 2131821218;

    public static final int upload_zip_progress = 2131821219;

    public static final int upload_zip_progress2 = 2131821220;

    public static final int upload_zip_restart_create = 2131821221;

    public static final int upload_zip_success = 2131821222;

    public static final int upload_zip_upload_log = 2131821223;

    public static final int upload_zip_uploading = 2131821224;

    public static final int upload_zip_uploading2 = 2131821225;

    public static final int version_back = 2131821226;

    public static final int version_cancel = 2131821227;

    public static final int version_check_fail = 2131821228;

    public static final int version_check_new_version = 2131821229;

    public static final int version_download_complete = 2131821230;

    public static final int version_downloading = 2131821231;

    public static final int version_find_new_version = 2131821232;

    public static final int version_install_permission = 2131821233;

    public static final int version_install_permission_tip = 2131821234;

    public static final int version_installing = 2131821235;

    public static final int version_last_version = 2131821236;

    public static final int version_next = 2131821237;

    public static final int version_no_new_version = 2131821238;

    public static final int version_not_notice = 2131821239;

    public static final int version_ok = 2131821240;

    public static final int version_please_back = 2131821241;

    public static final int version_restart = 2131821242;

    public static final int version_upgrade = 2131821243;

    public static final int version_upgrade_fail = 2131821244;

    public static final int version_upgrading = 2131821245;

    public static final int version_version_introduce = 2131821246;

    public static final int version_version_num = 2131821247;
  }

  public static final class style {
    private style() {}

    public static final int XUIDialog = 2131886932;

    public static final int XUIDialog_Custom = 2131886933;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AdapterView = {
      2130772537, 2130773002, 2130773228, 2130773229, 2130773247,
      2130773248, 2130773628, 2130773636, 2130773637
    };

    public static final int AdapterView_adapter = 0;

    public static final int AdapterView_dropDownItemView = 1;

    public static final int AdapterView_itemIds = 2;

    public static final int AdapterView_itemIsEnabled = 3;

    public static final int AdapterView_itemView = 4;

    public static final int AdapterView_items = 5;

    public static final int AdapterView_onLoadMoreCommand = 6;

    public static final int AdapterView_onScrollChangeCommand = 7;

    public static final int AdapterView_onScrollStateChangedCommand = 8;

    public static final int[] EteTextview = {
      2130773049, 2130773050, 2130773051, 2130773052
    };

    public static final int EteTextview_ete_corner = 0;

    public static final int EteTextview_ete_solid = 1;

    public static final int EteTextview_ete_stroke_color = 2;

    public static final int EteTextview_ete_stroke_width = 3;

    public static final int[] RecyclerView = {
      16842948, 16842987, 16842993, 2130773078, 2130773079,
      2130773080, 2130773081, 2130773082, 2130773218, 2130773220,
      2130773283, 2130773349, 2130773722, 2130774049, 2130774068
    };

    public static final int RecyclerView_android_clipToPadding = 1;

    public static final int RecyclerView_android_descendantFocusability = 2;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 3;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static final int RecyclerView_itemAnimator = 8;

    public static final int RecyclerView_itemBinding = 9;

    public static final int RecyclerView_layoutManager = 10;

    public static final int RecyclerView_lineManager = 11;

    public static final int RecyclerView_reverseLayout = 12;

    public static final int RecyclerView_spanCount = 13;

    public static final int RecyclerView_stackFromEnd = 14;
  }
}
