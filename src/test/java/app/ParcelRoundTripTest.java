/*
 * Checks that Parcelable model classes survive a write-and-read cycle. Each test fills a class
 * from a test BackendServer's JSON, passes it through roundTrip and compares the Gson output of
 * the original and the copy. Fields the class does not parcel are nulled or reset on the original
 * before comparing, so the two JSON strings must match exactly.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.session.LoginSession;
import app.customer.data.CustomerDetails;
import app.customer.data.CustomerResponse;
import app.customer.data.OperatorInfo;
import app.data.api.model.plan.ChannelDetail;
import app.data.api.model.plan.PlanPackage;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Parcels that carry the backend's replies between screens: every field a class writes comes
 * back in its place, nulls included, and the stream is read to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * Used both to parse the backend's replies and to turn objects into JSON strings that can be
     * compared.
     */
    public final Gson gson = new Gson();

    public static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel out = Parcel.obtain();
        value.writeToParcel(out, 0);
        // Marshalling to bytes and reading them into a second Parcel makes the creator read a
        // fresh stream instead of the writer's parcel.
        byte[] bytes = out.marshall();
        Parcel in = Parcel.obtain();
        in.unmarshall(bytes, 0, bytes.length);
        // Rewinds to the start so createFromParcel reads from the first value.
        in.setDataPosition(0);
        T copy = creator.createFromParcel(in);
        // Zero bytes left proves the creator read everything writeToParcel wrote. A reader that
        // stops short fails here.
        assertEquals(0, in.dataAvail());
        return copy;
    }

    // Login -> Home: the session with its smartcards; a session without status or payment too
    @Test
    public void loginSessionWithSmartCards() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("fld_logidv2", "ravikumar||ravi@123");
        login.addProperty("type", "4");
        LoginSession session = gson.fromJson(new BackendServer().login(login), LoginSession.class);
        // The reply has two smartcards, so the list is parcelled with more than one element.
        assertEquals(2, session.subscribers.size());
        assertEquals(gson.toJson(session), gson.toJson(roundTrip(session, LoginSession.CREATOR)));

        // Nulling statusCode and setting lcoPg to false exercises the null and false paths, and
        // removing a card exercises a one-element list.
        session.statusCode = null;
        session.lcoPg = false;
        session.subscribers.remove(0);
        assertEquals(gson.toJson(session), gson.toJson(roundTrip(session, LoginSession.CREATOR)));
    }

    // Home -> Profile: the customer (its parcelled fields, nulls kept) and the operator
    @Test
    public void customerDetailsAndOperatorInfo() throws Exception {
        BackendServer backend = new BackendServer();
        CustomerDetails customer = gson.fromJson(backend.details(backend.card("21004500230"), ""), CustomerResponse.class).customerData.get(0);
        // csmcId and packAmount are nulled before parcelling, so the copy proves that nulls are
        // written and read back.
        customer.csmcId = null;
        customer.packAmount = null;
        CustomerDetails copy = roundTrip(customer, CustomerDetails.CREATOR);
        OperatorInfo operator = customer.operatorInfoList.get(0);
        // not parcelled: the lco* objects but lcoRid, the balance and both lists
        customer.lcoCcCode = customer.lcoCompany = customer.lcoName = customer.lcoMobile = customer.lcoEmail = customer.lcoCity = null;
        customer.balance = null;
        customer.summaryList = null;
        customer.operatorInfoList = null;
        assertEquals(gson.toJson(customer), gson.toJson(copy));

        // The operator is compared once with all fields set, then again with recordId and emailId
        // null.
        assertEquals(gson.toJson(operator), gson.toJson(roundTrip(operator, OperatorInfo.CREATOR)));
        operator.recordId = null;
        operator.emailId = null;
        assertEquals(gson.toJson(operator), gson.toJson(roundTrip(operator, OperatorInfo.CREATOR)));
    }

    // a pack with its channels; the selection is not carried
    @Test
    public void planPackageWithChannels() throws Exception {
        PlanPackage pack = gson.fromJson(new BackendServer().pack(2002), PlanPackage.class);
        // selected is set before parcelling, and the copy must still read false, which shows the
        // flag is not written.
        pack.selected = true;
        // A non-default display rate on the second channel checks that channel float values are
        // carried.
        pack.channelList.get(1).channelDispRate = 45.5f;
        PlanPackage copy = roundTrip(pack, PlanPackage.CREATOR);
        assertFalse(copy.selected);
        // Reset only after the copy is taken, so the JSON comparison covers every other field.
        pack.selected = false;
        assertEquals(3, copy.channelList.size());
        // Each channel must come back as ChannelDetail exactly, not as some other type.
        assertEquals(ChannelDetail.class, copy.channelList.get(2).getClass());
        assertEquals(gson.toJson(pack), gson.toJson(copy));
    }
}
