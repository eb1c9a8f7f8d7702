package io.quarkus.runtime.generated;

import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.smallrye.config.SmallRyeConfig;

/**
 * The root of the run-time configuration tree. The constructor creates the log and thread pool
 * groups empty; `RunTimeConfig` then fills them from the config it was built with.
 */
public class RunTimeConfigRoot {

    public LogConfig log;
    public ThreadPoolConfig threadPool;

    /**
     * Both groups exist once the constructor returns, so the filling code can write into them
     * without creating them.
     */
    public RunTimeConfigRoot(SmallRyeConfig config) {
        log = new LogConfig();
        threadPool = new ThreadPoolConfig();
    }
}
