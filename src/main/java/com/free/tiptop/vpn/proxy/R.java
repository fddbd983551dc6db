package com.free.tiptop.vpn.proxy;

public final class R {

    public static final class drawable {
        public static int ic_launcher_background = 2131231294;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class string {
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017372;
        public static int default_web_client_id = 2132017476;
        public static int gcm_defaultSenderId = 2132017637;
        public static int google_api_key = 2132017642;
        public static int google_app_id = 2132017643;
        public static int google_crash_reporting_api_key = 2132017644;
        public static int google_storage_bucket = 2132017645;
        public static int project_id = 2132018018;

        private string() {
        }
    }
}
