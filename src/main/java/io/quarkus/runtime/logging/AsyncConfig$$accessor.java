/*
 * Lets the generated parsers create an AsyncConfig and assign its three fields through static
 * calls that take and return Object. Passing any other instance fails with ClassCastException.
 */
package io.quarkus.runtime.logging;

import org.jboss.logmanager.handlers.AsyncHandler;

/**
 * Creates {@link AsyncConfig} and writes its fields for the generated parsers.
 */
public class AsyncConfig$$accessor {

    /**
     * The new group has enable false, queueLength 0 and overflow null until the setters run.
     */
    public static Object construct() {
        return new AsyncConfig();
    }

    public static void set_enable(Object instance, boolean value) {
        ((AsyncConfig) instance).enable = value;
    }

    public static void set_queueLength(Object instance, int value) {
        ((AsyncConfig) instance).queueLength = value;
    }

    public static void set_overflow(Object instance, AsyncHandler.OverflowAction value) {
        ((AsyncConfig) instance).overflow = value;
    }
}
