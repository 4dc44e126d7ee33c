package com.meldalor.migration;

public final class R {

    public static final class string {

        private string() {

        }

        public static final int app_name = 2131886177;
    }

    private R() {

    }

}
