package sni.foundation.core.events.services;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import sni.foundation.core.events.dtos.EnterpriseEventIfc;
import sni.foundation.core.events.internal.ITEventDTO;

/**
 * Replacement of the SNI Foundation core library (the maker's, not in this repo): the enterprise event service. Publishing an event here logs it with all its
 * fields and keeps it in the list of published events; no event store is reached.
 */
public class SNIEnterpriseEventService {
    private static final SNIEnterpriseEventService INSTANCE = new SNIEnterpriseEventService();
    private static final Logger _logger = Logger.getLogger(SNIEnterpriseEventService.class.getName());

    private final List<EnterpriseEventIfc> published = new CopyOnWriteArrayList<EnterpriseEventIfc>();

    public static SNIEnterpriseEventService singleton() {
        return INSTANCE;
    }

    public EnterpriseEventIfc createEventObject(String applicationName, String componentName, short severity) {
        return new ITEventDTO(applicationName, componentName, severity);
    }

    public boolean createEvent(EnterpriseEventIfc event) {
        published.add(event);
        _logger.info("Enterprise event published: " + event);
        return true;
    }

    public List<EnterpriseEventIfc> getPublished() {
        return published;
    }
}
