/*
 * Checks AddonFilter.test against one PlanPackage. Each of the four strings after the first
 * argument is matched against its own field, and an empty string matches anything, so every
 * non-empty filter must match for the package to pass.
 */
package app.ui.addon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.api.model.plan.PlanPackage;

import org.junit.Test;

public class AddonFilterTest {

    @Test
    public void eachFilterTestsItsOwnFieldAndEmptyMeansAny() throws Exception {
        PlanPackage sports = new PlanPackage();
        sports.planIsHd = "HD";
        sports.planName = "Sports Max HD";
        sports.planTypeName = "Bouquet";
        sports.groupName = "Blue Peak Networks";

        // service, plan, group (plan type), broadcaster (group name), as the screen passes them
        assertTrue(new AddonFilter(null, "", "", "", "").test(sports));
        assertTrue(new AddonFilter(null, "HD", "Sports Max HD", "Bouquet", "Blue Peak Networks").test(sports));
        assertFalse(new AddonFilter(null, "SD", "", "", "").test(sports));
        assertFalse(new AddonFilter(null, "", "Movies Plus", "", "").test(sports));
        assertFalse(new AddonFilter(null, "", "", "A-la-carte", "").test(sports));
        assertFalse(new AddonFilter(null, "", "", "", "Cobalt Broadcast").test(sports));
        // Three matching filters do not let the package through when the group name differs.
        assertFalse(new AddonFilter(null, "HD", "Sports Max HD", "Bouquet", "Aster Media").test(sports));

        PlanPackage bare = new PlanPackage();
        // A package with no fields set still passes when every filter is empty.
        assertTrue(new AddonFilter(null, "", "", "", "").test(bare));
    }
}
