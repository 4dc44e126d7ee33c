package com.meldalor.tsupis.verification.model.gosuslugi;

import com.meldalor.sdk.registration.AbstractStateData;

/**
 * Stage: report that the user came back from the Gosuslugi identification page. The result
 * itself reaches the server from Gosuslugi, so the payload carries only the base state data.
 */
public class SendIdentResult extends AbstractStateData {
}
