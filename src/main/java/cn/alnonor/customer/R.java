package cn.alnonor.customer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class anim {
    public static int loading_animation = 0x7f010022;
    private anim() {}
  }

  public static final class attr {
    public static int radius = 0x7f03039b;
    public static int type = 0x7f0304f7;
    private attr() {}
  }

  public static final class color {
    public static int background = 0x7f05001d;
    public static int black = 0x7f050022;
    public static int color_01 = 0x7f05002f;
    public static int color_02 = 0x7f050030;
    public static int color_03 = 0x7f050031;
    public static int color_04 = 0x7f050032;
    public static int color_05 = 0x7f050033;
    public static int color_06 = 0x7f050034;
    public static int color_07 = 0x7f050035;
    public static int color_08 = 0x7f050036;
    public static int color_09 = 0x7f050037;
    public static int color_10 = 0x7f050038;
    public static int color_11 = 0x7f050039;
    public static int color_12 = 0x7f05003a;
    public static int color_13 = 0x7f05003b;
    public static int color_14 = 0x7f05003c;
    public static int color_15 = 0x7f05003d;
    public static int half_transparent = 0x7f050070;
    public static int purple_200 = 0x7f0502ba;
    public static int purple_500 = 0x7f0502bb;
    public static int purple_700 = 0x7f0502bc;
    public static int teal_200 = 0x7f0502c9;
    public static int teal_700 = 0x7f0502ca;
    public static int white = 0x7f0502e9;
    private color() {}
  }

  public static final class dimen {
    public static int about_app_size = 0x7f060051;
    public static int about_size = 0x7f060052;
    public static int activity_horizontal_margin = 0x7f060053;
    public static int activity_vertical_margin = 0x7f060054;
    public static int btn_size = 0x7f060056;
    public static int field_content_size = 0x7f060099;
    public static int field_size = 0x7f06009a;
    public static int help = 0x7f06009b;
    public static int item_height = 0x7f0600a3;
    public static int list_item_size = 0x7f0600a7;
    public static int list_title_size = 0x7f0600a8;
    public static int tab_height = 0x7f0602cc;
    public static int title_size = 0x7f0602ce;
    private dimen() {}
  }

  public static final class drawable {
    public static int bg_btn_logout = 0x7f070079;
    public static int bg_btn_sure = 0x7f07007a;
    public static int bg_btn_verity_code = 0x7f07007b;
    public static int bg_dialog_all_gray = 0x7f07007c;
    public static int bg_dialog_all_selector = 0x7f07007d;
    public static int bg_dialog_all_white = 0x7f07007e;
    public static int bg_dialog_left_gray = 0x7f07007f;
    public static int bg_dialog_left_selector = 0x7f070080;
    public static int bg_dialog_left_white = 0x7f070081;
    public static int bg_dialog_right_gray = 0x7f070082;
    public static int bg_dialog_right_selector = 0x7f070083;
    public static int bg_dialog_right_white = 0x7f070084;
    public static int bg_dialog_round_white = 0x7f070085;
    public static int bg_input_content = 0x7f070086;
    public static int bg_progressbar_downloading = 0x7f070087;
    public static int ic_chb_anonymity = 0x7f07009f;
    public static int ic_dashboard_black_24dp = 0x7f0700a2;
    public static int ic_home_black_24dp = 0x7f0700a3;
    public static int ic_notifications_black_24dp = 0x7f0700ad;
    public static int items_bg = 0x7f0700b0;
    public static int lin_bg_function = 0x7f0700b1;
    private drawable() {}
  }

  public static final class id {
    public static int about_tv_version = 0x7f080034;
    public static int btn_agreed = 0x7f080090;
    public static int btn_cancel = 0x7f080091;
    public static int btn_login = 0x7f080094;
    public static int btn_logout = 0x7f080095;
    public static int btn_new = 0x7f080096;
    public static int btn_notAgreed = 0x7f080097;
    public static int btn_register = 0x7f080098;
    public static int btn_save = 0x7f080099;
    public static int btn_sure = 0x7f08009a;
    public static int chb_agree = 0x7f0800ac;
    public static int circle = 0x7f0800b0;
    public static int container = 0x7f0800bc;
    public static int customer_class_edt_name = 0x7f0800cf;
    public static int customer_class_edt_other = 0x7f0800d0;
    public static int customer_class_tv_name = 0x7f0800d1;
    public static int customer_class_tv_other = 0x7f0800d2;
    public static int edt_address = 0x7f0800f8;
    public static int edt_bankAccount = 0x7f0800f9;
    public static int edt_bankName = 0x7f0800fa;
    public static int edt_businessLicense = 0x7f0800fb;
    public static int edt_companyName = 0x7f0800fc;
    public static int edt_contactPerson = 0x7f0800fd;
    public static int edt_content = 0x7f0800fe;
    public static int edt_email = 0x7f0800ff;
    public static int edt_followContent = 0x7f080100;
    public static int edt_intoPrice = 0x7f080101;
    public static int edt_keyWord = 0x7f080102;
    public static int edt_lineMe = 0x7f080103;
    public static int edt_manufacturer = 0x7f080104;
    public static int edt_mobilePhone = 0x7f080105;
    public static int edt_mobile_password = 0x7f080106;
    public static int edt_name = 0x7f080107;
    public static int edt_newPwd = 0x7f080108;
    public static int edt_newPwdAgain = 0x7f080109;
    public static int edt_num = 0x7f08010a;
    public static int edt_oldPwd = 0x7f08010b;
    public static int edt_password = 0x7f08010c;
    public static int edt_phone = 0x7f08010d;
    public static int edt_phone1 = 0x7f08010e;
    public static int edt_phone2 = 0x7f08010f;
    public static int edt_phone3 = 0x7f080110;
    public static int edt_productCode = 0x7f080111;
    public static int edt_productModel = 0x7f080112;
    public static int edt_productSpec = 0x7f080113;
    public static int edt_remark = 0x7f080114;
    public static int edt_sellPrice = 0x7f080115;
    public static int edt_specsDesc = 0x7f080116;
    public static int edt_verifyCode = 0x7f080117;
    public static int edt_vipPrice = 0x7f080118;
    public static int edt_website = 0x7f080119;
    public static int imageView1 = 0x7f08015d;
    public static int imageView2 = 0x7f08015e;
    public static int imgV_logo = 0x7f080166;
    public static int imgV_return = 0x7f080167;
    public static int imgView_userHead = 0x7f080168;
    public static int img_companyLogo = 0x7f080169;
    public static int img_customerHead = 0x7f08016a;
    public static int img_defaultFollowHead = 0x7f08016b;
    public static int img_head = 0x7f08016c;
    public static int img_productHead = 0x7f08016d;
    public static int items_customer_class_tv1 = 0x7f080176;
    public static int iv_close = 0x7f08017b;
    public static int iv_icon = 0x7f08017c;
    public static int iv_line = 0x7f08017d;
    public static int iv_loading = 0x7f08017e;
    public static int iv_plus = 0x7f080183;
    public static int iv_reduce = 0x7f080184;
    public static int iv_search = 0x7f080185;
    public static int iv_search_icon = 0x7f080186;
    public static int iv_sel = 0x7f080187;
    public static int iv_star = 0x7f080188;
    public static int lin_changePassword = 0x7f080195;
    public static int lin_email = 0x7f080196;
    public static int lin_header = 0x7f080197;
    public static int lin_nickName = 0x7f080198;
    public static int lin_return = 0x7f080199;
    public static int lin_sex = 0x7f08019a;
    public static int lin_writeOffUser = 0x7f08019b;
    public static int llyt_about = 0x7f0801a9;
    public static int llyt_confirm = 0x7f0801aa;
    public static int llyt_feedback = 0x7f0801ab;
    public static int llyt_help = 0x7f0801ac;
    public static int llyt_loginByMobilePhone = 0x7f0801ad;
    public static int llyt_main = 0x7f0801ae;
    public static int llyt_rootView = 0x7f0801af;
    public static int llyt_search = 0x7f0801b0;
    public static int llyt_selProduct = 0x7f0801b1;
    public static int llyt_setting = 0x7f0801b2;
    public static int llyt_update = 0x7f0801b3;
    public static int loading_text = 0x7f0801b5;
    public static int lv_select_more = 0x7f0801b9;
    public static int mobile_navigation = 0x7f0801db;
    public static int nav_host_fragment_activity_main = 0x7f0801fe;
    public static int nav_view = 0x7f080200;
    public static int navigation_dashboard = 0x7f080207;
    public static int navigation_home = 0x7f080209;
    public static int navigation_notifications = 0x7f08020a;
    public static int progb_update_progress = 0x7f080235;
    public static int rclv_list = 0x7f08024b;
    public static int round = 0x7f080259;
    public static int splash_ad_container = 0x7f08029b;
    public static int tab_bottom = 0x7f0802b6;
    public static int tv_about = 0x7f0802f1;
    public static int tv_addTime = 0x7f0802f2;
    public static int tv_address = 0x7f0802f3;
    public static int tv_appName = 0x7f0802f4;
    public static int tv_birthday = 0x7f0802f6;
    public static int tv_cancel = 0x7f0802f7;
    public static int tv_category = 0x7f0802f8;
    public static int tv_categoryName = 0x7f0802f9;
    public static int tv_company = 0x7f0802fa;
    public static int tv_contactPerson = 0x7f0802fb;
    public static int tv_contactWay = 0x7f0802fc;
    public static int tv_content = 0x7f0802fd;
    public static int tv_customerName = 0x7f080300;
    public static int tv_date = 0x7f080302;
    public static int tv_email = 0x7f080304;
    public static int tv_followStatus = 0x7f080306;
    public static int tv_followTime = 0x7f080307;
    public static int tv_forgotPassword = 0x7f080308;
    public static int tv_getVerityCode = 0x7f080309;
    public static int tv_label = 0x7f08030a;
    public static int tv_lineMe = 0x7f08030b;
    public static int tv_message_content = 0x7f08030d;
    public static int tv_mobilePhone = 0x7f08030e;
    public static int tv_name = 0x7f08030f;
    public static int tv_nickName = 0x7f080310;
    public static int tv_num = 0x7f080311;
    public static int tv_orderNo = 0x7f080312;
    public static int tv_phone = 0x7f080313;
    public static int tv_price = 0x7f080314;
    public static int tv_privacy = 0x7f080315;
    public static int tv_product = 0x7f080316;
    public static int tv_productCategory = 0x7f080317;
    public static int tv_productCategoryName = 0x7f080318;
    public static int tv_productCode = 0x7f080319;
    public static int tv_productName = 0x7f08031a;
    public static int tv_productSpec = 0x7f08031b;
    public static int tv_receivable = 0x7f08031c;
    public static int tv_register = 0x7f08031d;
    public static int tv_remark = 0x7f08031e;
    public static int tv_salesTime = 0x7f08031f;
    public static int tv_sex = 0x7f080321;
    public static int tv_signature = 0x7f080322;
    public static int tv_star = 0x7f080323;
    public static int tv_stock = 0x7f080324;
    public static int tv_sure = 0x7f080325;
    public static int tv_text = 0x7f080327;
    public static int tv_time = 0x7f080328;
    public static int tv_title = 0x7f080329;
    public static int tv_totalCount = 0x7f08032a;
    public static int tv_totalNum = 0x7f08032b;
    public static int tv_totalPrice = 0x7f08032c;
    public static int tv_type = 0x7f08032e;
    public static int tv_userName = 0x7f08032f;
    public static int tv_user_agreement = 0x7f080330;
    public static int tv_warning = 0x7f080331;
    public static int tv_way = 0x7f080332;
    public static int view_empty = 0x7f080341;
    public static int vp_content = 0x7f08034b;
    public static int wv_web = 0x7f080357;
    private id() {}
  }

  public static final class layout {
    public static int activity_about = 0x7f0b001c;
    public static int activity_browser = 0x7f0b001d;
    public static int activity_change_password = 0x7f0b001e;
    public static int activity_customer_category_edit = 0x7f0b001f;
    public static int activity_customer_category_list = 0x7f0b0020;
    public static int activity_customer_company_edit = 0x7f0b0021;
    public static int activity_customer_company_list = 0x7f0b0022;
    public static int activity_customer_detail = 0x7f0b0023;
    public static int activity_customer_edit = 0x7f0b0024;
    public static int activity_customer_label_edit = 0x7f0b0025;
    public static int activity_customer_label_list = 0x7f0b0026;
    public static int activity_customer_sel_list = 0x7f0b0027;
    public static int activity_feedback = 0x7f0b0028;
    public static int activity_follow_edit = 0x7f0b0029;
    public static int activity_follow_list = 0x7f0b002a;
    public static int activity_follow_status_edit = 0x7f0b002b;
    public static int activity_follow_status_list = 0x7f0b002c;
    public static int activity_forgot_password = 0x7f0b002d;
    public static int activity_help = 0x7f0b002e;
    public static int activity_home = 0x7f0b002f;
    public static int activity_login = 0x7f0b0030;
    public static int activity_main = 0x7f0b0031;
    public static int activity_person_info = 0x7f0b0032;
    public static int activity_product_category_edit = 0x7f0b0033;
    public static int activity_product_category_list = 0x7f0b0034;
    public static int activity_product_edit = 0x7f0b0035;
    public static int activity_product_list = 0x7f0b0036;
    public static int activity_product_sel_list = 0x7f0b0037;
    public static int activity_product_stock_edit = 0x7f0b0038;
    public static int activity_product_stock_list = 0x7f0b0039;
    public static int activity_register_new = 0x7f0b003a;
    public static int activity_sales_detail = 0x7f0b003b;
    public static int activity_sales_edit = 0x7f0b003c;
    public static int activity_sales_list = 0x7f0b003d;
    public static int activity_user_info_edit = 0x7f0b003e;
    public static int activity_welcome = 0x7f0b003f;
    public static int activity_write_off = 0x7f0b0040;
    public static int default_loading = 0x7f0b0044;
    public static int dialog_loading = 0x7f0b0054;
    public static int fragment_customer_list = 0x7f0b0057;
    public static int fragment_follow = 0x7f0b0058;
    public static int fragment_function = 0x7f0b0059;
    public static int fragment_sales = 0x7f0b005a;
    public static int fragment_user = 0x7f0b005b;
    public static int include_empty = 0x7f0b005c;
    public static int include_title = 0x7f0b005e;
    public static int include_title_for_activity = 0x7f0b005f;
    public static int include_user_header = 0x7f0b0060;
    public static int item_customer_category_list = 0x7f0b0061;
    public static int item_customer_company_list = 0x7f0b0062;
    public static int item_customer_label_list = 0x7f0b0063;
    public static int item_customers_list = 0x7f0b0064;
    public static int item_follow_list = 0x7f0b0065;
    public static int item_follow_status_list = 0x7f0b0066;
    public static int item_function = 0x7f0b0067;
    public static int item_function_title = 0x7f0b0068;
    public static int item_help_list = 0x7f0b0069;
    public static int item_home_follow_list = 0x7f0b006a;
    public static int item_home_sales_list = 0x7f0b006b;
    public static int item_product_category_list = 0x7f0b006c;
    public static int item_product_list = 0x7f0b006d;
    public static int item_product_sel_list = 0x7f0b006e;
    public static int item_product_stock_list = 0x7f0b006f;
    public static int item_sales_detail_list = 0x7f0b0070;
    public static int item_sales_list = 0x7f0b0071;
    public static int item_sales_product_list = 0x7f0b0072;
    public static int item_select_dialog = 0x7f0b0073;
    public static int view_common_dialog = 0x7f0b00df;
    public static int view_confirm_dialog = 0x7f0b00e0;
    public static int view_download_dialog = 0x7f0b00e1;
    public static int view_privacy_dialog = 0x7f0b00e2;
    public static int view_quantity_dialog = 0x7f0b00e3;
    public static int view_select_dialog = 0x7f0b00e4;
    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 0x7f0d0000;
    private menu() {}
  }

  public static final class mipmap {
    public static int bg_alter_error_dialog = 0x7f0e0000;
    public static int bg_details = 0x7f0e0001;
    public static int bg_search = 0x7f0e0002;
    public static int date_bg_nor = 0x7f0e0003;
    public static int ic_about_update = 0x7f0e0004;
    public static int ic_anonymity_selected = 0x7f0e0005;
    public static int ic_anonymity_unselected = 0x7f0e0006;
    public static int ic_arrow_previous = 0x7f0e0007;
    public static int ic_back = 0x7f0e0008;
    public static int ic_base_company = 0x7f0e0009;
    public static int ic_base_customer_category = 0x7f0e000a;
    public static int ic_base_customer_label = 0x7f0e000b;
    public static int ic_base_follow_status = 0x7f0e000c;
    public static int ic_base_product = 0x7f0e000d;
    public static int ic_base_product_category = 0x7f0e000e;
    public static int ic_category = 0x7f0e000f;
    public static int ic_close = 0x7f0e0010;
    public static int ic_customer_star = 0x7f0e0011;
    public static int ic_default_company = 0x7f0e0012;
    public static int ic_default_customer = 0x7f0e0013;
    public static int ic_default_follow = 0x7f0e0014;
    public static int ic_default_product = 0x7f0e0015;
    public static int ic_default_sales = 0x7f0e0016;
    public static int ic_default_user_head = 0x7f0e0017;
    public static int ic_empyt = 0x7f0e0018;
    public static int ic_feedback = 0x7f0e0019;
    public static int ic_filter = 0x7f0e001a;
    public static int ic_friend_link = 0x7f0e001b;
    public static int ic_help_title = 0x7f0e001c;
    public static int ic_launcher = 0x7f0e001d;
    public static int ic_launcher_round = 0x7f0e001e;
    public static int ic_line = 0x7f0e001f;
    public static int ic_line_vertical = 0x7f0e0020;
    public static int ic_loading = 0x7f0e0021;
    public static int ic_log = 0x7f0e0022;
    public static int ic_logo = 0x7f0e0023;
    public static int ic_manage_collection = 0x7f0e0024;
    public static int ic_manage_sales = 0x7f0e0025;
    public static int ic_manage_stock = 0x7f0e0026;
    public static int ic_manager = 0x7f0e0027;
    public static int ic_mobile_phone = 0x7f0e0028;
    public static int ic_nickname = 0x7f0e0029;
    public static int ic_password = 0x7f0e002a;
    public static int ic_plus = 0x7f0e002b;
    public static int ic_privacy = 0x7f0e002c;
    public static int ic_pulldown_grey = 0x7f0e002d;
    public static int ic_push = 0x7f0e002e;
    public static int ic_record_birthday = 0x7f0e002f;
    public static int ic_record_feeding = 0x7f0e0030;
    public static int ic_reduce = 0x7f0e0031;
    public static int ic_report_debt = 0x7f0e0032;
    public static int ic_report_follow_record = 0x7f0e0033;
    public static int ic_report_in = 0x7f0e0034;
    public static int ic_report_sales_ranking = 0x7f0e0035;
    public static int ic_report_sales_statistics = 0x7f0e0036;
    public static int ic_report_sales_summary = 0x7f0e0037;
    public static int ic_sales_add = 0x7f0e0038;
    public static int ic_search = 0x7f0e0039;
    public static int ic_search_star_nor = 0x7f0e003a;
    public static int ic_search_star_sel = 0x7f0e003b;
    public static int ic_user_about = 0x7f0e003c;
    public static int ic_user_base = 0x7f0e003d;
    public static int ic_user_cowcatetory = 0x7f0e003e;
    public static int ic_user_feedback = 0x7f0e003f;
    public static int ic_user_password = 0x7f0e0040;
    public static int ic_user_sheep = 0x7f0e0041;
    public static int ic_user_update = 0x7f0e0042;
    public static int ic_verifation_code = 0x7f0e0043;
    public static int ic_weixin_share = 0x7f0e0044;
    public static int icon_class1 = 0x7f0e0045;
    public static int img_arrow = 0x7f0e0046;
    public static int main_00_nor = 0x7f0e0047;
    public static int main_00_sel = 0x7f0e0048;
    public static int main_01_nor = 0x7f0e0049;
    public static int main_01_sel = 0x7f0e004a;
    public static int main_02_nor = 0x7f0e004b;
    public static int main_02_sel = 0x7f0e004c;
    public static int main_03_nor = 0x7f0e004d;
    public static int main_03_sel = 0x7f0e004e;
    public static int main_04_nor = 0x7f0e004f;
    public static int main_04_sel = 0x7f0e0050;
    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation = 0x7f0f0000;
    private navigation() {}
  }

  public static final class string {
    public static int app_name = 0x7f12001c;
    public static int input_content = 0x7f120036;
    public static int network_error = 0x7f12009e;
    public static int title_dashboard = 0x7f120107;
    public static int title_home = 0x7f120108;
    public static int title_notifications = 0x7f120109;
    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f130009;
    public static int AppTheme_NoActionBar = 0x7f13000a;
    public static int LoadDialog = 0x7f130125;
    public static int Loading = 0x7f130126;
    public static int Theme_HalfTranslucent = 0x7f13022c;
    public static int ToolbarTheme = 0x7f1302e6;
    public static int commonDialog = 0x7f13045b;
    public static int edt_field_content = 0x7f13045d;
    public static int fragmentDialog = 0x7f13045e;
    public static int loading_small = 0x7f13045f;
    public static int parentDialog = 0x7f130460;
    public static int tv_field = 0x7f130462;
    public static int tv_field_red = 0x7f130463;
    private style() {}
  }

  public static final class styleable {
    public static int RoundImageView_radius = 0;
    public static int RoundImageView_type = 1;
    public static int[] RoundImageView = {
      0x7f03039b, 0x7f0304f7
    };
    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;
    public static int network_security_config = 0x7f150002;
    private xml() {}
  }
}
