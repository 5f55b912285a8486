/*
 * Binds the activity's rv_channel field to the RecyclerView with id rv_channel_view, throwing
 * during construction if that view is missing.
 */
package app.channel.bind;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import in.scv.lite.customer.R;
import in.scv.lite.customer.ui.channel.ChannelViewActivity;

public class ChannelViewActivityBinding<T extends ChannelViewActivity> implements Unbinder {
  public ChannelViewActivityBinding(T target, Finder finder, Object source) {
    target.rv_channel = finder.findRequiredViewAsType(source, R.id.rv_channel_view, "field 'rv_channel'", RecyclerView.class);
  }

  /**
   * Nothing to release, since no listener or extra reference is held.
   */
  @Override
  public void unbind() {}
}
