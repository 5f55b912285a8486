package app.ui.addon;

import app.data.api.model.plan.PlanPackage;

import io.reactivex.functions.Predicate;

import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

/**
 * Keeps a pack only when every filter matches its field. Service is tested against planIsHd,
 * plan against planName, group against planTypeName and broadcaster against groupName.
 */
public class AddonFilter implements Predicate {
    public final String serviceFilter;
    public final String planFilter;
    public final String groupFilter;
    public final String broadcasterFilter;

    public AddonFilter(AddonPurchaseActivity activity, String service, String plan,String group, String broadcaster) {
        this.serviceFilter = service;
        this.planFilter = plan;
        this.groupFilter = group;
        this.broadcasterFilter = broadcaster;
    }

    @Override
    public boolean test(Object pack) throws Exception {
        PlanPackage planPackage = (PlanPackage) pack;
        // The pack's fields are the receivers of equals, so a null field throws when its filter is
        // applied.
        return (serviceFilter == "" || planPackage.planIsHd.equals(serviceFilter)) &&
                (planFilter == "" || planPackage.planName.equals(planFilter))&&
                (groupFilter == "" || planPackage.planTypeName.equals(groupFilter)) &&
                (broadcasterFilter == "" || planPackage.groupName.equals(broadcasterFilter));
    }
}
