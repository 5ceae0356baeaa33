package org.cocos2dx.leyoleyo;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int black_overlay = 2130968576;
    }

    public static final class drawable {
        public static final int egame_sdk_btn_close_selector = 2130837504;
        public static final int egame_sdk_btn_green_selector = 2130837505;
        public static final int egame_sdk_btn_grey_selector = 2130837506;
        public static final int egame_sdk_egame_logo = 2130837507;
        public static final int egame_sdk_icon_arrow_right = 2130837508;
        public static final int egame_sdk_icon_pay_alipay = 2130837509;
        public static final int egame_sdk_icon_pay_more = 2130837510;
        public static final int egame_sdk_icon_pay_phone = 2130837511;
        public static final int egame_sdk_list_item_selector = 2130837512;
        public static final int egame_sdk_popup_btn_close_normal = 2130837513;
        public static final int egame_sdk_popup_btn_close_pressed = 2130837514;
        public static final int egame_sdk_popup_btn_green_normal = 2130837515;
        public static final int egame_sdk_popup_btn_green_pressed = 2130837516;
        public static final int egame_sdk_popup_btn_grey_normal = 2130837517;
        public static final int egame_sdk_popup_btn_grey_pressed = 2130837518;
        public static final int egame_sdk_popup_dotted_line = 2130837519;
        public static final int egame_sdk_popup_import_box = 2130837520;
        public static final int egame_sdk_popup_loading = 2130837521;
        public static final int egame_sdk_popup_orange_bg = 2130837522;
        public static final int egame_sdk_popup_parting = 2130837523;
        public static final int egame_sdk_popup_title = 2130837524;
        public static final int egame_sdk_popup_white_bg = 2130837525;
        public static final int egame_sdk_pressed = 2130837526;
        public static final int egame_sdk_progress_loading_style = 2130837527;
        public static final int fenxiangtu = 2130837528;
        public static final int ic_launcher = 2130837529;
        public static final int poyoicon = 2130837530;
    }

    public static final class id {
        public static final int alipay = 2131165198;
        public static final int alipay_layout = 2131165218;
        public static final int close = 2131165186;
        public static final int confirm = 2131165193;
        public static final int custom_service = 2131165227;
        public static final int fee_info_layout = 2131165187;
        public static final int fee_tip = 2131165192;
        public static final int fee_two_layout = 2131165200;
        public static final int game_name_text = 2131165188;
        public static final int icon_alipay = 2131165219;
        public static final int icon_more = 2131165223;
        public static final int icon_phone = 2131165215;
        public static final int input = 2131165203;
        public static final int line = 2131165226;
        public static final int list_layout = 2131165213;
        public static final int logo = 2131165184;
        public static final int more_layout = 2131165222;
        public static final int morepay = 2131165199;
        public static final int number_cancel = 2131165206;
        public static final int number_layout = 2131165202;
        public static final int number_pay = 2131165205;
        public static final int number_tip = 2131165204;
        public static final int one_cancel = 2131165196;
        public static final int one_confirm = 2131165195;
        public static final int one_confirm_btn_layout = 2131165194;
        public static final int other_pay_layout = 2131165197;
        public static final int progress = 2131165208;
        public static final int progress_layout = 2131165207;
        public static final int progress_tip = 2131165209;
        public static final int result_tip = 2131165211;
        public static final int return_game = 2131165212;
        public static final int sms_layout = 2131165214;
        public static final int text1_alipay = 2131165221;
        public static final int text1_more = 2131165225;
        public static final int text1_phone = 2131165217;
        public static final int text_alipay = 2131165220;
        public static final int text_more = 2131165224;
        public static final int text_phone = 2131165216;
        public static final int tip_layout = 2131165210;
        public static final int title = 2131165185;
        public static final int tools_desc_text = 2131165191;
        public static final int tools_name_text = 2131165189;
        public static final int tools_price_text = 2131165190;
        public static final int two_tip = 2131165201;
    }

    public static final class layout {
        public static final int activity_poyopoyo = 2130903040;
        public static final int egame_sdk_fee_layout = 2130903041;
    }

    public static final class string {
        public static final int app_name = 2131099648;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034114;
        public static final int AppTheme = 2131034113;
        public static final int Theme_billing_dialog = 2131034112;
    }
}
