package sni.foundation.core.reporting.proxy.types;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): the fields of an email to deliver. */
public class ConfigurableEmailDeliveryOption {
    private String configSetName;
    private String emailFrom;
    private String emailTo;
    private String emailSubject;
    private String emailCC;
    private String emailBCC;
    private String emailBody;
    private String emailReplyTo;
    private String contentType;

    public void setConfigSetName(String configSetName) {
        this.configSetName = configSetName;
    }

    public void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public void setEmailCC(String emailCC) {
        this.emailCC = emailCC;
    }

    public void setEmailBCC(String emailBCC) {
        this.emailBCC = emailBCC;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public void setEmailReplyTo(String emailReplyTo) {
        this.emailReplyTo = emailReplyTo;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String toString() {
        return "configSet=" + configSetName + " from=" + emailFrom + " to=" + emailTo + " cc=" + emailCC + " bcc=" +
            emailBCC + " replyTo=" + emailReplyTo + " subject=" + emailSubject + " contentType=" + contentType +
            " body=" + emailBody;
    }
}
