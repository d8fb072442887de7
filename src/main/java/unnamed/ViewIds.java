/*
 * Integer view id constants. The first eight names are copied from the app's own R.id class, so
 * their values follow that class. Every other field is a blank final given a literal number in the
 * static initializer below.
 */
package unnamed;

public final class ViewIds {
  /** The app's own view ids, as aapt numbers them. */
  public static final int tvTitle = com.valrodex.benateef.R.id.tvTitle, list = com.valrodex.benateef.R.id.list,
      btnSubmit = com.valrodex.benateef.R.id.btnSubmit, ivPdf = com.valrodex.benateef.R.id.ivPdf,
      container = com.valrodex.benateef.R.id.container, tvReportTitle = com.valrodex.benateef.R.id.tvReportTitle,
      pbLoading = com.valrodex.benateef.R.id.pbLoading, tblMain = com.valrodex.benateef.R.id.tblMain;
  /**
   * From here on each field is a blank final, and Java requires exactly one assignment to it in
   * the static initializer or the class does not compile. Because the value comes from a static
   * block and not from an initializer expression, these fields are not constant expressions. They
   * cannot serve as switch case labels, they are not inlined into other classes, and reading one
   * first initializes this class.
   */
  public static final int action_bar;
  public static final int action_bar_activity_content;
  public static final int action_bar_container;
  public static final int action_bar_root;
  public static final int action_bar_spinner;
  public static final int action_bar_subtitle;
  public static final int action_bar_title;
  public static final int action_container;
  public static final int action_context_bar;
  public static final int action_divider;
  public static final int action_image;
  public static final int action_menu_divider;
  public static final int action_menu_presenter;
  public static final int action_mode_bar;
  public static final int action_mode_bar_stub;
  public static final int action_mode_close_button;
  public static final int action_text;
  public static final int actions;
  public static final int activity_chooser_view_content;
  public static final int add;
  public static final int alertTitle;
  public static final int async;
  public static final int blocking;
  public static final int buttonPanel;
  public static final int checkbox;
  public static final int chronometer;
  public static final int contentPanel;
  public static final int custom;
  public static final int customPanel;
  public static final int decor_content_parent;
  public static final int default_activity_button;
  public static final int edit_query;
  public static final int expand_activities_button;
  public static final int expanded_menu;
  public static final int forever;
  public static final int home;
  public static final int icon;
  public static final int icon_group;
  public static final int image;
  public static final int info;
  public static final int italic;
  /**
   * The ld_ ids form one consecutive run in the static block, one apart, from ld_btn_confirm
   * through ld_top_title.
   */
  public static final int ld_btn_confirm;
  public static final int ld_btn_negative;
  public static final int ld_btn_neutral;
  public static final int ld_btn_no;
  public static final int ld_btn_yes;
  public static final int ld_cb_dont_show_again;
  public static final int ld_choices;
  public static final int ld_color_area;
  public static final int ld_custom_view_container;
  public static final int ld_error_message;
  public static final int ld_icon;
  public static final int ld_message;
  public static final int ld_text_input;
  public static final int ld_title;
  public static final int ld_top_title;
  public static final int line1;
  public static final int line3;
  public static final int listMode;
  public static final int list_item;
  public static final int message;
  public static final int multiply;
  public static final int none;
  public static final int normal;
  public static final int notification_background;
  public static final int notification_main_column;
  public static final int notification_main_column_container;
  public static final int parentPanel;
  public static final int progress_circular;
  public static final int progress_horizontal;
  public static final int radio;
  public static final int right_icon;
  public static final int right_side;
  public static final int screen;
  public static final int scrollIndicatorDown;
  public static final int scrollIndicatorUp;
  public static final int scrollView;
  /**
   * The search_ ids likewise form one consecutive run, from search_badge through search_voice_btn.
   */
  public static final int search_badge;
  public static final int search_bar;
  public static final int search_button;
  public static final int search_close_btn;
  public static final int search_edit_frame;
  public static final int search_go_btn;
  public static final int search_mag_icon;
  public static final int search_plate;
  public static final int search_src_text;
  public static final int search_voice_btn;
  public static final int select_dialog_listview;
  public static final int shortcut;
  public static final int spacer;
  public static final int split_action_bar;
  public static final int src_atop;
  public static final int src_in;
  public static final int src_over;
  public static final int submenuarrow;
  public static final int submit_area;
  public static final int tabMode;
  public static final int tag_transition_group;
  public static final int text;
  public static final int text2;
  public static final int textSpacerNoButtons;
  public static final int textSpacerNoTitle;
  public static final int time;
  public static final int title;
  public static final int titleDividerNoCustom;
  public static final int title_template;
  public static final int topPanel;
  public static final int uniform;
  public static final int up;
  public static final int wrap_content;

  static {
    // These numbers are literals, not references to generated resources, so they do not follow any
    // later change to generated ids. Assignments follow declaration order, and the values rise
    // throughout, from action_bar to wrap_content.
    action_bar = 2131296292;
    action_bar_activity_content = 2131296293;
    action_bar_container = 2131296294;
    action_bar_root = 2131296295;
    action_bar_spinner = 2131296296;
    action_bar_subtitle = 2131296297;
    action_bar_title = 2131296298;
    action_container = 2131296299;
    action_context_bar = 2131296300;
    action_divider = 2131296301;
    action_image = 2131296302;
    action_menu_divider = 2131296303;
    action_menu_presenter = 2131296304;
    // The values from action_bar through action_mode_close_button step by exactly one; after that
    // the gaps between neighbours vary.
    action_mode_bar = 2131296305;
    action_mode_bar_stub = 2131296306;
    action_mode_close_button = 2131296307;
    action_text = 2131296309;
    actions = 2131296310;
    activity_chooser_view_content = 2131296312;
    add = 2131296315;
    alertTitle = 2131296318;
    async = 2131296327;
    blocking = 2131296338;
    buttonPanel = 2131296390;
    checkbox = 2131296414;
    chronometer = 2131296418;
    contentPanel = 2131296431;
    custom = 2131296434;
    customPanel = 2131296435;
    decor_content_parent = 2131296459;
    default_activity_button = 2131296460;
    edit_query = 2131296490;
    expand_activities_button = 2131296546;
    expanded_menu = 2131296547;
    forever = 2131296567;
    home = 2131296582;
    icon = 2131296592;
    icon_group = 2131296594;
    image = 2131296597;
    info = 2131296606;
    italic = 2131296612;
    ld_btn_confirm = 2131296686;
    ld_btn_negative = 2131296687;
    ld_btn_neutral = 2131296688;
    ld_btn_no = 2131296689;
    ld_btn_yes = 2131296690;
    ld_cb_dont_show_again = 2131296691;
    ld_choices = 2131296692;
    ld_color_area = 2131296693;
    ld_custom_view_container = 2131296694;
    ld_error_message = 2131296695;
    ld_icon = 2131296696;
    ld_message = 2131296697;
    ld_text_input = 2131296698;
    ld_title = 2131296699;
    ld_top_title = 2131296700;
    line1 = 2131296704;
    line3 = 2131296706;
    listMode = 2131296710;
    list_item = 2131296712;
    message = 2131296733;
    multiply = 2131296748;
    // none, normal and the three notification_ ids make another run, one apart.
    none = 2131296773;
    normal = 2131296774;
    notification_background = 2131296775;
    notification_main_column = 2131296776;
    notification_main_column_container = 2131296777;
    parentPanel = 2131296802;
    progress_circular = 2131296818;
    progress_horizontal = 2131296819;
    radio = 2131296822;
    right_icon = 2131296842;
    right_side = 2131296843;
    screen = 2131296873;
    scrollIndicatorDown = 2131296876;
    scrollIndicatorUp = 2131296877;
    scrollView = 2131296878;
    search_badge = 2131296881;
    search_bar = 2131296882;
    search_button = 2131296883;
    search_close_btn = 2131296884;
    search_edit_frame = 2131296885;
    search_go_btn = 2131296886;
    search_mag_icon = 2131296887;
    search_plate = 2131296888;
    search_src_text = 2131296889;
    search_voice_btn = 2131296890;
    select_dialog_listview = 2131296897;
    shortcut = 2131296900;
    spacer = 2131296914;
    split_action_bar = 2131296916;
    // src_atop, src_in and src_over take three consecutive values.
    src_atop = 2131296951;
    src_in = 2131296952;
    src_over = 2131296953;
    submenuarrow = 2131296959;
    submit_area = 2131296961;
    tabMode = 2131296965;
    tag_transition_group = 2131296966;
    text = 2131296971;
    text2 = 2131296972;
    textSpacerNoButtons = 2131296973;
    textSpacerNoTitle = 2131296974;
    time = 2131296989;
    // title, titleDividerNoCustom and title_template are also consecutive, while the last three
    // fields sit well above topPanel.
    title = 2131297000;
    titleDividerNoCustom = 2131297001;
    title_template = 2131297002;
    topPanel = 2131297011;
    uniform = 2131297128;
    up = 2131297130;
    wrap_content = 2131297141;
  }
}
