package com.dalverio.supersimplestopwatch;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int custom_button = 2130837504;
        public static final int icon = 2130837505;
        public static final int main_header_selector = 2130837506;
        public static final int start_button = 2130837507;
        public static final int stop_button = 2130837508;
    }

    public static final class id {
        public static final int adBanner = 2131034118;
        public static final int lap = 2131034115;
        public static final int lapListView = 2131034117;
        public static final int numbers = 2131034112;
        public static final int reset = 2131034116;
        public static final int start = 2131034113;
        public static final int stop = 2131034114;
    }

    public static final class layout {
        public static final int laps = 2130903040;
        public static final int main = 2130903041;
    }

    public static final class string {
        public static final int app_name = 2130968577;
        public static final int hello = 2130968576;
    }
}
