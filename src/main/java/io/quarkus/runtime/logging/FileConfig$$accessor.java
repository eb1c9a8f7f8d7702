/*
 * Creates FileConfig objects and reads and writes their fields through static calls on Object for
 * the generated parsers. Each of the two nested groups, async and rotation, has a getter and a
 * setter, so a caller can reuse a group already stored or attach a new one.
 */
package io.quarkus.runtime.logging;

import java.io.File;
import java.util.logging.Level;

/**
 * Creates {@link FileConfig} and reads and writes its fields for the generated parsers.
 */
public class FileConfig$$accessor {

    /**
     * A new FileConfig has null async and rotation groups, and PrintRunTimeConfig dereferences
     * both. They must be created and set before any setting under them is written or printed.
     */
    public static Object construct() {
        return new FileConfig();
    }

    public static Object get_async(Object instance) {
        return ((FileConfig) instance).async;
    }

    public static void set_async(Object instance, Object value) {
        ((FileConfig) instance).async = (AsyncConfig) value;
    }

    public static Object get_rotation(Object instance) {
        return ((FileConfig) instance).rotation;
    }

    /**
     * The cast throws ClassCastException for anything other than a RotationConfig.
     */
    public static void set_rotation(Object instance, Object value) {
        ((FileConfig) instance).rotation = (FileConfig.RotationConfig) value;
    }

    public static void set_enable(Object instance, boolean value) {
        ((FileConfig) instance).enable = value;
    }

    public static void set_path(Object instance, File value) {
        ((FileConfig) instance).path = value;
    }

    public static void set_level(Object instance, Level value) {
        ((FileConfig) instance).level = value;
    }

    public static void set_format(Object instance, String value) {
        ((FileConfig) instance).format = value;
    }
}
