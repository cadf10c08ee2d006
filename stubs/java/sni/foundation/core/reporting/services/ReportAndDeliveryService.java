package sni.foundation.core.reporting.services;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import sni.foundation.core.reporting.proxy.types.ConfigurableEmailDeliveryOption;
import sni.foundation.core.reporting.proxy.types.ConfigurableEmailDeliveryRequest;

/**
 * Replacement of the SNI Foundation core library (the maker's, not in this repo): the report and delivery service. Delivering an email here logs it and keeps it
 * in the list of delivered emails; no mail server is reached.
 */
public class ReportAndDeliveryService {
    private static final ReportAndDeliveryService INSTANCE = new ReportAndDeliveryService();
    private static final Logger _logger = Logger.getLogger(ReportAndDeliveryService.class.getName());

    private final List<ConfigurableEmailDeliveryOption> delivered = new CopyOnWriteArrayList<ConfigurableEmailDeliveryOption>();

    public static ReportAndDeliveryService singleton() {
        return INSTANCE;
    }

    public void asyncDeliverConfigurableEmail(ConfigurableEmailDeliveryRequest request) {
        ConfigurableEmailDeliveryOption email = request.getEmailConfigurableDeliveryOption();
        delivered.add(email);
        _logger.info("Email delivered: " + email);
    }

    public List<ConfigurableEmailDeliveryOption> getDelivered() {
        return delivered;
    }
}
