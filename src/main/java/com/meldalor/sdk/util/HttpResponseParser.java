/*
 * Splits a raw HTTP response string into a status line, a header map and a body, parsing lazily on
 * the first getter call. The first line is taken as the status line. The lines up to the first
 * empty line are headers, and every remaining line is body. After a successful parse, isParsed
 * stops later getters from parsing again. A missing status line, or a header line without a colon,
 * raises HttpFormatException from the throwing getters.
 */
package com.meldalor.sdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class HttpResponseParser {

    private final String rawResponse;

    private boolean isParsed;
    private String statusLine;
    private final Map<String, String> headers;
    private final StringBuilder messageBody;

    public HttpResponseParser(String rawResponse) {
        this.rawResponse = rawResponse;
        isParsed = false;
        headers = new HashMap<>();
        messageBody = new StringBuilder();
    }

    public String getStatusLine() throws IOException, HttpFormatException {
        if (!isParsed) {
            parse();
        }
        return statusLine;
    }

    public int getStatusCode() throws IOException, HttpFormatException {
        if (!isParsed) {
            parse();
        }
        // Takes the second space-separated token, so "HTTP/1.1 200 OK" gives 200. A status line
        // without a space throws ArrayIndexOutOfBoundsException, and a non-numeric token throws
        // NumberFormatException.
        return statusLine != null && statusLine.length() != 0 ? Integer.valueOf(statusLine.split(" ")[1]) : -1;
    }

    public String getMessageBody() throws IOException, HttpFormatException {
        if (!isParsed) {
            parse();
        }
        return messageBody.toString();
    }

    private void parse() throws IOException, HttpFormatException {
        final BufferedReader reader = new BufferedReader(new StringReader(rawResponse));
        setStatusLine(reader.readLine());
        // Stops at the empty line that separates headers from body. A null line means the input
        // ended before any body.
        for (String line = reader.readLine(); line != null && line.length() > 0; line = reader.readLine()) {
            appendHeaderParameter(line);
        }
        // readLine strips line endings and appendMessageBody adds back one '\n' per line, so CRLF
        // bodies come back with LF only and a non-empty body always ends in a newline.
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            appendMessageBody(line);
        }
        isParsed = true;
    }

    private void setStatusLine(String statusLine) throws HttpFormatException {
        if (statusLine == null || statusLine.length() == 0) {
            throw new HttpFormatException("Invalid Request-LineMobileHandle: " + statusLine);
        }
        this.statusLine = statusLine;
    }

    private void appendHeaderParameter(String headerParameter) throws HttpFormatException {
        final int idx = headerParameter.indexOf(":");
        if (idx == -1) {
            throw new HttpFormatException("Invalid Header Parameter: " + headerParameter);
        }
        // Splits at the first colon only, so "Host: a:80" maps "Host" to " a:80" with its leading
        // space. A repeated header name keeps only the last value.
        headers.put(headerParameter.substring(0, idx),
                headerParameter.substring(idx + 1, headerParameter.length()));
    }

    private void appendMessageBody(String messageBodyLine) {
        messageBody.append(messageBodyLine).append('\n');
    }

    public String getHeaderParam(String key) {
        if (!isParsed) {
            try {
                parse();
            } catch (IOException | HttpFormatException e) {
                return null;
            }
        }
        return headers.get(key);
    }

    public static class HttpFormatException extends Exception {
        public HttpFormatException() {
            super();
        }

        public HttpFormatException(String detailMessage) {
            super(detailMessage);
        }

        public HttpFormatException(Throwable throwable) {
            super(throwable);
        }

        public HttpFormatException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }
}
