// Stand-in for the resources of android-maps-utils (com.google.maps.android), whose library is
// not on the class path here (it is built on play-services-maps, which no reachable registry
// serves): the id of the text view inside an IconGenerator's content view.
package com.google.maps.android;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int amu_text = 0x7e000001;
    }
}
