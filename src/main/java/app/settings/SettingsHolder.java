package app.settings;

/** Holds the settings that go with a proxy configuration. */
public final class SettingsHolder {
}
