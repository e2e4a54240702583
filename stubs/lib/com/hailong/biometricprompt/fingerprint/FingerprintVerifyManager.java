// Plain stand-in for BiometricPrompt helper (com.hailong.biometricprompt): starts a fingerprint
// check on construction. There is no fingerprint hardware here, so it always reports
// onHwUnavailable to the callback.
package com.hailong.biometricprompt.fingerprint;

import android.app.Activity;

public class FingerprintVerifyManager {

    public FingerprintVerifyManager(Builder builder) {
        if (builder.callback != null) {
            builder.callback.onHwUnavailable();
        }
    }

    public static class Builder {
        private final Activity activity;
        private FingerprintCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder callback(FingerprintCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
