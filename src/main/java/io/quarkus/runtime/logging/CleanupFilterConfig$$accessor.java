package io.quarkus.runtime.logging;

import java.util.List;

/**
 * Creates {@link CleanupFilterConfig} and writes its field for the generated parsers.
 */
public class CleanupFilterConfig$$accessor {

    public static Object construct() {
        return new CleanupFilterConfig();
    }

    /**
     * The field holds the given list object itself, not a copy.
     */
    public static void set_ifStartsWith(Object instance, List<String> value) {
        ((CleanupFilterConfig) instance).ifStartsWith = value;
    }
}
