package io.quarkus.runtime.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the dot-separated segments of a property name. A segment in double quotes is one segment
 * even when it holds dots, and it is returned without the quotes. The position moves with `next()`
 * and `previous()`, but `toString()` always gives the whole name as it was given.
 */
public class NameIterator {

    private final String name;
    private final List<String> segments = new ArrayList<>();
    private int position;

    /**
     * Splits the name into its segments. A quote that is never closed quotes the rest of the name.
     */
    public NameIterator(String name) {
        this.name = name;
        StringBuilder segment = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '"') {
                // Quote characters are never kept, so `a."b.c".d` gives the segments a, b.c and d.
                quoted = !quoted;
            } else if (c == '.' && !quoted) {
                // A leading, trailing or doubled dot yields an empty segment.
                segments.add(segment.toString());
                segment.setLength(0);
            } else {
                segment.append(c);
            }
        }
        // The last segment is always added, so even an empty name has one, empty, segment.
        segments.add(segment.toString());
    }

    /**
     * Says whether a segment is left after the current position.
     */
    public boolean hasNext() {
        // Once past the last segment, getNextSegment throws IndexOutOfBoundsException.
        return position < segments.size();
    }

    /**
     * Moves past the next segment.
     */
    public void next() {
        position++;
    }

    /**
     * Moves back over the last segment passed.
     */
    public void previous() {
        // Position is not bounded below; moving before the start makes getNextSegment throw.
        position--;
    }

    /**
     * Returns the next segment without its quotes.
     */
    public String getNextSegment() {
        return segments.get(position);
    }

    /**
     * Compares the next segment, without its quotes, with the given text.
     */
    public boolean nextSegmentEquals(String segment) {
        return getNextSegment().equals(segment);
    }

    /**
     * Returns the whole name, wherever the iterator stands.
     */
    @Override
    public String toString() {
        return name;
    }
}
