/* Stand-in for the 4399 ad union SDK's init parameters: the app id, built by Builder. */
package com.mob4399.adunion;

public class AdUnionParams {
    final String appId;

    private AdUnionParams(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private final String appId;

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public AdUnionParams build() {
            return new AdUnionParams(appId);
        }
    }
}
