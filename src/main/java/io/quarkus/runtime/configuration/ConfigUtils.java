package io.quarkus.runtime.configuration;

import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.util.Collection;
import java.util.function.IntFunction;

/**
 * Helpers for the generated parsers.
 */
public class ConfigUtils {

    /**
     * Splits a comma-separated default into items, converts each to the item type and collects
     * them with the factory, the same way a list value is read from the config.
     */
    public static <T, C extends Collection<T>> C getDefaults(SmallRyeConfig config, String defaultValue, Class<T> itemType, IntFunction<C> collectionFactory) {
        // Uses the converter the config has for the item type, so an item that can't be converted
        // throws just as it would in a configured value.
        return Converters.newCollectionConverter(config.getConverter(itemType), collectionFactory).convert(defaultValue);
    }
}
