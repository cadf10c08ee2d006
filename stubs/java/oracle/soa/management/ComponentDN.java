package oracle.soa.management;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the distinguished name of a SOA composite component. */
public class ComponentDN {
    public ComponentDN(String partition, String composite, String revision, String label, String component) {
    }
}
