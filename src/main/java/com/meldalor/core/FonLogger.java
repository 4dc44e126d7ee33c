/*
 * Declares logging of plain or tagged messages and of throwables, optionally with a message.
 */
package com.meldalor.core;

import java.io.Serializable;

public interface FonLogger extends Serializable {
    void log(String tag, String message);

    void log(String message);

    void logException(Throwable t);

    void logException(String message, Throwable t);
}
