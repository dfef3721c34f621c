package layouts;

/** Marker of the app's layout base classes (ui.layout.BaseConstraintLayout). */
public interface LayoutContract {
}
