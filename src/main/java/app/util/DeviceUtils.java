package app.util;

import android.content.Context;

public final class DeviceUtils {

    /** The language code of the device's first locale, e.g. "en". */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
