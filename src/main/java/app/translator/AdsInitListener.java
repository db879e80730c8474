package app.translator;

/**
 * Listener handed to the ads SDK's initialization. Holds a single int kind, fixed at construction.
 */
public final class AdsInitListener implements y1.c_2 {

  public final int kind;

  public AdsInitListener(int kind) {
    super();
    this.kind = kind;
  }

}
