/*
 * Checks that ChannelAdapter.iconFor picks a placeholder drawable from the list position alone,
 * using an adapter built with a null first argument and an empty list.
 */
package app.ui.pack;

import static org.junit.Assert.assertEquals;

import in.scv.lite.customer.R;

import java.util.ArrayList;

import org.junit.Test;

public class ChannelAdapterTest {

    @Test
    public void placeholderIconByPosition() {
        ChannelAdapter adapter = new ChannelAdapter(null, new ArrayList<>());
        // Expected icons for positions 0 to 7 in order. The assertion message names the position
        // that fails.
        int[] expected = {R.drawable.ic_channel_placeholder_4, R.drawable.ic_channel_placeholder_1,
                R.drawable.ic_channel_placeholder_3, R.drawable.ic_channel_placeholder_5, R.drawable.ic_channel_placeholder_3,
                R.drawable.ic_channel_placeholder_4, R.drawable.ic_channel_placeholder_5, R.drawable.ic_channel_placeholder_1};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("position " + i, expected[i], adapter.iconFor(i));
        }
    }
}
