/*
 * Holds the settings screen's views as final fields, each assigned once in the constructor from
 * the parameter in the same position. It does no lookup or inflation of its own. The code that
 * builds it therefore decides which view lands in which field, and every reader shares those same
 * references.
 */
package com.beldevik.databinding;

import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the frg_setting layout (the settings screen). spinnerDestinationLanguage is the
 * target language spinner and spinnerFromLanguage the source one.
 */
public final class FrgSettingBinding {
    /**
     * The top-level view of the binding; the other fields are views within the same layout.
     */
    public final ConstraintLayout root;
    public final MaterialButton btnTranslationHistory;
    public final MaterialButton btnTranslationHistorySec;
    public final ImageView imgvSwapLanguage;
    public final Spinner spinnerDestinationLanguage;
    public final Spinner spinnerFromLanguage;
    public final TextView tvLanguageDestination;
    public final TextView tvLanguageSource;
    public final TextView tvPrivacyLink;
    public final TextView tvRemoveAll;
    public final TextView tvSwitchToGoogleTts;

    /**
     * Arguments are positional, and several share a type: two MaterialButtons, two Spinners and
     * five TextViews. Swapping two arguments of the same type still compiles but binds the wrong
     * view, for example the source spinner in place of the destination one.
     */
    public FrgSettingBinding(ConstraintLayout root, MaterialButton btnTranslationHistory, MaterialButton btnTranslationHistorySec,
            ImageView imgvSwapLanguage, Spinner spinnerDestinationLanguage, Spinner spinnerFromLanguage,
            TextView tvLanguageDestination, TextView tvLanguageSource, TextView tvPrivacyLink, TextView tvRemoveAll,
            TextView tvSwitchToGoogleTts) {
        this.root = root;
        this.btnTranslationHistory = btnTranslationHistory;
        this.btnTranslationHistorySec = btnTranslationHistorySec;
        this.imgvSwapLanguage = imgvSwapLanguage;
        this.spinnerDestinationLanguage = spinnerDestinationLanguage;
        this.spinnerFromLanguage = spinnerFromLanguage;
        this.tvLanguageDestination = tvLanguageDestination;
        this.tvLanguageSource = tvLanguageSource;
        this.tvPrivacyLink = tvPrivacyLink;
        this.tvRemoveAll = tvRemoveAll;
        this.tvSwitchToGoogleTts = tvSwitchToGoogleTts;
    }
}
