package io.quarkus.runtime.configuration;

import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Registers the converters that the class path lists as services of
 * `org.eclipse.microprofile.config.spi.Converter`, such as the memory size converter.
 */
public class ConverterSupport {

    public static void populateConverters(SmallRyeConfigBuilder builder) {
        // Converters reach the built config only if this runs before the builder builds it.
        builder.addDiscoveredConverters();
    }
}
