package com.dradadex.sdk;

/**
 * Receives the encrypted alert returned after sent data.
 */
public interface DradadexAlertsListener {

    /**
     * Accepts alerts from Dradadex servers. When data captured, SDK sends data to Dradadex server
     * Responds with encrypted alert value.
     *
     * @param alert - alert code provided by Dradadex
     */
    void handle(String alert);
}
