/*
 * Hint screen: it inflates the service_hint layout and checks, in a fixed order, that each of its
 * eighteen required views is present. Only then does it build a binding that keeps the root, the
 * OK button and the service switch. The OK button gets a click listener, the switch is made
 * display-only and the window is sized to the screen width. A missing view ends onCreate with a
 * NullPointerException naming the first absent id.
 */
package com.beldevik.ui.activities;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.beldevik.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import com.beldevik.databinding.ServiceHintBinding;

import clicks.ActivityClickListener;

public final class ServiceHintActivity extends AppCompatActivity {
    public static final int $stable = 0;
    /**
     * Assigned once, in onCreate, after every view lookup succeeds. It stays null if a lookup
     * fails, and each read below checks it through Intrinsics.
     */
    public ServiceHintBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the whole tree can be checked before
        // it becomes the content view.
        View rootView = getLayoutInflater().inflate(R.layout.service_hint, null, false);
        // id always holds the id currently being looked up. If any lookup fails, the exception at
        // the end names exactly the first missing view.
        int id = R.id.constraintLayout;
        // Most lookups only test presence and discard the view; only okButton and serviceToggle
        // are kept. Order decides the message: if textView11 is present but textView12 is missing,
        // id holds textView12 when the throw is reached, and later views are never checked.
        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout)) != null) {
            id = R.id.constraintLayout2;
            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout2)) != null) {
                id = R.id.imageView2;
                if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2)) != null) {
                    id = R.id.okButton;
                    // Kept for the binding, which wires its click listener below.
                    MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.okButton);
                    if (okButton != null) {
                        id = R.id.service_toggle;
                        // Kept for the binding; it is made non-clickable below.
                        Switch serviceToggle = (Switch) ViewBindings.findChildViewById(rootView, R.id.service_toggle);
                        if (serviceToggle != null) {
                            id = R.id.textView11;
                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView11)) != null) {
                                id = R.id.textView12;
                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView12)) != null) {
                                    id = R.id.textView13;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView13)) != null) {
                                        id = R.id.textView14;
                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView14)) != null) {
                                            id = R.id.textView15;
                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView15)) != null) {
                                                id = R.id.textView16;
                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView16)) != null) {
                                                    id = R.id.textView17;
                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView17)) != null) {
                                                        id = R.id.textView18;
                                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView18)) != null) {
                                                            id = R.id.textView19;
                                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView19)) != null) {
                                                                id = R.id.textView20;
                                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView20)) != null) {
                                                                    id = R.id.textView21;
                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView21)) != null) {
                                                                        id = R.id.textView22;
                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView22)) != null) {
                                                                            id = R.id.top;
                                                                            // top is the last of the eighteen checks, so passing
                                                                            // it means every required view exists.
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top)) != null) {
                                                                                // The root itself is cast to ConstraintLayout, so a
                                                                                // layout with another root type fails here with
                                                                                // ClassCastException.
                                                                                this.binding = new ServiceHintBinding((ConstraintLayout) rootView, okButton, serviceToggle);
                                                                                // The checked root becomes the content view before
                                                                                // any listener is attached.
                                                                                setContentView((ConstraintLayout) rootView);
                                                                                ServiceHintBinding buttonBinding = this.binding;
                                                                                // Reading the field back follows the Kotlin non-null
                                                                                // contract: a null binding throws
                                                                                // UninitializedPropertyAccessException naming it.
                                                                                if (buttonBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The listener is built with the selector value 3
                                                                                // and this activity, and it is attached to the OK
                                                                                // button only.
                                                                                ActivityClickListener clickListener = new ActivityClickListener(3, this);
                                                                                buttonBinding.okButton.setOnClickListener(clickListener);
                                                                                ServiceHintBinding toggleBinding = this.binding;
                                                                                if (toggleBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Not clickable, so taps on the switch do not toggle
                                                                                // it; it only shows its state.
                                                                                toggleBinding.serviceToggle.setClickable(false);
                                                                                // getWindow() may return null. In that case the
                                                                                // layout call is skipped and onCreate simply
                                                                                // returns.
                                                                                Window window = getWindow();
                                                                                if (window != null) {
                                                                                    // A window as wide as the screen and as tall as its
                                                                                                                                                                        // content.
                                                                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                    return;
                                                                                }
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName(id) turns the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
