package io.quarkus.runtime.configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * Wraps a source so that, within it, `%<profile>.<key>` wins over `<key>` for the active profile.
 * A key that the source holds only under the profile is listed under its plain name too.
 */
public class DeploymentProfileConfigSource implements ConfigSource {

    private final ConfigSource delegate;
    private final String prefix;

    DeploymentProfileConfigSource(ConfigSource delegate, String profile) {
        this.delegate = delegate;
        this.prefix = "%" + profile + ".";
    }

    /**
     * Gives the wrapper for `SmallRyeConfigBuilder.withWrapper`. The active profile is the system
     * property `quarkus.profile`, else the environment variable `QUARKUS_PROFILE`, else `prod`.
     */
    public static UnaryOperator<ConfigSource> wrapper() {
        // The system property wins; the environment variable counts only when the property is
        // unset.
        String profile = System.getProperty("quarkus.profile", System.getenv("QUARKUS_PROFILE"));
        final String activeProfile = profile != null ? profile : "prod";
        // The profile is fixed when wrapper() runs; a later change to the property doesn't reach
        // sources already wrapped.
        return source -> new DeploymentProfileConfigSource(source, activeProfile);
    }

    @Override
    public Map<String, String> getProperties() {
        final Map<String, String> properties = new HashMap<>();
        for (String name : delegate.getProperties().keySet()) {
            // Each key is also listed under its own name, with its value looked up through
            // getValue.
            properties.put(name, getValue(name));
            if (name.startsWith(prefix)) {
                final String plainName = name.substring(prefix.length());
                // With profile `dev`, `a=1` and `%dev.a=2` both list `a` as 2, whatever order the
                // keys come in.
                properties.put(plainName, getValue(plainName));
            }
        }
        return properties;
    }

    @Override
    public String getValue(String propertyName) {
        final String value = delegate.getValue(prefix + propertyName);
        // Only a missing profiled key falls back; an empty profiled value still wins.
        return value != null ? value : delegate.getValue(propertyName);
    }

    @Override
    public int getOrdinal() {
        return delegate.getOrdinal();
    }

    @Override
    public String getName() {
        return delegate.getName();
    }
}
