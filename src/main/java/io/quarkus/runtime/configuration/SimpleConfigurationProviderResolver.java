package io.quarkus.runtime.configuration;

import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.spi.ConfigBuilder;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * Hands out the config registered last, whatever the class loader. The config is shared by all
 * instances, because `ConfigProvider` keeps the first resolver it saw while each run registers
 * through a new one.
 */
public class SimpleConfigurationProviderResolver extends ConfigProviderResolver {

    /**
     * Volatile, so a config registered on one thread is seen by getConfig on another.
     */
    private static volatile Config config;

    @Override
    public Config getConfig() {
        // Read once, so the null check and the return see the same config even if it is released
        // in between.
        final Config registered = config;
        if (registered == null) {
            throw new IllegalStateException("No configuration is registered");
        }
        return registered;
    }

    @Override
    public Config getConfig(ClassLoader loader) {
        // The loader plays no part; every loader gets the same config.
        return getConfig();
    }

    @Override
    public ConfigBuilder getBuilder() {
        return new SmallRyeConfigBuilder();
    }

    @Override
    public void registerConfig(Config config, ClassLoader classLoader) {
        // Replaces any earlier registration; the class loader plays no part.
        SimpleConfigurationProviderResolver.config = config;
    }

    @Override
    public void releaseConfig(Config config) {
        // Compared by identity, so releasing an older config leaves a newer registration in place.
        if (SimpleConfigurationProviderResolver.config == config) {
            SimpleConfigurationProviderResolver.config = null;
        }
    }
}
