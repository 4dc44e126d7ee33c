/*
 * Process state whose status string, inherited as processState, is compared against the STATE_
 * constants. The kind is read from "processKind".
 */
package com.meldalor.sdk.process_state.model;

import com.meldalor.sdk.registration.AbstractProcessState;
import com.google.gson.annotations.SerializedName;

public class ProcessState extends AbstractProcessState {

    public static final String KIND_WAITING_FOR_IDENTIFICATION = "CPSWaitingForIdent";

    public static final String STATE_IDLE = "idle";
    public static final String STATE_PROCESSING = "processing";
    public static final String STATE_REJECTED = "rejected";
    public static final String STATE_CANCELLED = "cancelled";
    public static final String STATE_COMPLETED = "completed";

    public static final String KIND_CARD = "CPSVerificationBKF";
    public static final String KIND_QIWI = "CPSVerificationQIWI";

    @SerializedName("processKind")
    public String kind;


    @Override
    public boolean isProcessing() {
        // A null or unknown status gives false here because the constant is the receiver of
        // equals.
        return STATE_PROCESSING.equals(processState);
    }

    @Override
    public boolean isTerminated() {
        // Completed, rejected and cancelled count as terminated. Idle, like any unknown status, is
        // neither processing nor terminated.
        return STATE_COMPLETED.equals(processState) ||
               STATE_REJECTED.equals(processState) ||
               STATE_CANCELLED.equals(processState);
    }

}
