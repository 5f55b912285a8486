/*
 * ButterKnife view binder for ChannelViewActivity; bind casts the target to the activity and
 * returns a ChannelViewActivityBinding made from it, the finder and the source.
 */
package in.scv.lite.customer.ui.channel;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.channel.bind.ChannelViewActivityBinding;

public final class ChannelViewActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    ChannelViewActivity activity = (ChannelViewActivity) target;
    return new ChannelViewActivityBinding<>(activity, finder, source);
  }
}
