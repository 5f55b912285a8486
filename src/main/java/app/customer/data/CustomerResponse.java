/*
 * Gson target for a customer reply: a status code, a message, and the customer records under the
 * CustomerData key.
 */
package app.customer.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerResponse
{

    @Expose
    @SerializedName("status")
    public Integer statusCode;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("CustomerData")
    public List<CustomerDetails> customerData = null;

}
