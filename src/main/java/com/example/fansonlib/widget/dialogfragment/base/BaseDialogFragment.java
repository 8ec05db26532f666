/*
 * Narrows the dialog parameter: the base hook forwards this, so subclasses implement only the
 * typed convertView.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * A {@link BaseDialog} whose subclasses bind their views with the dialog typed as itself.
 */
public abstract class BaseDialogFragment extends BaseDialog {

    public abstract void convertView(ViewHolder holder, BaseDialogFragment dialog);

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        convertView(holder, this);
    }
}
