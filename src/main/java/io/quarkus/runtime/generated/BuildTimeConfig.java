package io.quarkus.runtime.generated;

import java.io.File;
import java.time.Duration;
import java.util.logging.Level;

import org.eclipse.microprofile.config.spi.Converter;
import org.jboss.logmanager.handlers.AsyncHandler;

/**
 * The converters set up at image build time. `getRunTimeConfiguration` registers them in a native
 * image, where they stand in for the converters the config finds by reflection on the JVM.
 */
public class BuildTimeConfig {

    /**
     * In the order the casts in `getRunTimeConfiguration` need: File, String, Duration, Level and
     * OverflowAction. Like the config's own converters, each gives null for an empty value.
     */
    public static final Converter<?>[] converters = {
            emptyAsNull(File::new),
            emptyAsNull(value -> value),
            emptyAsNull(Duration::parse),
            emptyAsNull(Level::parse),
            emptyAsNull(AsyncHandler.OverflowAction::valueOf),
    };

    /**
     * An empty value gives null before it reaches the parser; Duration.parse("") and
     * Level.parse("") would throw.
     */
    private static <T> Converter<T> emptyAsNull(Converter<T> converter) {
        return value -> value.isEmpty() ? null : converter.convert(value);
    }
}
