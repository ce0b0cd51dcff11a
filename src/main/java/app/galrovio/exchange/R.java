package app.galrovio.exchange;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in_out = 2130771996;

    public static int zoom_in_text = 2130772017;
  }

  public static final class color {
    private color() {}

    public static int background = 2131034141;

    public static int background_info_low_contrast = 2131034144;

    public static int backgroundcolor = 2131034147;

    public static int backgroundv2_primary = 2131034148;

    public static int black = 2131034149;

    public static int border_color = 2131034150;

    public static int low_contrast = 2131034224;

    public static int primary = 2131035052;

    public static int primary_faint_25 = 2131035055;

    public static int primary_faint_50 = 2131035056;

    public static int primary_faint_75 = 2131035057;

    public static int text_Icons_color_primary = 2131035076;

    public static int text_Icons_color_white = 2131035077;

    public static int text_color = 2131035078;

    public static int text_color_secondary = 2131035079;

    public static int transparent = 2131035082;

    public static int white = 2131035083;
  }

  public static final class dimen {
    private dimen() {}

    public static int dp0 = 2131100554;

    public static int dp1 = 2131100555;

    public static int dp10 = 2131100556;

    public static int dp100 = 2131100557;

    public static int dp105 = 2131100558;

    public static int dp11 = 2131100559;

    public static int dp110 = 2131100560;

    public static int dp12 = 2131100561;

    public static int dp120 = 2131100562;

    public static int dp13 = 2131100563;

    public static int dp136 = 2131100564;

    public static int dp14 = 2131100565;

    public static int dp15 = 2131100566;

    public static int dp150 = 2131100567;

    public static int dp16 = 2131100568;

    public static int dp160 = 2131100569;

    public static int dp165 = 2131100570;

    public static int dp17 = 2131100571;

    public static int dp170 = 2131100572;

    public static int dp175 = 2131100573;

    public static int dp18 = 2131100574;

    public static int dp180 = 2131100575;

    public static int dp19 = 2131100576;

    public static int dp2 = 2131100577;

    public static int dp20 = 2131100578;

    public static int dp200 = 2131100579;

    public static int dp22 = 2131100580;

    public static int dp23 = 2131100581;

    public static int dp24 = 2131100582;

    public static int dp25 = 2131100583;

    public static int dp250 = 2131100584;

    public static int dp26 = 2131100585;

    public static int dp27 = 2131100586;

    public static int dp270 = 2131100587;

    public static int dp28 = 2131100588;

    public static int dp29 = 2131100589;

    public static int dp3 = 2131100590;

    public static int dp30 = 2131100591;

    public static int dp300 = 2131100592;

    public static int dp31 = 2131100593;

    public static int dp315 = 2131100594;

    public static int dp32 = 2131100595;

    public static int dp33 = 2131100596;

    public static int dp34 = 2131100597;

    public static int dp35 = 2131100598;

    public static int dp36 = 2131100599;

    public static int dp38 = 2131100600;

    public static int dp4 = 2131100601;

    public static int dp40 = 2131100602;

    public static int dp400 = 2131100603;

    public static int dp43 = 2131100604;

    public static int dp45 = 2131100605;

    public static int dp46 = 2131100606;

    public static int dp47 = 2131100607;

    public static int dp48 = 2131100608;

    public static int dp49 = 2131100609;

    public static int dp5 = 2131100610;

    public static int dp50 = 2131100611;

    public static int dp55 = 2131100612;

    public static int dp6 = 2131100613;

    public static int dp60 = 2131100614;

    public static int dp64 = 2131100615;

    public static int dp68 = 2131100616;

    public static int dp7 = 2131100617;

    public static int dp70 = 2131100618;

    public static int dp72 = 2131100619;

    public static int dp75 = 2131100620;

    public static int dp8 = 2131100621;

    public static int dp80 = 2131100622;

    public static int dp9 = 2131100623;

    public static int dp90 = 2131100624;

    public static int px1 = 2131101502;

    public static int px10 = 2131101503;

    public static int px11 = 2131101504;

    public static int px12 = 2131101505;

    public static int px13 = 2131101506;

    public static int px14 = 2131101507;

    public static int px16 = 2131101508;

    public static int px18 = 2131101509;

    public static int px2 = 2131101510;

    public static int px20 = 2131101511;

    public static int px21 = 2131101512;

    public static int px23 = 2131101513;

    public static int px25 = 2131101514;

    public static int px26 = 2131101515;

    public static int px3 = 2131101516;

    public static int px30 = 2131101517;

    public static int px4 = 2131101518;

    public static int px5 = 2131101519;

    public static int px6 = 2131101520;

    public static int px7 = 2131101521;

    public static int px8 = 2131101522;

    public static int px9 = 2131101523;
  }

  public static final class drawable {
    private drawable() {}

    public static int gradient_background = 2131165340;

    public static int ic_arrow = 2131165341;

    public static int ic_arrow_back = 2131165342;

    public static int ic_arrow_next = 2131165344;

    public static int ic_back_btn = 2131165345;

    public static int ic_launcher_background = 2131165357;

    public static int ic_launcher_foreground = 2131165358;

    public static int ic_loader2 = 2131165359;

    public static int ic_next_btn = 2131165368;

    public static int ic_under_maintenance = 2131165370;

    public static int ic_vector = 2131165371;

    public static int logo_pro = 2131165372;

    public static int logo_pro_night = 2131165373;

    public static int onboarding1 = 2131165447;

    public static int onboarding11 = 2131165448;

    public static int onboarding2 = 2131165449;

    public static int onboarding22 = 2131165450;

    public static int onboarding3 = 2131165451;

    public static int onboarding33 = 2131165452;

    public static int onboarding_tablet = 2131165453;

    public static int slide1 = 2131165454;

    public static int slide2 = 2131165455;

    public static int slide3 = 2131165456;
  }

  public static final class font {
    private font() {}

    public static int inter_medium = 2131230720;

    public static int inter_regular = 2131230721;

    public static int inter_semibold = 2131230722;
  }

  public static final class id {
    private id() {}

    public static int btnQuit = 2131296365;

    public static int btnUpdate = 2131296366;

    public static int cl1 = 2131296384;

    public static int cl2 = 2131296385;

    public static int clBottom = 2131296386;

    public static int clNoInternet = 2131296387;

    public static int description = 2131296419;

    public static int ivBack = 2131296516;

    public static int ivImage = 2131296517;

    public static int ivLoader = 2131296518;

    public static int ivLogo = 2131296519;

    public static int ivNoInternet = 2131296520;

    public static int ivSplash = 2131296521;

    public static int lbl1 = 2131296526;

    public static int lbl2 = 2131296527;

    public static int link = 2131296535;

    public static int llBack = 2131296538;

    public static int llNext = 2131296539;

    public static int llStart = 2131296540;

    public static int root = 2131296678;

    public static int title = 2131296780;

    public static int tvNext = 2131296799;

    public static int tvSkip = 2131296800;

    public static int tvStart = 2131296801;

    public static int tvTitle1 = 2131296802;

    public static int tvTitle2 = 2131296803;

    public static int viewPager = 2131296811;

    public static int webView = 2131296821;
  }

  public static final class layout {
    private layout() {}

    public static int activity_force_update = 2131492892;

    public static int activity_main = 2131492893;

    public static int activity_onboarding = 2131492894;

    public static int activity_splash = 2131492895;

    public static int activity_under_maintenance = 2131492896;

    public static int slide_1 = 2131492979;

    public static int slide_2 = 2131492980;

    public static int slide_3 = 2131492981;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;
  }

  public static final class raw {
    private raw() {}

    public static int splash = 2131755010;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820572;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820590;

    public static int com_google_firebase_crashlytics_version_control_info = 2131820591;

    public static int default_web_client_id = 2131820610;

    public static int gcm_defaultSenderId = 2131820618;

    public static int google_api_key = 2131820619;

    public static int google_app_id = 2131820620;

    public static int google_crash_reporting_api_key = 2131820621;

    public static int google_storage_bucket = 2131820622;

    public static int new_version_available = 2131820735;

    public static int new_version_bitdelta_pro = 2131820736;

    public static int next = 2131820737;

    public static int project_id = 2131820743;

    public static int skip = 2131820750;

    public static int start = 2131820751;

    public static int update = 2131820753;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Galrovio_android_app = 2131886168;

    public static int Theme_Galrovio_android_app = 2131886694;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    public static int file_paths = 2132017154;
  }
}
