/*
 * Shows the channel list passed as the CHANNEL extra in a grid with scale-in animations. The
 * column count depends on the list size and the screen width. The ChannelAdapter is wrapped in a
 * ScaleInAnimationAdapter before being set on the RecyclerView bound by ButterKnife.
 */
package in.scv.lite.customer.ui.channel;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.pack.ChannelAdapter;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import in.scv.lite.customer.R;
import in.scv.lite.customer.base.BaseActivity;

import java.util.List;

public class ChannelViewActivity extends BaseActivity {
    @BindView(R.id.rv_channel_view)
    public RecyclerView rv_channel;

    public RecyclerView.LayoutManager layoutManager;
    public ChannelAdapter channelAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        ButterKnife.bind(this);
        // Without an intent nothing is set up, leaving the list with no layout manager or adapter.
        if (getIntent() == null) return;
        List channels = getIntent().getParcelableArrayListExtra("CHANNEL");
        // With fewer than four channels, each channel gets its own column in one row. An empty
        // list gets one column, since GridLayoutManager rejects a span count of 0.
        if (channels.size() < 4) {
            layoutManager = new GridLayoutManager(this, Math.max(1, channels.size()));
        } else {
            // one column per 130dp of screen width, rounded
            DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
            // For example, 1080 px at density 2.75 is about 392.7 dp; 392.7 / 130 + 0.5 is about
            // 3.52, which the cast turns into 3 columns.
            int mNoOfColumns = (int) (displayMetrics.widthPixels / displayMetrics.density / 130.0F + 0.5);
            layoutManager = new GridLayoutManager(getApplicationContext(), mNoOfColumns);
        }
        rv_channel.setLayoutManager(layoutManager);
        channelAdapter = new ChannelAdapter(this, channels);
        // Wraps the channel adapter so rows scale in as they appear, each animation lasting 200
        // ms.
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(channelAdapter);
        animationAdapter.setDuration(200);
        rv_channel.setAdapter(animationAdapter);
    }
}
