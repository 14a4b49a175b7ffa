package com.alnonor.aescrypt;

import androidx.annotation.Keep;

@Keep
public final class CryptTools {

    // Loads the 'androidUtil' native library when this class is initialized.
    static {
        // Runs before any native call; a missing library fails class initialization.
        System.loadLibrary("androidUtil");
    }

    public static native String getClientIv();

    public static native String getClientKey();

    /**
     * A native method that is implemented by the 'androidUtil' native library,
     * which is packaged with this application.
     */
    public static native String getDefaultConfig();

    public static native String getServerIv();

    public static native String getServerKey();

    public static native String getSignature();
}
