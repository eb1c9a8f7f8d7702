/*
 * Gives the generated parsers a static setter for each ThreadPoolConfig field. Each setter takes
 * the target as Object and casts it, so it can be called without naming the type; any other object
 * fails with ClassCastException. There is no construct method, because the group object comes from
 * RunTimeConfigRoot's constructor.
 */
package io.quarkus.runtime;

import java.time.Duration;
import java.util.Optional;
import java.util.OptionalInt;

/**
 * Writes the fields of {@link ThreadPoolConfig} for the generated parsers.
 */
public class ThreadPoolConfig$$accessor {

    public static void set_coreThreads(Object instance, int value) {
        ((ThreadPoolConfig) instance).coreThreads = value;
    }

    /**
     * Stores the OptionalInt as given, so null would replace the empty value the field starts
     * with.
     */
    public static void set_maxThreads(Object instance, OptionalInt value) {
        ((ThreadPoolConfig) instance).maxThreads = value;
    }

    public static void set_queueSize(Object instance, int value) {
        ((ThreadPoolConfig) instance).queueSize = value;
    }

    public static void set_growthResistance(Object instance, float value) {
        ((ThreadPoolConfig) instance).growthResistance = value;
    }

    public static void set_keepAliveTime(Object instance, Duration value) {
        ((ThreadPoolConfig) instance).keepAliveTime = value;
    }

    public static void set_shutdownTimeout(Object instance, Duration value) {
        ((ThreadPoolConfig) instance).shutdownTimeout = value;
    }

    public static void set_shutdownInterrupt(Object instance, Duration value) {
        ((ThreadPoolConfig) instance).shutdownInterrupt = value;
    }

    /**
     * Null would likewise replace the field's empty Optional.
     */
    public static void set_shutdownCheckInterval(Object instance, Optional<Duration> value) {
        ((ThreadPoolConfig) instance).shutdownCheckInterval = value;
    }
}
