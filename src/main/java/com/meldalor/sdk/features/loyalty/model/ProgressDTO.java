/*
 * Wraps one user progress record as a raw string-keyed map. It exposes the promo id, action type,
 * status, create and finish times, and the progress banner flag and priority through casting
 * getters. The STATUS_ constants name known status strings. getStatus returns the raw text without
 * checking it against them. The time getters convert stored seconds to milliseconds.
 */
package com.meldalor.sdk.features.loyalty.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class ProgressDTO extends HashMap<String, Object> {

    public static final String STATUS_ACTIVE = "active";

    public static final String STATUS_CANCELLED = "cancelled";

    public static final String STATUS_COMPLETED = "completed";

    private static String KEY_PROMO_ID = "promoId";

    private static String KEY_ACTION_TYPE_NAME = "actionTypeName";

    private static String KEY_STATUS = "status";

    private static String KEY_CREATE_TIME = "createTime";

    private static String KEY_FINISH_TIME = "finishTime";

    private static String KEY_SHOW_PROGRESS_BANNER = "showProgressBanner";

    private static String KEY_PROGRESS_BANNER_SHOW_PRIORITY = "progressBannerShowPriority";

    /**
     * Marker annotation recorded in class files but not visible through reflection at runtime. It
     * has no members and performs no check.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Status {
    }

    public String getActionTypeName() {
        return (String) get(KEY_ACTION_TYPE_NAME);
    }

    public String getPromoId() {
        return (String) get(KEY_PROMO_ID);
    }

    public Long getCreateTimeMillis() {
        Long timeInSeconds = (Long) get(KEY_CREATE_TIME);
        // Multiplies the stored seconds by 1000, so 90 becomes 90000.
        return timeInSeconds * 1000;
    }

    public Long getFinishTimeMillis() {
        Long timeInSeconds = (Long) get(KEY_FINISH_TIME);
        // A missing finish time returns null.
        return timeInSeconds != null ? timeInSeconds * 1000 : null;
    }

    @SuppressWarnings("ResourceType")
    @Status
    public String getStatus() {
        return (String) get(KEY_STATUS);
    }

    public Boolean isShouldShowProgressBanner() {
        return (Boolean) get(KEY_SHOW_PROGRESS_BANNER);
    }

    public Double getProgressBannerShowPriority() {
        // The stored value must be a Double object for this cast to succeed. A missing entry
        // returns null.
        return (Double) get(KEY_PROGRESS_BANNER_SHOW_PRIORITY);
    }

    public <T> T getItemByKey(String key) {
        return (T) this.get(key);
    }

    public Object getRawItemByKey(String key) {
        return this.get(key);
    }

}
