// Stand-in for the AlertView dialog library, shown through android.app.AlertDialog. Items are the
// destructive entries then the others (nulls skipped); a choice reports its index there, cancel
// reports -1, and the AlertView itself is passed as the object.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's AlertView, which lays out its own view over the activity, this stub shows a
 * platform AlertDialog, draws destructive items like the others rather than in red, and in the
 * list branch does not show msg.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> items = new ArrayList<>();
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
        addItems(destructive);
        addItems(others);
    }

    private void addItems(String[] names) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (name != null) {
                items.add(name);
            }
        }
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (style == Style.Alert && items.size() <= 2) {
            builder.setMessage(msg);
            // Buttons left to right: cancel, then the items; filled from the right-hand slot.
            List<String> labels = new ArrayList<>();
            List<Integer> positions = new ArrayList<>();
            if (cancel != null) {
                labels.add(cancel);
                positions.add(-1);
            }
            for (int i = 0; i < items.size(); i++) {
                labels.add(items.get(i));
                positions.add(i);
            }
            int n = labels.size();
            if (n >= 1) {
                builder.setPositiveButton(labels.get(n - 1), report(positions.get(n - 1)));
            }
            if (n >= 2) {
                builder.setNegativeButton(labels.get(n - 2), report(positions.get(n - 2)));
            }
            if (n >= 3) {
                builder.setNeutralButton(labels.get(n - 3), report(positions.get(n - 3)));
            }
        } else {
            builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onItemClickListener.onItemClick(AlertView.this, which);
                }
            });
            if (cancel != null) {
                builder.setNegativeButton(cancel, report(-1));
            }
        }
        builder.show();
    }

    private DialogInterface.OnClickListener report(final int position) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
        };
    }
}
