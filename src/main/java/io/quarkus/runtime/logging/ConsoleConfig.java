package io.quarkus.runtime.logging;

import java.util.logging.Level;

/**
 * The console log settings, from the `quarkus.log.console.*` keys.
 */
public class ConsoleConfig {

    public boolean enable;
    public boolean color;
    public Level level;
    public String format;
    public int darken;
    /**
     * Null until set through the accessor.
     */
    public AsyncConfig async;
}
