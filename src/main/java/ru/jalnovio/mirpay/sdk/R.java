package ru.jalnovio.mirpay.sdk;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public final static int acm__library_name = 2131886115;
        public final static int build__remoteApplicationId = 2131886421;
        public final static int build__environmentName = 2131886420;
        public final static int market_web_link = 2131887449;
        public final static int remote_app_id = 2131887781;
        public final static int remote_service_class_name = 2131887803;
        public final static int remote_service_package_name = 2131887804;
        public final static int build__remoteServicePackageName = 2131886423;
        public final static int build__remoteServiceClassName = 2131886422;
    }
}
