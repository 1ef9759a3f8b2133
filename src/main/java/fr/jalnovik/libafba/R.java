package fr.jalnovik.libafba;

public final class R {
    public static final class array {
        public static final int controllerarray=0x7f060005;
        public static final int country=0x7f060000;
        public static final int effect=0x7f060002;
        public static final int samplerate=0x7f060004;
        public static final int scale=0x7f060003;
        public static final int system=0x7f060001;
    }
    public static final class attr {
        public static final int maxValue=0x7f010001;
        public static final int minValue=0x7f010000;
    }
    public static final class color {
        public static final int gray_color=0x7f080001;
        public static final int white_color=0x7f080000;
    }
    public static final class drawable {
        public static final int ao_bg=0x7f020000;
        public static final int bgselector=0x7f020001;
        public static final int brightness=0x7f020002;
        public static final int button=0x7f020003;
        public static final int button_1=0x7f020004;
        public static final int button_1_press=0x7f020005;
        public static final int button_2=0x7f020006;
        public static final int button_2_press=0x7f020007;
        public static final int button_3=0x7f020008;
        public static final int button_3_press=0x7f020009;
        public static final int button_4=0x7f02000a;
        public static final int button_4_press=0x7f02000b;
        public static final int button_5=0x7f02000c;
        public static final int button_5_press=0x7f02000d;
        public static final int button_6=0x7f02000e;
        public static final int button_6_press=0x7f02000f;
        public static final int button_coins=0x7f020010;
        public static final int button_coins_press=0x7f020011;
        public static final int button_coins_selector=0x7f020012;
        public static final int button_custom1=0x7f020013;
        public static final int button_font_selector=0x7f020014;
        public static final int button_start=0x7f020015;
        public static final int button_start_press=0x7f020016;
        public static final int button_start_selector=0x7f020017;
        public static final int custom_bg_1=0x7f020018;
        public static final int custom_bg_2=0x7f020019;
        public static final int custom_bg_3=0x7f02001a;
        public static final int custom_bg_4=0x7f02001b;
        public static final int dip=0x7f02001c;
        public static final int effect_crt1_10=0x7f02001d;
        public static final int effect_crt1_25=0x7f02001e;
        public static final int effect_crt2_10=0x7f02001f;
        public static final int effect_crt2_25=0x7f020020;
        public static final int effect_scanline_100=0x7f020021;
        public static final int effect_scanline_25=0x7f020022;
        public static final int effect_scanline_50=0x7f020023;
        public static final int effect_scanline_75=0x7f020024;
        public static final int effect_twisty=0x7f020025;
        public static final int effects=0x7f020026;
        public static final int ic_action_search=0x7f020027;
        public static final int icon=0x7f020028;
        public static final int input=0x7f020029;
        public static final int mail=0x7f02002a;
        public static final int menubuttonbg=0x7f02002b;
        public static final int quitblack=0x7f02002c;
        public static final int ratio=0x7f02002d;
        public static final int settings=0x7f02002e;
        public static final int state=0x7f02002f;
        public static final int stick=0x7f020030;
        public static final int stick_bottom=0x7f020031;
    }
    public static final class id {
        public static final int Button01=0x7f0a0024;
        public static final int SDLSurface=0x7f0a0005;
        public static final int ScrollView01=0x7f0a0023;
        public static final int TextView01=0x7f0a0025;
        public static final int aboutButton=0x7f0a0013;
        public static final int button1=0x7f0a000b;
        public static final int button2=0x7f0a000a;
        public static final int button3=0x7f0a000c;
        public static final int button4=0x7f0a000d;
        public static final int button5=0x7f0a000f;
        public static final int button6=0x7f0a000e;
        public static final int buttoncoins=0x7f0a0008;
        public static final int buttonstart=0x7f0a0007;
        public static final int current_value=0x7f0a0000;
        public static final int dipButton=0x7f0a0019;
        public static final int dipResetButton=0x7f0a001f;
        public static final int dipServiceButton=0x7f0a001d;
        public static final int dipTestButton=0x7f0a001e;
        public static final int effectButton=0x7f0a0017;
        public static final int exitButton=0x7f0a001b;
        public static final int file_icon=0x7f0a0026;
        public static final int file_info=0x7f0a0028;
        public static final int file_name=0x7f0a0027;
        public static final int gamepadLayout=0x7f0a0006;
        public static final int inputButton=0x7f0a0018;
        public static final int inputViewLayout=0x7f0a0014;
        public static final int mainViewLayout=0x7f0a0004;
        public static final int max_value=0x7f0a0003;
        public static final int menuDipSwitchs=0x7f0a001c;
        public static final int menuInput=0x7f0a0020;
        public static final int menuLayout=0x7f0a0015;
        public static final int menu_effects=0x7f0a002b;
        public static final int menu_frameskip=0x7f0a002c;
        public static final int menu_fskip_0=0x7f0a002d;
        public static final int menu_fskip_1=0x7f0a002e;
        public static final int menu_fskip_2=0x7f0a002f;
        public static final int menu_fskip_3=0x7f0a0030;
        public static final int menu_fskip_4=0x7f0a0031;
        public static final int menu_fskip_5=0x7f0a0032;
        public static final int menu_fskip_6=0x7f0a0033;
        public static final int menu_fskip_7=0x7f0a0034;
        public static final int menu_fskip_8=0x7f0a0035;
        public static final int menu_fskip_9=0x7f0a0036;
        public static final int menu_input=0x7f0a0038;
        public static final int menu_input_sethw=0x7f0a003b;
        public static final int menu_input_usehw=0x7f0a003a;
        public static final int menu_input_vibrate=0x7f0a0039;
        public static final int menu_quit=0x7f0a003c;
        public static final int menu_scale=0x7f0a002a;
        public static final int menu_states=0x7f0a0037;
        public static final int min_value=0x7f0a0002;
        public static final int recommendButton=0x7f0a0012;
        public static final int scaleButton=0x7f0a0016;
        public static final int seek_bar=0x7f0a0001;
        public static final int setHardwareButtons=0x7f0a0022;
        public static final int startButton=0x7f0a0011;
        public static final int state_delete=0x7f0a0029;
        public static final int statesButton=0x7f0a001a;
        public static final int stick=0x7f0a0010;
        public static final int stick_bottom=0x7f0a0009;
        public static final int useHardwareButtons=0x7f0a0021;
    }
    public static final class layout {
        public static final int dialog_slider=0x7f030000;
        public static final int emulator=0x7f030001;
        public static final int gamepadview2buttons=0x7f030002;
        public static final int gamepadview3buttons=0x7f030003;
        public static final int gamepadview4buttons=0x7f030004;
        public static final int gamepadview6buttons=0x7f030005;
        public static final int main=0x7f030006;
        public static final int menu=0x7f030007;
        public static final int notice=0x7f030008;
        public static final int statelist=0x7f030009;
    }
    public static final class menu {
        public static final int menu=0x7f090000;
    }
    public static final class raw {
        public static final int controller_landscape=0x7f050000;
        public static final int copying=0x7f050001;
    }
    public static final class string {
        public static final int Effects=0x7f070005;
        public static final int Frameskip=0x7f070006;
        public static final int Inputs=0x7f070008;
        public static final int Quit=0x7f07000b;
        public static final int Scale=0x7f070004;
        public static final int States=0x7f070007;
        public static final int Switchs=0x7f07000a;
        public static final int Vibrate=0x7f070009;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int menu_settings=0x7f070002;
        public static final int title_activity_main=0x7f070003;
    }
    public static final class styleable {
        public static final int[] fr_jalnovik_utility_SeekBarPreference={
            0x7f010000, 0x7f010001
        };
        public static final int fr_jalnovik_utility_SeekBarPreference_maxValue=1;
        public static final int fr_jalnovik_utility_SeekBarPreference_minValue=0;
    }
    public static final class xml {
        public static final int cps2prefs=0x7f040000;
        public static final int input_preferences=0x7f040001;
        public static final int neoprefs=0x7f040002;
        public static final int preferences=0x7f040003;
    }
}
