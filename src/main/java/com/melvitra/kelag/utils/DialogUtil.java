/*
 * Builds and shows the app's dialogs: date and time pickers, yes/no and confirm alerts, a numeric
 * input prompt, redeem dialogs, an info dialog and a profile expiry check. Each method builds its
 * dialog, wires the buttons to one of the three nested callback interfaces and shows it at once,
 * so results reach the caller only through those callbacks. The custom dialogs inflate layout
 * resources and look up views by id, so every id used here must exist in those layouts. Most
 * buttons call the listener first and then dismiss the dialog.
 */
package com.melvitra.kelag.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.expired.ExpiredDialogFragment;
import com.melvitra.kelag.network.models.Profile;

import java.util.Calendar;
import java.util.Date;

public class DialogUtil {

    /**
     * Opens a date picker preset to today. Choosing a date opens showTimePicker, which delivers
     * the combined date and time, so cancelling either dialog delivers nothing.
     */
    public static void showDateAndTimePicker(final Context context, final int themeResId, final OnDateTimeCallbackListener onDateTimeCallbackListener) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month,
                                  int dayOfMonth) {
                showTimePicker(context, themeResId, year, month, dayOfMonth, onDateTimeCallbackListener);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        datePickerDialog.show();

    }

    /**
     * month is 0-based, as DatePickerDialog reports it.
     */
    public static void showTimePicker(final Context context, final int themeResId, final int year, final int month, final int day, final OnDateTimeCallbackListener onDateTimeCallbackListener) {
        // This Calendar is created when the picker opens, so its seconds and milliseconds stay
        // from that moment; on selection only the date, hour and minute are replaced.
        final Calendar c = Calendar.getInstance();
        // The picker starts at the current time and uses 12-hour mode, set by the false argument.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, themeResId, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                c.set(year, month, day);
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);

                onDateTimeCallbackListener.onDateSelected(c.getTime());
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);

        timePickerDialog.show();
    }

    /**
     * Writes the chosen date into the caller's Calendar, keeping its time of day, and then reports
     * it; the same Calendar also supplies the initial selection.
     */
    public static void showDatePicker(final Context context, final Calendar c, final OnDateTimeCallbackListener onDateCallbackListener) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.PickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month,
                                  int dayOfMonth) {
                c.set(year, month, dayOfMonth);
                onDateCallbackListener.onDateSelected(c.getTime());
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        // Days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        // Both calls suppress the title bar, and the empty title keeps any title text from
        // appearing.
        datePickerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    /**
     * A null context skips the dialog without calling the listener. The listener itself must not
     * be null, because both buttons call it unconditionally.
     */
    public static void showYesNoDialog(Context context, String title, String message, String btnYesTitle, String btnNoTitle, final OnDialogClickListener onDialogClickListener) {
        if (context == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(btnYesTitle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogClickListener.onYesClicked();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(btnNoTitle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogClickListener.onNoClicked();
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Wires the buttons the same way as showYesNoDialog, but the body shows the code in large
     * centred text above a fixed explanatory string instead of a message.
     */
    public static void showYesNoDialogWithCode(Context context, String title, String code, String btnYesTitle, String btnNoTitle, final OnDialogClickListener onDialogClickListener) {
        if (context == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CLIP_VERTICAL);
        linearLayout.setPadding(2, 2, 2, 2);
        TextView tv = new TextView(context);

        tv.setText(code);
        // 48 is in scaled pixels, because setTextSize without a unit uses sp.
        tv.setTextSize(48f);
        tv.setGravity(Gravity.CENTER);

        TextView bottomText = new TextView(context);
        bottomText.setText(context.getString(R.string.code_share_text_bottom));
        bottomText.setTextSize(13f);


        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.bottomMargin = 5;
        linearLayout.addView(tv, tvParams);
        linearLayout.addView(bottomText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        builder.setView(linearLayout);
        builder.setPositiveButton(btnYesTitle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogClickListener.onYesClicked();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(btnNoTitle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogClickListener.onNoClicked();
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A single-button dialog that back press or an outside touch cannot cancel, so the positive
     * button is the only way out. The listener may be null, and onNoClicked is never called.
     */
    public static void showConfirmDialog(Context context, String btnYesTitle, String title, String message, final OnDialogClickListener onDialogClickListener) {
        if (context == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(btnYesTitle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(onDialogClickListener != null)
                    onDialogClickListener.onYesClicked();
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reuses the gift dialog layout: it replaces the title and text, hides the code link, and
     * turns the gift button into an OK button that calls onYesClicked. The dialog cannot be
     * cancelled, so the listener must not be null.
     */
    public static void showTopSkipassOfflineRedeemedDialog(Context context, final OnDialogClickListener onDialogClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_gift);
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(R.id.dialog_gift_title);
        title.setText(context.getString(R.string.topskipass_redeemed_title));
        // Clears any compound drawables on the title.
        title.setCompoundDrawables(null, null, null, null);
        TextView content = dialog.findViewById(R.id.dialog_gift_text);
        content.setText(context.getString(R.string.topskipass_redeemed_offline));
        content.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
        dialog.findViewById(R.id.dialog_gift_code_link).setVisibility(View.GONE);
        TextView btnOk = dialog.findViewById(R.id.dialog_gift);
        btnOk.setText(context.getString(R.string.ok));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClickListener.onYesClicked();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns true when the flow may continue: for visitors, a null profile, an empty expiry, or
     * an expiry that is unparseable or still in the future. Only an expiry at or before now shows
     * the expired dialog through the app navigator and returns false; the listener is handed to
     * that dialog.
     */
    public static boolean checkProfileValidity(Context context, Profile profile, OnDialogClickListener listener) {
        if ("VISITOR".equals(Settings.getUserType(context))) return true;

        if (profile == null) return true;

        if (!TextUtils.isEmpty(profile.expires) && DateUtil.checkIfExpired(profile.expires)) {
            PlusClub.get().navigator().showDialog(ExpiredDialogFragment.getInstance(profile, listener));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Asks for a non-negative whole number. The dialog cannot be cancelled and stays open until
     * valid input is confirmed.
     */
    public static void showEditTextNumberDialog(final Context context, String btnOkTitle, final String title, final String message, final String hint, String initialText, String inputErrorText, final OnEditTextDialogClickListener onEditTextDialogClickListener) {
        if (context == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final EditText editText = new EditText(context);
        editText.setText(initialText);

        builder.setMessage(message);
        builder.setTitle(title);
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        editText.setSelectAllOnFocus(true);

        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 30;
        params.rightMargin = 30;
        frameLayout.addView(editText);
        editText.setLayoutParams(params);
        builder.setView(frameLayout);
        builder.setCancelable(false);

        // The null listener, together with the click handler set in onShow, replaces AlertDialog's
        // automatic dismiss on button press, so invalid input can keep the dialog open. The button
        // is looked up in onShow, once the dialog's views exist.
        builder.setPositiveButton(btnOkTitle, null);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                editText.requestFocus();
                KeyboardUtil.showKeyboard(context, editText);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The regex admits only digits, so signs, spaces and empty input show the
                        // error. A digit string above Integer.MAX_VALUE, such as "3000000000",
                        // passes the regex but fails parseInt and shows the same error.
                        if (editText.getText().toString().matches("[0-9]+")) {
                            int input;
                            try {
                                input = Integer.parseInt(editText.getText().toString());
                            } catch (NumberFormatException e) {
                                editText.setError(inputErrorText);
                                return;
                            }
                            // The listener gets the value before the keyboard is hidden and the
                            // dialog closes.
                            onEditTextDialogClickListener.onOkClicked(input);
                            KeyboardUtil.hideKeyboard(context, editText);
                            alertDialog.dismiss();
                        } else {
                            editText.setError(inputErrorText);
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * A custom dialog with a message and yes/no buttons from the redeem-offline layout; both
     * buttons call the listener and then dismiss, so the listener must not be null.
     */
    public static void showRedeemOfflineDialog(Context context, String message, String yesTitle, String noTitle, final OnDialogClickListener onDialogClickListener) {
        final Dialog dialog = new Dialog(context);
        // requestFeature must come before setContentView, because Android rejects window features
        // once content has been set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_redeem_offline);
        dialog.setTitle(context.getString(R.string.redeem_title));
        TextView outMessage = dialog.findViewById(R.id.out_message);
        outMessage.setText(message);

        TextView yesBtn = dialog.findViewById(R.id.dialog_redeem_yes);
        yesBtn.setText(yesTitle);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClickListener.onYesClicked();
                dialog.dismiss();
            }
        });

        TextView noBtn = dialog.findViewById(R.id.dialog_redeem_no);
        noBtn.setText(noTitle);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClickListener.onNoClicked();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the code with its labels. The layout's share button is relabelled as cancel and calls
     * onNoClicked; the copy button is relabelled with the same text as the title and calls
     * onYesClicked. Both buttons dismiss afterwards, and the listener must not be null.
     */
    public static void showRedeemOnlineDialog(Context context, String code, final OnDialogClickListener onDialogClickListener) {
        final Dialog codeDialog = new Dialog(context);
        codeDialog.setContentView(R.layout.dialog_code);
        TextView tv = codeDialog.findViewById(R.id.dialog_code_title);
        tv.setText(context.getString(R.string.oeticket));
        TextView codeText = codeDialog.findViewById(R.id.dialog_code);
        codeText.setText(code);
        TextView codeTextTop = codeDialog.findViewById(R.id.code_text);
        codeTextTop.setText(context.getString(R.string.code_is));
        TextView tvBottomText = codeDialog.findViewById(R.id.code_text_bottom);
        // Only the visibility of the bottom text is forced on here; its content comes from the
        // layout.
        tvBottomText.setVisibility(View.VISIBLE);

        TextView cancelButton = codeDialog.findViewById(R.id.dialog_share);
        cancelButton.setText(context.getString(R.string.cancel));
        cancelButton.setTextSize(14f);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClickListener.onNoClicked();
                codeDialog.dismiss();
            }
        });

        TextView copyButton = codeDialog.findViewById(R.id.dialog_copy);
        copyButton.setText(context.getString(R.string.oeticket));
        copyButton.setTextSize(14f);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClickListener.onYesClicked();
                codeDialog.dismiss();
            }
        });

        codeDialog.show();
    }

    /**
     * A material-styled info dialog with a green header and the white logo. Its single neutral OK
     * button dismisses first and then calls onYesClicked, but only when a listener is given.
     */
    public static void showInfoDialog(Context context, String title, String description, final OnDialogClickListener onDialogClickListener) {
        new MaterialStyledDialog.Builder(context)
                .setTitle(title)
                .setDescription(description)
                .setStyle(Style.HEADER_WITH_ICON)
                .setHeaderColor(R.color.kelag_ci_green)
                .setIcon(ContextCompat.getDrawable(context, R.drawable.logo_white))
                .withDialogAnimation(true)
                .withIconAnimation(true)
                .setNeutralText(context.getText(R.string.ok))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        if (onDialogClickListener != null) {
                            onDialogClickListener.onYesClicked();
                        }
                    }
                })
                .show();
    }

    /**
     * Yes/no result callback; dialogs with a single button only ever call onYesClicked.
     */
    public interface OnDialogClickListener {
        void onYesClicked();

        void onNoClicked();
    }

    /**
     * Receives the value parsed in showEditTextNumberDialog, which is always 0 or more.
     */
    public interface OnEditTextDialogClickListener {
        void onOkClicked(int input);
    }

    /**
     * Receives the picked date from showDatePicker, or from showTimePicker at the end of
     * showDateAndTimePicker.
     */
    public interface OnDateTimeCallbackListener {
        void onDateSelected(Date date);
    }
}
