/*
 * Saves the language picked in a spinner as a default. Kind 0 stores the target code and any other
 * kind stores the source code, under the same preference keys the swap action in
 * SettingsClickListener writes.
 */
package app.ui.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.beldevik.ui.fragments.TransSettings;

import app.language.PrivatePrefs;

import app.model.LanguageEntry;

public final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final int languageKind;
    public final TransSettings owner;
    public LanguageSelectListener(TransSettings owner, int kind){
        this.languageKind = kind;
        this.owner=owner;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (languageKind){
            // target language
            case 0: {
                // A bad position or failing lookup is swallowed, leaving the stored value
                // unchanged; a null code is likewise not saved.
                try {
                    String code = ((LanguageEntry)owner.getLanguages().get(position)).code;
                    if (code != null) {
                        // The target code goes through the shared PrivatePrefs holder for the
                        // owner's context, while the source code below uses the owner's own
                        // PrivatePrefs.
                        PrivatePrefs prefs = (PrivatePrefs) PrivatePrefs.holder.get(owner.requireContext());
                        prefs.prefs.edit().putString("DETAULT_TRANS_LANGAUGE", code).apply();
                    }
                } catch (Exception e) {
                }
                break;
            }

            // source language
            default: {
                try {
                    String code = ((LanguageEntry)owner.getLanguages().get(position)).code;
                    if (code != null) {

                        PrivatePrefs prefs = owner.getPreferenceManager();
                        SharedPreferences.Editor editor = prefs.prefs.edit();
                        editor.putString("DETAULT_SOURCE_LANGAUGE", code).apply();
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Clearing the selection keeps the last saved code.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
