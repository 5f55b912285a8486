/*
 * Fills a MainPackAdapter.ViewHolder in ButterKnife's style: the constructor looks up each of the
 * four required views of a main pack row by id in source and assigns it to the matching holder
 * field.
 */
package app.ui.pack;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.Adapter.MainPackAdapter;

public class MainPackBinder<T extends MainPackAdapter.ViewHolder> implements Unbinder {

    public MainPackBinder(final T target, Finder finder, Object source) {
        target.addon_pack_name=finder.findRequiredViewAsType(source, R.id.addon_pack_name, "field 'addon_pack_name'", AppCompatTextView.class);
        target.addon_pack_mrp=finder.findRequiredViewAsType(source, R.id.addon_pack_mrp, "field 'addon_pack_mrp'", AppCompatTextView.class);
        target.addon_pack_channel_count=finder.findRequiredViewAsType(source, R.id.addon_pack_channel_count, "field 'addon_pack_channel_count'", AppCompatTextView.class);
        // The remove control is bound as AppCompatTextView, so the row layout must declare it as
        // that type, or the typed lookup fails.
        target.addon_remove_pack=finder.findRequiredViewAsType(source, R.id.addon_remove_pack, "field 'addon_remove_pack'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // no reference to the target is kept, so there is nothing to clear
    }
}
