/*
 * A named template with a caption and a string map of texts; the text getter returns an empty map
 * when none was set, never null.
 */
package com.meldalor.sdk.inappmessaging.model;

import java.util.Collections;
import java.util.Map;

public class InAppTemplateDTO {
    private String name;
    private String caption;
    private Map<String, String> text;

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public Map<String, String> getText() {
        return text == null ? Collections.<String, String>emptyMap() : text;
    }
}
