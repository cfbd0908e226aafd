/*
 * inflate builds manage_guide_layout with no parent and without attaching it, so the caller must
 * place root itself. The root must be a LinearLayout or the cast throws. If btn_okay is missing,
 * findViewById leaves btnOkay null.
 */
package com.fenvanor.status_saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvanor.status_saver.R;

/**
 * The guide dialog's layout.
 */
public final class ManageGuideLayoutBinding {
    public final LinearLayout root;
    public final Button btnOkay;

    public ManageGuideLayoutBinding(LinearLayout root, Button btnOkay) {
        this.root = root;
        this.btnOkay = btnOkay;
    }

    public static ManageGuideLayoutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.manage_guide_layout, null, false);
        return new ManageGuideLayoutBinding((LinearLayout) root, root.findViewById(R.id.btn_okay));
    }
}
