/*
 * Captures the generic type List<ChannelDetail> so Gson can parse channel arrays.
 */
package app.data.api.model.plan;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChannelListToken extends TypeToken<List<ChannelDetail>> {}
