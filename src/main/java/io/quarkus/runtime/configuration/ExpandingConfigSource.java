package io.quarkus.runtime.configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.UnaryOperator;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * Wraps a source so that `${key}` and `${key:fallback}` in its values are replaced from the
 * registered config. A reference that can't be resolved stays as written.
 */
public class ExpandingConfigSource implements ConfigSource {

    private final ConfigSource delegate;
    private final Cache cache;

    ExpandingConfigSource(ConfigSource delegate, Cache cache) {
        this.delegate = delegate;
        this.cache = cache;
    }

    /**
     * Gives the wrapper for `SmallRyeConfigBuilder.withWrapper`.
     */
    public static UnaryOperator<ConfigSource> wrapper(Cache cache) {
        return source -> new ExpandingConfigSource(source, cache);
    }

    /**
     * Expands every reference in the value. Null stays null.
     */
    public static String expandValue(String value, Cache cache) {
        if (value == null) {
            return null;
        }
        final StringBuilder expanded = new StringBuilder();
        // The split form is shared by every source that uses this cache; ConcurrentHashMap lets
        // threads fill it at once.
        for (Part part : cache.parts.computeIfAbsent(value, ExpandingConfigSource::parse)) {
            if (part.key() == null) {
                expanded.append(part.text());
            } else {
                // The key is looked up in the registered config, not in this source, so a
                // reference can point at a key from any source.
                expanded.append(ConfigProviderResolver.instance().getConfig().getOptionalValue(part.key(), String.class)
                        .orElse(part.fallback() != null ? part.fallback() : part.text()));
            }
        }
        return expanded.toString();
    }

    /**
     * Splits a value into literal text and references. A `${` without a closing `}` is literal.
     */
    private static List<Part> parse(String value) {
        final List<Part> parts = new ArrayList<>();
        int from = 0;
        int start;
        int end;
        // The first `}` after `${` ends the reference. For example, `x${a}y` splits into "x",
        // `${a}` and "y".
        while ((start = value.indexOf("${", from)) >= 0 && (end = value.indexOf('}', start)) >= 0) {
            // The literal before a reference may be empty; it then adds nothing.
            parts.add(new Part(value.substring(from, start), null, null));
            final String reference = value.substring(start + 2, end);
            // Only the first colon splits, so `${a:b:c}` has the fallback `b:c`.
            final int colon = reference.indexOf(':');
            parts.add(new Part(value.substring(start, end + 1), colon < 0 ? reference : reference.substring(0, colon),
                    colon < 0 ? null : reference.substring(colon + 1)));
            from = end + 1;
        }
        // Trailing text is always added, so a value with no reference becomes one literal part.
        parts.add(new Part(value.substring(from), null, null));
        return parts;
    }

    @Override
    public Map<String, String> getProperties() {
        final Map<String, String> properties = new HashMap<>();
        for (String name : delegate.getProperties().keySet()) {
            // Every value is expanded afresh on each call.
            properties.put(name, getValue(name));
        }
        return properties;
    }

    @Override
    public String getValue(String propertyName) {
        return expandValue(delegate.getValue(propertyName), cache);
    }

    @Override
    public int getOrdinal() {
        return delegate.getOrdinal();
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    /**
     * Holds the parsed form of each value seen, so a value is split only once. Expanded results
     * are never kept, since the values they refer to may change.
     */
    public static final class Cache {
        /**
         * Keyed by raw value; an entry is added for each distinct value and never removed.
         */
        private final Map<String, List<Part>> parts = new ConcurrentHashMap<>();
    }

    /**
     * A piece of a value: literal text when `key` is null, else a reference with its text as
     * written.
     */
    private record Part(String text, String key, String fallback) {
    }
}
