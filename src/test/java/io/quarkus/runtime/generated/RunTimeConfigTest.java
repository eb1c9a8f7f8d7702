/*
 * Each test puts values into system properties or a config/application.properties file, calls
 * RunTimeConfig.getRunTimeConfiguration() through log(), then reads the typed fields of
 * RunTimeConfig.runConfig or asks ConfigProvider for the raw string. Values must be set before
 * log() is called, because each call builds the tree from whatever the sources hold at that
 * moment. System properties and the working-directory file are shared by the whole JVM, so every
 * test records what it sets and the @After method undoes it, keeping later tests from seeing stale
 * keys.
 */
package io.quarkus.runtime.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.logging.ConsoleConfig;
import io.quarkus.runtime.logging.FileConfig;
import io.quarkus.runtime.logging.LogConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.logging.Level;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logmanager.handlers.AsyncHandler.OverflowAction;
import org.junit.After;
import org.junit.Test;

/**
 * Fills the tree through `RunTimeConfig.getRunTimeConfiguration()`, from system properties, the
 * test class path's property files and a `config/application.properties` in Surefire's working
 * directory.
 */
public class RunTimeConfigTest {

    /**
     * The console format the tests expect when no source sets quarkus.log.console.format, both
     * from ConfigProvider and in ConsoleConfig.format.
     */
    private static final String CONSOLE_FORMAT = "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n";

    /**
     * A relative path, so it resolves against the process working directory, where the
     * configuration lookup reads it.
     */
    private static final Path CONFIG_FILE = Paths.get("config", "application.properties");

    /**
     * Names of every property set through set(), so the cleanup can remove exactly those and
     * nothing else.
     */
    private final List<String> properties = new ArrayList<>();

    /**
     * The name is recorded before the property is set, so cleanup still removes it if a later step
     * of the test fails.
     */
    private void set(String name, String value) {
        properties.add(name);
        System.setProperty(name, value);
    }

    /**
     * Files.write with no options creates or truncates, so each call replaces the whole file
     * rather than appending; the test that rewrites the level between two builds relies on this.
     */
    private static void writeConfigFile(String... lines) throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        Files.write(CONFIG_FILE, Arrays.asList(lines));
    }

    /**
     * Runs after every test, failed ones included; deleteIfExists lets tests that never wrote the
     * file pass through without error.
     */
    @After
    public void clearPropertiesAndConfigFile() throws Exception {
        properties.forEach(System::clearProperty);
        Files.deleteIfExists(CONFIG_FILE);
    }

    /**
     * The log group is read from runConfig only after the call, so each test sees the tree built
     * by its latest call and not one left from an earlier test.
     */
    private static LogConfig log() {
        RunTimeConfig.getRunTimeConfiguration();
        return RunTimeConfig.runConfig.log;
    }

    /**
     * Covers a stray quote, a name without dots, an empty segment, an unknown group and a segment
     * past a leaf; the build must not throw on any of them, and none may reach the root level.
     */
    @Test
    public void namesTheLoopCannotApplyArePassedOver() {
        set("a\"b", "x");
        set("nodots", "x");
        set("quarkus..log.level", "x");
        set("quarkus.\"log", "x");
        set("quarkus.unknown.level", "x");
        set("quarkus.log.level.extra", "x");
        assertFalse(log().level.isPresent());
    }

    /**
     * The file sets max-threads to 2, but the system property 3 wins; queue-size is set only in
     * the file, so 2 comes through; core-threads, the file level and the console format are set by
     * no source in this test.
     */
    @Test
    public void sourcesRankSystemPropertiesThenConfigFileThenClassPathThenDefaults() throws Exception {
        writeConfigFile("quarkus.thread-pool.queue-size=2", "quarkus.thread-pool.max-threads=2");
        set("quarkus.thread-pool.max-threads", "3");
        final LogConfig log = log();
        final ThreadPoolConfig threadPool = RunTimeConfig.runConfig.threadPool;
        assertEquals(OptionalInt.of(3), threadPool.maxThreads);
        assertEquals(2, threadPool.queueSize);
        assertEquals(1, threadPool.coreThreads);
        assertEquals(Level.WARNING, log.file.level);
        assertEquals(CONSOLE_FORMAT, ConfigProvider.getConfig().getValue("quarkus.log.console.format", String.class));
    }

    /**
     * The %dev keys are ignored until quarkus.profile is dev, so minLevel stays null while no
     * plain min-level key exists; the second log() call builds again and the profile keys then
     * override the plain INFO.
     */
    @Test
    public void devProfileKeysWinOnlyUnderDev() {
        set("quarkus.log.level", "INFO");
        set("%dev.quarkus.log.level", "FINE");
        set("%dev.quarkus.log.min-level", "FINER");
        assertEquals(Optional.of(Level.INFO), log().level);
        assertNull(RunTimeConfig.runConfig.log.minLevel);
        set("quarkus.profile", "dev");
        assertEquals(Optional.of(Level.FINE), log().level);
        assertEquals(Level.FINER, RunTimeConfig.runConfig.log.minLevel);
    }

    /**
     * ${name} is replaced by the other property's value and ${name:default} falls back to its
     * default when the name is unset; a reference with no default that cannot be resolved is kept
     * as literal text.
     */
    @Test
    public void referencesInValuesAreExpanded() {
        set("test.pattern", "%m%n");
        set("quarkus.log.console.format", "${test.pattern}");
        set("quarkus.log.file.format", "[${test.missing:plain}]");
        set("quarkus.log.file.rotation.file-suffix", "${test.missing}");
        final LogConfig log = log();
        assertEquals("%m%n", log.console.format);
        assertEquals("[plain]", log.file.format);
        assertEquals(Optional.of("${test.missing}"), log.file.rotation.fileSuffix);
    }

    /**
     * The file changes between the two builds, so the second assertion holds only if
     * ConfigProvider answers from the configuration made by the most recent call.
     */
    @Test
    public void configProviderAnswersWithTheLatestCall() throws Exception {
        writeConfigFile("quarkus.log.level=INFO");
        log();
        assertEquals("INFO", ConfigProvider.getConfig().getValue("quarkus.log.level", String.class));
        writeConfigFile("quarkus.log.level=FINE");
        log();
        assertEquals("FINE", ConfigProvider.getConfig().getValue("quarkus.log.level", String.class));
    }

    /**
     * quarkus.log.console.async is both a leaf and the prefix of the async group; the bare key
     * lands in async.enable while its subkeys fill the other async fields.
     */
    @Test
    public void consoleKeysFillConsoleAndLeaveTheRestAtDefaults() {
        set("quarkus.log.console.color", "false");
        set("quarkus.log.console.async", "true");
        set("quarkus.log.console.async.queue-length", "64");
        set("quarkus.log.console.async.overflow", "DISCARD");
        final ConsoleConfig console = log().console;
        assertFalse(console.color);
        assertTrue(console.async.enable);
        assertEquals(64, console.async.queueLength);
        assertEquals(OverflowAction.DISCARD, console.async.overflow);
        assertTrue(console.enable);
        assertEquals(Level.ALL, console.level);
        assertEquals(CONSOLE_FORMAT, console.format);
        assertEquals(0, console.darken);
    }

    /**
     * The memory size 10M is 10 × 1024 × 1024 = 10485760 bytes, and the path string becomes a
     * File.
     */
    @Test
    public void fileKeysFillFileWithAsyncAndRotation() {
        set("quarkus.log.file.enable", "true");
        set("quarkus.log.file.path", "logs/app.log");
        set("quarkus.log.file.level", "FINE");
        set("quarkus.log.file.format", "%m");
        set("quarkus.log.file.async", "true");
        set("quarkus.log.file.async.queue-length", "8");
        set("quarkus.log.file.async.overflow", "DISCARD");
        set("quarkus.log.file.rotation.max-file-size", "10M");
        set("quarkus.log.file.rotation.max-backup-index", "3");
        set("quarkus.log.file.rotation.file-suffix", ".gz");
        set("quarkus.log.file.rotation.rotate-on-boot", "false");
        final FileConfig file = log().file;
        assertTrue(file.enable);
        assertEquals(new File("logs/app.log"), file.path);
        assertEquals(Level.FINE, file.level);
        assertEquals("%m", file.format);
        assertTrue(file.async.enable);
        assertEquals(8, file.async.queueLength);
        assertEquals(OverflowAction.DISCARD, file.async.overflow);
        assertEquals(10485760L, file.rotation.maxFileSize.get().getBytes());
        assertEquals(3, file.rotation.maxBackupIndex);
        assertEquals(Optional.of(".gz"), file.rotation.fileSuffix);
        assertFalse(file.rotation.rotateOnBoot);
    }

    /**
     * A quoted segment keeps its dots as one map key, so "org.acme.app" is a single category; the
     * expected key list puts app first whatever order the properties were set in, and an unset
     * min-level reads as inherit.
     */
    @Test
    public void categoryKeysFillCategoriesByQuotedNameInOrder() {
        set("quarkus.log.category.\"org.acme.app\".level", "FINE");
        set("quarkus.log.category.app.level", "WARNING");
        set("quarkus.log.category.app.min-level", "FINE");
        final LogConfig log = log();
        assertEquals(Arrays.asList("app", "org.acme.app"), new ArrayList<>(log.categories.keySet()));
        assertEquals("FINE", log.categories.get("org.acme.app").level);
        assertEquals("inherit", log.categories.get("org.acme.app").minLevel);
        assertEquals("WARNING", log.categories.get("app").level);
        assertEquals("FINE", log.categories.get("app").minLevel);
    }

    /**
     * A comma-separated value is split into a list that keeps the given order.
     */
    @Test
    public void filterKeysFillFilters() {
        set("quarkus.log.filter.greetings.if-starts-with", "Hello,Bye");
        assertEquals(Arrays.asList("Hello", "Bye"), log().filters.get("greetings").ifStartsWith);
    }

    /**
     * The root level is an Optional, while min-level is a plain Level that is null when unset.
     */
    @Test
    public void levelKeysFillRootLevels() {
        set("quarkus.log.level", "INFO");
        set("quarkus.log.min-level", "FINE");
        final LogConfig log = log();
        assertEquals(Optional.of(Level.INFO), log.level);
        assertEquals(Level.FINE, log.minLevel);
    }

    /**
     * Durations are given in ISO-8601 form such as PT45S; the float is compared with a delta of 0,
     * so it must match exactly.
     */
    @Test
    public void threadPoolKeysFillThreadPool() {
        set("quarkus.thread-pool.core-threads", "4");
        set("quarkus.thread-pool.max-threads", "8");
        set("quarkus.thread-pool.queue-size", "100");
        set("quarkus.thread-pool.growth-resistance", "0.5");
        set("quarkus.thread-pool.keep-alive-time", "PT45S");
        set("quarkus.thread-pool.shutdown-timeout", "PT1M");
        set("quarkus.thread-pool.shutdown-interrupt", "PT10S");
        set("quarkus.thread-pool.shutdown-check-interval", "PT5S");
        log();
        final ThreadPoolConfig threadPool = RunTimeConfig.runConfig.threadPool;
        assertEquals(4, threadPool.coreThreads);
        assertEquals(OptionalInt.of(8), threadPool.maxThreads);
        assertEquals(100, threadPool.queueSize);
        assertEquals(0.5f, threadPool.growthResistance, 0f);
        assertEquals(Duration.ofSeconds(45), threadPool.keepAliveTime);
        assertEquals(Duration.ofMinutes(1), threadPool.shutdownTimeout);
        assertEquals(Duration.ofSeconds(10), threadPool.shutdownInterrupt);
        assertEquals(Optional.of(Duration.ofSeconds(5)), threadPool.shutdownCheckInterval);
    }

    /**
     * After the only category key is removed, the second build has a null categories map, so
     * nothing carries over from the first root.
     */
    @Test
    public void secondCallBuildsAFreshRoot() {
        set("quarkus.log.category.gone.level", "FINE");
        assertEquals("FINE", log().categories.get("gone").level);
        System.clearProperty("quarkus.log.category.gone.level");
        assertNull(log().categories);
    }

    /**
     * Empty values for numeric leaves give zero rather than an exception.
     */
    @Test
    public void emptyValuesStoreWhatTheLeafSays() {
        set("quarkus.log.console.darken", "");
        set("quarkus.log.console.async.queue-length", "");
        set("quarkus.thread-pool.growth-resistance", "");
        final LogConfig log = log();
        assertEquals(0, log.console.darken);
        assertEquals(0, log.console.async.queueLength);
        assertEquals(0.0f, RunTimeConfig.runConfig.threadPool.growthResistance, 0f);
    }

    /**
     * Setting org.graalvm.nativeimage.imagecode switches the build to its native-image branch; the
     * file, duration, level and enum values still come out typed the same way, and an empty
     * console format is stored as null.
     */
    @Test
    public void nativeImageBranchConvertsWithBuildTimeConverters() {
        set("org.graalvm.nativeimage.imagecode", "runtime");
        set("quarkus.log.file.path", "logs/app.log");
        set("quarkus.thread-pool.keep-alive-time", "PT30S");
        set("quarkus.log.console.level", "FINE");
        set("quarkus.log.console.async.overflow", "DISCARD");
        set("quarkus.log.console.format", "");
        final LogConfig log = log();
        assertEquals(new File("logs/app.log"), log.file.path);
        assertEquals(Duration.ofSeconds(30), RunTimeConfig.runConfig.threadPool.keepAliveTime);
        assertEquals(Level.FINE, log.console.level);
        assertEquals(OverflowAction.DISCARD, log.console.async.overflow);
        assertNull(log.console.format);
    }
}
