/*
 * Builds the run-time configuration, then walks its log and thread pool groups and prints each
 * setting as one `key = value` line. The printed keys leave out the `quarkus.` prefix. The
 * category and filter maps print one line per setting for each entry. The last line reads a key
 * straight from the MicroProfile Config by its full name, so it can be set beside the console
 * format taken from the filled tree.
 */
package example;

import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.generated.RunTimeConfig;
import io.quarkus.runtime.logging.AsyncConfig;
import io.quarkus.runtime.logging.CategoryConfig;
import io.quarkus.runtime.logging.CleanupFilterConfig;
import io.quarkus.runtime.logging.ConsoleConfig;
import io.quarkus.runtime.logging.FileConfig;
import io.quarkus.runtime.logging.LogConfig;

import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Fills the run-time configuration from `config/application.properties` in the working directory,
 * system properties and environment variables, and prints the tree it filled.
 */
public class PrintRunTimeConfig {

    public static void main(String[] args) {
        // Called first, with its result ignored, so that `RunTimeConfig.runConfig` is built before
        // any field below is read.
        RunTimeConfig.getRunTimeConfiguration();
        final LogConfig log = RunTimeConfig.runConfig.log;
        print("log.level", log.level);
        print("log.min-level", log.minLevel);

        final ConsoleConfig console = log.console;
        print("log.console.enable", console.enable);
        print("log.console.color", console.color);
        print("log.console.level", console.level);
        print("log.console.format", console.format);
        print("log.console.darken", console.darken);
        printAsync("log.console.async", console.async);

        final FileConfig file = log.file;
        print("log.file.enable", file.enable);
        print("log.file.path", file.path);
        print("log.file.level", file.level);
        print("log.file.format", file.format);
        printAsync("log.file.async", file.async);
        // MemorySize has no toString of its own, so the size is mapped to its byte count before
        // printing: `10M` prints `Optional[10485760]`, and an unset size prints `Optional.empty`.
        print("log.file.rotation.max-file-size", file.rotation.maxFileSize.map(MemorySize::getBytes));
        print("log.file.rotation.max-backup-index", file.rotation.maxBackupIndex);
        print("log.file.rotation.file-suffix", file.rotation.fileSuffix);
        print("log.file.rotation.rotate-on-boot", file.rotation.rotateOnBoot);

        // Either map may be null, so each is checked before its entries are walked; a null map
        // prints nothing.
        if (log.categories != null) {
            for (Map.Entry<String, CategoryConfig> category : log.categories.entrySet()) {
                // The quotes follow the key syntax NameIterator reads, where a dotted category
                // name stays one segment. Filter names below are printed without them.
                print("log.category.\"" + category.getKey() + "\".level", category.getValue().level);
                print("log.category.\"" + category.getKey() + "\".min-level", category.getValue().minLevel);
            }
        }
        if (log.filters != null) {
            for (Map.Entry<String, CleanupFilterConfig> filter : log.filters.entrySet()) {
                print("log.filter." + filter.getKey() + ".if-starts-with", filter.getValue().ifStartsWith);
            }
        }

        final ThreadPoolConfig threadPool = RunTimeConfig.runConfig.threadPool;
        print("thread-pool.core-threads", threadPool.coreThreads);
        print("thread-pool.max-threads", threadPool.maxThreads);
        print("thread-pool.queue-size", threadPool.queueSize);
        print("thread-pool.growth-resistance", threadPool.growthResistance);
        print("thread-pool.keep-alive-time", threadPool.keepAliveTime);
        print("thread-pool.shutdown-timeout", threadPool.shutdownTimeout);
        print("thread-pool.shutdown-interrupt", threadPool.shutdownInterrupt);
        print("thread-pool.shutdown-check-interval", threadPool.shutdownCheckInterval);

        // Goes through the config lookup instead of the filled tree. `getValue` throws if no
        // source holds the key, but the run-time defaults hold this one.
        print("ConfigProvider: quarkus.log.console.format",
                ConfigProvider.getConfig().getValue("quarkus.log.console.format", String.class));
    }

    /**
     * `async` must not be null, so the console or file group must have its AsyncConfig set before
     * this is called.
     */
    private static void printAsync(String prefix, AsyncConfig async) {
        print(prefix + ".enable", async.enable);
        print(prefix + ".queue-length", async.queueLength);
        print(prefix + ".overflow", async.overflow);
    }

    /**
     * Relies on each value's toString, so Optional values print wrapped, such as `Optional[INFO]`,
     * and unset references print `null`.
     */
    private static void print(String key, Object value) {
        System.out.println(key + " = " + value);
    }
}
