/*
 * Runs one of five settings-screen actions on click, chosen by the integer given at construction.
 * 0 swaps the two language spinners and saves both codes, 1 builds and shows a two-button
 * bottom-sheet dialog on the wizard activity, 2 opens text-to-speech settings for a named engine,
 * 3 starts a coroutine on the owner, and any other value opens MainActivity. Every branch reaches
 * the screen through the owning TransSettings, for its spinners, language list, preferences,
 * listener and activity starts, and returns after its single action.
 */
package app.ui.settings;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import handlers.ActionHandler;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import app.language.PrivatePrefs;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.beldevik.ui.activities.MainActivity;
import com.beldevik.ui.activities.WizardActivity;
import com.beldevik.ui.fragments.TransSettings;

import java.util.List;

import app.model.LanguageEntry;

import callbacks.SettingsListener;

import dialogs.ButtonClickListener;
import dialogs.DialogBuilder;
import dialogs.DialogShowListener;
import dialogs.RoundedOutlineProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import styles.Alignment;

import androidx.core.content.ContextCompat;

import common.DialogButton;

import com.beldevik.R;

import actions.DialogAction;

import app.translator.AccessibilitySettingsAction;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener always runs the same branch.
     */
    public final int action;
    public final TransSettings owner;

    public SettingsClickListener(TransSettings owner, int action){
        this.action = action;
        this.owner=owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Swaps the source and target languages
                TransSettings settings = owner;
                List languages = settings.getLanguages();
                // transIndex holds the from spinner's position and sourceIndex the destination
                // spinner's. Both index the same language list, so an out-of-range position throws
                // here before anything changes.
                int transIndex = settings.getBinding().spinnerFromLanguage.getSelectedItemPosition();
                int sourceIndex = settings.getBinding().spinnerDestinationLanguage.getSelectedItemPosition();
                LanguageEntry transLanguage = (LanguageEntry) languages.get(transIndex);
                LanguageEntry sourceLanguage = (LanguageEntry) languages.get(sourceIndex);
                // Example: from at 2 and destination at 5 become from at 5 and destination at 2.
                // Below, the source key then gets the code at index 5 and the target key the code
                // at index 2.
                settings.getBinding().spinnerFromLanguage.setSelection(sourceIndex);
                settings.getBinding().spinnerDestinationLanguage.setSelection(transIndex);

                //store these:
                PrivatePrefs sourcePrefs = settings.getPreferenceManager();
                String sourceCode = sourceLanguage.code;
                SharedPreferences.Editor editor = sourcePrefs.prefs.edit();
                // Stored directly under the same keys LanguageSelectListener uses; each apply
                // updates the in-memory preferences at once and writes to disk in the background.
                editor.putString("DETAULT_SOURCE_LANGAUGE", sourceCode).apply();

                PrivatePrefs transPrefs = settings.getPreferenceManager();
                String transCode = transLanguage.code;
                editor = transPrefs.prefs.edit();
                editor.putString("DETAULT_TRANS_LANGAUGE", transCode).apply();
                return;
            }
            case 1: {
                // Shows a two-button dialog on the wizard activity
                TransSettings settings = owner;
                SettingsListener listener = settings.listener;
                // With no listener set the click does nothing; a listener of any type other than
                // WizardActivity fails this cast with ClassCastException.
                if (listener != null) {
                    WizardActivity activity = (WizardActivity) listener;
                    // The positive button wraps an AccessibilitySettingsAction for the activity in
                    // an ActionHandler, while the negative button only carries a DialogAction.
                    AccessibilitySettingsAction wizardCallback = new AccessibilitySettingsAction(activity, 0);
                    String title = activity.getString(R.string.dialog_service_title);
                    String message = activity.getString(R.string.dialog_service_message);
                    Alignment alignment = Alignment.CENTER;
                    String positiveText = activity.getString(R.string.dialog_service_positive);
                    ActionHandler positiveHandler = new ActionHandler(17, wizardCallback);
                    DialogButton positiveButton = new DialogButton(positiveText, R.drawable.ic_dialog_positive, positiveHandler, 7);
                    String negativeText = activity.getString(R.string.dialog_service_negative);
                    DialogAction negativeAction = new DialogAction(12);
                    DialogButton negativeButton = new DialogButton(negativeText, R.drawable.ic_dialog_negative, negativeAction, 7);
                    // The builder holds both buttons, the bottom-sheet dialog and the animation
                    // view, and each ButtonClickListener receives it with index 0 for the positive
                    // view or 1 for the negative.
                    DialogBuilder builder = new DialogBuilder();
                    builder.positiveButton = positiveButton;
                    builder.negativeButton = negativeButton;
                    builder.dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
                    // Inflated without a parent, so the layout is attached only when it becomes
                    // the dialog's content view below.
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_alert_dialog, null, false);
                    TextView titleView = (TextView) dialogView.findViewById(R.id.textView_title);
                    TextView messageView = (TextView) dialogView.findViewById(R.id.textView_message);
                    MaterialButton positiveView = (MaterialButton) dialogView.findViewById(R.id.button_positive);
                    MaterialButton negativeView = (MaterialButton) dialogView.findViewById(R.id.button_negative);
                    builder.animationView = (LottieAnimationView) dialogView.findViewById(R.id.animation_view);
                    // The title is centred, while the message uses the alignment chosen above.
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                    titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(message);
                    messageView.setTextAlignment(alignment.textAlignment);
                    positiveView.setVisibility(View.VISIBLE);
                    positiveView.setText((String) positiveButton.title);
                    int positiveIcon = positiveButton.icon;
                    // -111 marks a button without an icon
                    if (positiveIcon != -111) {
                        positiveView.setIcon(ContextCompat.getDrawable(activity, positiveIcon));
                    }
                    positiveView.setOnClickListener(new ButtonClickListener(builder, 0));
                    negativeView.setVisibility(View.VISIBLE);
                    negativeView.setText((String) negativeButton.title);
                    int negativeIcon = negativeButton.icon;
                    if (negativeIcon != -111) {
                        negativeView.setIcon(ContextCompat.getDrawable(activity, negativeIcon));
                    }
                    negativeView.setOnClickListener(new ButtonClickListener(builder, 1));
                    int orientation = activity.getResources().getConfiguration().orientation;
                    // The animation stays hidden in this dialog.
                    builder.animationView.setVisibility(View.GONE);
                    // Each colour comes from the theme's MaterialDialog attributes, falling back
                    // to a colour resource when the theme leaves it unset. getColor takes the
                    // fallback as its default, while getColorStateList returns null, which is
                    // checked.
                    TypedArray attributes = activity.getTheme().obtainStyledAttributes(R.styleable.MaterialDialog);
                    try {
                        dialogView.setBackgroundColor(attributes.getColor(R.styleable.MaterialDialog_material_dialog_background, activity.getResources().getColor(R.color.material_dialog_background)));
                        titleView.setTextColor(attributes.getColor(R.styleable.MaterialDialog_material_dialog_title_text_color, activity.getResources().getColor(R.color.material_dialog_title_text_color)));
                        messageView.setTextColor(attributes.getColor(R.styleable.MaterialDialog_material_dialog_message_text_color, activity.getResources().getColor(R.color.material_dialog_message_text_color)));
                        ColorStateList positiveColors = attributes.getColorStateList(R.styleable.MaterialDialog_material_dialog_positive_button_text_color);
                        if (positiveColors == null) {
                            positiveColors = ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.material_dialog_positive_button_text_color);
                        }
                        positiveView.setTextColor(positiveColors);
                        positiveView.setIconTint(positiveColors);
                        ColorStateList negativeColors = attributes.getColorStateList(R.styleable.MaterialDialog_material_dialog_negative_button_text_color);
                        if (negativeColors == null) {
                            negativeColors = ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.material_dialog_negative_button_text_color);
                        }
                        negativeView.setIconTint(negativeColors);
                        negativeView.setTextColor(negativeColors);
                        ColorStateList backgroundColors = attributes.getColorStateList(R.styleable.MaterialDialog_material_dialog_positive_button_color);
                        if (backgroundColors == null) {
                            backgroundColors = ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.material_dialog_positive_button_color);
                        }
                        positiveView.setBackgroundTintList(backgroundColors);
                        if (backgroundColors != null) {
                            // The negative button's ripple reuses the positive background colours
                            // at alpha 75 of 255, roughly 29 percent opacity.
                            negativeView.setRippleColor(backgroundColors.withAlpha(75));
                        }
                    } catch (Exception e) {
                        // A failure while styling is only logged, so the dialog still appears with
                        // whichever colours were applied before it.
                        e.printStackTrace();
                    } finally {
                        // The TypedArray must be recycled exactly once and not read afterwards,
                        // hence the finally block.
                        attributes.recycle();
                    }
                    builder.dialog.setContentView(dialogView);
                    // Lets the user dismiss the sheet with back or an outside tap, without
                    // pressing either button.
                    builder.dialog.setCancelable(true);
                    dialogView.setOutlineProvider(new RoundedOutlineProvider(activity));
                    // Clipping to the outline crops the inflated view, background included, to the
                    // shape RoundedOutlineProvider supplies.
                    dialogView.setClipToOutline(true);
                    builder.dialog.setOnShowListener(new DialogShowListener());
                    Dialog dialog = builder.dialog;
                    if (dialog == null) {
                        throw new NullPointerException("Called method on null Dialog. Create dialog using `Builder` before calling on Dialog");
                    }
                    dialog.show();
                }
                return;
            }
            case 2: {
                // Opens the text-to-speech settings for the Samsung engine
                TransSettings settings = owner;
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // The intent carries only the settings action, the engine extra and the new-task
                // flag; if no activity handles the action, startActivity throws
                // ActivityNotFoundException.
                intent.putExtra("engine", "com.samsung.SMT");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settings.startActivity(intent);
                return;
            }
            case 3: {
                TransSettings settings = owner;
                // The owner serves as the CoroutineScope, so the job is cancelled with that scope.
                // The empty context adds nothing to the scope's context and DEFAULT schedules the
                // body at once. Each launch builds a fresh ClearDatabaseLauncher that runs with
                // the coroutine's continuation, and onClick returns without waiting.
                BuildersKt.launch(settings, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ClearDatabaseLauncher(settings).invokeSuspend((kotlin.coroutines.Continuation) c));
                return;
            }
            default: {
                // Opens the main activity
                TransSettings settings = owner;
                // Any action outside 0 to 3 lands here and starts MainActivity through an explicit
                // intent built from the owner's context.
                Intent intent = new Intent(settings.requireContext(), MainActivity.class);
                settings.startActivity(intent);
            }
        }

    }

}
