/*
 * Points the shared form-and-submit flow at the register endpoints: the form comes from
 * api/reg/register/form and is posted to api/reg/register.
 */
package com.meldalor.sdk;

public class BlueRegistrationHandle extends AbstractBluePasswordManagementHandle {
    public BlueRegistrationHandle(FonProvider api) {
        super(api);
    }

    @Override
    protected String formPath() {
        return "api/reg/register/form";
    }

    @Override
    protected String submitPath() {
        return "api/reg/register";
    }
}
