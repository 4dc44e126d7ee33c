/*
 * Holds an integer subject and a Bundle of arguments, both references fixed at construction, for
 * subclasses to carry as a message.
 */
package com.meldalor.core.message;

import android.os.Bundle;

public abstract class AbstractMessage {

    protected final int subject;
    protected final Bundle args;

    public AbstractMessage(int subject, Bundle args) {
        this.subject = subject;
        this.args = args;
    }

    public int getSubject() {
        return subject;
    }

    public Bundle getArgs() {
        return args;
    }

}
