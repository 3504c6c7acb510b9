/*
 * Builds a non-cancelable dialog showing a title, message, progress bar, percentage text and item
 * texts taken from fields. Setters only change those fields, so a dialog already on screen keeps
 * its old values until show() builds a replacement.
 */
package sas.sipremcol.co.solscr.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import sas.sipremcol.co.solscr.R;

/**
 * Dialog con barra de progreso.
 * Para mostrar la barra de progreso que significa el porcentaje.
 */
public class ProgressDialogBarHelper {
    /**
     * Placeholder values shown until the matching setters are called.
     */
    private String title = "Title of Progress dialog";
    private String msg = "Message of Progress Dialog";
    private int progress = 12;
    private String percentage = "12";
    private String actualItem =  "item";
    private String items = "items";

    private Context context;
    private LayoutInflater layoutInflater;

    // Dialog mostrado por show(), para poder cerrarlo despues
    private AlertDialog alertDialog;

    public ProgressDialogBarHelper(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    /**
     * Returns a new dialog without showing or storing it, so a dialog obtained here is not one
     * that dismiss() can close.
     */
    public AlertDialog build () {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customLayout = layoutInflater.inflate(R.layout.complement_progress_dialog_bar, null);
        ((TextView)customLayout.findViewById(R.id.title)).setText(title);
        ((TextView)customLayout.findViewById(R.id.message)).setText(msg);

        ProgressBar progressBar = customLayout.findViewById(R.id.progressbar);
        // The two-argument setProgress animates the change and needs API level 24 or newer.
        progressBar.setProgress(progress, true);
        ((TextView)customLayout.findViewById(R.id.percentage)).setText(percentage);
        ((TextView)customLayout.findViewById(R.id.actual_item)).setText(actualItem);
        ((TextView)customLayout.findViewById(R.id.items)).setText(items);

        builder.setView(customLayout);
        // Back presses and outside taps do not close it, so a shown dialog stays until dismiss()
        // or a later show().
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Closes the dialog shown before, if any, then builds and shows a new one, which is the one
     * dismiss() closes.
     */
    public void show() {
        dismiss();
        alertDialog = build();
        alertDialog.show();
    }

    /**
     * Does nothing before the first show(); the reference is kept after dismissing.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getActualItem() {
        return actualItem;
    }

    public void setActualItem(String actualItem) {
        this.actualItem = actualItem;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
