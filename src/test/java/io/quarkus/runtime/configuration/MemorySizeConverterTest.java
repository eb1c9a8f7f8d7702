/*
 * Checks that MemorySizeConverter reads a bare number as bytes and a one-letter suffix in either
 * case as a power of 1024, returns null for an empty string and rejects a two-letter suffix.
 */
package io.quarkus.runtime.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MemorySizeConverterTest {

    @Test
    public void readsBytesAndPowersOf1024InEitherCase() {
        final MemorySizeConverter converter = new MemorySizeConverter();
        assertEquals(512L, converter.convert("512").getBytes());
        assertEquals(2048L, converter.convert("2k").getBytes());
        // 1T is 1024 to the fourth power, so the result no longer fits in an int.
        assertEquals(1099511627776L, converter.convert("1T").getBytes());
        assertNull(converter.convert(""));
        assertThrows(IllegalArgumentException.class, () -> converter.convert("10MB"));
    }
}
