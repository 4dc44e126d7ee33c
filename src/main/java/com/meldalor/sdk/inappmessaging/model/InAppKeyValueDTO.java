/*
 * A string-to-string map holding an in-app message's display fields, with one getter per fixed
 * key. The text getters return the stored value, or null when the key is absent. The lock timer
 * and the no-popup flag are parsed from their strings, and a missing or empty value becomes null
 * or false.
 */
package com.meldalor.sdk.inappmessaging.model;

import java.util.HashMap;

public class InAppKeyValueDTO extends HashMap<String, String> {
    private static final String KEY_TITLE = "title";
    private static final String KEY_FULL_TEXT = "fullText";
    private static final String KEY_SHORT_TEXT = "shortText";
    private static final String KEY_IMAGE_URL = "imgUrl";
    private static final String KEY_BUTTON_CAPTION = "btnCaption";
    private static final String KEY_BUTTON_URL = "btnUrl";
    private static final String KEY_NO_POPUP = "noPopup";
    private static final String KEY_ICON_KIND = "iconKind";
    private static final String KEY_LOCK_TIMER_SECONDS = "lockTimer";

    public String getIconKind() {
        return get(KEY_ICON_KIND);
    }

    /**
     * Returns null for an absent or empty value; otherwise parses a decimal int, so "30" gives 30,
     * while "abc" or a value past the int range throws NumberFormatException.
     */
    public Integer getLockTimerSeconds() {
        String timer = get(KEY_LOCK_TIMER_SECONDS);
        if (timer == null || timer.equals("")) {
            return null;
        }

        return Integer.parseInt(timer);
    }

    public String getTitle() {
        return get(KEY_TITLE);
    }

    public String getFullText() {
        return get(KEY_FULL_TEXT);
    }

    public String getShortText() {
        return get(KEY_SHORT_TEXT);
    }

    public String getImageUrl() {
        return get(KEY_IMAGE_URL);
    }

    public String getButtonCaption() {
        return get(KEY_BUTTON_CAPTION);
    }

    public String getButtonUrl() {
        return get(KEY_BUTTON_URL);
    }

    /**
     * Returns false for an absent or empty value; otherwise only a string equal to "true" in any
     * letter case, such as "TRUE", gives true, and anything else gives false.
     */
    public boolean isNoPopup() {
        String noPopup = get(KEY_NO_POPUP);
        if (noPopup == null || noPopup.equals("")) {
            return false;
        }
        return Boolean.parseBoolean(noPopup.toLowerCase());
    }
}
