package io.quarkus.runtime.configuration;

/**
 * A size in bytes, such as the maximum size of a log file. Values are read by
 * {@link MemorySizeConverter}.
 */
public final class MemorySize {

    private final long bytes;

    /**
     * Package-private, so code outside this package can't create a size directly.
     */
    MemorySize(long bytes) {
        this.bytes = bytes;
    }

    /**
     * Returns the size as a number of bytes.
     */
    public long getBytes() {
        return bytes;
    }
}
