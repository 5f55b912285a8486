/*
 * Tests how HistoryEntry formats and orders dates, with the default time zone fixed during the
 * test and the previous zone restored afterwards.
 */
package app.billing.history;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class HistoryEntryTest {

    static HistoryEntry entry(String date) {
        HistoryEntry e = new HistoryEntry();
        e.date = date;
        return e;
    }

    @Test
    public void dateFormatAndOrder() {
        TimeZone zone = TimeZone.getDefault();
        // Formatted output depends on the default zone, so it is fixed to Asia/Kolkata (+05:30)
        // for stable results.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("01-02-2023 08:10 PM", entry("2023-02-01T20:10:00+0530").getFormattedDate());
            // Worked example: 04:42 at +0000 plus five and a half hours is 10:12 in Kolkata,
            // printed as dd-MM-yyyy hh:mm a.
            assertEquals("05-03-2024 10:12 AM", entry("2024-03-05T04:42:00+0000").getFormattedDate());
            // A date with no time part is returned as it came.
            assertEquals("2024-03-05", entry("2024-03-05").getFormattedDate());

            // newest first
            List<HistoryEntry> list = new ArrayList<>(Arrays.asList(entry("2023-01-10T09:00:00+0530"),
                    entry("2023-01-15T09:30:00+0530"), entry("2023-01-12T22:00:00+0530")));
            // Collections.sort uses HistoryEntry's natural ordering, which must put the latest
            // time first.
            Collections.sort(list);
            assertEquals("2023-01-15T09:30:00+0530", list.get(0).date);
            assertEquals("2023-01-12T22:00:00+0530", list.get(1).date);
            assertEquals("2023-01-10T09:00:00+0530", list.get(2).date);

            // across months and years, the day of the month does not decide
            list = new ArrayList<>(Arrays.asList(entry("2025-01-12T10:00:00+0530"),
                    entry("2019-02-10T10:00:00+0530"), entry("2024-06-01T10:00:00+0530")));
            // Sorting on the day of the month alone would give 12, 10, 01, putting 2019 before
            // 2024. Only comparing the full date yields the expected order.
            Collections.sort(list);
            assertEquals("2025-01-12T10:00:00+0530", list.get(0).date);
            assertEquals("2024-06-01T10:00:00+0530", list.get(1).date);
            assertEquals("2019-02-10T10:00:00+0530", list.get(2).date);
        } finally {
            // Restored in finally, so a failed assertion does not leave the zone changed for other
            // tests.
            TimeZone.setDefault(zone);
        }
    }
}
