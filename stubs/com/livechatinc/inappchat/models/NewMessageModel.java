// Stand-in for the LiveChat in-app chat window (com.livechatinc.inappchat), which Maven Central does
// not serve; only the members that the app calls. No chat service is reached.
package com.livechatinc.inappchat.models;

public final class NewMessageModel {
    private final String id;
    private final String text;
    private final String timestamp;
    private final Author author;

    public NewMessageModel(String id, String text, String timestamp, Author author) {
        this.id = id;
        this.text = text;
        this.timestamp = timestamp;
        this.author = author;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Author getAuthor() {
        return author;
    }

    public static final class Author {
        private final String name;

        public Author(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
