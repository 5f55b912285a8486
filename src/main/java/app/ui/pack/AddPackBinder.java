/*
 * Fills an AddPackAdapter.ViewHolder in ButterKnife's style, with all work done in the
 * constructor: each required view of an add-on pack row is looked up by id in source and assigned
 * straight into the holder's field, and the selected and deselected colours are resolved once for
 * that holder.
 */
package app.ui.pack;

import android.content.res.Resources;
import android.os.Build;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.Adapter.AddPackAdapter;

public class AddPackBinder<T extends AddPackAdapter.ViewHolder> implements Unbinder {

    public AddPackBinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted field name goes into the message.
        target.addon_pack_name=finder.findRequiredViewAsType(source, R.id.addon_pack_name, "field 'addon_pack_name'", AppCompatTextView.class);
        target.addon_pack_mrp=finder.findRequiredViewAsType(source, R.id.addon_pack_mrp, "field 'addon_pack_mrp'", AppCompatTextView.class);
        target.addon_pack_channel_count=finder.findRequiredViewAsType(source, R.id.addon_pack_channel_count, "field 'addon_pack_channel_count'", AppCompatTextView.class);
        target.addon_add_pack=finder.findRequiredViewAsType(source, R.id.addon_add_pack, "field 'addon_add_pack'", AppCompatButton.class);
        target.pack_genre=finder.findRequiredViewAsType(source, R.id.pack_genre, "field 'pack_genre'", AppCompatButton.class);
        target.selectedColor = Utils.getColor(res, theme, R.color.md_blue_800);
        // Resources.getColor has no theme overload before API 23 (M), so the themed call is used
        // only from M upward; both branches resolve the same grey.
        target.deselectColor = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? res.getColor(R.color.md_grey_700) : res.getColor(R.color.md_grey_700, theme);


    }

    @Override
    public void unbind() {
        // no reference to the target is kept, so there is nothing to clear
    }
}
