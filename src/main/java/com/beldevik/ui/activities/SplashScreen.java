/*
 * Launch screen: it starts ad initialization, drops duplicate launches, checks and binds the six
 * splash views and schedules a delayed task on the main looper. On the first run only, it stores a
 * default translation language whose code prefixes the app locale's language. It then starts
 * WizardActivity, unless the overlay permission is granted and TranslationService is active, in
 * which case MainActivity starts. Finally it underlines the two footer links and wires their
 * listeners.
 */
package com.beldevik.ui.activities;

import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.LocaleListCompat;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.FinishActivityTask;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.translation.TranslationRepository;
import app.translator.PolicyLinkListener;
import app.translator.AdsInitListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;
import com.beldevik.R;
import com.beldevik.ui.foreground.TranslationService;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.os.ConfigurationCompat;

import java.util.List;
import java.util.Locale;

import com.beldevik.databinding.SplashBinding;

import app.model.LanguageEntry;

import androidx.viewbinding.ViewBindings;

import app.language.LanguageCatalog;
import app.language.PrivatePrefs;

public final class SplashScreen extends AppCompatActivity {
    public static final int $stable = 0;
    /**
     * Set in onCreate once every view lookup passes; after that it is read only through
     * getBinding.
     */
    public SplashBinding binding;

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException naming it when onCreate
     * has not set it or a lookup failed.
     */
    public final SplashBinding getBinding() {
        SplashBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialization starts before the task-root check, so even a launch that is finished at
        // once triggers it.
        MobileAds.initialize(this, new AdsInitListener(0));
        // Not being the task root means other activities already sit below in this task. Finishing
        // hands the user back to them without a second splash.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated detached so the views can be checked before the tree becomes the content view.
        View rootView = getLayoutInflater().inflate(R.layout.splash, null, false);
        // id tracks the id being looked up, so the final exception names the first missing view.
        int id = R.id.btnStartTranslating;
        MaterialButton btnStartTranslating = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnStartTranslating);
        if (btnStartTranslating != null) {
            id = R.id.footerGroup;
            Group footerGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.footerGroup);
            if (footerGroup != null) {
                id = R.id.footerGuideline;
                Guideline footerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.footerGuideline);
                if (footerGuideline != null) {
                    id = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                    if (titleTextView != null) {
                        id = R.id.tvHint;
                        TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHint);
                        if (tvHint != null) {
                            id = R.id.tvPrivacyPolicy;
                            TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPrivacyPolicy);
                            if (tvPrivacyPolicy != null) {
                                // The root must be a ConstraintLayout; the six found views are
                                // passed in lookup order.
                                this.binding = new SplashBinding((ConstraintLayout) rootView, btnStartTranslating, footerGroup, footerGuideline, titleTextView, tvHint, tvPrivacyPolicy);
                                setContentView(getBinding().root);
                                // myLooper() is null on a thread without a looper, and
                                // checkNotNull turns that into an exception. The task, built with
                                // this activity, runs after 3000 ms, that is 3 s.
                                Looper looper = Looper.myLooper();
                                Intrinsics.checkNotNull(looper);
                                new Handler(looper).postDelayed(new FinishActivityTask(15, this), 3000L);
                                TranslationRepository repository = (TranslationRepository) TranslationRepository.PROVIDER_HOLDER.get(this);
                                PrivatePrefs prefs = repository.prefs;
                                // On first start, pick the default translation language that matches the app locale.
                                defaultLanguage:
                                {
                                    try {
                                        // Once the flag is stored the whole lookup is skipped, so
                                        // it runs on first start only.
                                        if (prefs.prefs.getBoolean("DEFAULT_LANGUAGE_SET", false)) {
                                            break defaultLanguage;
                                        }
                                        List languages = LanguageCatalog.LANGUAGES;
                                        LocaleListCompat emptyLocales = LocaleListCompat.getEmptyLocaleList();
                                        LocaleListCompat deviceLocales;
                                        // LocaleList exists from API 24; older devices get a
                                        // one-entry list built from the default Locale.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            LocaleList list = LocaleList.getDefault();
                                            deviceLocales = LocaleListCompat.wrap(list);
                                        } else {
                                            deviceLocales = LocaleListCompat.create(Locale.getDefault());
                                        }
                                        Locale deviceLocale = deviceLocales.get(0);
                                        if (deviceLocale != null) {
                                            deviceLocale.getCountry();
                                        }
                                        // The first locale of the app's resource configuration
                                        // supplies the language. A null locale leaves language
                                        // null, so no entry can match.
                                        Locale appLocale = ConfigurationCompat.getLocales(repository.context.getResources().getConfiguration()).get(0);
                                        String language = appLocale != null ? appLocale.getLanguage() : null;
                                        if (languages != null) {
                                            for (LanguageEntry entry : (List<LanguageEntry>) languages) {
                                                if (language != null) {
                                                    String code = entry.code;
                                                    Intrinsics.checkNotNullParameter(code, "prefix");
                                                    // Case-insensitive prefix test over code.length()
                                                    // characters: language 'en' matches code 'en' or
                                                    // 'EN', but a longer code such as 'eng' cannot match
                                                    // 'en'. Each match overwrites the stored value, so
                                                    // the last matching entry in list order wins.
                                                    if (StringsKt.regionMatches(language, 0, code, 0, code.length(), true)) {
                                                        String matchedCode = entry.code;
                                                        prefs.prefs.edit().putString("DETAULT_TRANS_LANGAUGE", matchedCode).apply();
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Reached after a match, no match or a swallowed exception
                                    // alike, so the lookup is never retried. Only the early break
                                    // above skips it.
                                    prefs.prefs.edit().putBoolean("DEFAULT_LANGUAGE_SET", true).apply();
                                }
                                // Both conditions must hold to go straight to MainActivity. A
                                // missing overlay permission or an inactive service sends the user
                                // to WizardActivity.
                                if (!Settings.canDrawOverlays(this) || !TranslationService.isActive) {
                                    startActivity(new Intent(this, WizardActivity.class));
                                } else {
                                    startActivity(new Intent(this, MainActivity.class));
                                }
                                // OR-ing the flag adds the underline while keeping the view's
                                // other paint flags.
                                getBinding().tvPrivacyPolicy.setPaintFlags(getBinding().tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                getBinding().tvHint.setPaintFlags(getBinding().tvHint.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                // Both links use the same listener class, told apart by the
                                // selector 0 or 1.
                                getBinding().tvPrivacyPolicy.setOnClickListener(new PolicyLinkListener(this, 0));
                                getBinding().tvHint.setOnClickListener(new PolicyLinkListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource id held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
