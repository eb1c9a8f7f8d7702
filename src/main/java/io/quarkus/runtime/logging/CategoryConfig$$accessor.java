package io.quarkus.runtime.logging;

/**
 * Creates {@link CategoryConfig} and writes its fields for the generated parsers.
 */
public class CategoryConfig$$accessor {

    public static Object construct() {
        return new CategoryConfig();
    }

    /**
     * The level is stored as text, not parsed into a Level.
     */
    public static void set_level(Object instance, String value) {
        ((CategoryConfig) instance).level = value;
    }

    public static void set_minLevel(Object instance, String value) {
        ((CategoryConfig) instance).minLevel = value;
    }
}
