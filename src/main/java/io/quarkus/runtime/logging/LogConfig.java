package io.quarkus.runtime.logging;

import java.util.Map;
import java.util.Optional;
import java.util.logging.Level;

/**
 * The log settings, from the `quarkus.log.*` keys. The console and file groups and the category
 * and filter maps are created by the parsers on first use.
 */
public class LogConfig {

    /**
     * Starts empty rather than null, while minLevel stays null when no key sets it.
     */
    public Optional<Level> level = Optional.empty();
    public Level minLevel;
    public ConsoleConfig console;
    public FileConfig file;
    public Map<String, CategoryConfig> categories;
    public Map<String, CleanupFilterConfig> filters;
}
