package com.renlelio.mshield.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of config.properties on the class path.
 */
public class ConfigPath {

    private static final ConfigPath instance = new ConfigPath();

    private final Properties props = new Properties();

    private ConfigPath() {
        try (InputStream in = ConfigPath.class.getResourceAsStream("/config.properties")) {
            props.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ConfigPath getInstance() {
        return instance;
    }

    public String getConfigPath(String name) {
        return props.getProperty(name);
    }
}
