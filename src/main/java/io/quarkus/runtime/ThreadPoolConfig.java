/*
 * Holds the thread pool settings as public mutable fields, written through
 * ThreadPoolConfig$$accessor. The two optional fields start empty rather than null.
 */
package io.quarkus.runtime;

import java.time.Duration;
import java.util.Optional;
import java.util.OptionalInt;

/**
 * The thread pool settings, from the `quarkus.thread-pool.*` keys.
 */
public class ThreadPoolConfig {

    public int coreThreads;
    public OptionalInt maxThreads = OptionalInt.empty();
    public int queueSize;
    public float growthResistance;
    public Duration keepAliveTime;
    public Duration shutdownTimeout;
    public Duration shutdownInterrupt;
    public Optional<Duration> shutdownCheckInterval = Optional.empty();
}
