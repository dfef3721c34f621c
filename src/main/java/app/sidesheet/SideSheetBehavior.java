package app.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Material's SideSheetBehavior fields that SideSheetDragCallback reads, under their R8 names (the
 * real class keeps them private): hide friction, parent inner edge, inner margin, child width and
 * parent width.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
  /** hideFriction: how far a fling's velocity projects the released edge. */
  public float ᆒ = 0.1f;
  /** parentInnerEdge. */
  public int ᄾ;
  /** innerMargin. */
  public int 䁑;
  /** childWidth. */
  public int Ѭ;
  /** parentWidth. */
  public int ἅ;
}
