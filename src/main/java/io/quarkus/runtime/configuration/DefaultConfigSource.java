package io.quarkus.runtime.configuration;

import io.smallrye.config.PropertiesConfigSource;

/**
 * The application's own defaults, read from `META-INF/application-defaults.properties` on the
 * class path. It ranks below every other source but the run-time defaults, and is empty when the
 * resource is missing.
 */
public class DefaultConfigSource extends PropertiesConfigSource {

    private static final String RESOURCE = "META-INF/application-defaults.properties";

    public DefaultConfigSource() {
        // Integer.MIN_VALUE + 100 is just above the run-time defaults at Integer.MIN_VALUE, so
        // these defaults win over those.
        super(ApplicationPropertiesConfigSource.read(Thread.currentThread().getContextClassLoader().getResource(RESOURCE)), RESOURCE, Integer.MIN_VALUE + 100);
    }
}
