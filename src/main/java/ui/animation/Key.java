package ui.animation;

/** The owner a StateBase is built for (StateTable passes it on). */
public interface Key {
}
