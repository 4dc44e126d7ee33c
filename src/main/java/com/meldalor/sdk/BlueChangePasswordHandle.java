/*
 * Points the shared form-and-submit flow at the change endpoints: the form comes from
 * api/reg/change/form and is posted to api/reg/change.
 */
package com.meldalor.sdk;

public class BlueChangePasswordHandle extends AbstractBluePasswordManagementHandle {
    public BlueChangePasswordHandle(FonProvider api) {
        super(api);
    }

    @Override
    protected String formPath() {
        return "api/reg/change/form";
    }

    @Override
    protected String submitPath() {
        return "api/reg/change";
    }
}
