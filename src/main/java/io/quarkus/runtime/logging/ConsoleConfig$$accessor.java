/*
 * Creates ConsoleConfig objects and writes their fields through static calls on Object, so the
 * generated parsers can fill a console group without naming its type. The nested async group has
 * both a getter and a setter, so a caller can check for an existing AsyncConfig before storing a
 * new one.
 */
package io.quarkus.runtime.logging;

import java.util.logging.Level;

/**
 * Creates {@link ConsoleConfig} and reads and writes its fields for the generated parsers.
 */
public class ConsoleConfig$$accessor {

    /**
     * The new object's async field is null until set_async stores a group.
     */
    public static Object construct() {
        return new ConsoleConfig();
    }

    public static Object get_async(Object instance) {
        return ((ConsoleConfig) instance).async;
    }

    /**
     * The cast throws ClassCastException for anything other than an AsyncConfig; null is stored as
     * is.
     */
    public static void set_async(Object instance, Object value) {
        ((ConsoleConfig) instance).async = (AsyncConfig) value;
    }

    public static void set_enable(Object instance, boolean value) {
        ((ConsoleConfig) instance).enable = value;
    }

    public static void set_color(Object instance, boolean value) {
        ((ConsoleConfig) instance).color = value;
    }

    public static void set_level(Object instance, Level value) {
        ((ConsoleConfig) instance).level = value;
    }

    public static void set_format(Object instance, String value) {
        ((ConsoleConfig) instance).format = value;
    }

    public static void set_darken(Object instance, int value) {
        ((ConsoleConfig) instance).darken = value;
    }
}
