package ui.api;

/**
 * Holds one mutable Config reference, which stays null until assigned.
 */
public final class ConfigHolder {

    public Config config;
}
