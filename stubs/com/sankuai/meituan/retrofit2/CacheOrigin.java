/* Stand-in for the Meituan Retrofit client's CacheOrigin (outside code, not served). */
package com.sankuai.meituan.retrofit2;

/**
 * Says where a call may take its answer from: the network, or a cached copy stored under key
 * (in the Retrofit's RetrofitCache) that is younger than validMillis.
 */
public final class CacheOrigin {
    public enum Mode {
        NET, LOCAL_PREFERRED, LOCAL_ONLY
    }

    public final Mode mode;
    public final String key;
    public final boolean saveNet;
    public final long validMillis;

    private CacheOrigin(Builder builder) {
        this.mode = builder.mode;
        this.key = builder.key;
        this.saveNet = builder.saveNet;
        this.validMillis = builder.validMillis;
    }

    public static final class Builder {
        private Mode mode = Mode.NET;
        private String key;
        private boolean saveNet;
        private long validMillis = Long.MAX_VALUE;

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder saveNet(boolean saveNet) {
            this.saveNet = saveNet;
            return this;
        }

        public Builder validMillis(long validMillis) {
            this.validMillis = validMillis;
            return this;
        }

        public CacheOrigin build() {
            return new CacheOrigin(this);
        }
    }
}
