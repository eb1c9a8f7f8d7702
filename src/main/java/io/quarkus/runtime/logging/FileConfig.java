package io.quarkus.runtime.logging;

import io.quarkus.runtime.configuration.MemorySize;

import java.io.File;
import java.util.Optional;
import java.util.logging.Level;

/**
 * The file log settings, from the `quarkus.log.file.*` keys.
 */
public class FileConfig {

    public boolean enable;
    public File path;
    public Level level;
    public String format;
    /**
     * The async and rotation groups are null until set through the accessor.
     */
    public AsyncConfig async;
    public RotationConfig rotation;

    /**
     * The file rotation settings, from the `quarkus.log.file.rotation.*` keys.
     */
    public static class RotationConfig {

        /**
         * The optional fields start empty, so a size that is never set maps to an empty Optional.
         */
        public Optional<MemorySize> maxFileSize = Optional.empty();
        public int maxBackupIndex;
        public Optional<String> fileSuffix = Optional.empty();
        public boolean rotateOnBoot;
    }
}
