package io.quarkus.runtime.configuration;

import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * Makes the lists that list-valued properties are collected into.
 */
public class ArrayListFactory {

    /**
     * Returns a function that makes an `ArrayList` of the given capacity.
     */
    public static <T> IntFunction<ArrayList<T>> getInstance() {
        // ArrayList::new resolves to the int constructor here, so the argument is an initial
        // capacity, not a size.
        return ArrayList::new;
    }
}
