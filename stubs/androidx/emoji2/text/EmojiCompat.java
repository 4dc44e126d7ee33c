// Stand-in for androidx.emoji2 (emoji2, emoji2-bundled), which is served only from Google's
// repository; only the members that the app calls. Text is returned as it is: the platform's own
// emoji font draws emoji.
package androidx.emoji2.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    /** Settings that init takes. */
    public abstract static class Config {
        protected Config() {
        }
    }

    private EmojiCompat(Config config) {
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }
}
