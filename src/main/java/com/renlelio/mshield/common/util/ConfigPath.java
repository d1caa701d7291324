package com.renlelio.mshield.common.util;

public class ConfigPath {
    public static ConfigPath getInstance() { return new ConfigPath(); }
    public String getConfigPath(String name) { return null; }
}
