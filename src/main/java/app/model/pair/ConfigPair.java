/*
 * Immutable holder pairing a proxy configuration with a settings holder, so both can be passed or
 * returned as one value.
 */
package app.model.pair;

import androidx.annotation.NonNull;

import app.proxy.ProxyConfig;
import app.settings.SettingsHolder;

public final class ConfigPair {

    @NonNull
    public final ProxyConfig first;

    @NonNull
    public final SettingsHolder second;


    public ConfigPair(@NonNull ProxyConfig first , @NonNull SettingsHolder second) {

        this.first = first;
        this.second = second;
    }
}
