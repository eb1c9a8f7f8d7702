package io.quarkus.runtime.logging;

import java.util.List;

/**
 * One log filter, from the `quarkus.log.filter.<name>.*` keys.
 */
public class CleanupFilterConfig {

    /**
     * Null until set through the accessor.
     */
    public List<String> ifStartsWith;
}
