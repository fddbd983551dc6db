package com.bravadex.app.singbox;

public final class R {

    public static final class color {

        private color() {}

        public static int purple_500 = 0x7f0603e4;

        public static int white = 0x7f060436;

        public static int purple_700 = 0x7f0603e5;

        public static int black = 0x7f060041;

        public static int purple_200 = 0x7f0603e3;

        public static int teal_200 = 0x7f06040f;

        public static int teal_700 = 0x7f060410;

        public static int icon_noti_color = 0x7f0600d4;
    }

    public static final class drawable {

        private drawable() {}

        public static int ic_launcher_foreground = 0x7f08023f;

        public static int ic_launcher_background = 0x7f08023e;

        public static int icon_1 = 0x7f080293;
    }

    public static final class id {

        private id() {}

        public static int main = 0x7f0a038e;
    }

    public static final class layout {

        private layout() {}

        public static int activity_main = 0x7f0d0022;
    }

    public static final class mipmap {

        private mipmap() {}

        public static int ic_launcher = 0x7f100001;

        public static int ic_launcher_round = 0x7f100003;
    }

    public static final class string {

        private string() {}

        public static int status_starting = 0x7f1403e0;

        public static int app_name = 0x7f140043;

        public static int status_default = 0x7f1403de;

        public static int status_started = 0x7f1403df;

        public static int status_stopping = 0x7f1403e1;
    }

    public static final class style {

        private style() {}

        public static int Theme_BravaDex = 0x7f1502f2;
    }
}
