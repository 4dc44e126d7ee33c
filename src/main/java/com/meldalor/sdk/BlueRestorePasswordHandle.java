/*
 * Points the shared form-and-submit flow at the restore endpoints: the form comes from
 * api/reg/restore/form and is posted to api/reg/restore.
 */
package com.meldalor.sdk;

public class BlueRestorePasswordHandle extends AbstractBluePasswordManagementHandle {
    public BlueRestorePasswordHandle(FonProvider api) {
        super(api);
    }

    @Override
    protected String formPath() {
        return "api/reg/restore/form";
    }

    @Override
    protected String submitPath() {
        return "api/reg/restore";
    }
}
