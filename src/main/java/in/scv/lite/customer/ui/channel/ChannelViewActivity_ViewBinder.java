package in.scv.lite.customer.ui.channel;

import butterknife.Unbinder;

import c.a.b_2;
import c.a.d_2;

import app.channel.bind.ChannelViewActivityBinding;

public final class ChannelViewActivity_ViewBinder implements d_2 {
  @Override
  public Unbinder a(b_2 finder, Object target, Object source) {
    ChannelViewActivity activity = (ChannelViewActivity) target;
    // Any target other than a ChannelViewActivity throws ClassCastException.
    return new ChannelViewActivityBinding<>(activity, finder, source);
  }
}
