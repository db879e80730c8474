package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the frg_setting layout (the settings screen). e is the destination (target)
 * language spinner and f the from (source) one; targetSpinner and sourceSpinner are the same two
 * views.
 */
public final class j2_2 {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;
    public final ImageView d;
    public final Spinner e;
    public final Spinner f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final Spinner sourceSpinner;
    public final Spinner targetSpinner;

    public j2_2(ConstraintLayout root, MaterialButton btnTranslationHistory, MaterialButton btnTranslationHistorySec,
            ImageView imgvSwapLanguage, Spinner spinnerDestinationLanguage, Spinner spinnerFromLanguage,
            TextView tvLanguageDestination, TextView tvLanguageSource, TextView tvPrivacyLink, TextView tvRemoveAll,
            TextView tvSwitchToGoogleTts) {
        this.a = root;
        this.b = btnTranslationHistory;
        this.c = btnTranslationHistorySec;
        this.d = imgvSwapLanguage;
        this.e = spinnerDestinationLanguage;
        this.f = spinnerFromLanguage;
        this.g = tvLanguageDestination;
        this.h = tvLanguageSource;
        this.i = tvPrivacyLink;
        this.j = tvRemoveAll;
        this.k = tvSwitchToGoogleTts;
        this.sourceSpinner = spinnerFromLanguage;
        this.targetSpinner = spinnerDestinationLanguage;
    }
}
