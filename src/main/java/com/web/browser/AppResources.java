/*
 * Holds fixed int identifiers in nested groups, Anim, Color, Drawable, Id, Layout, Menu and Str,
 * each with a private constructor so it is used only through its static fields. Some fields are
 * given their value inline and others are blank finals assigned in the group's static block. The
 * two forms behave differently for callers at compile time, as noted on each group. No code here
 * reads, computes or changes any value after class initialization.
 */
package com.web.browser;

public final class AppResources {
    private AppResources() {
    }

    /**
     * All four fields are set inline with literals, so each is a compile-time constant. Callers
     * compile the number into their own code, and changing a value here has no effect on them
     * until they are recompiled.
     */
    public static final class Anim {
        public static final int highlight_by_scale_anim = 2113994807;

        public static final int infinite_fadeinout_anim = 2113994808;

        public static final int right_menu_in_anim = 2113994837;

        public static final int right_menu_out_anim = 2113994838;

        private Anim() {
        }
    }

    /**
     * This group mixes both forms. window_background is set in the static block, while its
     * neighbour window_background_white is a compile-time constant, so only the latter can be used
     * as a switch case label.
     */
    public static final class Color {
        public static final int browser_label_item_border_selected = 2114322482;

        public static final int browser_label_item_border_unselect = 2114322483;

        public static final int progressbar_tint = 2114323297;

        public static final int text = 2114323332;

        public static final int text_black = 2114323335;

        public static final int theme_text = 2114323336;

        public static final int window_background;

        public static final int window_background_white = 2114323357;

        static {
            // Assigned here rather than inline, so callers read this value from Color at run time
            // instead of holding a copy.
            window_background = 2114323356;
        }

        /**
         * Private so that nothing creates instances of this group.
         */
        private Color() {
        }
    }

    /**
     * Seven fields here are blank finals assigned in the static block below. Java requires each to
     * be assigned exactly once there, so adding a blank final without an assignment, or assigning
     * one twice, fails to compile.
     */
    public static final class Drawable {
        public static final int browser_btn_tabs_border = 2114453744;

        public static final int browser_label_item_bg = 2114453745;

        public static final int browser_tabs_popup_bg = 2114453746;

        public static final int close;

        public static final int icon_nav_close = 2114454954;

        public static final int icon_net_add = 2114454968;

        public static final int icon_net_arrow_last = 2114454969;

        public static final int icon_net_arrow_next = 2114454970;

        public static final int icon_net_collection;

        public static final int icon_net_home = 2114454972;

        public static final int icon_net_more = 2114454973;

        public static final int icon_net_newpage;

        public static final int icon_net_openinbrowser;

        public static final int icon_net_reload;

        public static final int icon_net_share;

        public static final int icon_search = 2114455054;

        public static final int icon_suo = 2114455070;

        public static final int inner_browser_bg = 2114455179;

        public static final int more_menu_window_bg;

        static {
            // Runs once, when Drawable is first initialized. Reading any of these fields from
            // outside triggers that initialization, so callers always see the assigned value.
            close = 2114454086;
            icon_net_collection = 2114454971;
            icon_net_newpage = 2114454974;
            icon_net_openinbrowser = 2114454975;
            icon_net_reload = 2114454976;
            icon_net_share = 2114454977;
            more_menu_window_bg = 2114455329;
        }

        private Drawable() {
        }
    }

    /**
     * Only main is a compile-time constant; every other id is a blank final assigned in the static
     * block. For example, a switch on a view id can use case AppResources.Id.main but not case
     * AppResources.Id.btn_back, because a final set in an initializer is not a constant
     * expression. Comparisons with if and == work for both.
     */
    public static final class Id {
        public static final int address_layout;

        public static final int btnCancel;

        public static final int btnDone;

        public static final int btn_back;

        public static final int btn_close;

        public static final int btn_forward;

        public static final int btn_home;

        public static final int btn_more;

        public static final int btn_search;

        public static final int btn_tabs;

        public static final int btn_tabs_add;

        public static final int btn_tabs_clear_all;

        public static final int btn_tabs_done;

        public static final int content_layout;

        public static final int etTitle;

        public static final int etUrl;

        public static final int iv_icon;

        public static final int main = 2114520189;

        public static final int miCopyToClipboard;

        public static final int miDownload;

        public static final int miOpenInExternalApp;

        public static final int miOpenInNewTab;

        public static final int miShare;

        public static final int navigation_bar;

        public static final int progress_bar;

        public static final int rvTabs;

        public static final int tabs_layout;

        public static final int tv_address;

        public static final int tv_tabs_count;

        public static final int tv_text;

        public static final int webview_container;

        public static final int webview_container_parent;

        static {
            // The order of assignments in this block does not matter. Each blank final needs
            // exactly one assignment, and no field may be read inside the block before it is
            // assigned.
            address_layout = 2114519160;
            btnCancel = 2114519292;
            btnDone = 2114519304;
            btn_back = 2114519325;
            btn_close = 2114519328;
            btn_forward = 2114519329;
            btn_home = 2114519330;
            btn_more = 2114519332;
            btn_search = 2114519340;
            btn_tabs = 2114519343;
            btn_tabs_add = 2114519344;
            btn_tabs_clear_all = 2114519345;
            btn_tabs_done = 2114519346;
            content_layout = 2114519476;
            etTitle = 2114519644;
            etUrl = 2114519645;
            iv_icon = 2114519969;
            miCopyToClipboard = 2114520242;
            miDownload = 2114520243;
            miOpenInExternalApp = 2114520244;
            miOpenInNewTab = 2114520245;
            miShare = 2114520246;
            navigation_bar = 2114520312;
            progress_bar = 2114520453;
            rvTabs = 2114520638;
            tabs_layout = 2114520807;
            tv_address = 2114521128;
            tv_tabs_count = 2114521294;
            tv_text = 2114521295;
            webview_container = 2114521443;
            webview_container_parent = 2114521444;
        }

        /**
         * Private so that nothing creates instances of this group.
         */
        private Id() {
        }
    }

    /**
     * All seven fields are blank finals set in the static block. None can be a switch case label,
     * and callers read the current value from this class at run time instead of holding a compiled
     * copy.
     */
    public static final class Layout {
        public static final int activity_splash;

        public static final int activity_test;

        public static final int browser_lables_item_layout;

        public static final int browser_tabs_view_lalyout;

        public static final int dialog_new_favorite_item;

        public static final int fragment_inner_browser_layout;

        public static final int menu_item_layout;

        static {
            // A change to any value here takes effect for callers once this class is rebuilt,
            // without recompiling them.
            activity_splash = 2114715732;
            activity_test = 2114715733;
            browser_lables_item_layout = 2114715768;
            browser_tabs_view_lalyout = 2114715769;
            dialog_new_favorite_item = 2114715834;
            fragment_inner_browser_layout = 2114715873;
            menu_item_layout = 2114716006;
        }

        private Layout() {
        }
    }

    /**
     * Holds one value, assigned in the static block, so it behaves like the Layout fields rather
     * than like a compile-time constant.
     */
    public static final class Menu {
        public static final int menu_link;

        static {
            menu_link = 2114846721;
        }

        private Menu() {
        }
    }

    /**
     * Nine fields are compile-time constants: cancel, close_all, copy_to_clipboard, done,
     * download, open_in_external_application, open_in_new_tab, title and url. The rest are blank
     * finals set in the static block, so only those nine can serve as switch case labels, and only
     * those nine are copied into callers when they are compiled.
     */
    public static final class Str {
        public static final int add_to_collect;

        public static final int allow;

        public static final int can_not_create_downloads;

        public static final int cancel = 2115113579;

        public static final int close_all = 2115113612;

        public static final int copied_to_clipboard;

        public static final int copy_to_clipboard = 2115113677;

        public static final int deny;

        public static final int done = 2115113709;

        public static final int download = 2115113711;

        public static final int download_started;

        public static final int downloads;

        public static final int downloads_notifications_description;

        public static final int edit;

        public static final int err_cant_open_file_chooser;

        public static final int err_no_app_to_handle_url;

        public static final int error;

        public static final int external_app_open_error;

        public static final int new_bookmark;

        public static final int new_label;

        public static final int no;

        public static final int open_in_browsser;

        public static final int open_in_external_application = 2115114131;

        public static final int open_in_new_tab = 2115114132;

        public static final int reload;

        public static final int share;

        public static final int share_file;

        public static final int share_url;

        public static final int site_asks_to_open_unknown_url;

        public static final int site_asks_to_open_unknown_url_message;

        public static final int ssl_date_invalid;

        public static final int ssl_expired;

        public static final int ssl_idmismatch;

        public static final int ssl_invalid;

        public static final int storage_not_mounted;

        public static final int title = 2115114472;

        public static final int url = 2115114511;

        public static final int web_perm_request_confirmation;

        public static final int yes;

        static {
            // Must cover every blank final declared above, each exactly once. A missing or
            // repeated assignment fails compilation, so this list and the declarations have to
            // change together.
            add_to_collect = 2115113444;
            allow = 2115113465;
            can_not_create_downloads = 2115113578;
            copied_to_clipboard = 2115113676;
            deny = 2115113705;
            download_started = 2115113712;
            downloads = 2115113713;
            downloads_notifications_description = 2115113714;
            edit = 2115113718;
            err_cant_open_file_chooser = 2115113733;
            err_no_app_to_handle_url = 2115113734;
            error = 2115113735;
            external_app_open_error = 2115113751;
            new_bookmark = 2115114089;
            new_label = 2115114090;
            no = 2115114091;
            open_in_browsser = 2115114130;
            reload = 2115114353;
            share = 2115114418;
            share_file = 2115114422;
            share_url = 2115114423;
            site_asks_to_open_unknown_url = 2115114427;
            site_asks_to_open_unknown_url_message = 2115114428;
            ssl_date_invalid = 2115114456;
            ssl_expired = 2115114457;
            ssl_idmismatch = 2115114458;
            ssl_invalid = 2115114459;
            storage_not_mounted = 2115114463;
            web_perm_request_confirmation = 2115114612;
            yes = 2115114623;
        }

        /**
         * Private so that nothing creates instances of this group.
         */
        private Str() {
        }
    }
}
