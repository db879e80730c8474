package app.translator;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener handed to the ads SDK's initialization. Holds a single int kind, fixed at construction.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

  public final int kind;

  public AdsInitListener(int kind) {
    super();
    this.kind = kind;
  }

}
