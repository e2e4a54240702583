// Plain stand-in for BiometricPrompt helper (com.hailong.biometricprompt): the outcome of a
// fingerprint check.
package com.hailong.biometricprompt.fingerprint;

public interface FingerprintCallback {
    void onSucceeded();

    void onHwUnavailable();

    void onNoneEnrolled();

    void onUsepwd();

    void onFailed();

    void onCancel();
}
