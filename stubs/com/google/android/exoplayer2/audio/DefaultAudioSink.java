// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2.audio;

public final class DefaultAudioSink implements AudioSink {
    private final AudioProcessor[] audioProcessors;

    public DefaultAudioSink(AudioCapabilities audioCapabilities, AudioProcessor[] audioProcessors) {
        this.audioProcessors = audioProcessors;
    }

    public static class DefaultAudioProcessorChain {
        private final AudioProcessor[] audioProcessors;

        public DefaultAudioProcessorChain(AudioProcessor... audioProcessors) {
            this.audioProcessors = audioProcessors;
        }

        public AudioProcessor[] getAudioProcessors() {
            return audioProcessors;
        }
    }
}
