package app.ui.addon;

import app.data.api.model.plan.PlanPackage;

import io.reactivex.functions.Predicate;

import in.scv.lite.customer.ui.purchase.AddonPurchaseActivity;

/**
 * Keeps a pack only when every filter matches its field. Category is tested against planIsHd,
 * group against planName, type against planTypeName and name against groupName.
 */
public class AddonFilter implements Predicate {
    public final String categoryFilter;
    public final String groupFilter;
    public final String typeFilter;
    public final String nameFilter;

    public AddonFilter(AddonPurchaseActivity activity, String category, String group,String type, String name) {
        this.categoryFilter = category;
        this.groupFilter = group;
        this.typeFilter = type;
        this.nameFilter = name;
    }

    @Override
    public boolean test(Object pack) throws Exception {
        PlanPackage planPackage = (PlanPackage) pack;
        // The pack's fields are the receivers of equals, so a null field throws when its filter is
        // applied.
        return (categoryFilter == "" || planPackage.planIsHd.equals(categoryFilter)) &&
                (groupFilter == "" || planPackage.planName.equals(groupFilter))&&
                (typeFilter == "" || planPackage.planTypeName.equals(typeFilter)) &&
                (nameFilter == "" || planPackage.groupName.equals(nameFilter));
    }
}
