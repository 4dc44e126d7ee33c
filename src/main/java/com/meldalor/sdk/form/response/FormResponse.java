/*
 * Read-only holder for a form reply that exposes an sid, a form version and a Form through
 * getters; the class itself never assigns these fields.
 */
package com.meldalor.sdk.form.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.form.model.Form;

public class FormResponse extends BaseJsAgentResponse {
    private String sid;
    private String formVersion;
    private Form form;

    public String getSid() {
        return sid;
    }

    public String getFormVersion() {
        return formVersion;
    }

    public Form getForm() {
        return form;
    }
}
