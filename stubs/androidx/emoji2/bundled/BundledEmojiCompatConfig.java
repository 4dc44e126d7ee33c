// Stand-in for androidx.emoji2 (emoji2, emoji2-bundled), which is served only from Google's
// repository; only the members that the app calls.
package androidx.emoji2.bundled;

import android.content.Context;
import androidx.emoji2.text.EmojiCompat;

/** EmojiCompat settings that use the emoji font bundled with the app. */
public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
        super();
    }
}
