/*
 * Builds the run-time SmallRye configuration, registers it as the MicroProfile Config instance,
 * and copies the quarkus.* properties it recognises onto a RunTimeConfigRoot held in runConfig.
 * getRunTimeConfiguration assembles the sources, converters and wrappers, then walks each property
 * name with a NameIterator. parseKey and the parseKey_* dispatchers match one segment at a time
 * and pass the last segment to a leaf method. Each leaf walks the iterator back to just after
 * quarkus and forward through the log or thread-pool groups, building and default-filling any
 * missing console, file, async, rotation, category or filter object along the way, then sets one
 * field. All methods share runConfig and the ExpandingConfigSource cache, so runConfig must exist
 * before any key is parsed.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.ThreadPoolConfig$$accessor;
import io.quarkus.runtime.configuration.ApplicationPropertiesConfigSource;
import io.quarkus.runtime.configuration.ArrayListFactory;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConverterSupport;
import io.quarkus.runtime.configuration.DefaultConfigSource;
import io.quarkus.runtime.configuration.DeploymentProfileConfigSource;
import io.quarkus.runtime.configuration.ExpandingConfigSource;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.configuration.NameIterator;
import io.quarkus.runtime.configuration.SimpleConfigurationProviderResolver;
import io.quarkus.runtime.logging.AsyncConfig$$accessor;
import io.quarkus.runtime.logging.CategoryConfig$$accessor;
import io.quarkus.runtime.logging.CleanupFilterConfig$$accessor;
import io.quarkus.runtime.logging.ConsoleConfig$$accessor;
import io.quarkus.runtime.logging.FileConfig$$accessor;
import io.quarkus.runtime.logging.FileConfig$RotationConfig$$accessor;
import io.quarkus.runtime.logging.LogConfig$$accessor;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.io.File;
import java.time.Duration;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.TreeMap;
import java.util.logging.Level;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;
import org.graalvm.nativeimage.ImageInfo;
import org.jboss.logmanager.handlers.AsyncHandler;

/**
 * Has only static state and static methods; everything runs through getRunTimeConfiguration and
 * the private methods it reaches.
 */
public class RunTimeConfig {

    /**
     * Root that the parse leaves fill in. Every leaf reads its log or threadPool member, so it
     * must be non-null while keys are parsed. Being volatile, the new reference is visible to
     * other threads once assigned.
     */
    public static volatile RunTimeConfigRoot runConfig;

    /**
     * Runs the whole load: builds the config, installs it through
     * SimpleConfigurationProviderResolver, creates a fresh RunTimeConfigRoot and then applies each
     * quarkus-prefixed property to it. Each call assigns a new root, so values set by an earlier
     * call are not carried over into runConfig.
     */
    public static void getRunTimeConfiguration() {
        final SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        builder.addDefaultSources();
        builder.addDiscoveredSources();
        // Application properties are read both from inside the archive and from the file system,
        // beside DefaultConfigSource. Under MicroProfile Config rules, the source that wins for a
        // key is chosen by ordinal, not by the order in which sources are listed here.
        builder.withSources(new ApplicationPropertiesConfigSource.InJar(), new ApplicationPropertiesConfigSource.InFileSystem(), new DefaultConfigSource());
        builder.withSources(new RunTimeDefaultConfigSource());
        // Converters must be on the builder before build() is called, so the shared set from
        // ConverterSupport is added here, ahead of the native-image overrides below.
        ConverterSupport.populateConverters(builder);
        // One cache is shared by the expanding wrapper and by every expandValue call in the
        // default-filling methods, which is why it is passed down through every parse method.
        final ExpandingConfigSource.Cache runTimeConfigCache = new ExpandingConfigSource.Cache();
        builder.withWrapper(ExpandingConfigSource.wrapper(runTimeConfigCache));
        // Both wrappers apply to the sources the builder builds; the expanding wrapper is
        // registered first, then the profile wrapper.
        builder.withWrapper(DeploymentProfileConfigSource.wrapper());
        // Only code running inside a native image installs the converters kept in
        // BuildTimeConfig.converters, each at priority 100. On a regular JVM this block is skipped
        // and only the converters added above apply.
        if (ImageInfo.inImageRuntimeCode()) {
            // register using build time configured converters
            final Converter<?>[] converters = BuildTimeConfig.converters;
            // The array index fixes the target type: 0 is File, 1 String, 2 Duration, 3 Level and
            // 4 OverflowAction. The array must hold at least five entries in that order, otherwise
            // indexing or the unchecked cast fails when the converter is used.
            builder.withConverter(File.class, 100, (Converter<File>) converters[0]);
            builder.withConverter(String.class, 100, (Converter<String>) converters[1]);
            builder.withConverter(Duration.class, 100, (Converter<Duration>) converters[2]);
            builder.withConverter(Level.class, 100, (Converter<Level>) converters[3]);
            builder.withConverter(AsyncHandler.OverflowAction.class, 100, (Converter<AsyncHandler.OverflowAction>) converters[4]);
        }

        // Every value the parse leaves read, and every default they convert, comes from this
        // single config object.
        final SmallRyeConfig config = builder.build();
        // The resolver is replaced before registering, so the registerConfig call with a null
        // class loader goes to the SimpleConfigurationProviderResolver instance.
        ConfigProviderResolver.setInstance(new SimpleConfigurationProviderResolver());
        ConfigProviderResolver.instance().registerConfig(config, null);

        // Must come before the loop: every leaf reads runConfig.log or runConfig.threadPool, and a
        // null root would throw on the first recognised key.
        runConfig = new RunTimeConfigRoot(config);

        // Each property name is parsed on its own in the order getPropertyNames returns them. Two
        // keys that touch the same group share the group object that the first of them created.
        for (String propertyName : config.getPropertyNames()) {
            NameIterator ni = new NameIterator(propertyName);
            // Names whose first segment is not exactly quarkus are skipped. For quarkus.log.level
            // the iterator is moved past quarkus, so parseKey sees log as its next segment.
            if (ni.hasNext() && ni.nextSegmentEquals("quarkus")) {
                ni.next();
                parseKey(config, runTimeConfigCache, ni);
            }
        }

    }

    /**
     * Leaf for quarkus.log.console.async.queue-length. It climbs back to just after quarkus, then
     * moves forward past log and console, creating missing groups with their defaults, and finally
     * stores an int read through an OptionalInt conversion.
     */
    private static void parseKey_log_console_async_queue_length(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        // A name that continues past queue-length, such as queue-length.extra, is not a known key
        // and is ignored without error.
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        // The log group itself is never created by the leaves; it is taken from the root, so the
        // root must already provide it.
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_console(logConfig);
        // A missing console group is built here and filled by populateConsoleDefaults first, so
        // console fields that no key names keep their defaults rather than staying unset.
        if (groupForName == null) {
            groupForName = ConsoleConfig$$accessor.construct();
            // populate defaults
            populateConsoleDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_console(logConfig, groupForName);
            // Read back through the getter so the rest of the method works on the instance the log
            // config now holds.
            groupForName = LogConfig$$accessor.get_console(logConfig);
        }
        ni.next();
        Object namespaceForName = ConsoleConfig$$accessor.get_async(groupForName);
        // When the console group was created just above, populateConsoleDefaults already gave it
        // an async object from constructAsync. This branch therefore runs only for an existing
        // console group that has no async object.
        if (namespaceForName == null) {
            namespaceForName = AsyncConfig$$accessor.construct();
            // populate defaults
            populateConsoleAsyncDefaults(namespaceForName, config, runTimeConfigCache);
            ConsoleConfig$$accessor.set_async(groupForName, namespaceForName);
            namespaceForName = ConsoleConfig$$accessor.get_async(groupForName);
        }
        ni.next();
        // Example: queue-length=1024 stores 1024. If the converted OptionalInt is empty, 0 is
        // stored, which replaces the 512 default rather than keeping it.
        AsyncConfig$$accessor.set_queueLength(namespaceForName, config.getValue(ni.toString(), OptionalInt.class).orElse(0));
    }

    /**
     * Leaf for quarkus.log.console.async.overflow. It follows the same four-back walk and group
     * creation as the queue-length leaf, then sets the overflow action.
     */
    private static void parseKey_log_console_async_overflow(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_console(logConfig);
        if (groupForName == null) {
            groupForName = ConsoleConfig$$accessor.construct();
            // populate defaults
            populateConsoleDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_console(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_console(logConfig);
        }
        ni.next();
        Object namespaceForName = ConsoleConfig$$accessor.get_async(groupForName);
        if (namespaceForName == null) {
            namespaceForName = AsyncConfig$$accessor.construct();
            // populate defaults
            populateConsoleAsyncDefaults(namespaceForName, config, runTimeConfigCache);
            ConsoleConfig$$accessor.set_async(groupForName, namespaceForName);
            namespaceForName = ConsoleConfig$$accessor.get_async(groupForName);
        }
        ni.next();
        // An empty optional stores null, which replaces the BLOCK default set when the async
        // object was created.
        AsyncConfig$$accessor.set_overflow(namespaceForName, config.getOptionalValue(ni.toString(), AsyncHandler.OverflowAction.class).orElse(null));
    }

    /**
     * Dispatches on the segment after log. The first matching name wins; a name that ends at log,
     * or continues with an unknown segment, leaves runConfig unchanged.
     */
    private static void parseKey_log(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("category")) {
            ni.next();
            parseKey_log_category(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("console")) {
            ni.next();
            parseKey_log_console(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("file")) {
            ni.next();
            parseKey_log_file(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("filter")) {
            ni.next();
            parseKey_log_filter(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("level")) {
            ni.next();
            parseKey_log_level(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("min-level")) {
            ni.next();
            parseKey_log_min_level(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Fills a console async object that a leaf has just constructed: queueLength 512, overflow
     * BLOCK and enable false. Each string default is first expanded with the shared cache and then
     * converted by config to the field type. These are the same values that constructAsync sets.
     */
    private static void populateConsoleAsyncDefaults(Object asyncConfig, SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        // field: queueLength
        AsyncConfig$$accessor.set_queueLength(asyncConfig, config.convert(ExpandingConfigSource.expandValue("512", runTimeConfigCache), Integer.class).intValue());
        // field: overflow
        AsyncConfig$$accessor.set_overflow(asyncConfig, config.convert(ExpandingConfigSource.expandValue("BLOCK", runTimeConfigCache), AsyncHandler.OverflowAction.class));
        // field: enable
        AsyncConfig$$accessor.set_enable(asyncConfig, config.convert(ExpandingConfigSource.expandValue("false", runTimeConfigCache), Boolean.class).booleanValue());
    }

    /**
     * Leaf for quarkus.log.console.color. There is one group level here, so it takes three steps
     * back and one forward before setting color.
     */
    private static void parseKey_log_console_color(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_console(logConfig);
        if (groupForName == null) {
            groupForName = ConsoleConfig$$accessor.construct();
            // populate defaults
            populateConsoleDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_console(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_console(logConfig);
        }
        ni.next();
        // When getOptionalValue is empty, FALSE is stored. The true default from
        // populateConsoleDefaults therefore survives only when no color key is present at all.
        ConsoleConfig$$accessor.set_color(groupForName, config.getOptionalValue(ni.toString(), Boolean.class).orElse(Boolean.FALSE));
    }

    /**
     * Sets the console defaults before any key-specific value is applied. async gets a fresh
     * object from constructAsync, color is true, level is ALL, enable is true, format is the
     * pattern string and darken is 0. Because every default is expanded through the shared cache
     * before conversion, an expression inside a default resolves against the built configuration.
     */
    private static void populateConsoleDefaults(Object consoleConfig, SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        // group: async
        ConsoleConfig$$accessor.set_async(consoleConfig, constructAsync(config, runTimeConfigCache));
        // field: color
        ConsoleConfig$$accessor.set_color(consoleConfig, config.convert(ExpandingConfigSource.expandValue("true", runTimeConfigCache), Boolean.class).booleanValue());
        // field: level
        ConsoleConfig$$accessor.set_level(consoleConfig, config.convert(ExpandingConfigSource.expandValue("ALL", runTimeConfigCache), Level.class));
        // field: enable
        ConsoleConfig$$accessor.set_enable(consoleConfig, config.convert(ExpandingConfigSource.expandValue("true", runTimeConfigCache), Boolean.class).booleanValue());
        // field: format
        ConsoleConfig$$accessor.set_format(consoleConfig, config.convert(ExpandingConfigSource.expandValue("%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n", runTimeConfigCache), String.class));
        // field: darken
        ConsoleConfig$$accessor.set_darken(consoleConfig, config.convert(ExpandingConfigSource.expandValue("0", runTimeConfigCache), Integer.class).intValue());
    }

    /**
     * Creates and returns a new async object carrying the 512 / BLOCK / false defaults. It is used
     * while filling a parent group's defaults, whereas the populate*AsyncDefaults methods fill an
     * instance the caller has already constructed.
     */
    private static Object constructAsync(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        Object asyncConfig = AsyncConfig$$accessor.construct();

        // field: queueLength
        AsyncConfig$$accessor.set_queueLength(asyncConfig, config.convert(ExpandingConfigSource.expandValue("512", runTimeConfigCache), Integer.class).intValue());
        // field: overflow
        AsyncConfig$$accessor.set_overflow(asyncConfig, config.convert(ExpandingConfigSource.expandValue("BLOCK", runTimeConfigCache), AsyncHandler.OverflowAction.class));
        // field: enable
        AsyncConfig$$accessor.set_enable(asyncConfig, config.convert(ExpandingConfigSource.expandValue("false", runTimeConfigCache), Boolean.class).booleanValue());

        return asyncConfig;
    }

    /**
     * Leaf for quarkus.log.console.darken. It takes the same three-back, one-group walk as the
     * other console leaves.
     */
    private static void parseKey_log_console_darken(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_console(logConfig);
        if (groupForName == null) {
            groupForName = ConsoleConfig$$accessor.construct();
            // populate defaults
            populateConsoleDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_console(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_console(logConfig);
        }
        ni.next();
        // An empty OptionalInt stores 0, which is also the value populateConsoleDefaults sets.
        ConsoleConfig$$accessor.set_darken(groupForName, config.getValue(ni.toString(), OptionalInt.class).orElse(0));
    }

    /**
     * Leaf for quarkus.log.file.level. It walks back three segments, ensures the file group
     * exists, and sets its level.
     */
    private static void parseKey_log_file_level(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        // An absent Level stores null, which replaces the ALL default.
        FileConfig$$accessor.set_level(groupForName, config.getOptionalValue(ni.toString(), Level.class).orElse(null));
    }

    /**
     * Sets the file defaults: path from the quarkus.log string converted to File, async from
     * constructAsync, level ALL, enable false, rotation from constructRotation, and the pattern
     * string as format. Because both nested groups are created here, the async and rotation null
     * checks in the file leaves only fire when an existing file group lacks them.
     */
    private static void populateFileDefaults(Object fileConfig, SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        // field: path
        FileConfig$$accessor.set_path(fileConfig, config.convert(ExpandingConfigSource.expandValue("quarkus.log", runTimeConfigCache), File.class));
        // group: async
        FileConfig$$accessor.set_async(fileConfig, constructAsync(config, runTimeConfigCache));
        // field: level
        FileConfig$$accessor.set_level(fileConfig, config.convert(ExpandingConfigSource.expandValue("ALL", runTimeConfigCache), Level.class));
        // field: enable
        FileConfig$$accessor.set_enable(fileConfig, config.convert(ExpandingConfigSource.expandValue("false", runTimeConfigCache), Boolean.class).booleanValue());
        // group: rotation
        FileConfig$$accessor.set_rotation(fileConfig, constructRotation(config, runTimeConfigCache));
        // field: format
        FileConfig$$accessor.set_format(fileConfig, config.convert(ExpandingConfigSource.expandValue("%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n", runTimeConfigCache), String.class));
    }

    /**
     * Creates a rotation object with maxBackupIndex 1 and rotateOnBoot true. fileSuffix and
     * maxFileSize are set to empty Optionals directly, without any conversion step.
     */
    private static Object constructRotation(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        Object rotationConfig = FileConfig$RotationConfig$$accessor.construct();

        // field: maxBackupIndex
        FileConfig$RotationConfig$$accessor.set_maxBackupIndex(rotationConfig, config.convert(ExpandingConfigSource.expandValue("1", runTimeConfigCache), Integer.class).intValue());
        // field: fileSuffix
        FileConfig$RotationConfig$$accessor.set_fileSuffix(rotationConfig, Optional.empty());
        // field: rotateOnBoot
        FileConfig$RotationConfig$$accessor.set_rotateOnBoot(rotationConfig, config.convert(ExpandingConfigSource.expandValue("true", runTimeConfigCache), Boolean.class).booleanValue());
        // field: maxFileSize
        FileConfig$RotationConfig$$accessor.set_maxFileSize(rotationConfig, Optional.empty());

        return rotationConfig;
    }

    /**
     * Thread-pool keys are one level shallower than log keys: two steps back reach just after
     * quarkus, and one step forward passes thread-pool. The group comes straight from
     * runConfig.threadPool and is never created here, so the root must supply it.
     */
    private static void parseKey_thread_pool_max_threads(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        // Unlike the log leaves, there is no null check and no default filling here; a null
        // threadPool would fail inside the accessor.
        Object groupForName = runConfig.threadPool;
        ni.next();
        // A missing value is stored as an empty OptionalInt, not as null.
        ThreadPoolConfig$$accessor.set_maxThreads(groupForName, config.getOptionalValue(ni.toString(), OptionalInt.class).orElse(OptionalInt.empty()));
    }

    /**
     * Leaf for quarkus.thread-pool.keep-alive-time; an absent Duration stores null.
     */
    private static void parseKey_thread_pool_keep_alive_time(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        Object groupForName = runConfig.threadPool;
        ni.next();
        ThreadPoolConfig$$accessor.set_keepAliveTime(groupForName, config.getOptionalValue(ni.toString(), Duration.class).orElse(null));
    }

    /**
     * Dispatches on the segment after console. Async keys descend one more level; the other five
     * segments go straight to a leaf.
     */
    private static void parseKey_log_console(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("async")) {
            ni.next();
            parseKey_log_console_async(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("color")) {
            ni.next();
            parseKey_log_console_color(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("darken")) {
            ni.next();
            parseKey_log_console_darken(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("enable")) {
            ni.next();
            parseKey_log_console_enable(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("format")) {
            ni.next();
            parseKey_log_console_format(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("level")) {
            ni.next();
            parseKey_log_console_level(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Dispatches on the segment after file. The async and rotation segments descend into nested
     * groups; the others are leaves.
     */
    private static void parseKey_log_file(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("async")) {
            ni.next();
            parseKey_log_file_async(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("enable")) {
            ni.next();
            parseKey_log_file_enable(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("format")) {
            ni.next();
            parseKey_log_file_format(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("level")) {
            ni.next();
            parseKey_log_file_level(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("path")) {
            ni.next();
            parseKey_log_file_path(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("rotation")) {
            ni.next();
            parseKey_log_file_rotation(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Fills a file async object that a leaf has just constructed, using the same 512 / BLOCK /
     * false values as the console variant and constructAsync.
     */
    private static void populateFileAsyncDefaults(Object asyncConfig, SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        // field: queueLength
        AsyncConfig$$accessor.set_queueLength(asyncConfig, config.convert(ExpandingConfigSource.expandValue("512", runTimeConfigCache), Integer.class).intValue());
        // field: overflow
        AsyncConfig$$accessor.set_overflow(asyncConfig, config.convert(ExpandingConfigSource.expandValue("BLOCK", runTimeConfigCache), AsyncHandler.OverflowAction.class));
        // field: enable
        AsyncConfig$$accessor.set_enable(asyncConfig, config.convert(ExpandingConfigSource.expandValue("false", runTimeConfigCache), Boolean.class).booleanValue());
    }

    /**
     * Leaf for quarkus.log.file.enable. It takes three steps back, ensures the file group, and
     * sets enable.
     */
    private static void parseKey_log_file_enable(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        // FALSE when empty, which matches the false default from populateFileDefaults.
        FileConfig$$accessor.set_enable(groupForName, config.getOptionalValue(ni.toString(), Boolean.class).orElse(Boolean.FALSE));
    }

    /**
     * Leaf for quarkus.log.file.rotation.max-file-size. It walks four back, then forward past log
     * and file, creating the file and rotation groups as needed.
     */
    private static void parseKey_log_file_rotation_max_file_size(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        // Rotation is read only after the file group is guaranteed, because it hangs off that
        // group.
        Object namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        if (namespaceForName == null) {
            namespaceForName = FileConfig$RotationConfig$$accessor.construct();
            // populate defaults
            populateRotationDefaults(namespaceForName, config, runTimeConfigCache);
            FileConfig$$accessor.set_rotation(groupForName, namespaceForName);
            namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        }
        ni.next();
        // The Optional is stored as returned, so an absent value leaves an empty Optional, the
        // same as the default; a present value is converted to MemorySize by config.
        FileConfig$RotationConfig$$accessor.set_maxFileSize(namespaceForName, config.getOptionalValue(ni.toString(), MemorySize.class));
    }

    /**
     * Fills a rotation object that a leaf has just constructed, with the same values as
     * constructRotation: backup index 1, rotate on boot true, and empty suffix and size.
     */
    private static void populateRotationDefaults(Object rotationConfig, SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        // field: maxBackupIndex
        FileConfig$RotationConfig$$accessor.set_maxBackupIndex(rotationConfig, config.convert(ExpandingConfigSource.expandValue("1", runTimeConfigCache), Integer.class).intValue());
        // field: fileSuffix
        FileConfig$RotationConfig$$accessor.set_fileSuffix(rotationConfig, Optional.empty());
        // field: rotateOnBoot
        FileConfig$RotationConfig$$accessor.set_rotateOnBoot(rotationConfig, config.convert(ExpandingConfigSource.expandValue("true", runTimeConfigCache), Boolean.class).booleanValue());
        // field: maxFileSize
        FileConfig$RotationConfig$$accessor.set_maxFileSize(rotationConfig, Optional.empty());
    }

    /**
     * Leaf for quarkus.log.file.rotation.max-backup-index, using the same four-back walk as the
     * other rotation leaves.
     */
    private static void parseKey_log_file_rotation_max_backup_index(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        Object namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        if (namespaceForName == null) {
            namespaceForName = FileConfig$RotationConfig$$accessor.construct();
            // populate defaults
            populateRotationDefaults(namespaceForName, config, runTimeConfigCache);
            FileConfig$$accessor.set_rotation(groupForName, namespaceForName);
            namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        }
        ni.next();
        // Example: max-backup-index=5 stores 5. An empty OptionalInt stores 0, replacing the
        // default of 1.
        FileConfig$RotationConfig$$accessor.set_maxBackupIndex(namespaceForName, config.getValue(ni.toString(), OptionalInt.class).orElse(0));
    }

    /**
     * Dispatches on the segment after rotation to one of four leaves; any other segment is
     * ignored.
     */
    private static void parseKey_log_file_rotation(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("file-suffix")) {
            ni.next();
            parseKey_log_file_rotation_file_suffix(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("max-backup-index")) {
            ni.next();
            parseKey_log_file_rotation_max_backup_index(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("max-file-size")) {
            ni.next();
            parseKey_log_file_rotation_max_file_size(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("rotate-on-boot")) {
            ni.next();
            parseKey_log_file_rotation_rotate_on_boot(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Top-level dispatcher, entered with the iterator just after quarkus. Only log and thread-pool
     * are handled; any other second segment, or a bare quarkus key, returns without effect.
     */
    private static void parseKey(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("log")) {
            ni.next();
            parseKey_log(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("thread-pool")) {
            ni.next();
            parseKey_thread_pool(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Leaf for quarkus.log.file.async.queue-length, mirroring the console version but on the file
     * group and with populateFileAsyncDefaults.
     */
    private static void parseKey_log_file_async_queue_length(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        Object namespaceForName = FileConfig$$accessor.get_async(groupForName);
        if (namespaceForName == null) {
            namespaceForName = AsyncConfig$$accessor.construct();
            // populate defaults
            populateFileAsyncDefaults(namespaceForName, config, runTimeConfigCache);
            FileConfig$$accessor.set_async(groupForName, namespaceForName);
            namespaceForName = FileConfig$$accessor.get_async(groupForName);
        }
        ni.next();
        // An empty OptionalInt stores 0 rather than keeping the 512 default.
        AsyncConfig$$accessor.set_queueLength(namespaceForName, config.getValue(ni.toString(), OptionalInt.class).orElse(0));
    }

    /**
     * Any segment after category is accepted as a category name, with no check against known
     * names. A name that ends at category is ignored.
     */
    private static void parseKey_log_category(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.hasNext()) {
            ni.next();
            parseKey_log_category_wildcard(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Leaf for quarkus.thread-pool.growth-resistance.
     */
    private static void parseKey_thread_pool_growth_resistance(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        Object groupForName = runConfig.threadPool;
        ni.next();
        Float value = config.getOptionalValue(ni.toString(), Float.class).orElse(null);
        // A missing Float is turned into 0.0f before the setter is called, so the field is always
        // written by this leaf, never left unset.
        ThreadPoolConfig$$accessor.set_growthResistance(groupForName, value != null ? value : 0.0f);
    }

    /**
     * Leaf for quarkus.log.file.path. It ensures the file group, then replaces its path.
     */
    private static void parseKey_log_file_path(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        // An absent File stores null, replacing the default path built from the quarkus.log
        // string.
        FileConfig$$accessor.set_path(groupForName, config.getOptionalValue(ni.toString(), File.class).orElse(null));
    }

    /**
     * Sets ifStartsWith to a list built from the inherit default by ConfigUtils.getDefaults, using
     * ArrayListFactory for the collection instead of converting a single value.
     */
    private static void populateFilterDefaults(Object filterConfig, SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        // field: ifStartsWith
        CleanupFilterConfig$$accessor.set_ifStartsWith(filterConfig, ConfigUtils.getDefaults(config, ExpandingConfigSource.expandValue("inherit", runTimeConfigCache),
                String.class, ArrayListFactory.getInstance()));
    }

    /**
     * Leaf for quarkus.log.level. It takes two steps back and one forward, then writes to the log
     * group from the root.
     */
    private static void parseKey_log_level(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the log group
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        // The Optional<Level> itself is stored, so an absent value becomes an empty Optional. By
        // contrast, min-level unwraps to null.
        LogConfig$$accessor.set_level(logConfig, config.getOptionalValue(ni.toString(), Level.class));
    }

    /**
     * Handles both the async group key and its children. A name ending at async sets the group's
     * enable flag; overflow and queue-length descend to their leaves.
     */
    private static void parseKey_log_console_async(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        // Reached for quarkus.log.console.async, where the group key itself carries the enable
        // flag. The walk is three back and then forward past log and console, because the iterator
        // sits after async rather than after a deeper leaf.
        if (!ni.hasNext()) {
            // the key names the async group itself, which sets its enable flag
            ni.previous();
            ni.previous();
            ni.previous();
            Object logConfig = runConfig.log;
            ni.next();
            Object groupForName = LogConfig$$accessor.get_console(logConfig);
            if (groupForName == null) {
                groupForName = ConsoleConfig$$accessor.construct();
                // populate defaults
                populateConsoleDefaults(groupForName, config, runTimeConfigCache);
                LogConfig$$accessor.set_console(logConfig, groupForName);
                groupForName = LogConfig$$accessor.get_console(logConfig);
            }
            ni.next();
            Object namespaceForName = ConsoleConfig$$accessor.get_async(groupForName);
            if (namespaceForName == null) {
                namespaceForName = AsyncConfig$$accessor.construct();
                // populate defaults
                populateConsoleAsyncDefaults(namespaceForName, config, runTimeConfigCache);
                ConsoleConfig$$accessor.set_async(groupForName, namespaceForName);
                namespaceForName = ConsoleConfig$$accessor.get_async(groupForName);
            }
            ni.next();
            // An empty Boolean stores FALSE, which is the same as the async default.
            AsyncConfig$$accessor.set_enable(namespaceForName, config.getOptionalValue(ni.toString(), Boolean.class).orElse(Boolean.FALSE));
            return;
        } else if (ni.nextSegmentEquals("overflow")) {
            ni.next();
            parseKey_log_console_async_overflow(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("queue-length")) {
            ni.next();
            parseKey_log_console_async_queue_length(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Leaf for quarkus.log.console.enable, using the three-back console walk.
     */
    private static void parseKey_log_console_enable(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_console(logConfig);
        if (groupForName == null) {
            groupForName = ConsoleConfig$$accessor.construct();
            // populate defaults
            populateConsoleDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_console(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_console(logConfig);
        }
        ni.next();
        // FALSE when empty, whereas populateConsoleDefaults sets enable to true. The true default
        // therefore holds only when this key is absent.
        ConsoleConfig$$accessor.set_enable(groupForName, config.getOptionalValue(ni.toString(), Boolean.class).orElse(Boolean.FALSE));
    }

    /**
     * Leaf for quarkus.thread-pool.queue-size.
     */
    private static void parseKey_thread_pool_queue_size(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        Object groupForName = runConfig.threadPool;
        ni.next();
        // An empty OptionalInt stores 0.
        ThreadPoolConfig$$accessor.set_queueSize(groupForName, config.getValue(ni.toString(), OptionalInt.class).orElse(0));
    }

    /**
     * Leaf for quarkus.log.file.rotation.rotate-on-boot, using the four-back rotation walk.
     */
    private static void parseKey_log_file_rotation_rotate_on_boot(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        Object namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        if (namespaceForName == null) {
            namespaceForName = FileConfig$RotationConfig$$accessor.construct();
            // populate defaults
            populateRotationDefaults(namespaceForName, config, runTimeConfigCache);
            FileConfig$$accessor.set_rotation(groupForName, namespaceForName);
            namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        }
        ni.next();
        // FALSE when empty, while the rotation default is true.
        FileConfig$RotationConfig$$accessor.set_rotateOnBoot(namespaceForName, config.getOptionalValue(ni.toString(), Boolean.class).orElse(Boolean.FALSE));
    }

    /**
     * Leaf for quarkus.log.category.<name>.level. After the walk back, one step passes log and the
     * next passes category, so getNextSegment returns the category name used as the map key.
     */
    private static void parseKey_log_category_wildcard_level(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();

        // wildcard
        Object valueContainer = LogConfig$$accessor.get_categories(logConfig);
        // categories is created as an empty TreeMap on first use, so entries are kept sorted by
        // category name.
        if (valueContainer == null) {
            LogConfig$$accessor.set_categories(logConfig, new TreeMap<>());
            valueContainer = LogConfig$$accessor.get_categories(logConfig);
        }
        // Raw cast: whatever get_categories returns must be a TreeMap, or this line throws
        // ClassCastException.
        TreeMap wildcardContainer = (TreeMap) valueContainer;
        if (wildcardContainer == null) {
            wildcardContainer = new TreeMap<>();
            LogConfig$$accessor.set_categories(logConfig, wildcardContainer);
        }
        ni.next();
        // A second key for the same category, for example name.min-level after name.level, finds
        // the existing entry here and changes only its own field.
        Object namespaceForName = wildcardContainer.get(ni.getNextSegment());
        ni.next();
        // A new CategoryConfig gets the inherit defaults first. The iterator then steps back one
        // so getNextSegment again yields the name for put, and steps forward to restore its
        // position.
        if (namespaceForName == null) {
            namespaceForName = CategoryConfig$$accessor.construct();
            // populate defaults
            populateCategoryDefaults(namespaceForName, config, runTimeConfigCache);
            ni.previous();
            wildcardContainer.put(ni.getNextSegment(), namespaceForName);
            ni.next();
        }
        // level is stored as a raw String, not converted to Level. An absent value stores null,
        // replacing the inherit default.
        CategoryConfig$$accessor.set_level(namespaceForName, config.getOptionalValue(ni.toString(), String.class).orElse(null));
    }

    /**
     * Both minLevel and level start as the inherit string, converted as a String after expansion
     * with the shared cache.
     */
    private static void populateCategoryDefaults(Object categoryConfig, SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache) {
        // field: minLevel
        CategoryConfig$$accessor.set_minLevel(categoryConfig, config.convert(ExpandingConfigSource.expandValue("inherit", runTimeConfigCache), String.class));
        // field: level
        CategoryConfig$$accessor.set_level(categoryConfig, config.convert(ExpandingConfigSource.expandValue("inherit", runTimeConfigCache), String.class));
    }

    /**
     * Dispatches on the segment after the category name; only level and min-level are recognised.
     */
    private static void parseKey_log_category_wildcard(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("level")) {
            ni.next();
            parseKey_log_category_wildcard_level(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("min-level")) {
            ni.next();
            parseKey_log_category_wildcard_min_level(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Dispatches on the segment after a filter name; only if-starts-with is recognised.
     */
    private static void parseKey_log_filter_wildcard(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("if-starts-with")) {
            ni.next();
            parseKey_log_filter_wildcard_if_starts_with(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Dispatches on the segment after thread-pool to one of eight leaves. Segments are tested in
     * order and the first match wins; any other segment is ignored.
     */
    private static void parseKey_thread_pool(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.nextSegmentEquals("core-threads")) {
            ni.next();
            parseKey_thread_pool_core_threads(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("growth-resistance")) {
            ni.next();
            parseKey_thread_pool_growth_resistance(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("keep-alive-time")) {
            ni.next();
            parseKey_thread_pool_keep_alive_time(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("max-threads")) {
            ni.next();
            parseKey_thread_pool_max_threads(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("queue-size")) {
            ni.next();
            parseKey_thread_pool_queue_size(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("shutdown-check-interval")) {
            ni.next();
            parseKey_thread_pool_shutdown_check_interval(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("shutdown-interrupt")) {
            ni.next();
            parseKey_thread_pool_shutdown_interrupt(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("shutdown-timeout")) {
            ni.next();
            parseKey_thread_pool_shutdown_timeout(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * As with categories, any segment after filter is taken as a filter name without checking it.
     */
    private static void parseKey_log_filter(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            return;
        } else if (ni.hasNext()) {
            ni.next();
            parseKey_log_filter_wildcard(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Leaf for quarkus.log.console.format; an absent String stores null in place of the default
     * pattern.
     */
    private static void parseKey_log_console_format(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_console(logConfig);
        if (groupForName == null) {
            groupForName = ConsoleConfig$$accessor.construct();
            // populate defaults
            populateConsoleDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_console(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_console(logConfig);
        }
        ni.next();
        ConsoleConfig$$accessor.set_format(groupForName, config.getOptionalValue(ni.toString(), String.class).orElse(null));
    }

    /**
     * Leaf for quarkus.log.file.format; an absent String stores null in place of the file pattern
     * default.
     */
    private static void parseKey_log_file_format(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        FileConfig$$accessor.set_format(groupForName, config.getOptionalValue(ni.toString(), String.class).orElse(null));
    }

    /**
     * Leaf for quarkus.log.console.level; an absent Level stores null in place of ALL.
     */
    private static void parseKey_log_console_level(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_console(logConfig);
        if (groupForName == null) {
            groupForName = ConsoleConfig$$accessor.construct();
            // populate defaults
            populateConsoleDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_console(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_console(logConfig);
        }
        ni.next();
        ConsoleConfig$$accessor.set_level(groupForName, config.getOptionalValue(ni.toString(), Level.class).orElse(null));
    }

    /**
     * File counterpart of the console async dispatcher: a name ending at async sets enable, and
     * overflow and queue-length go to leaves.
     */
    private static void parseKey_log_file_async(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (!ni.hasNext()) {
            // the key names the async group itself, which sets its enable flag
            ni.previous();
            ni.previous();
            ni.previous();
            Object logConfig = runConfig.log;
            ni.next();
            Object groupForName = LogConfig$$accessor.get_file(logConfig);
            if (groupForName == null) {
                groupForName = FileConfig$$accessor.construct();
                // populate defaults
                populateFileDefaults(groupForName, config, runTimeConfigCache);
                LogConfig$$accessor.set_file(logConfig, groupForName);
                groupForName = LogConfig$$accessor.get_file(logConfig);
            }
            ni.next();
            Object namespaceForName = FileConfig$$accessor.get_async(groupForName);
            if (namespaceForName == null) {
                namespaceForName = AsyncConfig$$accessor.construct();
                // populate defaults
                populateFileAsyncDefaults(namespaceForName, config, runTimeConfigCache);
                FileConfig$$accessor.set_async(groupForName, namespaceForName);
                namespaceForName = FileConfig$$accessor.get_async(groupForName);
            }
            ni.next();
            // The walk above passes log and file, and creates missing groups with
            // populateFileDefaults and populateFileAsyncDefaults. An empty Boolean stores FALSE.
            AsyncConfig$$accessor.set_enable(namespaceForName, config.getOptionalValue(ni.toString(), Boolean.class).orElse(Boolean.FALSE));
            return;
        } else if (ni.nextSegmentEquals("overflow")) {
            ni.next();
            parseKey_log_file_async_overflow(config, runTimeConfigCache, ni);
            return;
        } else if (ni.nextSegmentEquals("queue-length")) {
            ni.next();
            parseKey_log_file_async_queue_length(config, runTimeConfigCache, ni);
            return;
        } else {
            return;
        }
    }

    /**
     * Leaf for quarkus.log.filter.<name>.if-starts-with. It uses the same map-keyed pattern as the
     * category leaves, but on the filters map with CleanupFilterConfig entries.
     */
    private static void parseKey_log_filter_wildcard_if_starts_with(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();

        // wildcard
        Object valueContainer = LogConfig$$accessor.get_filters(logConfig);
        // filters is created as an empty TreeMap on first use, keyed by the filter name.
        if (valueContainer == null) {
            LogConfig$$accessor.set_filters(logConfig, new TreeMap<>());
            valueContainer = LogConfig$$accessor.get_filters(logConfig);
        }
        TreeMap wildcardContainer = (TreeMap) valueContainer;
        if (wildcardContainer == null) {
            wildcardContainer = new TreeMap<>();
            LogConfig$$accessor.set_filters(logConfig, wildcardContainer);
        }
        ni.next();
        // Looks up the filter by name; for a new name, the entry gets the inherit list default
        // before the key's value is set.
        Object namespaceForName = wildcardContainer.get(ni.getNextSegment());
        ni.next();
        if (namespaceForName == null) {
            namespaceForName = CleanupFilterConfig$$accessor.construct();
            // populate defaults
            populateFilterDefaults(namespaceForName, config, runTimeConfigCache);
            ni.previous();
            wildcardContainer.put(ni.getNextSegment(), namespaceForName);
            ni.next();
        }
        // getValues reads the value as a list of Strings built by ArrayListFactory. The setter
        // replaces the whole default list rather than appending to it.
        CleanupFilterConfig$$accessor.set_ifStartsWith(namespaceForName,
        config.getValues(ni.toString(), String.class,
        ArrayListFactory.getInstance()));
    }

    /**
     * Leaf for quarkus.thread-pool.shutdown-timeout; an absent Duration stores null.
     */
    private static void parseKey_thread_pool_shutdown_timeout(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        Object groupForName = runConfig.threadPool;
        ni.next();
        ThreadPoolConfig$$accessor.set_shutdownTimeout(groupForName, config.getOptionalValue(ni.toString(), Duration.class).orElse(null));
    }

    /**
     * Leaf for quarkus.thread-pool.shutdown-check-interval.
     */
    private static void parseKey_thread_pool_shutdown_check_interval(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        Object groupForName = runConfig.threadPool;
        ni.next();
        // The Optional<Duration> is stored as returned, so an absent value is an empty Optional
        // rather than null.
        ThreadPoolConfig$$accessor.set_shutdownCheckInterval(groupForName, config.getOptionalValue(ni.toString(), Duration.class));
    }

    /**
     * Leaf for quarkus.thread-pool.shutdown-interrupt; an absent Duration stores null.
     */
    private static void parseKey_thread_pool_shutdown_interrupt(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        Object groupForName = runConfig.threadPool;
        ni.next();
        ThreadPoolConfig$$accessor.set_shutdownInterrupt(groupForName, config.getOptionalValue(ni.toString(), Duration.class).orElse(null));
    }

    /**
     * Leaf for quarkus.log.min-level, using the same two-back walk as quarkus.log.level.
     */
    private static void parseKey_log_min_level(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the log group
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        // Unlike level, the Optional is unwrapped, so an absent value stores null.
        LogConfig$$accessor.set_minLevel(logConfig, config.getOptionalValue(ni.toString(), Level.class).orElse(null));
    }

    /**
     * Leaf for quarkus.log.category.<name>.min-level, sharing the map lookup and creation steps of
     * the category level leaf.
     */
    private static void parseKey_log_category_wildcard_min_level(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();

        // wildcard
        Object valueContainer = LogConfig$$accessor.get_categories(logConfig);
        if (valueContainer == null) {
            LogConfig$$accessor.set_categories(logConfig, new TreeMap<>());
            valueContainer = LogConfig$$accessor.get_categories(logConfig);
        }
        TreeMap wildcardContainer = (TreeMap) valueContainer;
        if (wildcardContainer == null) {
            wildcardContainer = new TreeMap<>();
            LogConfig$$accessor.set_categories(logConfig, wildcardContainer);
        }
        ni.next();
        // An entry created earlier by a level key for the same name is reused, so both fields end
        // up on one CategoryConfig.
        Object namespaceForName = wildcardContainer.get(ni.getNextSegment());
        ni.next();
        if (namespaceForName == null) {
            namespaceForName = CategoryConfig$$accessor.construct();
            // populate defaults
            populateCategoryDefaults(namespaceForName, config, runTimeConfigCache);
            ni.previous();
            wildcardContainer.put(ni.getNextSegment(), namespaceForName);
            ni.next();
        }
        // Stored as a raw String; an absent value stores null, replacing the inherit default.
        CategoryConfig$$accessor.set_minLevel(namespaceForName, config.getOptionalValue(ni.toString(), String.class).orElse(null));
    }

    /**
     * Leaf for quarkus.log.file.async.overflow. It takes four steps back, then ensures the file
     * and async groups.
     */
    private static void parseKey_log_file_async_overflow(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        Object namespaceForName = FileConfig$$accessor.get_async(groupForName);
        if (namespaceForName == null) {
            namespaceForName = AsyncConfig$$accessor.construct();
            // populate defaults
            populateFileAsyncDefaults(namespaceForName, config, runTimeConfigCache);
            FileConfig$$accessor.set_async(groupForName, namespaceForName);
            namespaceForName = FileConfig$$accessor.get_async(groupForName);
        }
        ni.next();
        AsyncConfig$$accessor.set_overflow(namespaceForName, config.getOptionalValue(ni.toString(), AsyncHandler.OverflowAction.class).orElse(null));
    }

    /**
     * Leaf for quarkus.thread-pool.core-threads.
     */
    private static void parseKey_thread_pool_core_threads(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down to the thread pool group
        ni.previous();
        ni.previous();
        Object groupForName = runConfig.threadPool;
        ni.next();
        // An empty OptionalInt stores 0.
        ThreadPoolConfig$$accessor.set_coreThreads(groupForName, config.getValue(ni.toString(), OptionalInt.class).orElse(0));
    }

    /**
     * Leaf for quarkus.log.file.rotation.file-suffix, using the four-back rotation walk.
     */
    private static void parseKey_log_file_rotation_file_suffix(SmallRyeConfig config, ExpandingConfigSource.Cache runTimeConfigCache, NameIterator ni) {
        if (ni.hasNext()) {
            return;
        }
        // walk back to the root, then down through the groups
        ni.previous();
        ni.previous();
        ni.previous();
        ni.previous();
        Object logConfig = runConfig.log;
        ni.next();
        Object groupForName = LogConfig$$accessor.get_file(logConfig);
        if (groupForName == null) {
            groupForName = FileConfig$$accessor.construct();
            // populate defaults
            populateFileDefaults(groupForName, config, runTimeConfigCache);
            LogConfig$$accessor.set_file(logConfig, groupForName);
            groupForName = LogConfig$$accessor.get_file(logConfig);
        }
        ni.next();
        Object namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        if (namespaceForName == null) {
            namespaceForName = FileConfig$RotationConfig$$accessor.construct();
            // populate defaults
            populateRotationDefaults(namespaceForName, config, runTimeConfigCache);
            FileConfig$$accessor.set_rotation(groupForName, namespaceForName);
            namespaceForName = FileConfig$$accessor.get_rotation(groupForName);
        }
        ni.next();
        // The Optional<String> is stored as returned, so an absent value keeps an empty suffix,
        // the same as the rotation default.
        FileConfig$RotationConfig$$accessor.set_fileSuffix(namespaceForName, config.getOptionalValue(ni.toString(), String.class));
    }
}
