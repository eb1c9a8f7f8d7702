/*
 * Creates FileConfig.RotationConfig objects and assigns their four fields through static calls on
 * Object, for parsers that don't name the nested type.
 */
package io.quarkus.runtime.logging;

import io.quarkus.runtime.configuration.MemorySize;

import java.util.Optional;

/**
 * Creates {@link FileConfig.RotationConfig} and writes its fields for the generated parsers.
 */
public class FileConfig$RotationConfig$$accessor {

    public static Object construct() {
        return new FileConfig.RotationConfig();
    }

    /**
     * Stores the Optional as given. Null would replace the empty default, and PrintRunTimeConfig's
     * `maxFileSize.map` would then throw NullPointerException.
     */
    public static void set_maxFileSize(Object instance, Optional<MemorySize> value) {
        ((FileConfig.RotationConfig) instance).maxFileSize = value;
    }

    public static void set_maxBackupIndex(Object instance, int value) {
        ((FileConfig.RotationConfig) instance).maxBackupIndex = value;
    }

    /**
     * Null would likewise replace the empty default here.
     */
    public static void set_fileSuffix(Object instance, Optional<String> value) {
        ((FileConfig.RotationConfig) instance).fileSuffix = value;
    }

    public static void set_rotateOnBoot(Object instance, boolean value) {
        ((FileConfig.RotationConfig) instance).rotateOnBoot = value;
    }
}
