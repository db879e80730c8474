package app.translator;

/**
 * Holds a single int position, fixed at construction.
 */
public final class PositionKey implements y1.c_2 {

  public final int value;

  public PositionKey(int position) {
    super();
    value = position;
  }

}
