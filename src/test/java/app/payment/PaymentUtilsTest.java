/*
 * Pins down the helpers in PaymentUtilsKt with fixed inputs. They pull a subscriber id out of
 * scanned text, adjust mobile number strings, flatten a Bundle into key=value pairs, and map two
 * sets of gateway response codes to messages. Each test calls the helpers directly, with
 * Robolectric supplying a working Bundle.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules scan, payment and status rest on (PaymentUtilsKt). */
@RunWith(RobolectricTestRunner.class)
public class PaymentUtilsTest {

    @Test
    public void extractSubscriberId() {
        // The id follows an STBID or CSSN prefix, in either case, after a colon or a dash, and
        // ends at a comma or space. Letters in it come back upper-cased, so ab12 gives AB12.
        assertEquals("21004500120", PaymentUtilsKt.extractSubscriberId("LCO:501,STBID:21004500120,NAME:Ravi"));
        assertEquals("40012345670", PaymentUtilsKt.extractSubscriberId("cssn:40012345670 CC0501"));
        assertEquals("AB12", PaymentUtilsKt.extractSubscriberId("STBID-ab12"));
        // With no prefix anywhere the result is an empty string, not null.
        assertEquals("", PaymentUtilsKt.extractSubscriberId("hello world"));
        // a token too short for its prefix ends the scan; an id found before it stays
        assertEquals("123", PaymentUtilsKt.extractSubscriberId("CSSN:123,STBID"));
        assertEquals("", PaymentUtilsKt.extractSubscriberId("STBID"));
    }

    @Test
    public void normalizeMobileNumber() {
        // In these cases, eleven-digit strings starting with 2 or 4 get their last digit set to 0,
        // and one starting with 3 is left alone. A ten-digit string gets a 0 appended, and a
        // five-digit one passes through unchanged.
        assertEquals("21234567890", PaymentUtilsKt.normalizeMobileNumber("21234567895"));
        assertEquals("41234567890", PaymentUtilsKt.normalizeMobileNumber("41234567891"));
        assertEquals("31234567895", PaymentUtilsKt.normalizeMobileNumber("31234567895"));
        assertEquals("98765432100", PaymentUtilsKt.normalizeMobileNumber("9876543210"));
        assertEquals("12345", PaymentUtilsKt.normalizeMobileNumber("12345"));
    }

    @Test
    public void bundleToQueryString() {
        // A null bundle gives null, while an empty bundle gives an empty string.
        assertNull(PaymentUtilsKt.bundleToQueryString(null));
        assertEquals("", PaymentUtilsKt.bundleToQueryString(new Bundle()));
        Bundle bundle = new Bundle();
        // Values are trimmed, a non-string value is written in its string form, and a null value
        // is written as the text null.
        bundle.putString("ORDERID", " LCV10001 ");
        bundle.putString("RESPCODE", "01");
        bundle.putInt("COUNT", 2);
        bundle.putString("BANKTXNID", null);
        String query = PaymentUtilsKt.bundleToQueryString(bundle);
        // Compared as sets because a Bundle's key order is not fixed. The -1 limit keeps empty
        // trailing pieces, so a stray & would fail the check.
        assertEquals(new HashSet<>(Arrays.asList("ORDERID=LCV10001", "RESPCODE=01", "COUNT=2", "BANKTXNID=null")),
                new HashSet<>(Arrays.asList(query.split("&", -1))));
    }

    @Test
    public void statusMessages() {
        // billDeskStatusMessage keys on four-digit codes and on NA. It gives NA for a code it does
        // not know, such as 01, which paymentStatusMessage treats as success.
        assertEquals("Payment Success!!", PaymentUtilsKt.billDeskStatusMessage("0300"));
        assertEquals("BillDesk is waiting for Response from Bank", PaymentUtilsKt.billDeskStatusMessage("0002"));
        assertEquals("Invalid Authentication at Bank", PaymentUtilsKt.billDeskStatusMessage("0399"));
        assertEquals("Invalid Input in the Request Message", PaymentUtilsKt.billDeskStatusMessage("NA"));
        assertEquals("Error at BillDesk", PaymentUtilsKt.billDeskStatusMessage("0001"));
        assertEquals("NA", PaymentUtilsKt.billDeskStatusMessage("01"));

        assertEquals("Payment Success!!", PaymentUtilsKt.paymentStatusMessage("01"));
        assertEquals("Transaction status not confirmed yet", PaymentUtilsKt.paymentStatusMessage("400"));
        assertEquals("Invalid Order ID", PaymentUtilsKt.paymentStatusMessage("334"));
        assertEquals("Wallet balance Insufficient", PaymentUtilsKt.paymentStatusMessage("235"));
        assertEquals("Txn Failed", PaymentUtilsKt.paymentStatusMessage("810"));
        // 401 and 227 are only required to map to the same message, whatever that is.
        assertEquals(PaymentUtilsKt.paymentStatusMessage("401"), PaymentUtilsKt.paymentStatusMessage("227"));
        // The two tables are separate: 0300 is success for billDeskStatusMessage but unknown here.
        assertEquals("NA", PaymentUtilsKt.paymentStatusMessage("0300"));
    }
}
