/* Stand-in for the share library's ShareBase (outside code, not served): the share channels, by their flag value. */
package com.sankuai.android.share.interfaces;

public interface ShareBase {
    enum ShareChannel {
        CHANNEL_128(128), CHANNEL_256(256), CHANNEL_512(512);

        public final int value;

        ShareChannel(int value) {
            this.value = value;
        }

        public static ShareChannel of(int value) {
            for (ShareChannel channel : values()) {
                if (channel.value == value) {
                    return channel;
                }
            }
            return null;
        }
    }
}
