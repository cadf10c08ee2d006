package oracle.tip.pc.services.functions;

import java.util.UUID;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the extension functions of the BPEL engine. */
public class ExtFunc {
    public static String generateGuid() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
