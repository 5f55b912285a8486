package app.payment.model;

public final class PaymentParams {

    public String storedShareBaseUrl;
    public String storedImageExportScope;
    public String storedImmersiveEdgeMode;
    public String storedMomentumStrength;
    public String storedNotificationScope;

}
