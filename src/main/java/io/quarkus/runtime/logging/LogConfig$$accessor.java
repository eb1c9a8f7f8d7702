/*
 * Reads and writes the LogConfig fields through static calls on Object for the generated parsers.
 * There is no construct method, because the LogConfig comes from RunTimeConfigRoot's constructor.
 * Getters exist only for the console, file, categories and filters fields, so a parser can fetch
 * one of these nested groups or maps before filling it or replacing it.
 */
package io.quarkus.runtime.logging;

import java.util.Map;
import java.util.Optional;
import java.util.logging.Level;

/**
 * Reads and writes the fields of {@link LogConfig} for the generated parsers.
 */
public class LogConfig$$accessor {

    public static Object get_console(Object instance) {
        return ((LogConfig) instance).console;
    }

    public static void set_console(Object instance, Object value) {
        ((LogConfig) instance).console = (ConsoleConfig) value;
    }

    public static Object get_file(Object instance) {
        return ((LogConfig) instance).file;
    }

    public static void set_file(Object instance, Object value) {
        ((LogConfig) instance).file = (FileConfig) value;
    }

    /**
     * Returns the map as Object, and it may be null; PrintRunTimeConfig treats null as having no
     * categories.
     */
    public static Object get_categories(Object instance) {
        return ((LogConfig) instance).categories;
    }

    public static void set_categories(Object instance, Map<String, CategoryConfig> value) {
        ((LogConfig) instance).categories = value;
    }

    public static Object get_filters(Object instance) {
        return ((LogConfig) instance).filters;
    }

    public static void set_filters(Object instance, Map<String, CleanupFilterConfig> value) {
        ((LogConfig) instance).filters = value;
    }

    /**
     * level takes an Optional while minLevel takes a plain Level, so an unset level prints as
     * `Optional.empty` and an unset minLevel prints as `null`.
     */
    public static void set_level(Object instance, Optional<Level> value) {
        ((LogConfig) instance).level = value;
    }

    public static void set_minLevel(Object instance, Level value) {
        ((LogConfig) instance).minLevel = value;
    }
}
