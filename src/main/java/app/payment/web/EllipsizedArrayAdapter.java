/*
 * Array adapter that shows each string on a single line and cuts long text off with an ellipsis at
 * the end.
 */
package app.payment.web;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.billdesk.sdk.UpiActivity;

public final class EllipsizedArrayAdapter extends ArrayAdapter<String> {

    public EllipsizedArrayAdapter(UpiActivity upiactivity, Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter reuses convertView or inflates simple_list_item_1, whose root is a
        // TextView, so the cast holds.
        TextView textview = (TextView) super.getView(position, convertView, parent);
        textview.setEllipsize(TextUtils.TruncateAt.END);
        // Limiting to one line is what makes the END ellipsis take effect.
        textview.setMaxLines(1);
        return textview;
    }
}
