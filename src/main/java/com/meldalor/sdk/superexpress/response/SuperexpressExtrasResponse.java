/*
 * Unwraps the Gson-parsed nesting d, then Details, then Events into a list of game extras, and can
 * index that list by id. Data and Details exist only to mirror that nesting.
 */
package com.meldalor.sdk.superexpress.response;

import com.meldalor.sdk.superexpress.model.SuperexpressGameExtras;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperexpressExtrasResponse {

    @SerializedName("d")
    private Data data;

    public List<SuperexpressGameExtras> getExtrasAsList() {
        // A missing level anywhere in the chain gives an immutable empty list instead of null.
        if (this.data != null && this.data.details != null && this.data.details.events != null) {
            return this.data.details.events;
        }
        return Collections.emptyList();
    }

    public Map<Long, SuperexpressGameExtras> getExtrasAsMap() {
        // A new map is built on each call. When two extras share an id the later one wins; for
        // example, ids 7 then 7 keep the second.
        Map<Long, SuperexpressGameExtras> map = new HashMap<>();
        for (SuperexpressGameExtras superexpressGameExtras : this.getExtrasAsList()) {
            map.put(superexpressGameExtras.getId(), superexpressGameExtras);
        }
        return map;
    }

    private static class Data {

        @SerializedName("Details")
        Details details;
    }

    private static class Details {

        @SerializedName("Events")
        List<SuperexpressGameExtras> events;
    }
}
