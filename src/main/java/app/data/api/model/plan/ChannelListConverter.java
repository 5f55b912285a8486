/*
 * Referenced by PlanPackage through Room's TypeConverters annotation on its channel list.
 */
package app.data.api.model.plan;

public class ChannelListConverter {
}
