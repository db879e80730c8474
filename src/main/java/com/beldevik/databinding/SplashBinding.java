/*
 * Holds the splash screen's views as final fields, assigned once from the constructor with no
 * lookup of its own.
 */
package com.beldevik.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the splash layout. tvPrivacyPolicy is the privacy-policy link, tvHint the terms
 * link.
 */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnStartTranslating;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the footer
     * views can be shown or hidden together.
     */
    public final Group footerGroup;
    public final Guideline footerGuideline;
    public final TextView titleTextView;
    public final TextView tvHint;
    public final TextView tvPrivacyPolicy;

    /**
     * The three TextView parameters sit next to each other, so passing them in another order
     * compiles and swaps the title and the two links.
     */
    public SplashBinding(ConstraintLayout root, MaterialButton btnStartTranslating, Group footerGroup,
            Guideline footerGuideline, TextView titleTextView, TextView tvHint, TextView tvPrivacyPolicy) {
        this.root = root;
        this.btnStartTranslating = btnStartTranslating;
        this.footerGroup = footerGroup;
        this.footerGuideline = footerGuideline;
        this.titleTextView = titleTextView;
        this.tvHint = tvHint;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }
}
