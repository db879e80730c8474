/*
 * Shows the translation settings screen. onCreateView inflates frg_setting, and onViewCreated
 * binds its ten views by hand, loads the saved preferences, fills the source and destination
 * spinners from LanguageCatalog.LANGUAGES, selects the saved languages and attaches the click,
 * selection and privacy-link handlers. The binding, language list and preferences are assigned
 * only there, and their getters throw before that, so handlers that read them depend on
 * onViewCreated having run. The host activity is cast to SettingsListener on attach and dropped on
 * detach. Coroutines launched on this fragment, such as the one in onHistoryCleared, run on the
 * main dispatcher.
 */
package com.beldevik.ui.fragments;

import android.text.Spanned;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.beldevik.databinding.FrgSettingBinding;
import com.google.android.material.button.MaterialButton;
import com.beldevik.R;

import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.language.PrivatePrefs;
import app.language.LanguageCatalog;

import app.translation.TranslationRepository;

import app.ui.settings.ClearHistoryTask;
import app.ui.settings.PrivacyLinkSpan;
import app.ui.settings.SettingsClickListener;
import app.ui.settings.LanguageSelectListener;

import app.model.LanguageEntry;

import callbacks.SettingsListener;

public final class TransSettings extends Fragment implements CoroutineScope {
    /**
     * Null until onViewCreated finds every required view; read it through getBinding, which throws
     * while it is null.
     */
    public FrgSettingBinding binding;
    /**
     * Holds the LanguageCatalog.LANGUAGES list itself, and spinner positions are indexes into it.
     */
    public List languages;
    public PrivatePrefs preferenceManager;
    /**
     * The attached host, cast on attach and set back to null on detach, so it is null whenever the
     * fragment has no host.
     */
    public SettingsListener listener;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        // Clearing it stops the fragment from keeping a reference to the activity it has left.
        this.listener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws at once if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        // id always holds the id of the view being looked up, so the exception at the end names the
        // first view missing from the layout.
        int id = R.id.btn_translation_history;
        // Each lookup searches only the descendants of view. A null result at any step skips all
        // later lookups and falls through to the throw at the end.
        MaterialButton btnTranslationHistory = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_translation_history);
        if (btnTranslationHistory != null) {
            id = R.id.btn_translation_history_sec;
            MaterialButton btnTranslationHistorySec = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_translation_history_sec);
            if (btnTranslationHistorySec != null) {
                id = R.id.imgv_swap_language;
                ImageView imgvSwapLanguage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgv_swap_language);
                if (imgvSwapLanguage != null) {
                    id = R.id.spinner_destination_language;
                    Spinner spinnerDestinationLanguage = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_destination_language);
                    if (spinnerDestinationLanguage != null) {
                        id = R.id.spinner_from_language;
                        Spinner spinnerFromLanguage = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_from_language);
                        if (spinnerFromLanguage != null) {
                            id = R.id.tv_language_destination;
                            TextView tvLanguageDestination = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_destination);
                            if (tvLanguageDestination != null) {
                                id = R.id.tv_language_source;
                                TextView tvLanguageSource = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_source);
                                if (tvLanguageSource != null) {
                                    id = R.id.tvPrivacyLink;
                                    TextView tvPrivacyLink = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacyLink);
                                    if (tvPrivacyLink != null) {
                                        id = R.id.tv_remove_all;
                                        TextView tvRemoveAll = (TextView) ViewBindings.findChildViewById(view, R.id.tv_remove_all);
                                        if (tvRemoveAll != null) {
                                            id = R.id.tv_switch_to_google_tts;
                                            TextView tvSwitchToGoogleTts = (TextView) ViewBindings.findChildViewById(view, R.id.tv_switch_to_google_tts);
                                            if (tvSwitchToGoogleTts != null) {
                                                // Reached only when all ten views exist. The root is
                                                // cast to ConstraintLayout, so the inflated layout's
                                                // root must be one or this throws
                                                // ClassCastException.
                                                this.binding = new FrgSettingBinding((ConstraintLayout) view, btnTranslationHistory, btnTranslationHistorySec, imgvSwapLanguage, spinnerDestinationLanguage, spinnerFromLanguage, tvLanguageDestination, tvLanguageSource, tvPrivacyLink, tvRemoveAll, tvSwitchToGoogleTts);
                                                // requireContext throws IllegalStateException if the
                                                // fragment has no context.
                                                PrivatePrefs privatePrefs = (PrivatePrefs) PrivatePrefs.holder.getInstance(requireContext());
                                                Intrinsics.checkNotNullParameter(privatePrefs, "<set-?>");
                                                this.preferenceManager = privatePrefs;
                                                TranslationRepository translationRepository = (TranslationRepository) TranslationRepository.PROVIDER_HOLDER.getInstance(requireContext());
                                                translationRepository.getClass();
                                                // The fragment stores a reference to this shared
                                                // static list, not a copy, so both spinners and the
                                                // searches below see exactly its order.
                                                final List list = LanguageCatalog.LANGUAGES;
                                                Intrinsics.checkNotNullParameter(list, "<set-?>");
                                                // Assigned before getLanguages is first called on
                                                // the next line, which would otherwise throw.
                                                this.languages = list;
                                                final List languages = getLanguages();
                                                // Each spinner gets its own adapter over the same
                                                // list, so position n names the same LanguageEntry
                                                // in both, which the two searches below rely on.
                                                getBinding().spinnerDestinationLanguage.setAdapter(new ArrayAdapter(requireContext(), R.layout.spinner_item, languages));
                                                getBinding().spinnerFromLanguage.setAdapter(new ArrayAdapter(requireContext(), R.layout.spinner_item, languages));
                                                List catalog = getLanguages();
                                                // Position of the saved source language, or -1 if it is not in the list
                                                Iterator sourceEntries = catalog.iterator();
                                                // Example: with codes [en, fr, de] and saved source
                                                // de, the loop skips en and fr and reaches
                                                // sourcePosition 2 before the match breaks out. With
                                                // no saved value, the default en gives 0. The
                                                // preference is read again on every pass.
                                                int sourcePosition = 0;
                                                int targetPosition;
                                                while (true) {
                                                    boolean hasNext = sourceEntries.hasNext();
                                                    // Reset on every pass so targetPosition is -1 unless the target
                                                    // search below finds a match.
                                                    targetPosition = -1;
                                                    if (!hasNext) {
                                                        // No entry matched, so -1 replaces the count of
                                                        // entries walked.
                                                        sourcePosition = -1;
                                                        break;
                                                    }
                                                    if (Intrinsics.areEqual(((LanguageEntry) sourceEntries.next()).code, getPreferenceManager().prefs.getString("DETAULT_SOURCE_LANGAUGE", "en"))) {
                                                        break;
                                                    }
                                                    sourcePosition++;
                                                }
                                                getBinding().spinnerFromLanguage.setSelection(sourcePosition);
                                                // Position of the saved target language, or -1 if it is not in the list
                                                Iterator targetEntries = catalog.iterator();
                                                // Same search for the target, with default fr: codes
                                                // [en, fr, de] give targetPosition 1. If nothing
                                                // matches, it keeps the -1 left by the last pass of
                                                // the loop above.
                                                int index = 0;
                                                while (targetEntries.hasNext()) {
                                                    if (Intrinsics.areEqual(((LanguageEntry) targetEntries.next()).code, getPreferenceManager().prefs.getString("DETAULT_TRANS_LANGAUGE", "fr"))) {
                                                        targetPosition = index;
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                getBinding().spinnerDestinationLanguage.setSelection(targetPosition);
                                                // The second argument, 0 for destination and 1 for
                                                // source, is the only difference between the two
                                                // selection listeners.
                                                getBinding().spinnerDestinationLanguage.setOnItemSelectedListener(new LanguageSelectListener(this, 0));
                                                getBinding().spinnerFromLanguage.setOnItemSelectedListener(new LanguageSelectListener(this, 1));
                                                // The five click listeners share one class and
                                                // differ only in the tag, 0 to 4, given with this
                                                // fragment.
                                                getBinding().imgvSwapLanguage.setOnClickListener(new SettingsClickListener(this, 0));
                                                getBinding().btnTranslationHistorySec.setOnClickListener(new SettingsClickListener(this, 1));
                                                TextView ttsLink = getBinding().tvSwitchToGoogleTts;
                                                Intrinsics.checkNotNullExpressionValue(ttsLink, "tvSwitchToGoogleTTS");
                                                ttsLink.setOnClickListener(new SettingsClickListener(this, 2));
                                                TextView removeAllLink = getBinding().tvRemoveAll;
                                                Intrinsics.checkNotNullExpressionValue(removeAllLink, "tvRemoveAll");
                                                removeAllLink.setOnClickListener(new SettingsClickListener(this, 3));
                                                MaterialButton historyButton = getBinding().btnTranslationHistory;
                                                Intrinsics.checkNotNullExpressionValue(historyButton, "btnTranslationHistory");
                                                historyButton.setOnClickListener(new SettingsClickListener(this, 4));
                                                TextView privacyLink = getBinding().tvPrivacyLink;
                                                Intrinsics.checkNotNullExpressionValue(privacyLink, "tvPrivacyLink");
                                                // Copies the label's current text so a span can be
                                                // laid over it.
                                                SpannableString spannableString = new SpannableString(privacyLink.getText());
                                                // The span covers
                                                // the whole label, from 0 to its length, so any tap
                                                // on the text triggers it.
                                                spannableString.setSpan(new PrivacyLinkSpan(this), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                // The span only takes effect because this spannable
                                                // text replaces the label's plain text.
                                                privacyLink.setText(spannableString);
                                                // LinkMovementMethod is what lets a TextView pass
                                                // taps to clickable spans in its text.
                                                privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
                                                // Returning here is the only way to skip the
                                                // missing-view throw below.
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
        // Runs only when a required view is missing. The message carries the resource name held in
        // id.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }

    /**
     * Throws if called before onViewCreated has built the binding.
     */
    public final FrgSettingBinding getBinding() {
        FrgSettingBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // This call always throws; the throw null after it only gives the method an ending that
        // Java accepts without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws if called before onViewCreated has assigned the language list.
     */
    public final List getLanguages() {
        List list = this.languages;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("languages");
        throw null;
    }

    /**
     * Throws if called before onViewCreated has assigned the preferences.
     */
    public final PrivatePrefs getPreferenceManager() {
        PrivatePrefs privatePrefs = this.preferenceManager;
        if (privatePrefs != null) {
            return privatePrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
        throw null;
    }

    /**
     * Called by ClearDatabaseLauncher on Main once the history is deleted: shows the confirmation.
     */
    public final void onHistoryCleared() {
        // EmptyCoroutineContext adds nothing, so the task runs in this fragment's context, the
        // main dispatcher; DEFAULT start schedules it right away.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearHistoryTask(this, null));
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement SettingsListener.
        this.listener = (SettingsListener) activity;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // both overloads run and the field is assigned twice to the same object.
        super.onAttach(context);
        this.listener = (SettingsListener) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; viewGroup still supplies layout parameters.
        return layoutInflater.inflate(R.layout.frg_setting, viewGroup, false);
    }
}
