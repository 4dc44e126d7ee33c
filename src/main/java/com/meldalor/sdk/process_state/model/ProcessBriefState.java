package com.meldalor.sdk.process_state.model;

import java.io.Serializable;

/**
 * Brief summary of one server process; the kind and state strings are kept raw and not mapped to
 * enums.
 */
public class ProcessBriefState implements Serializable {

    /**
     * processKind string
     * <p>
     * Described in PROCESSKINDS enumeration, this field defines the type of process (registration, deposit etc.)
     */
    private String processKind;

    /**
     * processId string
     * <p>
     * An identifier of the process.
     */
    private String processId;

    /**
     * processState string
     * <p>
     * Described in PROCESSSTATES enumeration, this field provides the current state of the process
     */
    private String processState;

    /**
     * No-arg constructor for deserialization and Serializable use.
     */
    public ProcessBriefState() {
    }

    public ProcessBriefState(String processKind, String processId, String processState) {
        this.processKind = processKind;
        this.processId = processId;
        this.processState = processState;
    }

    public String getProcessKind() {
        return processKind;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProcessState() {
        return processState;
    }
}
