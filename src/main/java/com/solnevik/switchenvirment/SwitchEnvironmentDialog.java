/*
 * Builds a single-choice AlertDialog from the environment titles in declaration order, checks the
 * current environment, and on a pick dismisses the dialog and hands the choice to
 * EnvironmentSwitcher.
 */
package com.solnevik.switchenvirment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Lists the environments with the current one checked; picking one switches to it.
 */
public class SwitchEnvironmentDialog {
    private final AlertDialog dialog;

    public SwitchEnvironmentDialog(Context context) {
        final Environment[] environments = Environment.values();
        String[] titles = new String[environments.length];
        for (int i = 0; i < environments.length; i++) {
            titles[i] = environments[i].getTitle();
        }
        final EnvironmentSwitcher switcher = EnvironmentSwitcher.getInstance();
        dialog = new AlertDialog.Builder(context)
                .setTitle("切换环境")
                .setSingleChoiceItems(titles, switcher.getEnvironment().ordinal(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switcher.switchEnvironment(environments[which]);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
