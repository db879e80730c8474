package com.beldevik.databinding;

import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the service_hint layout: the root, the OK button and the service switch.
 */
public final class ServiceHintBinding {
    public final ConstraintLayout root;
    public final MaterialButton okButton;
    public final Switch serviceToggle;

    public ServiceHintBinding(ConstraintLayout root, MaterialButton okButton, Switch serviceToggle) {
        this.root = root;
        this.okButton = okButton;
        this.serviceToggle = serviceToggle;
    }
}
