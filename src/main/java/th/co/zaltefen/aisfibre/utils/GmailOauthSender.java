package th.co.zaltefen.aisfibre.utils;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one mail over SMTP as a Gmail user, authenticating with AUTH XOAUTH2 and the user's OAuth
 * token. Host and port come from mail.smtp.host / mail.smtp.port, Gmail's when unset.
 */
public class GmailOauthSender {

    private static final String TAG = GmailOauthSender.class.getSimpleName();

    /**
     * Sends the mail from user to the comma-separated recipients; returns false, after logging,
     * when it could not be sent.
     */
    public synchronized boolean sendMail(String subject, String body, String user, String oauthToken, String recipients) {
        String host = System.getProperty("mail.smtp.host", "smtp.gmail.com");
        // Throws NumberFormatException if the property is set to something that is not a number.
        int port = Integer.parseInt(System.getProperty("mail.smtp.port", "587"));

        Properties props = new Properties();
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.auth.mechanisms", "XOAUTH2");
        // STARTTLS is used when the server offers it, but not required.
        props.put("mail.smtp.starttls.enable", "true");
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", String.valueOf(port));
        // A new session per call, so host and port property changes take effect on the next mail.
        Session session = Session.getInstance(props);

        try {
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(user));
            // Parses the comma-separated list. A malformed address throws AddressException, which
            // is caught below as a MessagingException.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
            message.setSubject(subject, "UTF-8");
            message.setText(body, "UTF-8");

            Transport transport = session.getTransport("smtp");
            try {
                // With XOAUTH2, the token goes in the password slot.
                transport.connect(host, port, user, oauthToken);
                transport.sendMessage(message, message.getAllRecipients());
            } finally {
                // Closed even when connect or send throws, so no connection is left open.
                transport.close();
            }
            return true;
        } catch (MessagingException e) {
            ManagedLog.d(TAG, "send mail failed: " + e);
            return false;
        }
    }
}
