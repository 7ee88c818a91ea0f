// Stand-in for the vivo ad SDK's splash parameters: only the fetch timeout is used.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    int fetchTimeout;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String posId) {
        }

        public void setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
        }

        public void setAppDesc(String appDesc) {
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
