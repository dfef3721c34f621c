package ui.api;

/** A configuration value held by {@link ConfigHolder}. */
public class Config {
}
