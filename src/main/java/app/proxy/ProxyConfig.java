package app.proxy;

/** A proxy configuration. */
public final class ProxyConfig {
}
