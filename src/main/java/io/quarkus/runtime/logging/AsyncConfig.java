package io.quarkus.runtime.logging;

import org.jboss.logmanager.handlers.AsyncHandler;

/**
 * The async settings of a console or file log, from the `…async` keys.
 */
public class AsyncConfig {

    /**
     * The fields keep their Java defaults, false, 0 and null, until a parser sets them.
     */
    public boolean enable;
    public int queueLength;
    public AsyncHandler.OverflowAction overflow;
}
