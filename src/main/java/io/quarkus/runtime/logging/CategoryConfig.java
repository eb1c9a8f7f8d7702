package io.quarkus.runtime.logging;

/**
 * The levels of one log category, from the `quarkus.log.category.<name>.*` keys.
 */
public class CategoryConfig {

    /**
     * Null until set. The levels stay as text, unlike ConsoleConfig.level.
     */
    public String level;
    public String minLevel;
}
