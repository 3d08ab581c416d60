// Stand-in for com.fm.openinstall.Configuration of the OpenInstall SDK (a downloaded jar, not served
// by any registry): the init options.
package com.fm.openinstall;

public class Configuration {
    final boolean adEnabled;
    final String androidId;
    final String imei;

    private Configuration(Builder b) {
        adEnabled = b.adEnabled;
        androidId = b.androidId;
        imei = b.imei;
    }

    public static class Builder {
        private boolean adEnabled;
        private String androidId;
        private String imei;

        public Builder adEnabled(boolean enabled) {
            adEnabled = enabled;
            return this;
        }

        public Builder androidId(String id) {
            androidId = id;
            return this;
        }

        public Builder imei(String value) {
            imei = value;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
