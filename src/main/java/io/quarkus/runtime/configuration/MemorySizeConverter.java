package io.quarkus.runtime.configuration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a whole number of bytes, or one followed by `K`, `M`, `G` or `T` in either case, each a
 * power of 1024: `10M` is 10485760 bytes. An empty value gives no size.
 */
public class MemorySizeConverter implements Converter<MemorySize> {

    private static final Pattern SIZE = Pattern.compile("(\\d+)([KMGT]?)", Pattern.CASE_INSENSITIVE);

    @Override
    public MemorySize convert(String value) {
        // The caller treats null as no size at all.
        if (value.isEmpty()) {
            return null;
        }
        final Matcher matcher = SIZE.matcher(value);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid memory size: " + value);
        }
        final String unit = matcher.group(2).toUpperCase();
        // K maps to 1 and T to 4, so 2G is 2 × 2^30 = 2147483648 bytes.
        final int power = unit.isEmpty() ? 0 : "KMGT".indexOf(unit) + 1;
        // multiplyExact throws ArithmeticException instead of wrapping; digits beyond the long
        // range make parseLong throw.
        return new MemorySize(Math.multiplyExact(Long.parseLong(matcher.group(1)), 1L << (10 * power)));
    }
}
