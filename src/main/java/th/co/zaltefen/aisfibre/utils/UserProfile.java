package th.co.zaltefen.aisfibre.utils;

/**
 * The signed-in customer: the fibre or mobile number and the ID card number entered.
 */
public class UserProfile {

    /**
     * Both final, so signing in as someone else means a new profile, not changing this one.
     */
    private final String aisFibreOrMobileNo;
    private final String idCardNo;

    public UserProfile(String aisFibreOrMobileNo, String idCardNo) {
        this.aisFibreOrMobileNo = aisFibreOrMobileNo;
        this.idCardNo = idCardNo;
    }

    public String getAisFibreOrMobileNo() {
        return aisFibreOrMobileNo;
    }

    public String getIdCardNo() {
        return idCardNo;
    }
}
