package io.quarkus.runtime.logging;

import java.util.Collection;
import java.util.List;

/**
 * Creates {@link CleanupFilterConfig} and writes its field for the generated parsers.
 */
public class CleanupFilterConfig$$accessor {

    public static Object construct() {
        return new CleanupFilterConfig();
    }

    /**
     * Takes a raw collection, as the parsers pass one built from a raw list factory.
     */
    @SuppressWarnings("unchecked")
    public static void set_ifStartsWith(Object instance, Collection value) {
        ((CleanupFilterConfig) instance).ifStartsWith = (List<String>) value;
    }
}
