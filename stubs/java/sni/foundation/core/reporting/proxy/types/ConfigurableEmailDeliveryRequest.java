package sni.foundation.core.reporting.proxy.types;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): a request to deliver one configurable email. */
public class ConfigurableEmailDeliveryRequest {
    private ConfigurableEmailDeliveryOption emailConfigurableDeliveryOption;

    public void setEmailConfigurableDeliveryOption(ConfigurableEmailDeliveryOption option) {
        this.emailConfigurableDeliveryOption = option;
    }

    public ConfigurableEmailDeliveryOption getEmailConfigurableDeliveryOption() {
        return emailConfigurableDeliveryOption;
    }
}
