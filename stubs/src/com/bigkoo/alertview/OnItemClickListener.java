// Stand-in for the dialog library's item listener: position is the index in destructive-then-others,
// -1 for the cancel button.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
