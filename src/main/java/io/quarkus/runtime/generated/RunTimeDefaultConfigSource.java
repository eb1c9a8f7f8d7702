/*
 * Supplies fixed run-time defaults as a properties source with the lowest ordinal. This puts it
 * below DefaultConfigSource at Integer.MIN_VALUE + 100, so any other source holding the same key
 * wins.
 */
package io.quarkus.runtime.generated;

import io.smallrye.config.PropertiesConfigSource;

import java.util.Map;

/**
 * The lowest source. It holds the run-time defaults that the `populate…Defaults` and `construct…`
 * methods of `RunTimeConfig` set, so that lookups see them and the property loop applies them.
 */
public class RunTimeDefaultConfigSource extends PropertiesConfigSource {

    /**
     * Map.ofEntries builds an immutable map and throws IllegalArgumentException when the class
     * loads if a key is listed twice, so each key may appear only once.
     */
    private static final Map<String, String> DEFAULTS = Map.ofEntries(
            Map.entry("quarkus.log.console.enable", "true"),
            Map.entry("quarkus.log.console.color", "true"),
            Map.entry("quarkus.log.console.level", "ALL"),
            Map.entry("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n"),
            Map.entry("quarkus.log.console.darken", "0"),
            Map.entry("quarkus.log.console.async", "false"),
            Map.entry("quarkus.log.console.async.queue-length", "512"),
            Map.entry("quarkus.log.console.async.overflow", "BLOCK"),
            Map.entry("quarkus.log.file.enable", "false"),
            Map.entry("quarkus.log.file.path", "quarkus.log"),
            Map.entry("quarkus.log.file.level", "ALL"),
            Map.entry("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n"),
            Map.entry("quarkus.log.file.async", "false"),
            Map.entry("quarkus.log.file.async.queue-length", "512"),
            Map.entry("quarkus.log.file.async.overflow", "BLOCK"),
            Map.entry("quarkus.log.file.rotation.max-backup-index", "1"),
            Map.entry("quarkus.log.file.rotation.rotate-on-boot", "true"));

    public RunTimeDefaultConfigSource() {
        // Integer.MIN_VALUE is the smallest int, so no source can rank beneath this one.
        super(DEFAULTS, "run-time defaults", Integer.MIN_VALUE);
    }
}
