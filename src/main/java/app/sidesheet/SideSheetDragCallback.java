/*
 * Supplies the edge-dependent geometry for a sheet dragged in from a side of a CoordinatorLayout,
 * chosen by mode: 0 takes the left-edge branches and any other value the right-edge ones. Every
 * offset is read from fields of the shared SideSheetBehavior. getHiddenOffset and
 * getSettlingOffset give the two end positions that the drag fraction and the position check
 * measure against. The rest turn a release velocity or a child's edges into yes/no drag decisions.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import app.core.SheetEdgeDelegate;

public final class SideSheetDragCallback extends SheetEdgeDelegate {
  public final int mode;
  public final SideSheetBehavior sheet;

  public SideSheetDragCallback(SideSheetBehavior sheet, int mode) {
    this.mode = mode;
    this.sheet = sheet;
  }

  /**
   * A left sheet moves out with positive velocity, a right sheet with negative.
   */
  public final boolean isSwipingOut(float velocity) {
    switch (mode){
    case 0:
      return velocity > 0.0f;
    default:
      return velocity < 0.0f;
    }
  }

  /**
   * Both modes use the same test: the fling must be mostly horizontal and faster than 500 in x.
   */
  public final boolean isFlingDismiss(float xvel, float yvel) {
    switch (mode){
    case 0:
    default:
      boolean flinged = Math.abs(xvel) > Math.abs(yvel);
      return flinged && Math.abs(xvel) > 500;
    }
  }

  public final boolean isReleasedPastThreshold(View releasedChild, float xvel) {
    switch (mode){
    case 0: {
      float posX = (float) releasedChild.getLeft();
      // Projects the edge forward by velocity times the sheet factor and compares the magnitude
      // with 0.5.
      return Math.abs(posX + xvel * this.sheet.ᆒ) > 0.5f;
    }

    default: {
      float posX = (float) releasedChild.getRight();
      return Math.abs(posX + xvel * this.sheet.ᆒ) > 0.5f;
    }

  }
  }

  public final boolean isDismissedByPosition(View child) {
    switch (mode){
    case 0:
      // Integer division halves the span; for a right sheet the left edge is compared with the
      // midpoint of settled and hidden offsets.
      return child.getRight() < (getSettlingOffset() - getHiddenOffset()) / 2;
    default:
      return child.getLeft() > (getSettlingOffset() + getHiddenOffset()) / 2;
    }
  }

  public final int getSettlingOffset() {
    switch (mode){
    case 0:{
        return Math.max(0, sheet.ᄾ + sheet.䁑);
    }
    default:{
        // With ἅ=1080, Ѭ=300 and 䁑=20 this gives max(0, 1080-300-20) = 760; the clamp keeps it
        // from going negative.
        return Math.max(0, getHiddenOffset() - sheet.Ѭ - sheet.䁑);
    }
    }
  }

  public final int getViewOuterEdge(View child) {
    switch (mode){
    case 0:
      return child.getRight() + sheet.䁑;
    default:
      return child.getLeft() - sheet.䁑;
    }
  }

  @Override
  public float getDragFraction(int left) {
    switch (mode){
    case 0:
      float hiddenOffset = getHiddenOffset();
      // Hidden -300, settled 20 and left -140 give (-140+300)/320 = 0.5, halfway open; the
      // right-sheet branch mirrors this from the other side.
      return (left - hiddenOffset) / ((float) (getSettlingOffset() - hiddenOffset));
    default:
      float fhiddenOffset = getHiddenOffset();
      return (fhiddenOffset - left) / (fhiddenOffset - getSettlingOffset());
    }
  }

  @Override
  public int getMarginStart(ViewGroup.MarginLayoutParams layoutParams) {
    switch (mode){
    case 0:
        return layoutParams.leftMargin;
    default:
    int marginStart = layoutParams.rightMargin;
    return marginStart;
    }
  }

  @Override
  public int getHiddenOffset() {
    switch (mode){
    // Left sheet: hidden past the start edge by its width plus the inner margin.
    case 0:
      return -sheet.Ѭ - sheet.䁑;
    default:
      return sheet.ἅ;
    }
  }

  @Override
  public int getParentEdge(CoordinatorLayout parent) {
    switch (mode){
    case 0:
      return parent.getLeft();
    default:
      return parent.getRight();
    }
  }

  /**
   * Returns 1 for a left sheet and 0 otherwise.
   */
  public final int getSheetEdge() {
    switch (mode){
    case 0:
      return 1;
    default:
      return 0;
    }
  }
}
