/*
 * Captures the same List<ChannelDetail> type as ChannelListToken, for Gson's generic-aware
 * parsing.
 */
package app.data.api.model.plan;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChannelListTokenCopy extends TypeToken<List<ChannelDetail>> {
}
