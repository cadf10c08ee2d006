package sni.foundation.core.webservices.client;

import javax.xml.ws.Service;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): finds the port of a generated web service client. */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator singleton() {
        return INSTANCE;
    }

    /** Creates the generated Service with its no-argument constructor and returns its port for portClass. */
    public Object getService(Class serviceClass, Class portClass) throws Exception {
        Service service = (Service)serviceClass.getDeclaredConstructor().newInstance();
        return service.getPort(portClass);
    }
}
