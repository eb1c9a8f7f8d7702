package io.quarkus.runtime.configuration;

import io.smallrye.config.PropertiesConfigSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The `application.properties` files of the application. The one under `config/` in the working
 * directory wins over the one on the class path. A missing file gives an empty source.
 */
public abstract class ApplicationPropertiesConfigSource extends PropertiesConfigSource {

    /**
     * The file is read while the source is built, so a read failure surfaces when the source is
     * created.
     */
    ApplicationPropertiesConfigSource(URL url, String name, int ordinal) {
        super(read(url), name, ordinal);
    }

    /**
     * Reads the properties at the URL. A null URL gives an empty map.
     */
    static Map<String, String> read(URL url) {
        // The values are copied into a HashMap of their own.
        final Map<String, String> properties = new HashMap<>();
        if (url != null) {
            try (InputStream in = url.openStream()) {
                final Properties loaded = new Properties();
                loaded.load(in);
                // After a plain load every key and value is a String, so stringPropertyNames lists
                // every entry.
                for (String name : loaded.stringPropertyNames()) {
                    properties.put(name, loaded.getProperty(name));
                }
            } catch (IOException e) {
                // Wrapped as unchecked so that the no-argument constructors need not declare
                // IOException.
                throw new UncheckedIOException("Cannot read " + url, e);
            }
        }
        return properties;
    }

    /**
     * `application.properties` on the class path.
     */
    public static final class InJar extends ApplicationPropertiesConfigSource {
        public InJar() {
            // A missing resource gives a null URL and so an empty source. Ordinal 250 is below the
            // 260 of InFileSystem, which therefore wins on a shared key.
            super(Thread.currentThread().getContextClassLoader().getResource("application.properties"), "application.properties on the class path", 250);
        }
    }

    /**
     * `config/application.properties` under the working directory.
     */
    public static final class InFileSystem extends ApplicationPropertiesConfigSource {
        public InFileSystem() {
            // The path is relative to the working directory.
            super(url(new File("config", "application.properties")), "config/application.properties", 260);
        }

        private static URL url(File file) {
            try {
                // A missing path or a directory gives null and so an empty source.
                return file.isFile() ? file.toURI().toURL() : null;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
