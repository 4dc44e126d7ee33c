/*
 * Wraps one promotion action as a raw string-keyed map and gives typed reads over fixed keys. The
 * time getters turn stored seconds into milliseconds. The banner-place getters return an empty
 * list when their key is absent. getItemByKey and getRawItemByKey reach any other key. Every
 * getter casts on read, so a value of another type fails only when its getter is called.
 */
package com.meldalor.sdk.features.loyalty.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ActionDTO extends HashMap<String, Object> {

    private static String KEY_PROMO_ID = "promoId";

    private static String KEY_SHOW_PROGRESS_BANNER_PLACES = "showProgressBannerPlaces";

    private static String KEY_SHOW_WELCOME_BANNER_PLACES = "showWelcomeBannerPlaces";

    private static String KEY_START_TIME = "startTime";

    private static String KEY_FINISH_TIME = "finishTime";

    private static String KEY_SHOW_PROGRESS_BANNER = "showProgressBanner";

    private static String KEY_SHOW_WELCOME_BANNER = "showWelcomeBanner";

    public String getPromoId() {
        return (String) get(KEY_PROMO_ID);
    }

    /**
     * Multiplies the stored seconds by 1000, so 90 becomes 90000.
     */
    public Long getStartTimeMillis() {
        Long timeInSeconds = (Long) get(KEY_START_TIME);
        return timeInSeconds * 1000;
    }

    public Long getFinishTimeMillis() {
        Long timeInSeconds = (Long) get(KEY_FINISH_TIME);
        // A missing finish time yields null instead of a product.
        return timeInSeconds != null ? timeInSeconds * 1000 : null;
    }

    public Boolean isShouldShowProgressBanner() {
        return (Boolean) get(KEY_SHOW_PROGRESS_BANNER);
    }

    public List<String> progressBannerPlaces() {
        Object items = get(KEY_SHOW_PROGRESS_BANNER_PLACES);
        // An absent key gives an immutable empty list. A present value is cast unchecked, so its
        // elements are only checked as strings when read.
        return items != null ? (List<String>) items : Collections.<String> emptyList();
    }

    public Boolean isShouldShowWelcomeBanner() {
        return (Boolean) get(KEY_SHOW_WELCOME_BANNER);
    }

    public List<String> welcomeBannerPlaces() {
        Object items = get(KEY_SHOW_WELCOME_BANNER_PLACES);
        return items != null ? (List<String>) items : Collections.<String> emptyList();
    }

    /**
     * The cast is chosen by the caller's target type. A wrong type surfaces as ClassCastException
     * where the result is assigned, not inside this method.
     */
    public <T> T getItemByKey(String key) {
        return (T) this.get(key);
    }

    public Object getRawItemByKey(String key) {
        return this.get(key);
    }

}
